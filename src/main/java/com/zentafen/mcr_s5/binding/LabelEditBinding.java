/*
 * Wraps the views of the label_edit layout, a LinearLayout root holding a text field, a submit
 * button, an included toolbar, a MatchRadioGroup and ten radio buttons, in typed public fields.
 * inflate builds R.layout.label_edit and calls bind; bind looks each ID up under the root in a
 * fixed order, turns the toolbar view into a TopToolbarBinding, and hands all results to the
 * private constructor. The first missing view ends bind with a NullPointerException naming it, so
 * no partly filled instance exists.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.MatchRadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LabelEditBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout, so the layout root must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.btn_lable_submit; a missing view is reported as btnLableSubmit, the ID-based
     * name, not submitButton.
     */
    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText nameEdit;

    /**
     * Binding built by TopToolbarBinding.bind from the view with ID ll_title, stored instead of
     * the raw view.
     */
    @NonNull
    public final TopToolbarBinding titleBar;

    /**
     * Bound from R.id.mrg_lable and typed as the app's MatchRadioGroup; bind does not check which
     * radio buttons it contains.
     */
    @NonNull
    public final MatchRadioGroup labelGroup;

    /**
     * Only the first radio button is renamed; it comes from R.id.rb_lable_01 and is reported as
     * rbLable01 if missing, while the other nine keep their ID-based names.
     */
    @NonNull
    public final RadioButton labelRadio1;

    @NonNull
    public final RadioButton rbLable02;

    @NonNull
    public final RadioButton rbLable03;

    @NonNull
    public final RadioButton rbLable04;

    @NonNull
    public final RadioButton rbLable05;

    @NonNull
    public final RadioButton rbLable06;

    @NonNull
    public final RadioButton rbLable07;

    @NonNull
    public final RadioButton rbLable08;

    @NonNull
    public final RadioButton rbLable09;

    @NonNull
    public final RadioButton rbLable10;

    /**
     * Private, called only from bind. The ten RadioButton parameters are positional, so swapping
     * two of them is still accepted but makes labelRadio1 through rbLable10 point at the wrong
     * buttons.
     */
    private LabelEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnLableSubmit,
            @NonNull EditText etLableName, @NonNull TopToolbarBinding llTitle,
            @NonNull MatchRadioGroup mrgLable, @NonNull RadioButton rbLable01,
            @NonNull RadioButton rbLable02, @NonNull RadioButton rbLable03,
            @NonNull RadioButton rbLable04, @NonNull RadioButton rbLable05,
            @NonNull RadioButton rbLable06, @NonNull RadioButton rbLable07,
            @NonNull RadioButton rbLable08, @NonNull RadioButton rbLable09,
            @NonNull RadioButton rbLable10) {
        this.rootView = rootView;
        this.submitButton = btnLableSubmit;
        this.nameEdit = etLableName;
        this.titleBar = llTitle;
        this.labelGroup = mrgLable;
        this.labelRadio1 = rbLable01;
        this.rbLable02 = rbLable02;
        this.rbLable03 = rbLable03;
        this.rbLable04 = rbLable04;
        this.rbLable05 = rbLable05;
        this.rbLable06 = rbLable06;
        this.rbLable07 = rbLable07;
        this.rbLable08 = rbLable08;
        this.rbLable09 = rbLable09;
        this.rbLable10 = rbLable10;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout_ attributes get no LayoutParams and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root for bind rather than parent, which inflate
        // returns when attaching.
        View root = inflater.inflate(R.layout.label_edit, parent, false);
        // parent must be non-null when this is true, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelEditBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its field name.
        int id;
        String missingName;
        // Every failed lookup breaks here to the throw; only a complete pass reaches the return.
        missingId: {
            id = R.id.btn_lable_submit;
            Button btnLableSubmit = rootView.findViewById(id);
            if (btnLableSubmit == null) {
                missingName = "btnLableSubmit";
                break missingId;
            }

            id = R.id.et_lable_name;
            EditText etLableName = rootView.findViewById(id);
            if (etLableName == null) {
                missingName = "etLableName";
                break missingId;
            }

            id = R.id.ll_title;
            // Only the toolbar's presence is checked here, as a plain View; its contents are left
            // to TopToolbarBinding.bind, which runs before the radio group lookup.
            View llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                missingName = "llTitle";
                break missingId;
            }
            TopToolbarBinding binding_llTitle = TopToolbarBinding.bind(llTitle);

            id = R.id.mrg_lable;
            MatchRadioGroup mrgLable = rootView.findViewById(id);
            if (mrgLable == null) {
                missingName = "mrgLable";
                break missingId;
            }

            id = R.id.rb_lable_01;
            RadioButton rbLable01 = rootView.findViewById(id);
            if (rbLable01 == null) {
                missingName = "rbLable01";
                break missingId;
            }

            id = R.id.rb_lable_02;
            RadioButton rbLable02 = rootView.findViewById(id);
            if (rbLable02 == null) {
                missingName = "rbLable02";
                break missingId;
            }

            id = R.id.rb_lable_03;
            RadioButton rbLable03 = rootView.findViewById(id);
            if (rbLable03 == null) {
                missingName = "rbLable03";
                break missingId;
            }

            id = R.id.rb_lable_04;
            RadioButton rbLable04 = rootView.findViewById(id);
            if (rbLable04 == null) {
                missingName = "rbLable04";
                break missingId;
            }

            id = R.id.rb_lable_05;
            RadioButton rbLable05 = rootView.findViewById(id);
            if (rbLable05 == null) {
                missingName = "rbLable05";
                break missingId;
            }

            id = R.id.rb_lable_06;
            RadioButton rbLable06 = rootView.findViewById(id);
            if (rbLable06 == null) {
                missingName = "rbLable06";
                break missingId;
            }

            id = R.id.rb_lable_07;
            RadioButton rbLable07 = rootView.findViewById(id);
            if (rbLable07 == null) {
                missingName = "rbLable07";
                break missingId;
            }

            id = R.id.rb_lable_08;
            RadioButton rbLable08 = rootView.findViewById(id);
            if (rbLable08 == null) {
                missingName = "rbLable08";
                break missingId;
            }

            id = R.id.rb_lable_09;
            RadioButton rbLable09 = rootView.findViewById(id);
            if (rbLable09 == null) {
                missingName = "rbLable09";
                break missingId;
            }

            // If rb_lable_10 alone is missing, all earlier lookups and the toolbar bind have
            // already run, and the message ends with rbLable10.
            id = R.id.rb_lable_10;
            RadioButton rbLable10 = rootView.findViewById(id);
            if (rbLable10 == null) {
                missingName = "rbLable10";
                break missingId;
            }

            // The LinearLayout cast runs only after every lookup succeeded; a different root type
            // throws ClassCastException here.
            return new LabelEditBinding((LinearLayout) rootView, btnLableSubmit, etLableName,
                    binding_llTitle, mrgLable, rbLable01, rbLable02, rbLable03, rbLable04,
                    rbLable05, rbLable06, rbLable07, rbLable08, rbLable09, rbLable10);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
