/*
 * Binds the contact_list layout: a title bar wrapped in its own TopToolbarBinding, a RecyclerView
 * and a SwipeRefreshLayout. inflate passes the new tree to bind, which checks each required view
 * in turn and throws a NullPointerException naming the first one absent.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class ContactListBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * A nested binding built from the ll_title view rather than a raw view, so callers reach the
     * toolbar's children through it.
     */
    public final TopToolbarBinding titleBar;
    public final RecyclerView contactList;
    public final SwipeRefreshLayout contactRefresh;

    private ContactListBinding(LinearLayout rootView, TopToolbarBinding titleBar2, RecyclerView rcvContactList, SwipeRefreshLayout srlContactList) {
        this.rootView = rootView;
        this.titleBar = titleBar2;
        this.contactList = rcvContactList;
        this.contactRefresh = srlContactList;
    }

    public static ContactListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ContactListBinding bind(View rootView) {
        String missingId;
        View llTitle = rootView.findViewById(R.id.ll_title);
        if (llTitle != null) {
            // The nested bind runs before the list is looked up, so any exception it throws ends
            // this bind first and the later views are not checked.
            TopToolbarBinding titleBar = TopToolbarBinding.bind(llTitle);
            RecyclerView rcvContactList = (RecyclerView) rootView.findViewById(R.id.rcv_contact_list);
            if (rcvContactList != null) {
                SwipeRefreshLayout srlContactList = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_contact_list);
                if (srlContactList != null) {
                    // The root must be a LinearLayout; this cast is applied only after all three
                    // views were found.
                    return new ContactListBinding((LinearLayout) rootView, titleBar, rcvContactList, srlContactList);
                }
                missingId = "srlContactList";
            } else {
                missingId = "rcvContactList";
            }
        } else {
            missingId = "llTitle";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
