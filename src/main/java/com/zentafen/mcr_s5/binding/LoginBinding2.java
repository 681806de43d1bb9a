/*
 * Gives typed access to the login2 layout: a login button, an image, the included toolbar and a
 * cancel-login text. inflate inflates the layout and passes its root to bind. bind looks up the
 * four children in order and wraps the toolbar in its own binding. It builds the instance only
 * when all four exist and throws on the first missing one.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LoginBinding2 implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button loginButton;

    public final ImageView imageView;

    /**
     * Nested toolbar binding, created by bind from the llTitle view.
     */
    public final TopToolbarBinding title;

    public final TextView cancelLoginText;

    /**
     * Arguments come in bind's lookup order, with the toolbar binding third.
     */
    private LoginBinding2(RelativeLayout rootView, Button loginButton, ImageView imageView,
                          TopToolbarBinding toolbarBinding, TextView cancelLoginText) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.imageView = imageView;
        this.title = toolbarBinding;
        this.cancelLoginText = cancelLoginText;
    }

    public static LoginBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and addView attaches the view by hand. With
        // attachToParent=true, parent must be non-null.
        View view = inflater.inflate(R.layout.login2, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks login_button, image_view_2, llTitle and tvCancelLogin in turn. The label set in the
     * failing branch ends the exception message. For example, a missing image_view_2 reports
     * "ivImg", and the toolbar and cancel text are never searched.
     */
    public static LoginBinding2 bind(View rootView) {
        String missingId;
        Button loginButton = rootView.findViewById(R.id.login_button);
        if (loginButton != null) {
            ImageView imageView = rootView.findViewById(R.id.image_view_2);
            if (imageView != null) {
                View view = rootView.findViewById(R.id.llTitle);
                if (view != null) {
                    // The toolbar binding is built before tvCancelLogin is checked, so it exists
                    // even when that last lookup fails.
                    TopToolbarBinding toolbarBinding = TopToolbarBinding.bind(view);
                    TextView cancelLoginText = rootView.findViewById(R.id.tvCancelLogin);
                    if (cancelLoginText != null)
                        return new LoginBinding2((RelativeLayout)rootView, loginButton, imageView, toolbarBinding, cancelLoginText);
                    missingId = "tvCancelLogin";
                } else {
                    missingId = "llTitle";
                }
            } else {
                missingId = "ivImg";
            }
        } else {
            missingId = "btnLogin";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
