/*
 * Binds the source_form layout, a form of one Button, eighteen EditTexts, two LinearLayouts and
 * ten TextViews under a LinearLayout root. inflate builds the tree and passes its root to bind.
 * bind checks all 31 child ids strictly in order and builds the object only when every one is
 * present. Otherwise it throws naming the first absent id. The instance keeps these final
 * references and nothing else, and getRoot returns the root given to bind.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SourceFormBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Found under the id btnSourceCommit, not under the field name.
    */
   @NonNull
   public final Button btnCommit;

   /**
    * Each edt field holds the EditText whose id inserts Source after edt. For example, edtFjjp
    * comes from edtSourceFjjp and edtZw from edtSourceZw, so a search for the field name in the
    * layout will not match.
    */
   @NonNull
   public final EditText edtFjjp;

   @NonNull
   public final EditText edtGhc;

   @NonNull
   public final EditText edtGhzq;

   @NonNull
   public final EditText edtGzd;

   @NonNull
   public final EditText edtHb;

   @NonNull
   public final EditText edtInColor;

   @NonNull
   public final EditText edtJtxh;

   @NonNull
   public final EditText edtKeys;

   /**
    * Found under the id edtSourceNum.
    */
   @NonNull
   public final EditText edtNum;

   @NonNull
   public final EditText edtOdo;

   @NonNull
   public final EditText edtOutColor;

   @NonNull
   public final EditText edtQc;

   @NonNull
   public final EditText edtRemark;

   @NonNull
   public final EditText edtSxszd;

   @NonNull
   public final EditText edtTdcs;

   @NonNull
   public final EditText edtVin;

   /**
    * Found under the id edtSourceXxdz.
    */
   @NonNull
   public final EditText edtXxdz;

   @NonNull
   public final EditText edtZw;

   /**
    * Both ll fields and all ten tvSource fields use ids equal to their field names.
    */
   @NonNull
   public final LinearLayout llUploadKey;

   @NonNull
   public final LinearLayout llUploadRoot;

   /**
    * The ten TextView fields run alphabetically from tvSourceAddress to tvSourceStore, the same
    * order bind searches them in.
    */
   @NonNull
   public final TextView tvSourceAddress;

   @NonNull
   public final TextView tvSourceBrand;

   @NonNull
   public final TextView tvSourceCarType;

   @NonNull
   public final TextView tvSourceDhTime;

   @NonNull
   public final TextView tvSourceDpTime;

   @NonNull
   public final TextView tvSourceFactory;

   @NonNull
   public final TextView tvSourceGzrq;

   @NonNull
   public final TextView tvSourceRkTime;

   @NonNull
   public final TextView tvSourceStatus;

   @NonNull
   public final TextView tvSourceStore;

   /**
    * Takes the root plus all 31 views positionally. Eighteen EditText parameters sit side by side,
    * so swapping two of them, or two of the ten TextViews, still compiles but would show each
    * value in the other's field. Keep this list, the assignments and the call in bind in the same
    * order.
    */
   private SourceFormBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
         @NonNull EditText edtFjjp, @NonNull EditText edtGhc, @NonNull EditText edtGhzq,
         @NonNull EditText edtGzd, @NonNull EditText edtHb, @NonNull EditText edtInColor,
         @NonNull EditText edtJtxh, @NonNull EditText edtKeys, @NonNull EditText edtNum,
         @NonNull EditText edtOdo, @NonNull EditText edtOutColor, @NonNull EditText edtQc,
         @NonNull EditText edtRemark, @NonNull EditText edtSxszd, @NonNull EditText edtTdcs,
         @NonNull EditText edtVin, @NonNull EditText edtXxdz, @NonNull EditText edtZw,
         @NonNull LinearLayout llUploadKey, @NonNull LinearLayout llUploadRoot,
         @NonNull TextView tvSourceAddress, @NonNull TextView tvSourceBrand, @NonNull TextView tvSourceCarType,
         @NonNull TextView tvSourceDhTime, @NonNull TextView tvSourceDpTime,
         @NonNull TextView tvSourceFactory, @NonNull TextView tvSourceGzrq,
         @NonNull TextView tvSourceRkTime, @NonNull TextView tvSourceStatus,
         @NonNull TextView tvSourceStore) {
      this.rootView = rootView;
      this.btnCommit = btnCommit;
      this.edtFjjp = edtFjjp;
      this.edtGhc = edtGhc;
      this.edtGhzq = edtGhzq;
      this.edtGzd = edtGzd;
      this.edtHb = edtHb;
      this.edtInColor = edtInColor;
      this.edtJtxh = edtJtxh;
      this.edtKeys = edtKeys;
      this.edtNum = edtNum;
      this.edtOdo = edtOdo;
      this.edtOutColor = edtOutColor;
      this.edtQc = edtQc;
      this.edtRemark = edtRemark;
      this.edtSxszd = edtSxszd;
      this.edtTdcs = edtTdcs;
      this.edtVin = edtVin;
      this.edtXxdz = edtXxdz;
      this.edtZw = edtZw;
      this.llUploadKey = llUploadKey;
      this.llUploadRoot = llUploadRoot;
      this.tvSourceAddress = tvSourceAddress;
      this.tvSourceBrand = tvSourceBrand;
      this.tvSourceCarType = tvSourceCarType;
      this.tvSourceDhTime = tvSourceDhTime;
      this.tvSourceDpTime = tvSourceDpTime;
      this.tvSourceFactory = tvSourceFactory;
      this.tvSourceGzrq = tvSourceGzrq;
      this.tvSourceRkTime = tvSourceRkTime;
      this.tvSourceStatus = tvSourceStatus;
      this.tvSourceStore = tvSourceStore;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflates without a parent, so the root gets no parent layout params and is left unattached.
    */
   @NonNull
   public static SourceFormBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SourceFormBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false lets parent shape the layout params without attaching the view. The addView
      // below attaches it instead and throws when attachToParent is true but parent is null.
      View root = inflater.inflate(R.layout.source_form, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static SourceFormBinding bind(@NonNull View rootView) {
      // Each step sets missingId to the id about to be searched and only then looks it up. When a
      // lookup returns null, control falls out of all enclosing ifs to the single throw with that
      // id.
      String missingId = "btnSourceCommit";
      Button btnCommit = rootView.findViewById(R.id.btnSourceCommit);
      if (btnCommit != null) {
         missingId = "edtSourceFjjp";
         // Field names drop the Source part of each id, starting here with edtSourceFjjp for
         // edtFjjp. The lookup order is alphabetical by id, not the order the form shows the
         // fields in.
         EditText edtFjjp = rootView.findViewById(R.id.edtSourceFjjp);
         if (edtFjjp != null) {
            missingId = "edtSourceGhc";
            EditText edtGhc = rootView.findViewById(R.id.edtSourceGhc);
            if (edtGhc != null) {
               missingId = "edtSourceGhzq";
               EditText edtGhzq = rootView.findViewById(R.id.edtSourceGhzq);
               if (edtGhzq != null) {
                  missingId = "edtSourceGzd";
                  EditText edtGzd = rootView.findViewById(R.id.edtSourceGzd);
                  if (edtGzd != null) {
                     missingId = "edtSourceHb";
                     // If edtSourceHb were absent, the button and the first four EditTexts would
                     // already be found. The message would end with edtSourceHb, and the 25 later
                     // ids would not be searched.
                     EditText edtHb = rootView.findViewById(R.id.edtSourceHb);
                     if (edtHb != null) {
                        missingId = "edtSourceInColor";
                        EditText edtInColor = rootView.findViewById(R.id.edtSourceInColor);
                        if (edtInColor != null) {
                           missingId = "edtSourceJtxh";
                           EditText edtJtxh = rootView.findViewById(R.id.edtSourceJtxh);
                           if (edtJtxh != null) {
                              missingId = "edtSourceKeys";
                              EditText edtKeys = rootView.findViewById(R.id.edtSourceKeys);
                              if (edtKeys != null) {
                                 missingId = "edtSourceNum";
                                 EditText edtNum = rootView.findViewById(R.id.edtSourceNum);
                                 if (edtNum != null) {
                                    missingId = "edtSourceOdo";
                                    // The search always stops at the first missing id, so one run
                                    // of bind reports at most one missing view even when several
                                    // are absent.
                                    EditText edtOdo = rootView.findViewById(R.id.edtSourceOdo);
                                    if (edtOdo != null) {
                                       missingId = "edtSourceOutColor";
                                       EditText edtOutColor = rootView.findViewById(R.id.edtSourceOutColor);
                                       if (edtOutColor != null) {
                                          missingId = "edtSourceQc";
                                          EditText edtQc = rootView.findViewById(R.id.edtSourceQc);
                                          if (edtQc != null) {
                                             missingId = "edtSourceRemark";
                                             EditText edtRemark = rootView.findViewById(R.id.edtSourceRemark);
                                             if (edtRemark != null) {
                                                missingId = "edtSourceSxszd";
                                                EditText edtSxszd = rootView.findViewById(R.id.edtSourceSxszd);
                                                if (edtSxszd != null) {
                                                   missingId = "edtSourceTdcs";
                                                   // Two more EditText lookups follow this one,
                                                   // edtSourceVin and edtSourceXxdz, before edtSourceZw
                                                   // closes the EditText group.
                                                   EditText edtTdcs = rootView.findViewById(R.id.edtSourceTdcs);
                                                   if (edtTdcs != null) {
                                                      missingId = "edtSourceVin";
                                                      EditText edtVin = rootView.findViewById(R.id.edtSourceVin);
                                                      if (edtVin != null) {
                                                         missingId = "edtSourceXxdz";
                                                         EditText edtXxdz = rootView.findViewById(R.id.edtSourceXxdz);
                                                         if (edtXxdz != null) {
                                                            missingId = "edtSourceZw";
                                                            EditText edtZw = rootView.findViewById(R.id.edtSourceZw);
                                                            if (edtZw != null) {
                                                               missingId = "llUploadKey";
                                                               // The two LinearLayouts come after all eighteen
                                                               // EditTexts. From this point ids and field names are
                                                               // identical.
                                                               LinearLayout llUploadKey = rootView.findViewById(R.id.llUploadKey);
                                                               if (llUploadKey != null) {
                                                                  missingId = "llUploadRoot";
                                                                  LinearLayout llUploadRoot = rootView.findViewById(R.id.llUploadRoot);
                                                                  if (llUploadRoot != null) {
                                                                     missingId = "tvSourceAddress";
                                                                     // The ten TextView lookups come last. If one of them
                                                                     // fails, all twenty earlier views were already
                                                                     // found, and the message still names only the
                                                                     // TextView id.
                                                                     TextView tvSourceAddress = rootView.findViewById(R.id.tvSourceAddress);
                                                                     if (tvSourceAddress != null) {
                                                                        missingId = "tvSourceBrand";
                                                                        TextView tvSourceBrand = rootView.findViewById(R.id.tvSourceBrand);
                                                                        if (tvSourceBrand != null) {
                                                                           missingId = "tvSourceCarType";
                                                                           TextView tvSourceCarType = rootView.findViewById(R.id.tvSourceCarType);
                                                                           if (tvSourceCarType != null) {
                                                                              missingId = "tvSourceDhTime";
                                                                              TextView tvSourceDhTime = rootView.findViewById(R.id.tvSourceDhTime);
                                                                              if (tvSourceDhTime != null) {
                                                                                 missingId = "tvSourceDpTime";
                                                                                 TextView tvSourceDpTime = rootView.findViewById(R.id.tvSourceDpTime);
                                                                                 if (tvSourceDpTime != null) {
                                                                                    missingId = "tvSourceFactory";
                                                                                    TextView tvSourceFactory = rootView.findViewById(R.id.tvSourceFactory);
                                                                                    if (tvSourceFactory != null) {
                                                                                       missingId = "tvSourceGzrq";
                                                                                       // Found under the id tvSourceGzrq, which matches its
                                                                                       // field name.
                                                                                       TextView tvSourceGzrq = rootView.findViewById(R.id.tvSourceGzrq);
                                                                                       if (tvSourceGzrq != null) {
                                                                                          missingId = "tvSourceRkTime";
                                                                                          TextView tvSourceRkTime = rootView.findViewById(R.id.tvSourceRkTime);
                                                                                          if (tvSourceRkTime != null) {
                                                                                             missingId = "tvSourceStatus";
                                                                                             TextView tvSourceStatus = rootView.findViewById(R.id.tvSourceStatus);
                                                                                             if (tvSourceStatus != null) {
                                                                                                missingId = "tvSourceStore";
                                                                                                // Final lookup. When it succeeds, every one of the
                                                                                                // 31 required ids has been found.
                                                                                                TextView tvSourceStore = rootView.findViewById(R.id.tvSourceStore);
                                                                                                if (tvSourceStore != null) {
                                                                                                   // The root must be a LinearLayout, as getRoot's
                                                                                                   // return type promises, or this cast throws. The
                                                                                                   // argument order here must match the constructor's
                                                                                                   // parameter order exactly.
                                                                                                   return new SourceFormBinding((LinearLayout) rootView, btnCommit, edtFjjp, edtGhc, edtGhzq, edtGzd, edtHb, edtInColor, edtJtxh, edtKeys, edtNum, edtOdo, edtOutColor, edtQc, edtRemark, edtSxszd, edtTdcs, edtVin, edtXxdz, edtZw, llUploadKey, llUploadRoot, tvSourceAddress, tvSourceBrand, tvSourceCarType, tvSourceDhTime, tvSourceDpTime, tvSourceFactory, tvSourceGzrq, tvSourceRkTime, tvSourceStatus, tvSourceStore);
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after some lookup returned null. missingId then holds the id of that lookup,
      // for example edtSourceVin when only that view is absent.
      throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
   }
}
