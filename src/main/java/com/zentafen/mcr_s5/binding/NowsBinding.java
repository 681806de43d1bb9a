/*
 * Gives typed access to the nows layout: a RecyclerView inside a SwipeRefreshLayout, a bottom bar
 * with two text views, a customer container and an included top toolbar. The inflate overloads
 * create the layout and pass its root to bind. bind looks up seven IDs in order and either builds
 * a binding or throws, naming the first absent view. getRoot returns the LinearLayout at the top.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class NowsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout customerCore;

    @NonNull
    public final RecyclerView nows;

    @NonNull
    public final RelativeLayout nowsBottom;

    /**
     * Found under the ID swiPerefresh. Its missingId text uses that exact spelling.
     */
    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final TextView nowsAll;

    @NonNull
    public final TextView nowsRead;

    /**
     * The view bind received. Other code reaches it through getRoot.
     */
    private final LinearLayout rootView;

    // The title bar binding is taken but not kept.
    private NowsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout customerCore,
            @NonNull RecyclerView nows, @NonNull RelativeLayout nowsBottom,
            @NonNull SwipeRefreshLayout refresh, @NonNull TopToolbarBinding titleBarding,
            @NonNull TextView nowsAll, @NonNull TextView nowsRead) {
        this.rootView = rootView;
        this.customerCore = customerCore;
        this.nows = nows;
        this.nowsBottom = nowsBottom;
        this.refresh = refresh;
        this.nowsAll = nowsAll;
        this.nowsRead = nowsRead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NowsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater. The parent is still passed so
        // the root gets layout parameters that fit it, and it must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.nows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NowsBinding bind(@NonNull View rootView) {
        String missingId;
        // Each lookup records its name first, so a break leaves the first unresolved view's name
        // for the message. For example, a layout missing tv_nows_read ends with "Missing required
        // view with ID: tvNowsRead".
        missingId: {
            missingId = "llCustomerCore";
            LinearLayout customerCore = rootView.findViewById(R.id.ll_customer_core);
            if (customerCore == null) {
                break missingId;
            }

            missingId = "rvNows";
            RecyclerView nows = rootView.findViewById(R.id.rv_nows);
            if (nows == null) {
                break missingId;
            }

            missingId = "rvNowsBottom";
            RelativeLayout nowsBottom = rootView.findViewById(R.id.rv_nows_bottom);
            if (nowsBottom == null) {
                break missingId;
            }

            missingId = "swiPerefresh";
            SwipeRefreshLayout refresh = rootView.findViewById(R.id.swiPerefresh);
            if (refresh == null) {
                break missingId;
            }

            missingId = "titleHome";
            // The title_home include must still be present: a null result stops the bind and
            // throws, even though the constructor does not store its binding.
            View titleBarding = rootView.findViewById(R.id.title_home);
            if (titleBarding == null) {
                break missingId;
            }
            // This wrapping step runs on every successful pass, after the toolbar's presence has
            // been checked and before the two text views are looked up.
            TopToolbarBinding binding_titleBarding = TopToolbarBinding.bind(titleBarding);

            missingId = "tvNowsAll";
            TextView nowsAll = rootView.findViewById(R.id.tv_nows_all);
            if (nowsAll == null) {
                break missingId;
            }

            missingId = "tvNowsRead";
            TextView nowsRead = rootView.findViewById(R.id.tv_nows_read);
            if (nowsRead == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout. binding_titleBarding fills the constructor's
            // titleBarding parameter.
            return new NowsBinding((LinearLayout) rootView, customerCore, nows, nowsBottom, refresh,
                    binding_titleBarding, nowsAll, nowsRead);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
