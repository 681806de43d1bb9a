package com.zentafen.mcr_s5.custom;

import java.util.HashMap;

/**
 * Listener methods of the custom dialogs declared in Java: their implementers override them with
 * and without nullable types (String / String?, CharSequence / CharSequence?,
 * HashMap<String, Any> / HashMap<String, Any?>), which only a Java declaration accepts. The
 * listener interfaces nested in the dialogs extend these.
 */
public final class DialogListeners {

    private DialogListeners() {
    }

    /**
     * SelectDialog.SelectListener. Implementers name the one callback nine ways; each overrides
     * one of them and the dialog calls dispatch, which calls them all.
     */
    public interface Select {
        default void onItemSelected(boolean flag, String value) {}
        default void onSelected(boolean flag, String value) {}
        default void onSelect(boolean flag, String value) {}
        default void onResult(boolean flag, String value) {}
        default void onReturnResult(boolean flag, String value) {}
        default void onContractResult(boolean flag, String value) {}
        default void onOptionSelected(boolean flag, String value) {}
        default void onTypeSelected(boolean flag, String value) {}
        default void onReturnIdSelected(boolean flag, String value) {}

        default void dispatch(boolean flag, String value) {
            onItemSelected(flag, value);
            onSelected(flag, value);
            onSelect(flag, value);
            onResult(flag, value);
            onReturnResult(flag, value);
            onContractResult(flag, value);
            onOptionSelected(flag, value);
            onTypeSelected(flag, value);
            onReturnIdSelected(flag, value);
        }
    }

    /** FunnelDialog.OnSelectListener: onSelected, or onSelect; the dialog calls dispatch. */
    public interface FunnelSelect {
        default void onSelected(HashMap<String, Object> selected) {}
        default void onSelect(HashMap<String, Object> selected) {}

        default void dispatch(HashMap<String, Object> selected) {
            onSelected(selected);
            onSelect(selected);
        }
    }

    /** A lambda given to FunnelDialog.setOnSelectListener. */
    public interface FunnelBlock {
        void onSelected(HashMap<String, Object> selected);
    }

    /** EditTextWatcher.OnTextChangedListener. */
    public interface TextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    /** OptionListDialog.OptionListener. */
    public interface OptionSelected {
        void onOptionSelected(String option);
    }
}
