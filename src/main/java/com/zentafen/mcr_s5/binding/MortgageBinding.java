/*
 * Binds the mortgage form layout's many views (buttons, text fields, containers and a title bar)
 * to typed fields. inflate creates R.layout.mortgage without attaching it, adds it to the parent
 * only on request, and passes the root to bind. bind nests one if per required view, so each
 * lookup runs only after every earlier one succeeded. The first null selects the matching else
 * branch, which stores a name, and control falls through to a single throw. When all are found,
 * the private constructor stores them, copies the toolbar's title view and looks up three more
 * views without checking them.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class MortgageBinding implements ViewBinding {
  /**
   * Fields are set once by the constructor. bind's error messages use these field names, not the
   * XML ids, so a missing btn_commit_2, for example, is reported as btnMortgageCommit.
   */
  public final Button btnMortgageAccount;

  public final Button btnMortgageAccountFormalities;

  /**
   * Found under the id btn_commit_2, not an id matching this field's name.
   */
  public final Button btnMortgageCommit;

  public final Button btnMortgageCompany;

  public final Button btnMortgageDelivery;

  public final Button btnMortgageFkrq;

  public final Button btnMortgageGhsj;

  public final Button btnMortgageGzfzh;

  public final Button btnMortgageJsrq;

  public final Button btnMortgageJszh;

  public final Button btnMortgageJszt;

  public final Button btnMortgageLoanPeriod;

  public final Button btnMortgageModel;

  public final Button btnMortgageSale;

  public final Button btnMortgageSkzh;

  public final Button btnMortgageStore;

  public final Button btnMortgageType;

  public final Button btnMortgageXing;

  public final Button btnMortgageZtype;

  /**
   * Despite the edt prefix this is a TextView, looked up by tv_ajfl.
   */
  public final TextView edtMortgageAjfl;

  public final EditText edtMortgageAutomatic;

  /**
   * Despite the edt prefix this holds a Button, looked up by edt_mortgage_bank.
   */
  public final Button edtMortgageBank;

  public final EditText edtMortgageBilling;

  public final EditText edtMortgageBz;

  public final EditText edtMortgageCard;

  public final EditText edtMortgageContact;

  public final EditText edtMortgageDeposit;

  public final EditText edtMortgageDztc;

  public final EditText edtMortgageFd;

  public final EditText edtMortgageFrame;

  public final EditText edtMortgageGhcs;

  public final EditText edtMortgageHandingFee;

  public final EditText edtMortgageInterest;

  public final EditText edtMortgageJltc;

  public final EditText edtMortgageJsje;

  public final EditText edtMortgageLoanAmount;

  public final EditText edtMortgageMortgageFee;

  public final EditText edtMortgagePhone;

  public final EditText edtMortgagePrice;

  public final EditText edtMortgageRemark;

  public final EditText edtMortgageSxflr;

  public final EditText edtMortgageXstc;

  public final EditText edtMortgageZsfy;

  public final LinearLayout llBottom;

  public final LinearLayout llMortgageLr;

  public final LinearLayout llOther;

  /**
   * A LinearLayout despite the tv prefix, looked up by the id tvExecuteComment.
   */
  public final LinearLayout tvExecuteComment;

  public final TextView tvMortgageAjzlr;

  public final TextView tvMortgageWjsfy;

  /**
   * The last required view; its lookup is the innermost check in bind.
   */
  public final TextView tvOrderImage;
  /**
   * rgTab, llApproval and commentList are set in the constructor from plain lookups rather than
   * passed in by bind.
   */
  public final RadioGroup rgTab;
  public final LinearLayout llApproval;
  public final RecyclerView commentList;
  /**
   * Taken from the toolbar binding given to the constructor; only this title view is kept, not the
   * toolbar binding itself.
   */
  public final TextView headtoolbarTitle;

  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to RelativeLayout before
   * passing it here.
   */
  private final RelativeLayout root;

  /**
   * Parameters are positional and must match the argument order in bind exactly. Two of the same
   * type, such as two Buttons, could be swapped without a compile error and would then bind the
   * wrong view.
   */
  private MortgageBinding(RelativeLayout rootView, Button btnAccount, Button btnAccountFormalities, Button btnCommit, Button btnCompany, Button btnDelivery, Button btnFkrq, Button btnGhsj, Button btnGzfzh, Button btnJsrq, Button btnJszh, Button btnJszt, Button btnLoanPeriod, Button btnModel, Button btnSale, Button btnSkzh, Button btnStore, Button btnType, Button btnXing, Button btnZtype, TextView tvAjfl, EditText edtAutomatic, Button btnBank, EditText edtBilling, EditText edtBz, EditText edtCard, EditText edtContact, EditText edtDeposit, EditText edtDztc, EditText edtFd, EditText edtFrame, EditText edtGhcs, EditText edtHandingFee, EditText edtInterest, EditText edtJltc, EditText edtJsje, EditText edtLoanAmount, EditText edtMortgageFee, EditText edtPhone, EditText edtPrice, EditText edtRemark, EditText edtSxflr, EditText edtXstc, EditText edtZsfy, LinearLayout llBottom, LinearLayout llMortgageLr, LinearLayout llOther, TopToolbarBinding title, LinearLayout tvExecuteComment, TextView tvMortgageAjzlr, TextView tvMortgageWjsfy, TextView tvOrderImage) {
    // The assignments below copy references only; no lookups happen until the final three lines.
    this.root = rootView;
    this.btnMortgageAccount = btnAccount;
    this.btnMortgageAccountFormalities = btnAccountFormalities;
    this.btnMortgageCommit = btnCommit;
    this.btnMortgageCompany = btnCompany;
    this.btnMortgageDelivery = btnDelivery;
    this.btnMortgageFkrq = btnFkrq;
    this.btnMortgageGhsj = btnGhsj;
    this.btnMortgageGzfzh = btnGzfzh;
    this.btnMortgageJsrq = btnJsrq;
    this.btnMortgageJszh = btnJszh;
    this.btnMortgageJszt = btnJszt;
    this.btnMortgageLoanPeriod = btnLoanPeriod;
    this.btnMortgageModel = btnModel;
    this.btnMortgageSale = btnSale;
    this.btnMortgageSkzh = btnSkzh;
    this.btnMortgageStore = btnStore;
    this.btnMortgageType = btnType;
    this.btnMortgageXing = btnXing;
    this.btnMortgageZtype = btnZtype;
    // The TextView parameter tvAjfl goes to edtMortgageAjfl here, and the Button btnBank goes to
    // edtMortgageBank two lines down, matching the fields' declared types.
    this.edtMortgageAjfl = tvAjfl;
    this.edtMortgageAutomatic = edtAutomatic;
    this.edtMortgageBank = btnBank;
    this.edtMortgageBilling = edtBilling;
    this.edtMortgageBz = edtBz;
    this.edtMortgageCard = edtCard;
    this.edtMortgageContact = edtContact;
    this.edtMortgageDeposit = edtDeposit;
    this.edtMortgageDztc = edtDztc;
    this.edtMortgageFd = edtFd;
    this.edtMortgageFrame = edtFrame;
    this.edtMortgageGhcs = edtGhcs;
    this.edtMortgageHandingFee = edtHandingFee;
    this.edtMortgageInterest = edtInterest;
    this.edtMortgageJltc = edtJltc;
    this.edtMortgageJsje = edtJsje;
    this.edtMortgageLoanAmount = edtLoanAmount;
    this.edtMortgageMortgageFee = edtMortgageFee;
    this.edtMortgagePhone = edtPhone;
    this.edtMortgagePrice = edtPrice;
    this.edtMortgageRemark = edtRemark;
    this.edtMortgageSxflr = edtSxflr;
    this.edtMortgageXstc = edtXstc;
    this.edtMortgageZsfy = edtZsfy;
    this.llBottom = llBottom;
    this.llMortgageLr = llMortgageLr;
    this.llOther = llOther;
    this.tvExecuteComment = tvExecuteComment;
    this.tvMortgageAjzlr = tvMortgageAjzlr;
    this.tvMortgageWjsfy = tvMortgageWjsfy;
    this.tvOrderImage = tvOrderImage;
    // Reads the title view out of the toolbar binding that bind built; bind never passes a null
    // title because it throws first.
    this.headtoolbarTitle = title.headtoolbarTitle;
    // Unlike the views above, these three are not checked in bind, so a layout lacking them still
    // binds, and each field holds whatever findViewById returned, which is null for an absent id.
    this.commentList = rootView.findViewById(R.id.comment_list);
    this.llApproval = rootView.findViewById(R.id.ll_approval);
    // The result is assigned as a RadioGroup, so if rg_tab belongs to another view type, the
    // implicit cast throws ClassCastException.
    this.rgTab = rootView.findViewById(R.id.rg_tab);
  }

  /**
   * Each nesting level runs one lookup and descends only when it succeeds, so views are checked
   * strictly in the order written and the first missing one is the one reported. str is left
   * unassigned on the success path because the return leaves before any else branch runs.
   */
  public static MortgageBinding bind(View rootView) {
    String str;
    // findViewById searches the root and all its descendants, so a required id may sit at any
    // depth of the layout.
    Button btnAccount = rootView.<Button>findViewById(R.id.btn_mortgage_account);
    if (btnAccount != null) {
      Button btnAccountFormalities = rootView.<Button>findViewById(R.id.btn_mortgage_account_formalities);
      if (btnAccountFormalities != null) {
        Button btnCommit = rootView.<Button>findViewById(R.id.btn_commit_2);
        if (btnCommit != null) {
          Button btnCompany = rootView.<Button>findViewById(R.id.btn_mortgage_company);
          if (btnCompany != null) {
            Button btnDelivery = rootView.<Button>findViewById(R.id.btn_delivery);
            if (btnDelivery != null) {
              // Worked trace: if btn_fkrq is absent, btnFkrq is null, and the else paired with
              // this if assigns "btnMortgageFkrq". Control then unwinds through the enclosing
              // blocks, whose if branches were already taken, straight to the throw.
              Button btnFkrq = rootView.<Button>findViewById(R.id.btn_fkrq);
              if (btnFkrq != null) {
                Button btnGhsj = rootView.<Button>findViewById(R.id.btn_ghsj);
                if (btnGhsj != null) {
                  Button btnGzfzh = rootView.<Button>findViewById(R.id.btn_mortgage_gzfzh);
                  if (btnGzfzh != null) {
                    Button btnJsrq = rootView.<Button>findViewById(R.id.btn_jsrq);
                    if (btnJsrq != null) {
                      Button btnJszh = rootView.<Button>findViewById(R.id.btn_mortgage_jszh);
                      if (btnJszh != null) {
                        Button btnJszt = rootView.<Button>findViewById(R.id.btn_jszt);
                        if (btnJszt != null) {
                          // Each required view adds one level of nesting. Adding a view therefore
                          // means one more if here and a matching else, with its reported name, at
                          // the same depth further down, where the else branches appear in reverse
                          // lookup order.
                          Button btnLoanPeriod = rootView.<Button>findViewById(R.id.btn_loan_period);
                          if (btnLoanPeriod != null) {
                            Button btnModel = rootView.<Button>findViewById(R.id.btn_model);
                            if (btnModel != null) {
                              Button btnSale = rootView.<Button>findViewById(R.id.btn_sale);
                              if (btnSale != null) {
                                Button btnSkzh = rootView.<Button>findViewById(R.id.btn_mortgage_skzh);
                                if (btnSkzh != null) {
                                  Button btnStore = rootView.<Button>findViewById(R.id.btn_store);
                                  if (btnStore != null) {
                                    Button btnType = rootView.<Button>findViewById(R.id.btn_type);
                                    if (btnType != null) {
                                      Button btnXing = rootView.<Button>findViewById(R.id.btn_mortgage_xing);
                                      if (btnXing != null) {
                                        Button btnZtype = rootView.<Button>findViewById(R.id.btn_ztype);
                                        if (btnZtype != null) {
                                          // From here the types vary (a TextView, then an
                                          // EditText, then a Button). Each lookup's declared type
                                          // must match the view in the layout, or the assignment
                                          // throws ClassCastException.
                                          TextView tvAjfl = rootView.<TextView>findViewById(R.id.tv_ajfl);
                                          if (tvAjfl != null) {
                                            EditText edtAutomatic = rootView.<EditText>findViewById(R.id.edt_automatic);
                                            if (edtAutomatic != null) {
                                              Button btnBank = rootView.<Button>findViewById(R.id.edt_mortgage_bank);
                                              if (btnBank != null) {
                                                // bind only checks that these text fields exist; it
                                                // never reads or validates their contents, so an
                                                // empty field is fine.
                                                EditText edtBilling = rootView.<EditText>findViewById(R.id.edt_billing);
                                                if (edtBilling != null) {
                                                  EditText edtBz = rootView.<EditText>findViewById(R.id.edt_bz);
                                                  if (edtBz != null) {
                                                    EditText edtCard = rootView.<EditText>findViewById(R.id.edt_card);
                                                    if (edtCard != null) {
                                                      EditText edtContact = rootView.<EditText>findViewById(R.id.edt_contact);
                                                      if (edtContact != null) {
                                                        EditText edtDeposit = rootView.<EditText>findViewById(R.id.edt_deposit);
                                                        if (edtDeposit != null) {
                                                          EditText edtDztc = rootView.<EditText>findViewById(R.id.edt_dztc);
                                                          if (edtDztc != null) {
                                                            EditText edtFd = rootView.<EditText>findViewById(R.id.edt_fd);
                                                            if (edtFd != null) {
                                                              EditText edtFrame = rootView.<EditText>findViewById(R.id.edt_frame);
                                                              if (edtFrame != null) {
                                                                EditText edtGhcs = rootView.<EditText>findViewById(R.id.edt_ghcs);
                                                                if (edtGhcs != null) {
                                                                  EditText edtHandingFee = rootView.<EditText>findViewById(R.id.edt_handing_fee);
                                                                  if (edtHandingFee != null) {
                                                                    EditText edtInterest = rootView.<EditText>findViewById(R.id.edt_interest);
                                                                    if (edtInterest != null) {
                                                                      EditText edtJltc = rootView.<EditText>findViewById(R.id.edt_jltc);
                                                                      if (edtJltc != null) {
                                                                        EditText edtJsje = rootView.<EditText>findViewById(R.id.edt_jsje);
                                                                        if (edtJsje != null) {
                                                                          EditText edtLoanAmount = rootView.<EditText>findViewById(R.id.edt_loan_amount);
                                                                          if (edtLoanAmount != null) {
                                                                            EditText edtMortgageFee = rootView.<EditText>findViewById(R.id.edt_mortgage_fee);
                                                                            if (edtMortgageFee != null) {
                                                                              EditText edtPhone = rootView.<EditText>findViewById(R.id.edt_phone);
                                                                              if (edtPhone != null) {
                                                                                EditText edtPrice = rootView.<EditText>findViewById(R.id.edt_price);
                                                                                if (edtPrice != null) {
                                                                                  EditText edtRemark = rootView.<EditText>findViewById(R.id.edt_remark);
                                                                                  if (edtRemark != null) {
                                                                                    EditText edtSxflr = rootView.<EditText>findViewById(R.id.edt_sxflr);
                                                                                    if (edtSxflr != null) {
                                                                                      EditText edtXstc = rootView.<EditText>findViewById(R.id.edt_xstc);
                                                                                      if (edtXstc != null) {
                                                                                        EditText edtZsfy = rootView.<EditText>findViewById(R.id.edt_zsfy);
                                                                                        if (edtZsfy != null) {
                                                                                          // The containers come next; like the fields, a
                                                                                          // missing one stops the whole bind.
                                                                                          LinearLayout llBottom = rootView.<LinearLayout>findViewById(R.id.llBottom);
                                                                                          if (llBottom != null) {
                                                                                            LinearLayout llMortgageLr = rootView.<LinearLayout>findViewById(R.id.ll_mortgage_lr);
                                                                                            if (llMortgageLr != null) {
                                                                                              LinearLayout llOther = rootView.<LinearLayout>findViewById(R.id.ll_other);
                                                                                              if (llOther != null) {
                                                                                                // Uses the title id from com.youth.banner.R rather
                                                                                                // than the app's own R class; a null result is
                                                                                                // reported as "title".
                                                                                                View view = rootView.findViewById(com.youth.banner.R.id.title);
                                                                                                if (view != null) {
                                                                                                  // Wrapped immediately and before the remaining
                                                                                                  // lookups, so the toolbar binding already exists
                                                                                                  // when a later view turns out to be missing.
                                                                                                  TopToolbarBinding topToolbarBinding = TopToolbarBinding.bind(view);
                                                                                                  LinearLayout tvExecuteComment = rootView.<LinearLayout>findViewById(R.id.tvExecuteComment);
                                                                                                  if (tvExecuteComment != null) {
                                                                                                    TextView tvMortgageAjzlr = rootView.<TextView>findViewById(R.id.tv_mortgage_ajzlr);
                                                                                                    if (tvMortgageAjzlr != null) {
                                                                                                      TextView tvMortgageWjsfy = rootView.<TextView>findViewById(R.id.tv_mortgage_wjsfy);
                                                                                                      if (tvMortgageWjsfy != null) {
                                                                                                        TextView tvOrderImage = rootView.<TextView>findViewById(R.id.tv_order_image);
                                                                                                        // Innermost level, reached only when every earlier
                                                                                                        // lookup succeeded, so this is the single success
                                                                                                        // exit. The braceless if means a null tvOrderImage
                                                                                                        // falls to the next line, and the cast throws
                                                                                                        // ClassCastException if the root is not a
                                                                                                        // RelativeLayout.
                                                                                                        if (tvOrderImage != null)
                                                                                                          return new MortgageBinding((RelativeLayout)rootView, btnAccount, btnAccountFormalities, btnCommit, btnCompany, btnDelivery, btnFkrq, btnGhsj, btnGzfzh, btnJsrq, btnJszh, btnJszt, btnLoanPeriod, btnModel, btnSale, btnSkzh, btnStore, btnType, btnXing, btnZtype, tvAjfl, edtAutomatic, btnBank, edtBilling, edtBz, edtCard, edtContact, edtDeposit, edtDztc, edtFd, edtFrame, edtGhcs, edtHandingFee, edtInterest, edtJltc, edtJsje, edtLoanAmount, edtMortgageFee, edtPhone, edtPrice, edtRemark, edtSxflr, edtXstc, edtZsfy, llBottom, llMortgageLr, llOther, topToolbarBinding, tvExecuteComment, tvMortgageAjzlr, tvMortgageWjsfy, tvOrderImage);
                                                                                                        // Runs only when tvOrderImage is null, because a
                                                                                                        // non-null one has already returned.
                                                                                                        str = "tvOrderImage";
                                                                                                      } else {
                                                                                                        str = "tvMortgageWjsfy";
                                                                                                      } 
                                                                                                    } else {
                                                                                                      // Reached when tv_mortgage_ajzlr is missing; the
                                                                                                      // toolbar binding was already built by this point.
                                                                                                      str = "tvMortgageAjzlr";
                                                                                                    } 
                                                                                                  } else {
                                                                                                    str = "tvExecuteComment";
                                                                                                  } 
                                                                                                } else {
                                                                                                  // The only reported name that is not a field of this
                                                                                                  // class; it refers to the toolbar container.
                                                                                                  str = "title";
                                                                                                } 
                                                                                              } else {
                                                                                                str = "llOther";
                                                                                              } 
                                                                                            } else {
                                                                                              str = "llMortgageLr";
                                                                                            } 
                                                                                          } else {
                                                                                            // Reached when llBottom is null, meaning every
                                                                                            // button and text field was found but the first
                                                                                            // container was not.
                                                                                            str = "llBottom";
                                                                                          } 
                                                                                        } else {
                                                                                          str = "edtMortgageZsfy";
                                                                                        } 
                                                                                      } else {
                                                                                        str = "edtMortgageXstc";
                                                                                      } 
                                                                                    } else {
                                                                                      str = "edtMortgageSxflr";
                                                                                    } 
                                                                                  } else {
                                                                                    str = "edtMortgageRemark";
                                                                                  } 
                                                                                } else {
                                                                                  str = "edtMortgagePrice";
                                                                                } 
                                                                              } else {
                                                                                str = "edtMortgagePhone";
                                                                              } 
                                                                            } else {
                                                                              str = "edtMortgageMortgageFee";
                                                                            } 
                                                                          } else {
                                                                            str = "edtMortgageLoanAmount";
                                                                          } 
                                                                        } else {
                                                                          str = "edtMortgageJsje";
                                                                        } 
                                                                      } else {
                                                                        str = "edtMortgageJltc";
                                                                      } 
                                                                    } else {
                                                                      str = "edtMortgageInterest";
                                                                    } 
                                                                  } else {
                                                                    str = "edtMortgageHandingFee";
                                                                  } 
                                                                } else {
                                                                  str = "edtMortgageGhcs";
                                                                } 
                                                              } else {
                                                                str = "edtMortgageFrame";
                                                              } 
                                                            } else {
                                                              str = "edtMortgageFd";
                                                            } 
                                                          } else {
                                                            str = "edtMortgageDztc";
                                                          } 
                                                        } else {
                                                          str = "edtMortgageDeposit";
                                                        } 
                                                      } else {
                                                        str = "edtMortgageContact";
                                                      } 
                                                    } else {
                                                      str = "edtMortgageCard";
                                                    } 
                                                  } else {
                                                    str = "edtMortgageBz";
                                                  } 
                                                } else {
                                                  str = "edtMortgageBilling";
                                                } 
                                              } else {
                                                str = "edtMortgageBank";
                                              } 
                                            } else {
                                              str = "edtMortgageAutomatic";
                                            } 
                                          } else {
                                            str = "edtMortgageAjfl";
                                          } 
                                        } else {
                                          str = "btnMortgageZtype";
                                        } 
                                      } else {
                                        str = "btnMortgageXing";
                                      } 
                                    } else {
                                      str = "btnMortgageType";
                                    } 
                                  } else {
                                    str = "btnMortgageStore";
                                  } 
                                } else {
                                  str = "btnMortgageSkzh";
                                } 
                              } else {
                                str = "btnMortgageSale";
                              } 
                            } else {
                              str = "btnMortgageModel";
                            } 
                          } else {
                            str = "btnMortgageLoanPeriod";
                          } 
                        } else {
                          // Reached when btn_jszt is missing after the ten earlier button lookups
                          // all succeeded.
                          str = "btnMortgageJszt";
                        } 
                      } else {
                        str = "btnMortgageJszh";
                      } 
                    } else {
                      str = "btnMortgageJsrq";
                    } 
                  } else {
                    str = "btnMortgageGzfzh";
                  } 
                } else {
                  str = "btnMortgageGhsj";
                } 
              } else {
                str = "btnMortgageFkrq";
              } 
            } else {
              str = "btnMortgageDelivery";
            } 
          } else {
            str = "btnMortgageCompany";
          } 
        } else {
          // Reported for a missing btn_commit_2.
          str = "btnMortgageCommit";
        } 
      } else {
        str = "btnMortgageAccountFormalities";
      } 
    } else {
      // Outermost else: the very first lookup failed, so nothing else was searched.
      str = "btnMortgageAccount";
    } 
    // Every else branch above ends here, so exactly one assignment to str has run before this
    // throw.
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  public static MortgageBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static MortgageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, if any, only supplies layout params, and attaching
    // is done by hand, so bind gets the inflated root and not the parent.
    View view = inflater.inflate(R.layout.mortgage, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent)
      parent.addView(view); 
    // bind runs after addView, so if it throws, the inflated view has already been added to the
    // parent.
    return bind(view);
  }

  @Override
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to the constructor, which bind obtained by casting the
    // inflated root.
    return this.root;
  }
}
