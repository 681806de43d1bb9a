/*
 * Wraps the inflated flow_meter_contents layout in an object holding typed references to a long
 * form: buttons, text inputs, plus and minus images, section layouts, a RecyclerView and display
 * texts. inflate builds the view tree, attaches it only on request, and passes it to bind. bind
 * resolves 48 child views by id, in alphabetical order of id name, and passes them to the private
 * constructor in one call. If any lookup comes back null, bind stops at once and throws a
 * NullPointerException that names the missing id.
 */
package com.zentafen.mcr_s5.binding;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Every field is final and assigned only in the private constructor, so an instance always refers
 * to the views found by the single bind call that created it.
 */
public final class FlowMeterBinding implements ViewBinding {
   /**
    * The root passed to bind is kept private and exposed only through getRoot; it is not one of
    * the views bind looks up.
    */
   @androidx.annotation.NonNull
   private final android.widget.LinearLayout rootView;

   /**
    * The eighteen Button fields come first, in the same order bind looks them up, from btnBrand
    * through btnModuleCustomerAddChooseCity.
    */
   @androidx.annotation.NonNull
   public final android.widget.Button brandButton;

   @androidx.annotation.NonNull
   public final android.widget.Button flowEndTimeButton;

   @androidx.annotation.NonNull
   public final android.widget.Button flowGpButton;

   @androidx.annotation.NonNull
   public final android.widget.Button flowLabelButton;

   @androidx.annotation.NonNull
   public final android.widget.Button flowMeterChannelButton;

   @androidx.annotation.NonNull
   public final android.widget.Button flowMeterCorrectButton;

   @androidx.annotation.NonNull
   public final android.widget.Button flowMeterCustomerButton;

   @androidx.annotation.NonNull
   public final android.widget.Button flowMeterInvalidButton;

   @androidx.annotation.NonNull
   public final android.widget.Button flowMeterLevelButton;

   @androidx.annotation.NonNull
   public final android.widget.Button flowMeterNameButton;

   @androidx.annotation.NonNull
   public final android.widget.Button flowMeterOrderButton;

   @androidx.annotation.NonNull
   public final android.widget.Button flowMeterReservationButton;

   @androidx.annotation.NonNull
   public final android.widget.Button flowMeterSourceButton;

   @androidx.annotation.NonNull
   public final android.widget.Button flowMeterStaffButton;

   @androidx.annotation.NonNull
   public final android.widget.Button flowMeterSubmitButton;

   @androidx.annotation.NonNull
   public final android.widget.Button flowMeterTimeButton;

   @androidx.annotation.NonNull
   public final android.widget.Button flowStartTimeButton;

   /**
    * Bound from btnModuleCustomerAddChooseCity, the one button whose id does not begin with
    * btnFlow or btnBrand, so searching the layout for its field name finds nothing.
    */
   @androidx.annotation.NonNull
   public final android.widget.Button chooseCityButton;

   /**
    * The six EditText fields are the form's typed inputs; each comes from an id beginning
    * etFlowMeter, with the et prefix dropped and Edit appended in the field name.
    */
   @androidx.annotation.NonNull
   public final android.widget.EditText flowMeterNameEdit;

   @androidx.annotation.NonNull
   public final android.widget.EditText flowMeterNumberEdit;

   @androidx.annotation.NonNull
   public final android.widget.EditText flowMeterOtherEdit;

   @androidx.annotation.NonNull
   public final android.widget.EditText flowMeterPhoneEdit;

   @androidx.annotation.NonNull
   public final android.widget.EditText flowMeterRemarkEdit;

   @androidx.annotation.NonNull
   public final android.widget.EditText flowMeterWechatEdit;

   /**
    * Both images come from ivFlowMeterPlus and ivFlowMeterReduce and are bound as ImageView, so
    * bind accepts any ImageView subclass under those ids.
    */
   @androidx.annotation.NonNull
   public final android.widget.ImageView flowMeterPlusImage;

   @androidx.annotation.NonNull
   public final android.widget.ImageView flowMeterReduceImage;

   /**
    * The nine LinearLayout fields are section containers looked up by ll-prefixed ids; they are
    * children of the root, apart from the llRoot case noted at rootLayout.
    */
   @androidx.annotation.NonNull
   public final android.widget.LinearLayout customerLayout;

