package com.zentafen.mcr_s5.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The filter drop-down bar of the list screens; same view as DropDownMenuNoScreen.
 */
public class DropDownMenu extends DropDownMenuNoScreen {

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
