/*
 * Holds references to a settings list screen with a LinearLayout root: a title container, an
 * embedded title bar, a RecyclerView and two labels. inflate creates R.layout.setting_level and
 * passes it to bind. bind resolves the children in order, wrapping the view with ID llTitle in a
 * TopToolbarBinding, and throws on the first one missing.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class SettingLevelBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * linTitle is a separate LinearLayout from the llTitle view used for titleBar; both IDs must
     * exist.
     */
    public final LinearLayout linTitle;

    /**
     * Holds a nested binding rather than a view: bind passes the llTitle view to
     * TopToolbarBinding.bind and stores the result.
     */
    public final TopToolbarBinding titleBar;

    public final RecyclerView rvSettingLevel;

    public final TextView tvNumber;

    public final TextView tvSettingLevel;

    private SettingLevelBinding(final LinearLayout rootView, final LinearLayout linTitle, final TopToolbarBinding llTitle, final RecyclerView rvSettingLevel, final TextView tvNumber, final TextView tvSettingLevel) {
        this.rootView = rootView;
        this.linTitle = linTitle;
        this.titleBar = llTitle;
        this.rvSettingLevel = rvSettingLevel;
        this.tvNumber = tvNumber;
        this.tvSettingLevel = tvSettingLevel;
    }

    @Override
    public LinearLayout getRoot() {
        return this .rootView;
    }

    public static SettingLevelBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the layout's own root comes back, then attaches it manually when
     * requested. parent must be non-null whenever attachToParent is true.
     */
    public static SettingLevelBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.setting_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in the order linTitle, llTitle, rvSettingLevel, tvNumber, tvSettingLevel. The
     * first null stops the chain, and its ID goes into the thrown message.
     */
    public static SettingLevelBinding bind(final View rootView) {
        String missingId;
        final LinearLayout linTitle = rootView.findViewById(R.id.linTitle);
        if (linTitle == null) {
            missingId = "linTitle";
        }
        else {
            final View llTitle = rootView.findViewById(R.id.llTitle);
            if (llTitle == null) {
                missingId = "llTitle";
            }
            else {
                // The title bar binding is created before the remaining IDs are checked, so it
                // runs even if rvSettingLevel turns out to be missing.
                final TopToolbarBinding bind = TopToolbarBinding.bind(llTitle);
                final RecyclerView rvSettingLevel = rootView.findViewById(R.id.rvSettingLevel);
                if (rvSettingLevel == null) {
                    missingId = "rvSettingLevel";
                }
                else {
                    final TextView tvNumber = rootView.findViewById(R.id.tvNumber);
                    if (tvNumber == null) {
                        missingId = "tvNumber";
                    }
                    else {
                        final TextView tvSettingLevel = rootView.findViewById(R.id.tvSettingLevel);
                        if (tvSettingLevel != null) {
                            // The root must be a LinearLayout or this cast throws.
                            return new SettingLevelBinding((LinearLayout)rootView, linTitle, bind, rvSettingLevel, tvNumber, tvSettingLevel);
                        }
                        missingId = "tvSettingLevel";
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
