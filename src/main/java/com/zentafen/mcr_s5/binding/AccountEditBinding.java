/*
 * Wraps an account-editing layout whose outer view is a FrameLayout, holding direct references to
 * its buttons, text fields, labels, containers, scroll view and an embedded title bar. Callers
 * either inflate the layout through one of the two inflate overloads or pass an existing view to
 * bind. Both routes end in bind, which looks up every required child by ID in a fixed order and
 * stops at the first one it cannot find. Only when all lookups succeed does bind call the private
 * constructor, so a returned instance never carries a null view field, and the instance holds no
 * state beyond these references.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class AccountEditBinding implements ViewBinding {
    /**
     * The outer view that every lookup in bind searched under; getRoot returns this same object.
     */
    private final FrameLayout rootView;

    /**
     * The Button fields are named without the Account part of their layout IDs: btnCommit holds
     * R.id.btnAccountCommit, btnManager holds R.id.btnAccountMainager, and the rest follow the
     * same pattern.
     */
    public final Button btnCommit;

    public final Button btnMain;

    public final Button btnManager;

    public final Button btnOrganize;

    public final Button btnPost;

    public final Button btnSex;

    public final Button btnSfcjjxkh;

    public final Button btnSuperior;

    /**
     * The EditText and TextView fields keep the same names as their layout IDs, unlike the Button
     * fields above.
     */
    public final EditText etAccount;

    public final EditText etAccountEmail;

    public final EditText etAccountName;

    public final EditText etAccountPhone;

    public final EditText etAccountPosition;

    public final LinearLayout llAccount;

    public final LinearLayout llCustomerAdd;

    /**
     * Not a view but a nested binding: bind hands the view with ID llTitle to
     * TopToolbarBinding.bind and stores what that returns, so the title bar's own children are
     * reached through this object.
     */
    public final TopToolbarBinding titleBar;

    public final ScrollView myscrollview;

    public final TextView tvAccount;

    public final TextView tvAccountOrganize;

    public final TextView tvAccountPhone;

    public final TextView tvAccountPost;

    public final TextView tvAccountSuperior;

    /**
     * Only bind calls this, and only after every lookup returned non-null. The arguments are
     * positional, so adding or removing a view means changing this parameter list, the assignments
     * below and the call in bind together, in the same order. Several parameters keep the layout
     * ID names while the fields they feed are shorter.
     */
    private AccountEditBinding(final FrameLayout rootView, final Button btnAccountCommit, final Button btnAccountMain, final Button btnAccountMainager, final Button btnAccountOrganize, final Button btnAccountPost, final Button btnAccountSex, final Button btnAccountSfcjjxkh, final Button btnAccountSuperior, final EditText etAccount, final EditText etAccountEmail, final EditText etAccountName, final EditText etAccountPhone, final EditText etAccountPosition, final LinearLayout llAccount, final LinearLayout llCustomerAdd, final TopToolbarBinding llTitle, final ScrollView myscrollview, final TextView tvAccount, final TextView tvAccountOrganize, final TextView tvAccountPhone, final TextView tvAccountPost, final TextView tvAccountSuperior) {
        this.rootView = rootView;
        this.btnCommit = btnAccountCommit;
        this.btnMain = btnAccountMain;
        this.btnManager = btnAccountMainager;
        this.btnOrganize = btnAccountOrganize;
        this.btnPost = btnAccountPost;
        this.btnSex = btnAccountSex;
        this.btnSfcjjxkh = btnAccountSfcjjxkh;
        this.btnSuperior = btnAccountSuperior;
        this.etAccount = etAccount;
        this.etAccountEmail = etAccountEmail;
        this.etAccountName = etAccountName;
        this.etAccountPhone = etAccountPhone;
        this.etAccountPosition = etAccountPosition;
        this.llAccount = llAccount;
        this.llCustomerAdd = llCustomerAdd;
        this.titleBar = llTitle;
        this.myscrollview = myscrollview;
        this.tvAccount = tvAccount;
        this.tvAccountOrganize = tvAccountOrganize;
        this.tvAccountPhone = tvAccountPhone;
        this.tvAccountPost = tvAccountPost;
        this.tvAccountSuperior = tvAccountSuperior;
    }

    /**
     * Hands back the FrameLayout that bind cast and stored. This is the view a caller attaches to
     * a parent or shows on screen; the other fields are all descendants of it or the root itself.
     */
    @Override
    public FrameLayout getRoot() {
        return this .rootView;
    }

    /**
     * Passes no parent and no attachment. With a null parent the inflater has no container to
     * build LayoutParams from, so the root's layout_ attributes are not turned into params until
     * someone adds the returned view to a container.
     */
    public static AccountEditBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. That way it returns the layout's own root rather
     * than the parent, which is what bind needs to search under. The parent is still passed so the
     * inflater can build matching LayoutParams from the root's layout_ attributes. Attachment is
     * then done by hand with addView. If attachToParent is true, parent must not be null, because
     * addView is called on it directly.
     */
    public static AccountEditBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // R.layout.account_edit must have a FrameLayout as its root, because bind casts the root
        // to FrameLayout when it builds the instance.
        final View root = inflater.inflate(R.layout.account_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order, each nested inside the success branch of the
     * one before. The first lookup that returns null records its ID string and skips every later
     * lookup, so the exception names only the earliest missing view. For example, if both
     * etAccountEmail and tvAccountPost are absent, the message names etAccountEmail, because it is
     * checked first. findViewById also matches the root itself, not only its descendants.
     */
    public static AccountEditBinding bind(final View rootView) {
        // This is assigned on every path that fails to return, so it is always set by the time the
        // throw is reached.
        String missingId;
        // findViewById's result type comes from the variable it is assigned to. If the view with
        // this ID is not a Button, the assignment fails with a ClassCastException rather than
        // going down the null branch.
        final Button btnAccountCommit = rootView.findViewById(R.id.btnAccountCommit);
        if (btnAccountCommit == null) {
            missingId = "btnAccountCommit";
        }
        else {
            final Button btnAccountMain = rootView.findViewById(R.id.btnAccountMain);
            if (btnAccountMain == null) {
                missingId = "btnAccountMain";
            }
            else {
                // The layout ID here is btnAccountMainager, spelled as it stands in R.id. Renaming
                // either the ID or this string alone would break the lookup or the error message.
                final Button btnAccountMainager = rootView.findViewById(R.id.btnAccountMainager);
                if (btnAccountMainager == null) {
                    missingId = "btnAccountMainager";
                }
                else {
                    final Button btnAccountOrganize = rootView.findViewById(R.id.btnAccountOrganize);
                    if (btnAccountOrganize == null) {
                        missingId = "btnAccountOrganize";
                    }
                    else {
                        final Button btnAccountPost = rootView.findViewById(R.id.btnAccountPost);
                        if (btnAccountPost == null) {
                            missingId = "btnAccountPost";
                        }
                        else {
                            final Button btnAccountSex = rootView.findViewById(R.id.btnAccountSex);
                            if (btnAccountSex == null) {
                                missingId = "btnAccountSex";
                            }
                            else {
                                // The ID and the reported string must match each other exactly.
                                // The string is only used for the error text and plays no part in
                                // the lookup.
                                final Button btnAccountSfcjjxkh = rootView.findViewById(R.id.btnAccountSfcjjxkh);
                                if (btnAccountSfcjjxkh == null) {
                                    missingId = "btnAccountSfcjjxkh";
                                }
                                else {
                                    final Button btnAccountSuperior = rootView.findViewById(R.id.btnAccountSuperior);
                                    if (btnAccountSuperior == null) {
                                        missingId = "btnAccountSuperior";
                                    }
                                    else {
                                        final EditText etAccount = rootView.findViewById(R.id.etAccount);
                                        if (etAccount == null) {
                                            missingId = "etAccount";
                                        }
                                        else {
                                            final EditText etAccountEmail = rootView.findViewById(R.id.etAccountEmail);
                                            if (etAccountEmail == null) {
                                                missingId = "etAccountEmail";
                                            }
                                            else {
                                                final EditText etAccountName = rootView.findViewById(R.id.etAccountName);
                                                if (etAccountName == null) {
                                                    missingId = "etAccountName";
                                                }
                                                else {
                                                    final EditText etAccountPhone = rootView.findViewById(R.id.etAccountPhone);
                                                    if (etAccountPhone == null) {
                                                        missingId = "etAccountPhone";
                                                    }
                                                    else {
                                                        final EditText etAccountPosition = rootView.findViewById(R.id.etAccountPosition);
                                                        if (etAccountPosition == null) {
                                                            missingId = "etAccountPosition";
                                                        }
                                                        else {
                                                            final LinearLayout llAccount = rootView.findViewById(R.id.llAccount);
                                                            if (llAccount == null) {
                                                                missingId = "llAccount";
                                                            }
                                                            else {
                                                                final LinearLayout llCustomerAdd = rootView.findViewById(R.id.llCustomerAdd);
                                                                if (llCustomerAdd == null) {
                                                                    missingId = "llCustomerAdd";
                                                                }
                                                                else {
                                                                    // The title bar is fetched as a plain View, since
                                                                    // its type is decided inside TopToolbarBinding
                                                                    // rather than here.
                                                                    final View llTitle = rootView.findViewById(R.id.llTitle);
                                                                    if (llTitle == null) {
                                                                        missingId = "llTitle";
                                                                    }
                                                                    else {
                                                                        // The title bar's binding is built as soon as
                                                                        // llTitle is found, before myscrollview and the
                                                                        // TextViews are checked. Anything
                                                                        // TopToolbarBinding.bind does with its own children
                                                                        // therefore happens before those later lookups run.
                                                                        final TopToolbarBinding bind = TopToolbarBinding.bind(llTitle);
                                                                        final ScrollView myscrollview = rootView.findViewById(R.id.myscrollview);
                                                                        if (myscrollview == null) {
                                                                            missingId = "myscrollview";
                                                                        }
                                                                        else {
                                                                            final TextView tvAccount = rootView.findViewById(R.id.tvAccount);
                                                                            if (tvAccount == null) {
                                                                                missingId = "tvAccount";
                                                                            }
                                                                            else {
                                                                                final TextView tvAccountOrganize = rootView.findViewById(R.id.tvAccountOrganize);
                                                                                if (tvAccountOrganize == null) {
                                                                                    missingId = "tvAccountOrganize";
                                                                                }
                                                                                else {
                                                                                    final TextView tvAccountPhone = rootView.findViewById(R.id.tvAccountPhone);
                                                                                    if (tvAccountPhone == null) {
                                                                                        missingId = "tvAccountPhone";
                                                                                    }
                                                                                    else {
                                                                                        final TextView tvAccountPost = rootView.findViewById(R.id.tvAccountPost);
                                                                                        if (tvAccountPost == null) {
                                                                                            missingId = "tvAccountPost";
                                                                                        }
                                                                                        else {
                                                                                            final TextView tvAccountSuperior = rootView.findViewById(R.id.tvAccountSuperior);
                                                                                            // Unlike the earlier checks, this one tests for
                                                                                            // non-null: success returns at once, and the null
                                                                                            // case falls through to set missingId and unwind to
                                                                                            // the throw.
                                                                                            if (tvAccountSuperior != null) {
                                                                                                // The cast requires rootView to be a FrameLayout.
                                                                                                // Any other root type throws ClassCastException
                                                                                                // here, even though all lookups succeeded. The
                                                                                                // arguments follow the constructor's parameter
                                                                                                // order.
                                                                                                return new AccountEditBinding((FrameLayout)rootView, btnAccountCommit, btnAccountMain, btnAccountMainager, btnAccountOrganize, btnAccountPost, btnAccountSex, btnAccountSfcjjxkh, btnAccountSuperior, etAccount, etAccountEmail, etAccountName, etAccountPhone, etAccountPosition, llAccount, llCustomerAdd, bind, myscrollview, tvAccount, tvAccountOrganize, tvAccountPhone, tvAccountPost, tvAccountSuperior);
                                                                                            }
                                                                                            missingId = "tvAccountSuperior";
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Produces messages such as "Missing required view with ID: myscrollview". Failure is
        // reported as a NullPointerException carrying the ID string; no other value is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
