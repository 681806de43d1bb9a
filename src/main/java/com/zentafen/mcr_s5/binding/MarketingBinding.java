/*
 * Gives typed access to the five required views of the marketing layout, whose root is a
 * FrameLayout. inflate builds the hierarchy and passes it to bind. bind looks the views up in a
 * fixed order and throws a NullPointerException naming the first one missing; otherwise it hands
 * them all to the private constructor.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class MarketingBinding implements ViewBinding {
    public final Button markSourceButton;
    public final LinearLayout markingLineLayout;
    public final EditText marketingNameInput;
    public final EditText marketingRemarkInput;
    private final FrameLayout rootView;
    public final Button saveButton;

    /**
     * Argument order must match the call in bind; two Buttons and two EditTexts sit side by side,
     * so a swap compiles but crosses the fields.
     */
    private MarketingBinding(FrameLayout rootView, Button markSourceButton, Button saveButton, EditText marketingNameInput, EditText marketingRemarkInput, LinearLayout markingLineLayout) {
        this.rootView = rootView;
        this.markSourceButton = markSourceButton;
        this.saveButton = saveButton;
        this.marketingNameInput = marketingNameInput;
        this.marketingRemarkInput = marketingRemarkInput;
        this.markingLineLayout = markingLineLayout;
    }

    public static MarketingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so parent only supplies layout parameters, then attaches by
     * hand; attachToParent true with a null parent throws at addView.
     */
    public static MarketingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.marketing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks run top to bottom and stop at the first null; for instance, a missing
     * R.id.marking_line_layout with the others present ends in "Missing required view with ID:
     * markingline".
     */
    public static MarketingBinding bind(View rootView) {
        String str;
        Button markSourceButton = (Button) rootView.findViewById(R.id.mark_source_button);
        if (markSourceButton != null) {
            Button saveButton = (Button) rootView.findViewById(R.id.save_button);
            if (saveButton != null) {
                EditText marketingNameInput = (EditText) rootView.findViewById(R.id.marketing_name_input);
                if (marketingNameInput != null) {
                    EditText marketingRemarkInput = (EditText) rootView.findViewById(R.id.marketing_remark_input);
                    if (marketingRemarkInput != null) {
                        LinearLayout markingLineLayout = (LinearLayout) rootView.findViewById(R.id.marking_line_layout);
                        if (markingLineLayout != null) {
                            // The root is cast only after all lookups pass, so a root that is not
                            // a FrameLayout surfaces as a ClassCastException here rather than as
                            // the missing-view error.
                            return new MarketingBinding((FrameLayout) rootView, markSourceButton, saveButton, marketingNameInput, marketingRemarkInput, markingLineLayout);
                        }
                        str = "markingline";
                    } else {
                        str = "marketingRemark";
                    }
                } else {
                    str = "marketingName";
                }
            } else {
                str = "btnSave";
            }
        } else {
            str = "btnMarkSource";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
