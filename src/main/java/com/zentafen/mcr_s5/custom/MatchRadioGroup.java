package com.zentafen.mcr_s5.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * RadioGroup of the label editor: one RadioButton checked at a time.
 */
public class MatchRadioGroup extends RadioGroup {

    public MatchRadioGroup(Context context) {
        super(context);
    }

    public MatchRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