   @androidx.annotation.NonNull
   public final android.widget.LinearLayout customerInfoLayout;

   @androidx.annotation.NonNull
   public final android.widget.LinearLayout flowLayout;

   @androidx.annotation.NonNull
   public final android.widget.LinearLayout flowInfoLayout;

   @androidx.annotation.NonNull
   public final android.widget.LinearLayout flowMeterNameLayout;

   @androidx.annotation.NonNull
   public final android.widget.LinearLayout flowMeterNumberLayout;

   @androidx.annotation.NonNull
   public final android.widget.LinearLayout flowMeterPositionLayout;

   @androidx.annotation.NonNull
   public final android.widget.LinearLayout previousLayout;

   /**
    * Bound from llRoot. findViewById also matches the view it is called on, so if the layout's
    * root carries that id, this field and rootView are the same object.
    */
   @androidx.annotation.NonNull
   public final android.widget.LinearLayout rootLayout;

   /**
    * The only RecyclerView in the form, bound from rvFlowMeterHeads; no adapter or layout manager
    * is set here.
    */
   @androidx.annotation.NonNull
   public final androidx.recyclerview.widget.RecyclerView flowMeterHeadsList;

   /**
    * The TextView fields come last in bind's lookup order; clearText is bound from tvClear, the
    * only one whose id lacks the FlowMeter part.
    */
   @androidx.annotation.NonNull
   public final android.widget.TextView clearText;

   @androidx.annotation.NonNull
   public final android.widget.TextView flowMeterAgeText;

   /**
    * levelText comes from tvFlowMeterLevel and is a different view from flowMeterLevelButton,
    * which comes from btnFlowMeterLevel.
    */
   @androidx.annotation.NonNull
   public final android.widget.TextView levelText;

   /**
    * numberText and number1Text come from tvFlowMeterNumber and tvFlowMeterNumber1, two separate
    * views; flowMeterNumberEdit and flowMeterNumberLayout are further views with related ids.
    */
   @androidx.annotation.NonNull
   public final android.widget.TextView numberText;

   @androidx.annotation.NonNull
   public final android.widget.TextView number1Text;

   @androidx.annotation.NonNull
   public final android.widget.TextView phoneText;

   @androidx.annotation.NonNull
   public final android.widget.TextView flowMeterPositionText;

   /**
    * The three previous-prefixed texts come from tvFlowMeterPreviousResult,
    * tvFlowMeterPreviousStaff and tvFlowMeterPreviousTime, and are separate from previousLayout,
    * which comes from llPrevious.
    */
   @androidx.annotation.NonNull
   public final android.widget.TextView previousResultText;

   @androidx.annotation.NonNull
   public final android.widget.TextView previousStaffText;

   @androidx.annotation.NonNull
   public final android.widget.TextView previousTimeText;

   @androidx.annotation.NonNull
   public final android.widget.TextView sexText;

   @androidx.annotation.NonNull
   public final android.widget.TextView flowMeterTimeText;

