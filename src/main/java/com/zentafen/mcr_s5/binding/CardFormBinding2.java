/*
 * Binds the views of the card_form2 layout to typed final fields, so callers do not have to look
 * each one up. The layout has a RelativeLayout root with 17 buttons, 21 text fields, four linear
 * layouts and a toolbar. A caller either inflates the layout, which hands the new root to bind, or
 * passes an already inflated root to bind directly. bind looks up every id in a fixed order, stops
 * at the first one that is absent and throws with that id's name. Only when every lookup succeeds
 * does it call the private constructor, which copies each view into its field.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


/**
 * The constructor is private, so instances come only from bind; every public field is therefore
 * set from a successful lookup and is never null.
 */
public final class CardFormBinding2 implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the view it receives to RelativeLayout, so a root of
   * another type fails with ClassCastException, and only after all lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Buttons from the form. Each one is taken from the view whose id has the same name as the
   * field.
   */
  @NonNull
  public final Button btnCardCarStatus;

  @NonNull
  public final Button btnCardCarType;

  @NonNull
  public final Button btnCardCity;

  @NonNull
  public final Button btnCardCommit;

  @NonNull
  public final Button btnCardDate;

  @NonNull
  public final Button btnCardDeliveryDate;

  @NonNull
  public final Button btnCardExpectedDate;

  @NonNull
  public final Button btnCardFactory;

  @NonNull
  public final Button btnCardFinish;

  @NonNull
  public final Button btnCardLhName;

  @NonNull
  public final Button btnCardModel;

  @NonNull
  public final Button btnCardProvince;

  @NonNull
  public final Button btnCardSale;

  @NonNull
  public final Button btnCardSprq;

  @NonNull
  public final Button btnCardSspfrqDate;

  @NonNull
  public final Button btnCardStore;

  @NonNull
  public final Button btnCardZj;

  /**
   * Text input fields, found the same way by ids that match the field names.
   */
  @NonNull
  public final EditText edtCardBilling;

  @NonNull
  public final EditText edtCardBwczf;

  @NonNull
  public final EditText edtCardClf;

  @NonNull
  public final EditText edtCardCltyf;

  @NonNull
  public final EditText edtCardFrame;

  @NonNull
  public final EditText edtCardFyhj;

  @NonNull
  public final EditText edtCardName;

  @NonNull
  public final EditText edtCardPhone;

  @NonNull
  public final EditText edtCardQtfy;

  @NonNull
  public final EditText edtCardRemark;

  @NonNull
  public final EditText edtCardSigyyf;

  @NonNull
  public final EditText edtCardSpdbydh;

  @NonNull
  public final EditText edtCardSpdbyf;

  @NonNull
  public final EditText edtCardSpdbyxm;

  @NonNull
  public final EditText edtCardSpecific;

  @NonNull
  public final EditText edtCardSpgbf;

  @NonNull
  public final EditText edtCardSspfje;

  @NonNull
  public final EditText edtCardSylr;

  @NonNull
  public final EditText edtCardTdName;

  @NonNull
  public final EditText edtCardTimes;

  @NonNull
  public final EditText edtCardWlf;

  /**
   * Container layouts of the form.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCardLr;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Looked up and stored as a LinearLayout, so code reading it must use that type.
   */
  @NonNull
  public final LinearLayout tvExecuteComment;

  // The title binding is accepted but not kept in a field.
  private CardFormBinding2(@NonNull RelativeLayout rootView, @NonNull Button btnCardCarStatus,
      @NonNull Button btnCardCarType, @NonNull Button btnCardCity, @NonNull Button btnCardCommit,
      @NonNull Button btnCardDate, @NonNull Button btnCardDeliveryDate,
      @NonNull Button btnCardExpectedDate, @NonNull Button btnCardFactory,
      @NonNull Button btnCardFinish, @NonNull Button btnCardLhName, @NonNull Button btnCardModel,
      @NonNull Button btnCardProvince, @NonNull Button btnCardSale, @NonNull Button btnCardSprq,
      @NonNull Button btnCardSspfrqDate, @NonNull Button btnCardStore, @NonNull Button btnCardZj,
      @NonNull EditText edtCardBilling, @NonNull EditText edtCardBwczf, @NonNull EditText edtCardClf,
      @NonNull EditText edtCardCltyf, @NonNull EditText edtCardFrame, @NonNull EditText edtCardFyhj,
      @NonNull EditText edtCardName, @NonNull EditText edtCardPhone, @NonNull EditText edtCardQtfy,
      @NonNull EditText edtCardRemark, @NonNull EditText edtCardSigyyf,
      @NonNull EditText edtCardSpdbydh, @NonNull EditText edtCardSpdbyf,
      @NonNull EditText edtCardSpdbyxm, @NonNull EditText edtCardSpecific,
      @NonNull EditText edtCardSpgbf, @NonNull EditText edtCardSspfje, @NonNull EditText edtCardSylr,
      @NonNull EditText edtCardTdName, @NonNull EditText edtCardTimes, @NonNull EditText edtCardWlf,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCardLr,
      @NonNull LinearLayout llRoot, @NonNull TopToolbarBinding title,
      @NonNull LinearLayout tvExecuteComment) {
    // Plain assignments with no checks, because bind has already made sure that every argument was
    // found.
    this.rootView = rootView;
    this.btnCardCarStatus = btnCardCarStatus;
    this.btnCardCarType = btnCardCarType;
    this.btnCardCity = btnCardCity;
    this.btnCardCommit = btnCardCommit;
    this.btnCardDate = btnCardDate;
    this.btnCardDeliveryDate = btnCardDeliveryDate;
    this.btnCardExpectedDate = btnCardExpectedDate;
    this.btnCardFactory = btnCardFactory;
    this.btnCardFinish = btnCardFinish;
    this.btnCardLhName = btnCardLhName;
    this.btnCardModel = btnCardModel;
    this.btnCardProvince = btnCardProvince;
    this.btnCardSale = btnCardSale;
    this.btnCardSprq = btnCardSprq;
    this.btnCardSspfrqDate = btnCardSspfrqDate;
    this.btnCardStore = btnCardStore;
    this.btnCardZj = btnCardZj;
    this.edtCardBilling = edtCardBilling;
    this.edtCardBwczf = edtCardBwczf;
    this.edtCardClf = edtCardClf;
    this.edtCardCltyf = edtCardCltyf;
    this.edtCardFrame = edtCardFrame;
    this.edtCardFyhj = edtCardFyhj;
    this.edtCardName = edtCardName;
    this.edtCardPhone = edtCardPhone;
    this.edtCardQtfy = edtCardQtfy;
    this.edtCardRemark = edtCardRemark;
    this.edtCardSigyyf = edtCardSigyyf;
    this.edtCardSpdbydh = edtCardSpdbydh;
    this.edtCardSpdbyf = edtCardSpdbyf;
    this.edtCardSpdbyxm = edtCardSpdbyxm;
    this.edtCardSpecific = edtCardSpecific;
    this.edtCardSpgbf = edtCardSpgbf;
    this.edtCardSspfje = edtCardSspfje;
    this.edtCardSylr = edtCardSylr;
    this.edtCardTdName = edtCardTdName;
    this.edtCardTimes = edtCardTimes;
    this.edtCardWlf = edtCardWlf;
    this.llBottom = llBottom;
    this.llCardLr = llCardLr;
    this.llRoot = llRoot;
    this.tvExecuteComment = tvExecuteComment;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, so callers can set it as content or
   * add it to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root gets no layout params from a container,
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static CardFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params for the root. Attaching
    // is left to the next step, so the binding wraps the same root either way.
    View root = inflater.inflate(R.layout.card_form2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind resolves every child view from the new root.
    return bind(root);
  }

  @NonNull
  public static CardFormBinding2 bind(@NonNull View rootView) {
    // Holds the name of the id being looked up. It is set before each lookup, so when a lookup
    // fails and breaks out, it names the view that was absent.
    String missingId;
    // Labelled block: any break jumps past the return straight to the throw below. Running to the
    // end of the block therefore means every view was found.
    missingId: {
      missingId = "btnCardCarStatus";
      // findViewById searches the whole subtree under rootView, not only its direct children. The
      // result is assigned straight to the declared widget type, so a view of another type under
      // this id throws ClassCastException.
      Button btnCardCarStatus = rootView.findViewById(R.id.btnCardCarStatus);
      if (btnCardCarStatus == null) {
        break missingId;
      }

      missingId = "btnCardCarType";
      Button btnCardCarType = rootView.findViewById(R.id.btnCardCarType);
      if (btnCardCarType == null) {
        break missingId;
      }

      missingId = "btnCardCity";
      Button btnCardCity = rootView.findViewById(R.id.btnCardCity);
      if (btnCardCity == null) {
        break missingId;
      }

      missingId = "btnCardCommit";
      Button btnCardCommit = rootView.findViewById(R.id.btnCardCommit);
      if (btnCardCommit == null) {
        break missingId;
      }

      missingId = "btnCardDate";
      Button btnCardDate = rootView.findViewById(R.id.btnCardDate);
      if (btnCardDate == null) {
        break missingId;
      }

      missingId = "btnCardDeliveryDate";
      Button btnCardDeliveryDate = rootView.findViewById(R.id.btnCardDeliveryDate);
      if (btnCardDeliveryDate == null) {
        break missingId;
      }

      missingId = "btnCardExpectedDate";
      Button btnCardExpectedDate = rootView.findViewById(R.id.btnCardExpectedDate);
      if (btnCardExpectedDate == null) {
        break missingId;
      }

      missingId = "btnCardFactory";
      Button btnCardFactory = rootView.findViewById(R.id.btnCardFactory);
      if (btnCardFactory == null) {
        break missingId;
      }

      missingId = "btnCardFinish";
      Button btnCardFinish = rootView.findViewById(R.id.btnCardFinish);
      if (btnCardFinish == null) {
        break missingId;
      }

      missingId = "btnCardLhName";
      Button btnCardLhName = rootView.findViewById(R.id.btnCardLhName);
      if (btnCardLhName == null) {
        break missingId;
      }

      missingId = "btnCardModel";
      Button btnCardModel = rootView.findViewById(R.id.btnCardModel);
      if (btnCardModel == null) {
        break missingId;
      }

      missingId = "btnCardProvince";
      Button btnCardProvince = rootView.findViewById(R.id.btnCardProvince);
      if (btnCardProvince == null) {
        break missingId;
      }

      missingId = "btnCardSale";
      Button btnCardSale = rootView.findViewById(R.id.btnCardSale);
      if (btnCardSale == null) {
        break missingId;
      }

      missingId = "btnCardSprq";
      Button btnCardSprq = rootView.findViewById(R.id.btnCardSprq);
      if (btnCardSprq == null) {
        break missingId;
      }

      missingId = "btnCardSspfrqDate";
      Button btnCardSspfrqDate = rootView.findViewById(R.id.btnCardSspfrqDate);
      if (btnCardSspfrqDate == null) {
        break missingId;
      }

      missingId = "btnCardStore";
      Button btnCardStore = rootView.findViewById(R.id.btnCardStore);
      if (btnCardStore == null) {
        break missingId;
      }

      missingId = "btnCardZj";
      Button btnCardZj = rootView.findViewById(R.id.btnCardZj);
      if (btnCardZj == null) {
        break missingId;
      }

      // The text fields follow the buttons, in the same order as the fields and the constructor
      // arguments.
      missingId = "edtCardBilling";
      EditText edtCardBilling = rootView.findViewById(R.id.edtCardBilling);
      if (edtCardBilling == null) {
        break missingId;
      }

      missingId = "edtCardBwczf";
      EditText edtCardBwczf = rootView.findViewById(R.id.edtCardBwczf);
      if (edtCardBwczf == null) {
        break missingId;
      }

      missingId = "edtCardClf";
      EditText edtCardClf = rootView.findViewById(R.id.edtCardClf);
      if (edtCardClf == null) {
        break missingId;
      }

      missingId = "edtCardCltyf";
      EditText edtCardCltyf = rootView.findViewById(R.id.edtCardCltyf);
      if (edtCardCltyf == null) {
        break missingId;
      }

      missingId = "edtCardFrame";
      EditText edtCardFrame = rootView.findViewById(R.id.edtCardFrame);
      if (edtCardFrame == null) {
        break missingId;
      }

      missingId = "edtCardFyhj";
      EditText edtCardFyhj = rootView.findViewById(R.id.edtCardFyhj);
      if (edtCardFyhj == null) {
        break missingId;
      }

      missingId = "edtCardName";
      EditText edtCardName = rootView.findViewById(R.id.edtCardName);
      if (edtCardName == null) {
        break missingId;
      }

      missingId = "edtCardPhone";
      EditText edtCardPhone = rootView.findViewById(R.id.edtCardPhone);
      if (edtCardPhone == null) {
        break missingId;
      }

      missingId = "edtCardQtfy";
      EditText edtCardQtfy = rootView.findViewById(R.id.edtCardQtfy);
      if (edtCardQtfy == null) {
        break missingId;
      }

      missingId = "edtCardRemark";
      EditText edtCardRemark = rootView.findViewById(R.id.edtCardRemark);
      if (edtCardRemark == null) {
        break missingId;
      }

      missingId = "edtCardSigyyf";
      EditText edtCardSigyyf = rootView.findViewById(R.id.edtCardSigyyf);
      if (edtCardSigyyf == null) {
        break missingId;
      }

      missingId = "edtCardSpdbydh";
      EditText edtCardSpdbydh = rootView.findViewById(R.id.edtCardSpdbydh);
      if (edtCardSpdbydh == null) {
        break missingId;
      }

      missingId = "edtCardSpdbyf";
      EditText edtCardSpdbyf = rootView.findViewById(R.id.edtCardSpdbyf);
      if (edtCardSpdbyf == null) {
        break missingId;
      }

      missingId = "edtCardSpdbyxm";
      EditText edtCardSpdbyxm = rootView.findViewById(R.id.edtCardSpdbyxm);
      if (edtCardSpdbyxm == null) {
        break missingId;
      }

      missingId = "edtCardSpecific";
      EditText edtCardSpecific = rootView.findViewById(R.id.edtCardSpecific);
      if (edtCardSpecific == null) {
        break missingId;
      }

      missingId = "edtCardSpgbf";
      EditText edtCardSpgbf = rootView.findViewById(R.id.edtCardSpgbf);
      if (edtCardSpgbf == null) {
        break missingId;
      }

      missingId = "edtCardSspfje";
      EditText edtCardSspfje = rootView.findViewById(R.id.edtCardSspfje);
      if (edtCardSspfje == null) {
        break missingId;
      }

      missingId = "edtCardSylr";
      EditText edtCardSylr = rootView.findViewById(R.id.edtCardSylr);
      if (edtCardSylr == null) {
        break missingId;
      }

      missingId = "edtCardTdName";
      EditText edtCardTdName = rootView.findViewById(R.id.edtCardTdName);
      if (edtCardTdName == null) {
        break missingId;
      }

      missingId = "edtCardTimes";
      EditText edtCardTimes = rootView.findViewById(R.id.edtCardTimes);
      if (edtCardTimes == null) {
        break missingId;
      }

      missingId = "edtCardWlf";
      EditText edtCardWlf = rootView.findViewById(R.id.edtCardWlf);
      if (edtCardWlf == null) {
        break missingId;
      }

      // The container layouts come next, before the toolbar.
      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(R.id.llBottom);
      if (llBottom == null) {
        break missingId;
      }

      missingId = "llCardLr";
      LinearLayout llCardLr = rootView.findViewById(R.id.llCardLr);
      if (llCardLr == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.llRoot);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "title";
      // This id comes from the com.youth.banner R class rather than the app's own R. The match is
      // kept as a plain View because it is wrapped in a binding next.
      View title = rootView.findViewById(com.youth.banner.R.id.title);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is built here and passed to the constructor. No field keeps it, so
      // callers reach toolbar views only through getRoot.
      TopToolbarBinding binding_title = TopToolbarBinding.bind(title);

      // tvExecuteComment is checked last. A layout missing both the toolbar and this view
      // therefore reports title, the earlier of the two.
      missingId = "tvExecuteComment";
      LinearLayout tvExecuteComment = rootView.findViewById(R.id.tvExecuteComment);
      if (tvExecuteComment == null) {
        break missingId;
      }

      // Every lookup has succeeded. The root is cast to RelativeLayout here, the only place where
      // its type is checked.
      return new CardFormBinding2((RelativeLayout) rootView, btnCardCarStatus, btnCardCarType,
          btnCardCity, btnCardCommit, btnCardDate, btnCardDeliveryDate, btnCardExpectedDate,
          btnCardFactory, btnCardFinish, btnCardLhName, btnCardModel, btnCardProvince, btnCardSale,
          btnCardSprq, btnCardSspfrqDate, btnCardStore, btnCardZj, edtCardBilling, edtCardBwczf,
          edtCardClf, edtCardCltyf, edtCardFrame, edtCardFyhj, edtCardName, edtCardPhone,
          edtCardQtfy, edtCardRemark, edtCardSigyyf, edtCardSpdbydh, edtCardSpdbyf, edtCardSpdbyxm,
          edtCardSpecific, edtCardSpgbf, edtCardSspfje, edtCardSylr, edtCardTdName, edtCardTimes,
          edtCardWlf, llBottom, llCardLr, llRoot, binding_title, tvExecuteComment);
    }
    // Reached only through a break. For example, if btnCardCity is absent, the message reads
    // "Missing required view with ID: btnCardCity", and the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
