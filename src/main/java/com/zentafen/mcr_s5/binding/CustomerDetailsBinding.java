/*
 * Binds the views of layout customer_details_2 to typed, final fields, so callers reach them
 * without their own findViewById calls. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new root to bind, or calls bind directly on a tree it already
 * holds. bind looks up every id in a fixed order and throws a NullPointerException naming the
 * first one that is absent; otherwise it passes all views to the private constructor. The tab area
 * is not stored as a view but wrapped by TabBinding.bind, so this binding also depends on that
 * call.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.FlowLayout;

/**
 * Holds only references into one inflated view tree. Every field is final and set once in the
 * constructor, so a binding never points at another tree, and a re-inflated layout needs a new
 * binding from bind.
 */
public final class CustomerDetailsBinding implements ViewBinding {
  /**
   * Private root of the tree; getRoot hands it out as a FrameLayout, which bind ensures by casting
   * before the constructor runs.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout activityPage;

  @NonNull
  public final Button btnCustomerDetailsSend;

  @NonNull
  public final Button btnCustomerDetailsTall;

  @NonNull
  public final RecyclerView customerDetailsRcy;

  @NonNull
  public final RecyclerView customerSoundRcy;

  @NonNull
  public final RecyclerView customerWxRcy;

  @NonNull
  public final EditText eitCustomerDetailsKeyboard;

  /**
   * FlowLayout is the app's own view class from its custom package, so bind casts to that class,
   * and a plain layout under the flowLayout id fails with ClassCastException rather than the
   * missing-id message.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivCustomerDetailsCard;

  @NonNull
  public final ImageView ivCustomerDetailsContacts;

  @NonNull
  public final ImageView ivCustomerDetailsEdit;

  @NonNull
  public final ImageView ivCustomerDetailsHead;

  @NonNull
  public final ImageView ivCustomerDetailsKeyboard;

  @NonNull
  public final ImageView ivCustomerDetailsMore;

  @NonNull
  public final ImageView ivCustomerDetailsNavigation;

  @NonNull
  public final ImageView ivCustomerDetailsPhone;

  @NonNull
  public final ImageView ivCustomerDetailsSms;

  @NonNull
  public final ImageView ivCustomerDetailsStar;

  @NonNull
  public final ImageView ivCustomerDetailsWx;

  @NonNull
  public final LinearLayout linCustomerDetailsClick;

  @NonNull
  public final LinearLayout linCustomerDetailsMore;

  @NonNull
  public final LinearLayout linCustomerLabel;

  @NonNull
  public final LinearLayout lineCustomerDetailsBottom;

  @NonNull
  public final LinearLayout llCustomerDetailsClick;

  /**
   * Unlike the other fields, this holds a nested binding, not a view: bind finds the view under
   * llCustomerTab and passes it to TabBinding.bind, so the views inside the tab are reached
   * through the fields of that TabBinding, not directly here.
   */
  @NonNull
  public final TabBinding llCustomerTab;

  @NonNull
  public final LinearLayout llTabText;

  @NonNull
  public final RecyclerView rvDetailMore;

  @NonNull
  public final TextView tvCustomerDetailsName;

  @NonNull
  public final TextView tvCustomerDetailsOwnSales;

  @NonNull
  public final TextView tvCustomerDetailsRemark;

  @NonNull
  public final TextView tvCustomerDetailsSource;

  @NonNull
  public final TextView tvCustomerDetailsStage;

  @NonNull
  public final TextView tvCustomerDetailsTime;

  @NonNull
  public final TextView tvCustomerDetailsTxt;

  @NonNull
  public final TextView tvCustomerDetailsType;

  @NonNull
  public final TextView tvCustomerLabel;

  @NonNull
  public final TextView tvDetailsLeave;

  @NonNull
  public final ImageView uvCustomerDetailsSex;