   /**
    * The parameter order must match the single call in bind exactly; many neighbouring parameters
    * share a type, such as the eighteen Buttons, so swapping two still compiles and binds the
    * wrong view to a field.
    */
   private FlowMeterBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
       @androidx.annotation.NonNull android.widget.Button brandButton,
       @androidx.annotation.NonNull android.widget.Button flowEndTimeButton,
       @androidx.annotation.NonNull android.widget.Button flowGpButton,
       @androidx.annotation.NonNull android.widget.Button flowLabelButton,
       @androidx.annotation.NonNull android.widget.Button flowMeterChannelButton,
       @androidx.annotation.NonNull android.widget.Button flowMeterCorrectButton,
       @androidx.annotation.NonNull android.widget.Button flowMeterCustomerButton,
       @androidx.annotation.NonNull android.widget.Button flowMeterInvalidButton,
       @androidx.annotation.NonNull android.widget.Button flowMeterLevelButton,
       @androidx.annotation.NonNull android.widget.Button flowMeterNameButton,
       @androidx.annotation.NonNull android.widget.Button flowMeterOrderButton,
       @androidx.annotation.NonNull android.widget.Button flowMeterReservationButton,
       @androidx.annotation.NonNull android.widget.Button flowMeterSourceButton,
       @androidx.annotation.NonNull android.widget.Button flowMeterStaffButton,
       @androidx.annotation.NonNull android.widget.Button flowMeterSubmitButton,
       @androidx.annotation.NonNull android.widget.Button flowMeterTimeButton,
       @androidx.annotation.NonNull android.widget.Button flowStartTimeButton,
       @androidx.annotation.NonNull android.widget.Button chooseCityButton,
       @androidx.annotation.NonNull android.widget.EditText flowMeterNameEdit,
       @androidx.annotation.NonNull android.widget.EditText flowMeterNumberEdit,
       @androidx.annotation.NonNull android.widget.EditText flowMeterOtherEdit,
       @androidx.annotation.NonNull android.widget.EditText flowMeterPhoneEdit,
       @androidx.annotation.NonNull android.widget.EditText flowMeterRemarkEdit,
       @androidx.annotation.NonNull android.widget.EditText flowMeterWechatEdit,
       @androidx.annotation.NonNull android.widget.ImageView flowMeterPlusImage,
       @androidx.annotation.NonNull android.widget.ImageView flowMeterReduceImage,
       @androidx.annotation.NonNull android.widget.LinearLayout customerLayout,
       @androidx.annotation.NonNull android.widget.LinearLayout customerInfoLayout,
       @androidx.annotation.NonNull android.widget.LinearLayout flowLayout,
       @androidx.annotation.NonNull android.widget.LinearLayout flowInfoLayout,
       @androidx.annotation.NonNull android.widget.LinearLayout flowMeterNameLayout,
       @androidx.annotation.NonNull android.widget.LinearLayout flowMeterNumberLayout,
       @androidx.annotation.NonNull android.widget.LinearLayout flowMeterPositionLayout,
       @androidx.annotation.NonNull android.widget.LinearLayout previousLayout,
       @androidx.annotation.NonNull android.widget.LinearLayout rootLayout,
       @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView flowMeterHeadsList,
       @androidx.annotation.NonNull android.widget.TextView clearText,
       @androidx.annotation.NonNull android.widget.TextView flowMeterAgeText,
       @androidx.annotation.NonNull android.widget.TextView levelText,
       @androidx.annotation.NonNull android.widget.TextView numberText,
       @androidx.annotation.NonNull android.widget.TextView number1Text,
       @androidx.annotation.NonNull android.widget.TextView phoneText,
       @androidx.annotation.NonNull android.widget.TextView flowMeterPositionText,
       @androidx.annotation.NonNull android.widget.TextView previousResultText,
       @androidx.annotation.NonNull android.widget.TextView previousStaffText,
       @androidx.annotation.NonNull android.widget.TextView previousTimeText,
       @androidx.annotation.NonNull android.widget.TextView sexText,
       @androidx.annotation.NonNull android.widget.TextView flowMeterTimeText) {
     // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
     // checked each view before calling here.
     this.rootView = rootView;
     this.brandButton = brandButton;
     this.flowEndTimeButton = flowEndTimeButton;
     this.flowGpButton = flowGpButton;
     this.flowLabelButton = flowLabelButton;
     this.flowMeterChannelButton = flowMeterChannelButton;
     this.flowMeterCorrectButton = flowMeterCorrectButton;
     this.flowMeterCustomerButton = flowMeterCustomerButton;
     this.flowMeterInvalidButton = flowMeterInvalidButton;
     this.flowMeterLevelButton = flowMeterLevelButton;
     this.flowMeterNameButton = flowMeterNameButton;
     this.flowMeterOrderButton = flowMeterOrderButton;
     this.flowMeterReservationButton = flowMeterReservationButton;
     this.flowMeterSourceButton = flowMeterSourceButton;
     this.flowMeterStaffButton = flowMeterStaffButton;
     this.flowMeterSubmitButton = flowMeterSubmitButton;
     this.flowMeterTimeButton = flowMeterTimeButton;
     this.flowStartTimeButton = flowStartTimeButton;
     this.chooseCityButton = chooseCityButton;
     this.flowMeterNameEdit = flowMeterNameEdit;
     this.flowMeterNumberEdit = flowMeterNumberEdit;
     this.flowMeterOtherEdit = flowMeterOtherEdit;
     this.flowMeterPhoneEdit = flowMeterPhoneEdit;
     this.flowMeterRemarkEdit = flowMeterRemarkEdit;
     this.flowMeterWechatEdit = flowMeterWechatEdit;
     this.flowMeterPlusImage = flowMeterPlusImage;
     this.flowMeterReduceImage = flowMeterReduceImage;
     this.customerLayout = customerLayout;
     this.customerInfoLayout = customerInfoLayout;
     this.flowLayout = flowLayout;
     this.flowInfoLayout = flowInfoLayout;
     this.flowMeterNameLayout = flowMeterNameLayout;
     this.flowMeterNumberLayout = flowMeterNumberLayout;
     this.flowMeterPositionLayout = flowMeterPositionLayout;
     this.previousLayout = previousLayout;
     this.rootLayout = rootLayout;
     this.flowMeterHeadsList = flowMeterHeadsList;
     this.clearText = clearText;
     this.flowMeterAgeText = flowMeterAgeText;
     this.levelText = levelText;
     this.numberText = numberText;
     this.number1Text = number1Text;
     this.phoneText = phoneText;
     this.flowMeterPositionText = flowMeterPositionText;
     this.previousResultText = previousResultText;
     this.previousStaffText = previousStaffText;
     this.previousTimeText = previousTimeText;
     this.sexText = sexText;
     // This is the last assignment; after it, every public field refers to a view inside the tree
     // under rootView.
     this.flowMeterTimeText = flowMeterTimeText;
   }

   @androidx.annotation.NonNull
   @Override
   public android.widget.LinearLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static FlowMeterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
       @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
     // Passing parent with attachToRoot false lets the inflater derive layout params from parent
     // while leaving attachment to the step below.
     android.view.View root = inflater.inflate(R.layout.flow_meter_contents, parent, false);
     // When attachToParent is true, parent must be non-null, because addView is called on it with
     // no check.
     if (attachToParent) {
       parent.addView(root);
     }
     // bind runs on the inflated root whether or not it was attached, so a missing view fails the
     // same way in both cases.
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static FlowMeterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
     // With a null parent the root gets no parent-derived layout params and stays detached; the
     // caller must place it.
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static FlowMeterBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
     // Each lookup that fails names its view in the exception.
     int id;
     String missingId;
     // The label shares its name with the string variable, which Java allows; a break jumps past
     // the return to the throw with missingId already set.
     missingId: {
       // Lookups run in alphabetical order of id name, so when several views are absent the
       // exception names the alphabetically first one, and the rest are not looked up.
       id = R.id.btnBrand;
       android.widget.Button brandButton = rootView.findViewById(id);
       if (brandButton == null) {
         missingId = "btnBrand";
         break missingId;
       }

       id = R.id.btnFlowEndTime;
       android.widget.Button flowEndTimeButton = rootView.findViewById(id);
       if (flowEndTimeButton == null) {
         missingId = "btnFlowEndTime";
         break missingId;
       }

       id = R.id.btnFlowGp;
       android.widget.Button flowGpButton = rootView.findViewById(id);
       if (flowGpButton == null) {
         missingId = "btnFlowGp";
         break missingId;
       }

       id = R.id.btnFlowLabel;
       android.widget.Button flowLabelButton = rootView.findViewById(id);
       if (flowLabelButton == null) {
         missingId = "btnFlowLabel";
         break missingId;
       }

       id = R.id.btnFlowMeterChannel;
       android.widget.Button flowMeterChannelButton = rootView.findViewById(id);
       if (flowMeterChannelButton == null) {
         missingId = "btnFlowMeterChannel";
         break missingId;
       }

       id = R.id.btnFlowMeterCorrect;
       android.widget.Button flowMeterCorrectButton = rootView.findViewById(id);
       if (flowMeterCorrectButton == null) {
         missingId = "btnFlowMeterCorrect";
         break missingId;
       }

       id = R.id.btnFlowMeterCustomer;
       android.widget.Button flowMeterCustomerButton = rootView.findViewById(id);
       if (flowMeterCustomerButton == null) {
         missingId = "btnFlowMeterCustomer";
         break missingId;
       }

       id = R.id.btnFlowMeterInvalid;
       android.widget.Button flowMeterInvalidButton = rootView.findViewById(id);
       if (flowMeterInvalidButton == null) {
         missingId = "btnFlowMeterInvalid";
         break missingId;
       }

       id = R.id.btnFlowMeterLevel;
       android.widget.Button flowMeterLevelButton = rootView.findViewById(id);
       if (flowMeterLevelButton == null) {
         missingId = "btnFlowMeterLevel";
         break missingId;
       }

       id = R.id.btnFlowMeterName;
       android.widget.Button flowMeterNameButton = rootView.findViewById(id);
       if (flowMeterNameButton == null) {
         missingId = "btnFlowMeterName";
         break missingId;
       }

       id = R.id.btnFlowMeterOrder;
       android.widget.Button flowMeterOrderButton = rootView.findViewById(id);
       if (flowMeterOrderButton == null) {
         missingId = "btnFlowMeterOrder";
         break missingId;
       }

       id = R.id.btnFlowMeterReservation;
       android.widget.Button flowMeterReservationButton = rootView.findViewById(id);
       if (flowMeterReservationButton == null) {
         missingId = "btnFlowMeterReservation";
         break missingId;
       }

       id = R.id.btnFlowMeterSource;
       android.widget.Button flowMeterSourceButton = rootView.findViewById(id);
       if (flowMeterSourceButton == null) {
         missingId = "btnFlowMeterSource";
         break missingId;
       }

       id = R.id.btnFlowMeterStaff;
       android.widget.Button flowMeterStaffButton = rootView.findViewById(id);
       if (flowMeterStaffButton == null) {
         missingId = "btnFlowMeterStaff";
         break missingId;
       }

       // The submit button is bound the same way as every other button; nothing here attaches a
       // listener, so clicks do nothing until a caller sets one.
       id = R.id.btnFlowMeterSubmit;
       android.widget.Button flowMeterSubmitButton = rootView.findViewById(id);
       if (flowMeterSubmitButton == null) {
         missingId = "btnFlowMeterSubmit";
         break missingId;
       }

       id = R.id.btnFlowMeterTime;
       android.widget.Button flowMeterTimeButton = rootView.findViewById(id);
       if (flowMeterTimeButton == null) {
         missingId = "btnFlowMeterTime";
         break missingId;
       }

       id = R.id.btnFlowStartTime;
       android.widget.Button flowStartTimeButton = rootView.findViewById(id);
       if (flowStartTimeButton == null) {
         missingId = "btnFlowStartTime";
         break missingId;
       }

       id = R.id.btnModuleCustomerAddChooseCity;
       android.widget.Button chooseCityButton = rootView.findViewById(id);
       if (chooseCityButton == null) {
         missingId = "btnModuleCustomerAddChooseCity";
         break missingId;
       }

       // The first EditText lookup; the declared type only tells the compiler what findViewById
       // returns and is not checked at runtime, so a view of another type under this id fails with
       // ClassCastException at this assignment, not with the missing-view exception.
       id = R.id.etFlowMeterName;
       android.widget.EditText flowMeterNameEdit = rootView.findViewById(id);
       if (flowMeterNameEdit == null) {
         missingId = "etFlowMeterName";
         break missingId;
       }

       id = R.id.etFlowMeterNumber;
       android.widget.EditText flowMeterNumberEdit = rootView.findViewById(id);
       if (flowMeterNumberEdit == null) {
         missingId = "etFlowMeterNumber";
         break missingId;
       }

       id = R.id.etFlowMeterOther;
       android.widget.EditText flowMeterOtherEdit = rootView.findViewById(id);
       if (flowMeterOtherEdit == null) {
         missingId = "etFlowMeterOther";
         break missingId;
       }

       id = R.id.etFlowMeterPhone;
       android.widget.EditText flowMeterPhoneEdit = rootView.findViewById(id);
       if (flowMeterPhoneEdit == null) {
         missingId = "etFlowMeterPhone";
         break missingId;
       }

       id = R.id.etFlowMeterRemark;
       android.widget.EditText flowMeterRemarkEdit = rootView.findViewById(id);
       if (flowMeterRemarkEdit == null) {
         missingId = "etFlowMeterRemark";
         break missingId;
       }

       id = R.id.etFlowMeterWechat;
       android.widget.EditText flowMeterWechatEdit = rootView.findViewById(id);
       if (flowMeterWechatEdit == null) {
         missingId = "etFlowMeterWechat";
         break missingId;
       }

       // The reported names are the ids as written in the layout, because these ids are already
       // camel-cased; no conversion is needed to find them there.
       id = R.id.ivFlowMeterPlus;
       android.widget.ImageView flowMeterPlusImage = rootView.findViewById(id);
       if (flowMeterPlusImage == null) {
         missingId = "ivFlowMeterPlus";
         break missingId;
       }

       id = R.id.ivFlowMeterReduce;
       android.widget.ImageView flowMeterReduceImage = rootView.findViewById(id);
       if (flowMeterReduceImage == null) {
         missingId = "ivFlowMeterReduce";
         break missingId;
       }

       // The layout lookups follow the images; llCustomer and llCustomerInfo are bound to
       // customerLayout and customerInfoLayout, dropping the ll prefix.
       id = R.id.llCustomer;
       android.widget.LinearLayout customerLayout = rootView.findViewById(id);
       if (customerLayout == null) {
         missingId = "llCustomer";
         break missingId;
       }

       id = R.id.llCustomerInfo;
       android.widget.LinearLayout customerInfoLayout = rootView.findViewById(id);
       if (customerInfoLayout == null) {
         missingId = "llCustomerInfo";
         break missingId;
       }

       id = R.id.llFlow;
       android.widget.LinearLayout flowLayout = rootView.findViewById(id);
       if (flowLayout == null) {
         missingId = "llFlow";
         break missingId;
       }

       id = R.id.llFlowInfo;
       android.widget.LinearLayout flowInfoLayout = rootView.findViewById(id);
       if (flowInfoLayout == null) {
         missingId = "llFlowInfo";
         break missingId;
       }

       id = R.id.llFlowMeterName;
       android.widget.LinearLayout flowMeterNameLayout = rootView.findViewById(id);
       if (flowMeterNameLayout == null) {
         missingId = "llFlowMeterName";
         break missingId;
       }

       id = R.id.llFlowMeterNumber;
       android.widget.LinearLayout flowMeterNumberLayout = rootView.findViewById(id);
       if (flowMeterNumberLayout == null) {
         missingId = "llFlowMeterNumber";
         break missingId;
       }

       id = R.id.llFlowMeterPosition;
       android.widget.LinearLayout flowMeterPositionLayout = rootView.findViewById(id);
       if (flowMeterPositionLayout == null) {
         missingId = "llFlowMeterPosition";
         break missingId;
       }

       id = R.id.llPrevious;
       android.widget.LinearLayout previousLayout = rootView.findViewById(id);
       if (previousLayout == null) {
         missingId = "llPrevious";
         break missingId;
       }

       // If the root itself carries id llRoot, this lookup returns rootView, since findViewById
       // checks the view it is called on before its children.
       id = R.id.llRoot;
       android.widget.LinearLayout rootLayout = rootView.findViewById(id);
       if (rootLayout == null) {
         missingId = "llRoot";
         break missingId;
       }

       // The heads list is looked up between the layouts and the texts, keeping the alphabetical
       // order: rv comes after ll and before tv.
       id = R.id.rvFlowMeterHeads;
       androidx.recyclerview.widget.RecyclerView flowMeterHeadsList = rootView.findViewById(id);
       if (flowMeterHeadsList == null) {
         missingId = "rvFlowMeterHeads";
         break missingId;
       }

       // clearText is the first TextView lookup, and tvClear sorts ahead of every tvFlowMeter id.
       id = R.id.tvClear;
       android.widget.TextView clearText = rootView.findViewById(id);
       if (clearText == null) {
         missingId = "tvClear";
         break missingId;
       }

       id = R.id.tvFlowMeterAge;
       android.widget.TextView flowMeterAgeText = rootView.findViewById(id);
       if (flowMeterAgeText == null) {
         missingId = "tvFlowMeterAge";
         break missingId;
       }

       // Bound to levelText; the field name drops the FlowMeter part of its id, as numberText,
       // phoneText and sexText also do.
       id = R.id.tvFlowMeterLevel;
       android.widget.TextView levelText = rootView.findViewById(id);
       if (levelText == null) {
         missingId = "tvFlowMeterLevel";
         break missingId;
       }

       id = R.id.tvFlowMeterNumber;
       android.widget.TextView numberText = rootView.findViewById(id);
       if (numberText == null) {
         missingId = "tvFlowMeterNumber";
         break missingId;
       }

       // A separate view from tvFlowMeterNumber; both must exist, or bind stops at whichever is
       // missing first.
       id = R.id.tvFlowMeterNumber1;
       android.widget.TextView number1Text = rootView.findViewById(id);
       if (number1Text == null) {
         missingId = "tvFlowMeterNumber1";
         break missingId;
       }

       id = R.id.tvFlowMeterPhone;
       android.widget.TextView phoneText = rootView.findViewById(id);
       if (phoneText == null) {
         missingId = "tvFlowMeterPhone";
         break missingId;
       }

       id = R.id.tvFlowMeterPosition;
       android.widget.TextView flowMeterPositionText = rootView.findViewById(id);
       if (flowMeterPositionText == null) {
         missingId = "tvFlowMeterPosition";
         break missingId;
       }

       id = R.id.tvFlowMeterPreviousResult;
       android.widget.TextView previousResultText = rootView.findViewById(id);
       if (previousResultText == null) {
         missingId = "tvFlowMeterPreviousResult";
         break missingId;
       }

       id = R.id.tvFlowMeterPreviousStaff;
       android.widget.TextView previousStaffText = rootView.findViewById(id);
       if (previousStaffText == null) {
         missingId = "tvFlowMeterPreviousStaff";
         break missingId;
       }

       id = R.id.tvFlowMeterPreviousTime;
       android.widget.TextView previousTimeText = rootView.findViewById(id);
       if (previousTimeText == null) {
         missingId = "tvFlowMeterPreviousTime";
         break missingId;
       }

       id = R.id.tvFlowMeterSex;
       android.widget.TextView sexText = rootView.findViewById(id);
       if (sexText == null) {
         missingId = "tvFlowMeterSex";
         break missingId;
       }

       // The last lookup; if it succeeds, every required view exists and control reaches the
       // constructor call below.
       id = R.id.tvFlowMeterTime;
       android.widget.TextView flowMeterTimeText = rootView.findViewById(id);
       if (flowMeterTimeText == null) {
         missingId = "tvFlowMeterTime";
         break missingId;
       }

       // The cast requires the layout's root to be a LinearLayout; any other root type throws
       // ClassCastException here, after all lookups have passed.
       return new FlowMeterBinding((android.widget.LinearLayout) rootView, brandButton,
           flowEndTimeButton, flowGpButton, flowLabelButton, flowMeterChannelButton,
           flowMeterCorrectButton, flowMeterCustomerButton, flowMeterInvalidButton,
           flowMeterLevelButton, flowMeterNameButton, flowMeterOrderButton,
           flowMeterReservationButton, flowMeterSourceButton, flowMeterStaffButton,
           flowMeterSubmitButton, flowMeterTimeButton, flowStartTimeButton, chooseCityButton,
           flowMeterNameEdit, flowMeterNumberEdit, flowMeterOtherEdit, flowMeterPhoneEdit,
           flowMeterRemarkEdit, flowMeterWechatEdit, flowMeterPlusImage, flowMeterReduceImage,
           customerLayout, customerInfoLayout, flowLayout, flowInfoLayout, flowMeterNameLayout,
           flowMeterNumberLayout, flowMeterPositionLayout, previousLayout, rootLayout,
           flowMeterHeadsList, clearText, flowMeterAgeText, levelText, numberText, number1Text,
           phoneText, flowMeterPositionText, previousResultText, previousStaffText,
           previousTimeText, sexText, flowMeterTimeText);
     }
     // Reached only through a break, so missingId always holds the name of the first view that was
     // not found.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
