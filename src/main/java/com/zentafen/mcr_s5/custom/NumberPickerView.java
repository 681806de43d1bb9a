package com.zentafen.mcr_s5.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

/**
 * A wheel picker over a list of displayed values; positions are indexes into those values.
 */
public class NumberPickerView extends FrameLayout {

    public interface OnValueChangedListener {
        void onValueChanged(NumberPickerView picker, int oldVal, int newVal);
    }

    private final NumberPicker picker;
    private String[] displayedValues = new String[0];
    private OnValueChangedListener listener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (listener != null) listener.onValueChanged(this, oldVal, newVal);
        });
    }

    public void setOnValueChangedListener(OnValueChangedListener l) {
        listener = l;
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public int getValue() {
        return picker.getValue();
    }

    public void setValue(int value) {
        picker.setValue(value);
    }

    public void refreshDisplayedValues(String[] values, int current, boolean animate) {
        displayedValues = values == null ? new String[0] : values;
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(displayedValues.length - 1, 0));
        if (displayedValues.length > 0) picker.setDisplayedValues(displayedValues);
        picker.setValue(Math.max(0, Math.min(current, displayedValues.length - 1)));
    }

    public void refreshValues(String[] values, int current, boolean animate) {
        refreshDisplayedValues(values, current, animate);
    }
}
