/*
 * Inflates the fragment_consult form layout and keeps its seven Buttons and six EditTexts in one
 * immutable holder under a LinearLayout root. inflate creates the view tree and passes it to bind.
 * bind can also wrap a tree that already exists. bind finds every child by id in a fixed order:
 * first all the buttons, then all the edit texts. It returns the holder only when every one is
 * present, and otherwise throws a NullPointerException naming the first missing id. Callers read
 * input from the EditText fields and attach handlers to the Button fields, reaching the root
 * through getRoot.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class ConsultBinding implements ViewBinding {
    public final Button commitButton;
    /**
     * Backed by btn_consult_time, a different id from btn_consul_time (which fills timeButton).
     * The two differ by one letter, so both must exist in the layout.
     */
    public final Button consultTimeButton;
    public final EditText feedbackEdit;
    public final Button levelButton;
    public final EditText jdNameEdit;
    public final EditText nameEdit;
    /**
     * Only reachable through getRoot, whose return type is narrowed from View to LinearLayout.
     */
    private final LinearLayout root;
    public final Button popButton;
    public final EditText phoneEdit;
    public final Button saleButton;
    public final Button timeButton;
    public final Button typeButton;
    public final EditText resultEdit;
    public final EditText vinEdit;

    /**
     * Arguments follow bind's lookup order, so the buttons come first and the edit texts after.
     * Within each group, same-typed arguments can be swapped without a compile error. The field
     * order is unrelated to this order, so the constructor body is the only place that maps
     * argument positions to fields.
     */
    private ConsultBinding(LinearLayout linearLayout, Button button, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6) {
        this.root = linearLayout;
        this.commitButton = button;
        this.levelButton = button2;
        this.popButton = button3;
        this.saleButton = button4;
        this.timeButton = button5;
        this.typeButton = button6;
        this.consultTimeButton = button7;
        this.feedbackEdit = editText;
        this.jdNameEdit = editText2;
        this.nameEdit = editText3;
        this.phoneEdit = editText4;
        this.resultEdit = editText5;
        this.vinEdit = editText6;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ConsultBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that the form's own root comes back and not the parent.
     * Attaching is done manually, and only when z is true.
     */
    public static ConsultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_consult, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks ids in the order commit, level, pop, sale, time, type, consult-time, and then
     * feedback, jd name, name, phone, result and vin. Only the first missing one is reported. For
     * instance, a layout lacking both btn_consul_pop and edt_consul_vin fails with "btnConsulPop".
     */
    public static ConsultBinding bind(View view) {
        String str;
        Button button = (Button) view.findViewById(R.id.btn_consul_commit);
        if (button != null) {
            Button button2 = (Button) view.findViewById(R.id.btn_consul_level);
            if (button2 != null) {
                Button button3 = (Button) view.findViewById(R.id.btn_consul_pop);
                if (button3 != null) {
                    Button button4 = (Button) view.findViewById(R.id.btn_consul_sale);
                    if (button4 != null) {
                        Button button5 = (Button) view.findViewById(R.id.btn_consul_time);
                        if (button5 != null) {
                            Button button6 = (Button) view.findViewById(R.id.btn_consul_type);
                            if (button6 != null) {
                                // Note the different prefix from the btn_consul_ ids above. It is
                                // reported as "btnConsultTime" if missing, which tells it apart
                                // from "btnConsulTime".
                                Button button7 = (Button) view.findViewById(R.id.btn_consult_time);
                                if (button7 != null) {
                                    EditText editText = (EditText) view.findViewById(R.id.edt_consul_feedback);
                                    if (editText != null) {
                                        EditText editText2 = (EditText) view.findViewById(R.id.edt_consul_jd_name);
                                        if (editText2 != null) {
                                            EditText editText3 = (EditText) view.findViewById(R.id.edt_consul_name);
                                            if (editText3 != null) {
                                                EditText editText4 = (EditText) view.findViewById(R.id.edt_consul_phone);
                                                if (editText4 != null) {
                                                    EditText editText5 = (EditText) view.findViewById(R.id.edt_consul_result);
                                                    if (editText5 != null) {
                                                        EditText editText6 = (EditText) view.findViewById(R.id.edt_consul_vin);
                                                        if (editText6 != null) {
                                                            // The root view is cast to LinearLayout after every
                                                            // child is found. A different root type surfaces as
                                                            // ClassCastException, not as the missing-view
                                                            // message.
                                                            return new ConsultBinding((LinearLayout) view, button, button2, button3, button4, button5, button6, button7, editText, editText2, editText3, editText4, editText5, editText6);
                                                        }
                                                        str = "edtConsulVin";
                                                    } else {
                                                        str = "edtConsulResult";
                                                    }
                                                } else {
                                                    str = "edtConsulPhone";
                                                }
                                            } else {
                                                str = "edtConsulName";
                                            }
                                        } else {
                                            str = "edtConsulJdName";
                                        }
                                    } else {
                                        str = "edtConsulFeedback";
                                    }
                                } else {
                                    str = "btnConsultTime";
                                }
                            } else {
                                str = "btnConsulType";
                            }
                        } else {
                            str = "btnConsulTime";
                        }
                    } else {
                        str = "btnConsulSale";
                    }
                } else {
                    str = "btnConsulPop";
                }
            } else {
                str = "btnConsulLevel";
            }
        } else {
            str = "btnConsulCommit";
        }
        // Every failing branch sets str before control reaches this point. The message is the
        // fixed prefix plus the camel-cased id.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
