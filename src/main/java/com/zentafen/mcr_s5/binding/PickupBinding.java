/*
 * Binds the pickup form. inflate loads R.layout.pickup, and bind collects twenty-one buttons,
 * twelve EditTexts, one TextView and a nested toolbar binding under a LinearLayout root. All of
 * these are passed to the private constructor in a single call. Lookups run in a fixed order, and
 * the first absent id ends binding with a NullPointerException naming that id, so a PickupBinding
 * never holds a null field. The toolbar is found by the llTitle id and wrapped by
 * TopToolbarBinding.bind, and callers reach its views through topToolbar. Adding a view needs a
 * field, a constructor parameter in the matching position and a lookup block before the return.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class PickupBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout. The pickup layout's top element must be a
     * LinearLayout or bind throws ClassCastException.
     */
    private final LinearLayout root;

    public final Button brandButton;

    public final Button byscButton;

    public final Button carNameButton;

    public final Button commitButton;

    public final Button customerNameButton;

    public final Button customerPhoneButton;

    public final Button displacementButton;

    public final Button dpTimeButton;

    public final Button jcTimeButton;

    public final Button jgbpButton;

    public final Button qjdingButton;

    public final Button rybxsButton;

    public final Button salesButton;

    public final Button scgjButton;

    public final Button sgSalesButton;

    public final Button smsButton;

    public final Button spareWheelButton;

    public final Button storeButton;

    public final Button timeButton;

    public final Button typeButton;

    public final Button yearButton;

    public final EditText cysslInput;

    public final EditText dsykqInput;

    public final EditText gzjyInput;

    public final EditText inColorInput;

    public final EditText inStyleInput;

    public final EditText licenseInput;

    public final EditText odoInput;

    public final EditText otherInput;

    public final EditText outColorInput;

    public final EditText remarkInput;

    public final TextView seatnumView;

    public final EditText vinInput;

    public final EditText yhxqInput;

    /**
     * Nested binding for the part under the llTitle id. Its own views are reached through this
     * object, not through fields of PickupBinding.
     */
    public final TopToolbarBinding topToolbar;

    /**
     * Takes thirty-six positional arguments, most of them Button or EditText. Two arguments of the
     * same type swapped in bind would compile, yet each field would then point at the other's
     * view. This order must therefore stay aligned with the call in bind.
     */
    private PickupBinding(LinearLayout root, Button brandButton, Button byscButton,
            Button carNameButton, Button commitButton, Button customerNameButton,
            Button customerPhoneButton, Button displacementButton, Button dpTimeButton,
            Button jcTimeButton, Button jgbpButton, Button qjdingButton, Button rybxsButton,
            Button salesButton, Button scgjButton, Button sgSalesButton, Button smsButton,
            Button spareWheelButton, Button storeButton, Button timeButton, Button typeButton,
            Button yearButton, EditText cysslInput, EditText dsykqInput, EditText gzjyInput,
            EditText inColorInput, EditText inStyleInput, EditText licenseInput, EditText odoInput,
            EditText otherInput, EditText outColorInput, EditText remarkInput,
            TextView seatnumView, EditText vinInput, EditText yhxqInput,
            TopToolbarBinding topToolbar) {
        this.root = root;
        this.brandButton = brandButton;
        this.byscButton = byscButton;
        this.carNameButton = carNameButton;
        this.commitButton = commitButton;
        this.customerNameButton = customerNameButton;
        this.customerPhoneButton = customerPhoneButton;
        this.displacementButton = displacementButton;
        this.dpTimeButton = dpTimeButton;
        this.jcTimeButton = jcTimeButton;
        this.jgbpButton = jgbpButton;
        this.qjdingButton = qjdingButton;
        this.rybxsButton = rybxsButton;
        this.salesButton = salesButton;
        this.scgjButton = scgjButton;
        this.sgSalesButton = sgSalesButton;
        this.smsButton = smsButton;
        this.spareWheelButton = spareWheelButton;
        this.storeButton = storeButton;
        this.timeButton = timeButton;
        this.typeButton = typeButton;
        this.yearButton = yearButton;
        this.cysslInput = cysslInput;
        this.dsykqInput = dsykqInput;
        this.gzjyInput = gzjyInput;
        this.inColorInput = inColorInput;
        this.inStyleInput = inStyleInput;
        this.licenseInput = licenseInput;
        this.odoInput = odoInput;
        this.otherInput = otherInput;
        this.outColorInput = outColorInput;
        this.remarkInput = remarkInput;
        this.seatnumView = seatnumView;
        this.vinInput = vinInput;
        this.yhxqInput = yhxqInput;
        this.topToolbar = topToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Has no parent, so the root is neither attached nor given layout params by a parent.
     */
    public static PickupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PickupBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the layout root that bind expects. The parent, when given,
        // only shapes layout params until addView below. addView needs a non-null parent if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.pickup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView throws NullPointerException from the first findViewById, not the missing-id
     * message.
     */
    public static PickupBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id name.
        int id;
        missingId: {
            // id is updated before every lookup so that a break reports this lookup's name. If
            // several ids are missing, only the first in this order is named; for example, a
            // missing btnPickupBrand hides every later one.
            id = R.id.btnPickupBrand;
            Button brandButton = rootView.findViewById(id);
            if (brandButton == null) {
                break missingId;
            }

            id = R.id.btnPickupBysc;
            Button byscButton = rootView.findViewById(id);
            if (byscButton == null) {
                break missingId;
            }

            id = R.id.btnPickupCarName;
            Button carNameButton = rootView.findViewById(id);
            if (carNameButton == null) {
                break missingId;
            }

            id = R.id.btnPickupCommit;
            Button commitButton = rootView.findViewById(id);
            if (commitButton == null) {
                break missingId;
            }

            id = R.id.btnPickupCustomerName;
            Button customerNameButton = rootView.findViewById(id);
            if (customerNameButton == null) {
                break missingId;
            }

            id = R.id.btnPickupCustomerPhone;
            Button customerPhoneButton = rootView.findViewById(id);
            if (customerPhoneButton == null) {
                break missingId;
            }

            id = R.id.btnPickupDisplacement;
            Button displacementButton = rootView.findViewById(id);
            if (displacementButton == null) {
                break missingId;
            }

            id = R.id.btnPickupDpTime;
            Button dpTimeButton = rootView.findViewById(id);
            if (dpTimeButton == null) {
                break missingId;
            }

            id = R.id.btnPickupJcTime;
            Button jcTimeButton = rootView.findViewById(id);
            if (jcTimeButton == null) {
                break missingId;
            }

            id = R.id.btnPickupJgbp;
            Button jgbpButton = rootView.findViewById(id);
            if (jgbpButton == null) {
                break missingId;
            }

            id = R.id.btnPickupQjding;
            Button qjdingButton = rootView.findViewById(id);
            if (qjdingButton == null) {
                break missingId;
            }

            id = R.id.btnPickupRybxs;
            Button rybxsButton = rootView.findViewById(id);
            if (rybxsButton == null) {
                break missingId;
            }

            id = R.id.btnPickupSales;
            Button salesButton = rootView.findViewById(id);
            if (salesButton == null) {
                break missingId;
            }

            id = R.id.btnPickupScgj;
            Button scgjButton = rootView.findViewById(id);
            if (scgjButton == null) {
                break missingId;
            }

            id = R.id.btnPickupSgSales;
            Button sgSalesButton = rootView.findViewById(id);
            if (sgSalesButton == null) {
                break missingId;
            }

            id = R.id.btnPickupSms;
            Button smsButton = rootView.findViewById(id);
            if (smsButton == null) {
                break missingId;
            }

            id = R.id.btnPickupSpareWheel;
            Button spareWheelButton = rootView.findViewById(id);
            if (spareWheelButton == null) {
                break missingId;
            }

            id = R.id.btnPickupStore;
            Button storeButton = rootView.findViewById(id);
            if (storeButton == null) {
                break missingId;
            }

            id = R.id.btnPickupTime;
            Button timeButton = rootView.findViewById(id);
            if (timeButton == null) {
                break missingId;
            }

            id = R.id.btnPickupType;
            Button typeButton = rootView.findViewById(id);
            if (typeButton == null) {
                break missingId;
            }

            id = R.id.btnPickupYear;
            Button yearButton = rootView.findViewById(id);
            if (yearButton == null) {
                break missingId;
            }

            // From here the lookups are typed EditText. A view with one of these ids but another
            // type throws ClassCastException at the assignment.
            id = R.id.edtPickupCyssl;
            EditText cysslInput = rootView.findViewById(id);
            if (cysslInput == null) {
                break missingId;
            }

            id = R.id.edtPickupDsykq;
            EditText dsykqInput = rootView.findViewById(id);
            if (dsykqInput == null) {
                break missingId;
            }

            id = R.id.edtPickupGzjy;
            EditText gzjyInput = rootView.findViewById(id);
            if (gzjyInput == null) {
                break missingId;
            }

            id = R.id.edtPickupInColor;
            EditText inColorInput = rootView.findViewById(id);
            if (inColorInput == null) {
                break missingId;
            }

            id = R.id.edtPickupInStyle;
            EditText inStyleInput = rootView.findViewById(id);
            if (inStyleInput == null) {
                break missingId;
            }

            id = R.id.edtPickupLicense;
            EditText licenseInput = rootView.findViewById(id);
            if (licenseInput == null) {
                break missingId;
            }

            id = R.id.edtPickupOdo;
            EditText odoInput = rootView.findViewById(id);
            if (odoInput == null) {
                break missingId;
            }

            id = R.id.edtPickupOther;
            EditText otherInput = rootView.findViewById(id);
            if (otherInput == null) {
                break missingId;
            }

            id = R.id.edtPickupOutColor;
            EditText outColorInput = rootView.findViewById(id);
            if (outColorInput == null) {
                break missingId;
            }

            id = R.id.edtPickupRemark;
            EditText remarkInput = rootView.findViewById(id);
            if (remarkInput == null) {
                break missingId;
            }

            id = R.id.edtPickupSeatnum;
            TextView seatnumView = rootView.findViewById(id);
            if (seatnumView == null) {
                break missingId;
            }

            id = R.id.edtPickupVin;
            EditText vinInput = rootView.findViewById(id);
            if (vinInput == null) {
                break missingId;
            }

            id = R.id.edtPickupYhxq;
            EditText yhxqInput = rootView.findViewById(id);
            if (yhxqInput == null) {
                break missingId;
            }

            // The toolbar part is checked for presence like the other views, so a missing llTitle
            // is reported by name through the break.
            id = R.id.llTitle;
            // Typed as plain View, since only TopToolbarBinding.bind needs its concrete type.
            View topToolbarView = rootView.findViewById(id);
            if (topToolbarView == null) {
                break missingId;
            }
            // Runs only after all thirty-three earlier lookups succeeded. An exception thrown
            // inside TopToolbarBinding.bind propagates from here as is, not through the missingId
            // message.
            TopToolbarBinding topToolbar = TopToolbarBinding.bind(topToolbarView);

            // Every local passed here was checked non-null above, and topToolbar comes from
            // TopToolbarBinding.bind. The LinearLayout cast is the last check before construction.
            return new PickupBinding((LinearLayout) rootView, brandButton, byscButton,
                    carNameButton, commitButton, customerNameButton, customerPhoneButton,
                    displacementButton, dpTimeButton, jcTimeButton, jgbpButton, qjdingButton,
                    rybxsButton, salesButton, scgjButton, sgSalesButton, smsButton,
                    spareWheelButton, storeButton, timeButton, typeButton, yearButton, cysslInput,
                    dsykqInput, gzjyInput, inColorInput, inStyleInput, licenseInput, odoInput,
                    otherInput, outColorInput, remarkInput, seatnumView, vinInput, yhxqInput,
                    topToolbar);
        }
        // Reached only via a break. The message ends with the resource entry name of the last id
        // assigned, for example edtPickupVin when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceEntryName(id)));
    }
}
