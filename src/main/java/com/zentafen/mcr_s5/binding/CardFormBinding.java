/*
 * Binds the card_form layout, which has a commit button, an sprq button, twelve EditTexts, two
 * LinearLayouts and a title include. bind checks these seventeen views in a fixed nested order:
 * the first one absent ends the chain with a NullPointerException naming it; otherwise the private
 * constructor stores the views and the binding is returned. Both inflate overloads route through
 * bind, so an instance can only come from a layout that passed every check.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class CardFormBinding implements ViewBinding {
    public final EditText bwczfEdit;
    public final LinearLayout bottomLayout;
    public final LinearLayout cardLrLayout;
    public final EditText clfEdit;
    public final EditText cltyfEdit;
    public final Button commitButton;
    public final EditText fyhjEdit;
    public final EditText qtfyEdit;
    public final EditText sigyyfEdit;
    public final EditText spdbydhEdit;
    public final EditText spdbyfEdit;
    public final EditText spdbyxmEdit;
    public final EditText spgbfEdit;
    public final Button sprqButton;
    public final EditText sylrEdit;
    public final EditText wlfEdit;
    /**
     * The layout root; bind casts the supplied view to RelativeLayout, so card_form's top element
     * must be one.
     */
    private final RelativeLayout root;

    /**
     * Twelve EditText parameters sit in a row, so their order in bind's call is checked only by
     * position, never by the compiler. All values have been null-checked by the time they reach
     * here.
     */
    private CardFormBinding(RelativeLayout rootView, Button commitButton, Button sprqButton, EditText bwczfEdit, EditText clfEdit, EditText cltyfEdit, EditText fyhjEdit, EditText qtfyEdit, EditText sigyyfEdit, EditText spdbydhEdit, EditText spdbyfEdit, EditText spdbyxmEdit, EditText spgbfEdit, EditText sylrEdit, EditText wlfEdit, LinearLayout bottomLayout, LinearLayout cardLrLayout, TopToolbarBinding includeTitle) {
        this.root = rootView;
        this.commitButton = commitButton;
        this.sprqButton = sprqButton;
        this.bwczfEdit = bwczfEdit;
        this.clfEdit = clfEdit;
        this.cltyfEdit = cltyfEdit;
        this.fyhjEdit = fyhjEdit;
        this.qtfyEdit = qtfyEdit;
        this.sigyyfEdit = sigyyfEdit;
        this.spdbydhEdit = spdbydhEdit;
        this.spdbyfEdit = spdbyfEdit;
        this.spdbyxmEdit = spdbyxmEdit;
        this.spgbfEdit = spgbfEdit;
        this.sylrEdit = sylrEdit;
        this.wlfEdit = wlfEdit;
        this.bottomLayout = bottomLayout;
        this.cardLrLayout = cardLrLayout;
    }

    public static CardFormBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent; the root's layout_ attributes then yield
        // no LayoutParams.
        return inflate(inflater, null, false);
    }

    public static CardFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater returns the card_form root because attachToRoot is false; the manual
        // addView keeps that root as bind's input. attachToParent with a null parent throws from
        // addView.
        View root = inflater.inflate(R.layout.card_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind was given, typed so callers need no cast.
        return this.root;
    }

    // Looks up every required view and throws naming the first one that is missing.
    public static CardFormBinding bind(View rootView) {
        // Set in exactly one else branch and used once, in the throw at the end.
        String missingId;
        // The commit and sprq buttons are checked first, then the EditTexts in the order the
        // constructor expects. With edt_card_clf and edt_card_wlf both absent, the message names
        // edtCardClf, since clf is looked up earlier.
        Button commitButton = (Button) rootView.findViewById(R.id.btn_card_commit);
        if (commitButton != null) {
            Button sprqButton = (Button) rootView.findViewById(R.id.btn_card_sprq);
            if (sprqButton != null) {
                // From here the chain checks the twelve editable fields; each cast expects an
                // EditText or a subclass.
                EditText bwczfEdit = (EditText) rootView.findViewById(R.id.edt_card_bwczf);
                if (bwczfEdit != null) {
                    EditText clfEdit = (EditText) rootView.findViewById(R.id.edt_card_clf);
                    if (clfEdit != null) {
                        EditText cltyfEdit = (EditText) rootView.findViewById(R.id.edt_card_cltyf);
                        if (cltyfEdit != null) {
                            EditText fyhjEdit = (EditText) rootView.findViewById(R.id.edt_card_fyhj);
                            if (fyhjEdit != null) {
                                EditText qtfyEdit = (EditText) rootView.findViewById(R.id.edt_card_qtfy);
                                if (qtfyEdit != null) {
                                    EditText sigyyfEdit = (EditText) rootView.findViewById(R.id.edt_card_sigyyf);
                                    if (sigyyfEdit != null) {
                                        // The three spdby ids are distinct views checked in this
                                        // order: dh, f, xm. Each missing one reports its own name,
                                        // such as edtCardSpdbyf.
                                        EditText spdbydhEdit = (EditText) rootView.findViewById(R.id.edt_card_spdbydh);
                                        if (spdbydhEdit != null) {
                                            EditText spdbyfEdit = (EditText) rootView.findViewById(R.id.edt_card_spdbyf);
                                            if (spdbyfEdit != null) {
                                                EditText spdbyxmEdit = (EditText) rootView.findViewById(R.id.edt_card_spdbyxm);
                                                if (spdbyxmEdit != null) {
                                                    EditText spgbfEdit = (EditText) rootView.findViewById(R.id.edt_card_spgbf);
                                                    if (spgbfEdit != null) {
                                                        EditText sylrEdit = (EditText) rootView.findViewById(R.id.edt_card_sylr);
                                                        if (sylrEdit != null) {
                                                            EditText wlfEdit = (EditText) rootView.findViewById(R.id.edt_card_wlf);
                                                            if (wlfEdit != null) {
                                                                // The two containers are checked after every
                                                                // EditText, so a missing field always reports before
                                                                // a missing ll_bottom or ll_card_lr.
                                                                LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
                                                                if (bottomLayout != null) {
                                                                    LinearLayout cardLrLayout = (LinearLayout) rootView.findViewById(R.id.ll_card_lr);
                                                                    if (cardLrLayout != null) {
                                                                        // The include's id is read from com.youth.banner.R,
                                                                        // not the app's own R, and the view is taken as a
                                                                        // plain View because it only goes to
                                                                        // TopToolbarBinding.
                                                                        View includeTitle = rootView.findViewById(com.youth.banner.R.id.title);
                                                                        if (includeTitle != null) {
                                                                            // If this bind throws, that exception leaves the
                                                                            // method as it is; no "title" message is produced in
                                                                            // that case.
                                                                            TopToolbarBinding titleBinding = TopToolbarBinding.bind(includeTitle);
                                                                            return new CardFormBinding((RelativeLayout) rootView, commitButton, sprqButton, bwczfEdit, clfEdit, cltyfEdit, fyhjEdit, qtfyEdit, sigyyfEdit, spdbydhEdit, spdbyfEdit, spdbyxmEdit, spgbfEdit, sylrEdit, wlfEdit, bottomLayout, cardLrLayout, titleBinding);
                                                                        }
                                                                        // Reported as "title", the id's plain name, unlike
                                                                        // the prefixed names the other views report.
                                                                        missingId = "title";
                                                                    } else {
                                                                        missingId = "llCardLr";
                                                                    }
                                                                } else {
                                                                    missingId = "llBottom";
                                                                }
                                                            } else {
                                                                missingId = "edtCardWlf";
                                                            }
                                                        } else {
                                                            missingId = "edtCardSylr";
                                                        }
                                                    } else {
                                                        missingId = "edtCardSpgbf";
                                                    }
                                                } else {
                                                    missingId = "edtCardSpdbyxm";
                                                }
                                            } else {
                                                missingId = "edtCardSpdbyf";
                                            }
                                        } else {
                                            missingId = "edtCardSpdbydh";
                                        }
                                    } else {
                                        missingId = "edtCardSigyyf";
                                    }
                                } else {
                                    missingId = "edtCardQtfy";
                                }
                            } else {
                                missingId = "edtCardFyhj";
                            }
                        } else {
                            missingId = "edtCardCltyf";
                        }
                    } else {
                        missingId = "edtCardClf";
                    }
                } else {
                    missingId = "edtCardBwczf";
                }
            } else {
                missingId = "btnCardSprq";
            }
        } else {
            missingId = "btnCardCommit";
        }
        // For example, a layout lacking btn_card_sprq fails with "Missing required view with ID:
        // btnCardSprq", and no later lookup runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