  /**
   * Typed as Button here, so the layout must have a Button or subclass under viewBack; any other
   * view type makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final Button viewBack;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself checks nothing and only stores the references.
   */
  private CustomerDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activityPage, @NonNull Button btnCustomerDetailsSend,
      @NonNull Button btnCustomerDetailsTall, @NonNull RecyclerView customerDetailsRcy,
      @NonNull RecyclerView customerSoundRcy, @NonNull RecyclerView customerWxRcy,
      @NonNull EditText eitCustomerDetailsKeyboard, @NonNull FlowLayout flowLayout,
      @NonNull ImageView ivCustomerDetailsCard, @NonNull ImageView ivCustomerDetailsContacts,
      @NonNull ImageView ivCustomerDetailsEdit, @NonNull ImageView ivCustomerDetailsHead,
      @NonNull ImageView ivCustomerDetailsKeyboard, @NonNull ImageView ivCustomerDetailsMore,
      @NonNull ImageView ivCustomerDetailsNavigation, @NonNull ImageView ivCustomerDetailsPhone,
      @NonNull ImageView ivCustomerDetailsSms, @NonNull ImageView ivCustomerDetailsStar,
      @NonNull ImageView ivCustomerDetailsWx, @NonNull LinearLayout linCustomerDetailsClick,
      @NonNull LinearLayout linCustomerDetailsMore, @NonNull LinearLayout linCustomerLabel,
      @NonNull LinearLayout lineCustomerDetailsBottom,
      @NonNull LinearLayout llCustomerDetailsClick, @NonNull TabBinding llCustomerTab,
      @NonNull LinearLayout llTabText, @NonNull RecyclerView rvDetailMore,
      @NonNull TextView tvCustomerDetailsName, @NonNull TextView tvCustomerDetailsOwnSales,
      @NonNull TextView tvCustomerDetailsRemark, @NonNull TextView tvCustomerDetailsSource,
      @NonNull TextView tvCustomerDetailsStage, @NonNull TextView tvCustomerDetailsTime,
      @NonNull TextView tvCustomerDetailsTxt, @NonNull TextView tvCustomerDetailsType,
      @NonNull TextView tvCustomerLabel, @NonNull TextView tvDetailsLeave,
      @NonNull ImageView uvCustomerDetailsSex, @NonNull Button viewBack) {
    this.rootView = rootView;
    this.activityPage = activityPage;
    this.btnCustomerDetailsSend = btnCustomerDetailsSend;
    this.btnCustomerDetailsTall = btnCustomerDetailsTall;
    this.customerDetailsRcy = customerDetailsRcy;
    this.customerSoundRcy = customerSoundRcy;
    this.customerWxRcy = customerWxRcy;
    this.eitCustomerDetailsKeyboard = eitCustomerDetailsKeyboard;
    this.flowLayout = flowLayout;
    this.ivCustomerDetailsCard = ivCustomerDetailsCard;
    this.ivCustomerDetailsContacts = ivCustomerDetailsContacts;
    this.ivCustomerDetailsEdit = ivCustomerDetailsEdit;
    this.ivCustomerDetailsHead = ivCustomerDetailsHead;
    this.ivCustomerDetailsKeyboard = ivCustomerDetailsKeyboard;
    this.ivCustomerDetailsMore = ivCustomerDetailsMore;
    this.ivCustomerDetailsNavigation = ivCustomerDetailsNavigation;
    this.ivCustomerDetailsPhone = ivCustomerDetailsPhone;
    this.ivCustomerDetailsSms = ivCustomerDetailsSms;
    this.ivCustomerDetailsStar = ivCustomerDetailsStar;
    this.ivCustomerDetailsWx = ivCustomerDetailsWx;
    this.linCustomerDetailsClick = linCustomerDetailsClick;
    this.linCustomerDetailsMore = linCustomerDetailsMore;
    this.linCustomerLabel = linCustomerLabel;
    this.lineCustomerDetailsBottom = lineCustomerDetailsBottom;
    this.llCustomerDetailsClick = llCustomerDetailsClick;
    this.llCustomerTab = llCustomerTab;
    this.llTabText = llTabText;
    this.rvDetailMore = rvDetailMore;
    this.tvCustomerDetailsName = tvCustomerDetailsName;
    this.tvCustomerDetailsOwnSales = tvCustomerDetailsOwnSales;
    this.tvCustomerDetailsRemark = tvCustomerDetailsRemark;
    this.tvCustomerDetailsSource = tvCustomerDetailsSource;
    this.tvCustomerDetailsStage = tvCustomerDetailsStage;
    this.tvCustomerDetailsTime = tvCustomerDetailsTime;
    this.tvCustomerDetailsTxt = tvCustomerDetailsTxt;
    this.tvCustomerDetailsType = tvCustomerDetailsType;
    this.tvCustomerLabel = tvCustomerLabel;
    this.tvDetailsLeave = tvDetailsLeave;
    this.uvCustomerDetailsSex = uvCustomerDetailsSex;
    this.viewBack = viewBack;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers get
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attachment; without a parent, the
   * root element's layout parameters are not resolved against any container.
   */
  @NonNull
  public static CustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets false, and attachment is done by hand afterwards, so when
   * attachToParent is false, parent only supplies the root's layout parameters; when
   * attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static CustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root; with true, LayoutInflater
    // would return parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.customer_details_2, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same tree as inflating with attachment, while
      // root still points at the inflated view for bind.
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Works on any tree that contains the expected ids, not only one made by inflate; findViewById
   * also matches rootView itself and searches all descendants, so deeply nested ids are found.
   * Each lookup casts to the field's type, so a view under the right id but of the wrong class
   * throws ClassCastException instead of the missing-id exception.
   */
  @NonNull
  public static CustomerDetailsBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; a failed lookup breaks out and reports it.
    String missingId;
    // The labeled block ends in a return, so the throw below is reached only through a break.
    // Lookups run in a fixed order and only the first absent id is reported: if both
    // ivCustomerDetailsHead and tvCustomerDetailsName are absent, the message ends in
    // ivCustomerDetailsHead, because that id is checked first.
    missingId: {
      // missingId is set before each lookup, not after a failure, so at any break it already names
      // the view that was not found.
      missingId = "activityPage";
      LinearLayout activityPage = (LinearLayout) rootView.findViewById(R.id.activityPage);
      if (activityPage == null) {
        break missingId;
      }

      missingId = "btnCustomerDetailsSend";
      Button btnCustomerDetailsSend = (Button) rootView.findViewById(R.id.btnCustomerDetailsSend);
      if (btnCustomerDetailsSend == null) {
        break missingId;
      }

      missingId = "btnCustomerDetailsTall";
      Button btnCustomerDetailsTall = (Button) rootView.findViewById(R.id.btnCustomerDetailsTall);
      if (btnCustomerDetailsTall == null) {
        break missingId;
      }

      missingId = "customerDetailsRcy";
      RecyclerView customerDetailsRcy = (RecyclerView) rootView.findViewById(R.id.customerDetailsRcy);
      if (customerDetailsRcy == null) {
        break missingId;
      }

      missingId = "customerSoundRcy";
      RecyclerView customerSoundRcy = (RecyclerView) rootView.findViewById(R.id.customerSoundRcy);
      if (customerSoundRcy == null) {
        break missingId;
      }

      missingId = "customerWxRcy";
      RecyclerView customerWxRcy = (RecyclerView) rootView.findViewById(R.id.customerWxRcy);
      if (customerWxRcy == null) {
        break missingId;
      }

      missingId = "eitCustomerDetailsKeyboard";
      EditText eitCustomerDetailsKeyboard = (EditText) rootView.findViewById(R.id.eitCustomerDetailsKeyboard);
      if (eitCustomerDetailsKeyboard == null) {
        break missingId;
      }

      missingId = "flowLayout";
      FlowLayout flowLayout = (FlowLayout) rootView.findViewById(R.id.flowLayout);
      if (flowLayout == null) {
        break missingId;
      }

      missingId = "ivCustomerDetailsCard";
      ImageView ivCustomerDetailsCard = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsCard);
      if (ivCustomerDetailsCard == null) {
        break missingId;
      }

      missingId = "ivCustomerDetailsContacts";
      ImageView ivCustomerDetailsContacts = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsContacts);
      if (ivCustomerDetailsContacts == null) {
        break missingId;
      }

      missingId = "ivCustomerDetailsEdit";
      ImageView ivCustomerDetailsEdit = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsEdit);
      if (ivCustomerDetailsEdit == null) {
        break missingId;
      }

      missingId = "ivCustomerDetailsHead";
      ImageView ivCustomerDetailsHead = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsHead);
      if (ivCustomerDetailsHead == null) {
        break missingId;
      }

      missingId = "ivCustomerDetailsKeyboard";
      ImageView ivCustomerDetailsKeyboard = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsKeyboard);
      if (ivCustomerDetailsKeyboard == null) {
        break missingId;
      }

      missingId = "ivCustomerDetailsMore";
      ImageView ivCustomerDetailsMore = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsMore);
      if (ivCustomerDetailsMore == null) {
        break missingId;
      }

      missingId = "ivCustomerDetailsNavigation";
      ImageView ivCustomerDetailsNavigation = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsNavigation);
      if (ivCustomerDetailsNavigation == null) {
        break missingId;
      }

      missingId = "ivCustomerDetailsPhone";
      ImageView ivCustomerDetailsPhone = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsPhone);
      if (ivCustomerDetailsPhone == null) {
        break missingId;
      }

      missingId = "ivCustomerDetailsSms";
      ImageView ivCustomerDetailsSms = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsSms);
      if (ivCustomerDetailsSms == null) {
        break missingId;
      }

      missingId = "ivCustomerDetailsStar";
      ImageView ivCustomerDetailsStar = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsStar);
      if (ivCustomerDetailsStar == null) {
        break missingId;
      }

      missingId = "ivCustomerDetailsWx";
      ImageView ivCustomerDetailsWx = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsWx);
      if (ivCustomerDetailsWx == null) {
        break missingId;
      }

      missingId = "linCustomerDetailsClick";
      LinearLayout linCustomerDetailsClick = (LinearLayout) rootView.findViewById(R.id.linCustomerDetailsClick);
      if (linCustomerDetailsClick == null) {
        break missingId;
      }

      missingId = "linCustomerDetailsMore";
      LinearLayout linCustomerDetailsMore = (LinearLayout) rootView.findViewById(R.id.linCustomerDetailsMore);
      if (linCustomerDetailsMore == null) {
        break missingId;
      }

      missingId = "linCustomerLabel";
      LinearLayout linCustomerLabel = (LinearLayout) rootView.findViewById(R.id.linCustomerLabel);
      if (linCustomerLabel == null) {
        break missingId;
      }

      missingId = "lineCustomerDetailsBottom";
      LinearLayout lineCustomerDetailsBottom = (LinearLayout) rootView.findViewById(R.id.lineCustomerDetailsBottom);
      if (lineCustomerDetailsBottom == null) {
        break missingId;
      }

      missingId = "llCustomerDetailsClick";
      LinearLayout llCustomerDetailsClick = (LinearLayout) rootView.findViewById(R.id.llCustomerDetailsClick);
      if (llCustomerDetailsClick == null) {
        break missingId;
      }

      missingId = "llCustomerTab";
      // Fetched as a plain View because it is only passed on to TabBinding.bind; no cast happens
      // at this step, so any view type under llCustomerTab passes the null check.
      View llCustomerTab = rootView.findViewById(R.id.llCustomerTab);
      if (llCustomerTab == null) {
        break missingId;
      }
      // Any exception TabBinding.bind throws leaves this method directly, without becoming this
      // method's missing-id message, and it comes before the checks of later ids such as
      // llTabText.
      TabBinding binding_llCustomerTab = TabBinding.bind(llCustomerTab);

      missingId = "llTabText";
      LinearLayout llTabText = (LinearLayout) rootView.findViewById(R.id.llTabText);
      if (llTabText == null) {
        break missingId;
      }

      missingId = "rvDetailMore";
      RecyclerView rvDetailMore = (RecyclerView) rootView.findViewById(R.id.rvDetailMore);
      if (rvDetailMore == null) {
        break missingId;
      }

      missingId = "tvCustomerDetailsName";
      TextView tvCustomerDetailsName = (TextView) rootView.findViewById(R.id.tvCustomerDetailsName);
      if (tvCustomerDetailsName == null) {
        break missingId;
      }

      missingId = "tvCustomerDetailsOwnSales";
      TextView tvCustomerDetailsOwnSales = (TextView) rootView.findViewById(R.id.tvCustomerDetailsOwnSales);
      if (tvCustomerDetailsOwnSales == null) {
        break missingId;
      }

      missingId = "tvCustomerDetailsRemark";
      TextView tvCustomerDetailsRemark = (TextView) rootView.findViewById(R.id.tvCustomerDetailsRemark);
      if (tvCustomerDetailsRemark == null) {
        break missingId;
      }

      missingId = "tvCustomerDetailsSource";
      TextView tvCustomerDetailsSource = (TextView) rootView.findViewById(R.id.tvCustomerDetailsSource);
      if (tvCustomerDetailsSource == null) {
        break missingId;
      }

      missingId = "tvCustomerDetailsStage";
      TextView tvCustomerDetailsStage = (TextView) rootView.findViewById(R.id.tvCustomerDetailsStage);
      if (tvCustomerDetailsStage == null) {
        break missingId;
      }

      missingId = "tvCustomerDetailsTime";
      TextView tvCustomerDetailsTime = (TextView) rootView.findViewById(R.id.tvCustomerDetailsTime);
      if (tvCustomerDetailsTime == null) {
        break missingId;
      }

      missingId = "tvCustomerDetailsTxt";
      TextView tvCustomerDetailsTxt = (TextView) rootView.findViewById(R.id.tvCustomerDetailsTxt);
      if (tvCustomerDetailsTxt == null) {
        break missingId;
      }

      missingId = "tvCustomerDetailsType";
      TextView tvCustomerDetailsType = (TextView) rootView.findViewById(R.id.tvCustomerDetailsType);
      if (tvCustomerDetailsType == null) {
        break missingId;
      }

      missingId = "tvCustomerLabel";
      TextView tvCustomerLabel = (TextView) rootView.findViewById(R.id.tvCustomerLabel);
      if (tvCustomerLabel == null) {
        break missingId;
      }

      missingId = "tvDetailsLeave";
      TextView tvDetailsLeave = (TextView) rootView.findViewById(R.id.tvDetailsLeave);
      if (tvDetailsLeave == null) {
        break missingId;
      }

      missingId = "uvCustomerDetailsSex";
      ImageView uvCustomerDetailsSex = (ImageView) rootView.findViewById(R.id.uvCustomerDetailsSex);
      if (uvCustomerDetailsSex == null) {
        break missingId;
      }

      missingId = "viewBack";
      // Checked last, so if viewBack is the only absent id, every earlier lookup, including the
      // TabBinding.bind call, has already run when the exception is thrown.
      Button viewBack = (Button) rootView.findViewById(R.id.viewBack);
      if (viewBack == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups have passed, so a tree whose
      // root is another type fails with ClassCastException at this point. Arguments must follow
      // the constructor's parameter order exactly, because many neighbours share a type and a swap
      // would still compile.
      return new CustomerDetailsBinding((FrameLayout) rootView, activityPage,
          btnCustomerDetailsSend, btnCustomerDetailsTall, customerDetailsRcy, customerSoundRcy,
          customerWxRcy, eitCustomerDetailsKeyboard, flowLayout, ivCustomerDetailsCard,
          ivCustomerDetailsContacts, ivCustomerDetailsEdit, ivCustomerDetailsHead,
          ivCustomerDetailsKeyboard, ivCustomerDetailsMore, ivCustomerDetailsNavigation,
          ivCustomerDetailsPhone, ivCustomerDetailsSms, ivCustomerDetailsStar, ivCustomerDetailsWx,
          linCustomerDetailsClick, linCustomerDetailsMore, linCustomerLabel,
          lineCustomerDetailsBottom, llCustomerDetailsClick, binding_llCustomerTab, llTabText,
          rvDetailMore, tvCustomerDetailsName, tvCustomerDetailsOwnSales, tvCustomerDetailsRemark,
          tvCustomerDetailsSource, tvCustomerDetailsStage, tvCustomerDetailsTime,
          tvCustomerDetailsTxt, tvCustomerDetailsType, tvCustomerLabel, tvDetailsLeave,
          uvCustomerDetailsSex, viewBack);
    }
    // String.concat builds the message; for example, a tree lacking tvDetailsLeave gives "Missing
    // required view with ID: tvDetailsLeave". The exception type is NullPointerException even
    // though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
