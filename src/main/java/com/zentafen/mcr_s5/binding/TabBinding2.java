/*
 * Binds two RadioButtons and their RadioGroup from a view whose root is a ConstraintLayout; bind
 * is its only factory, finds the three by id in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.zentafen.mcr_s5.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class TabBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RadioButton tab1Button;
    public final RadioButton tab2Button;
    public final RadioGroup tabGroup;

    private TabBinding2(ConstraintLayout rootView, RadioButton rbTab1, RadioButton rbTab2, RadioGroup rgTab) {
        this.rootView = rootView;
        this.tab1Button = rbTab1;
        this.tab2Button = rbTab2;
        this.tabGroup = rgTab;
    }

    /**
     * The buttons are looked up before the group, so a layout missing rb_tab1 reports rbTab1 even
     * when rg_tab is also absent; findViewById searches the whole subtree, so the buttons need not
     * sit directly under rootView.
     */
    public static TabBinding2 bind(View rootView) {
        String missingId;
        RadioButton rbTab1 = (RadioButton) rootView.findViewById(R.id.rb_tab1);
        if (rbTab1 != null) {
            RadioButton rbTab2 = (RadioButton) rootView.findViewById(R.id.rb_tab2);
            if (rbTab2 != null) {
                RadioGroup rgTab = (RadioGroup) rootView.findViewById(R.id.rg_tab);
                if (rgTab != null) {
                    return new TabBinding2((ConstraintLayout) rootView, rbTab1, rbTab2, rgTab);
                }
                missingId = "rgTab";
            } else {
                missingId = "rbTab2";
            }
        } else {
            missingId = "rbTab1";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
