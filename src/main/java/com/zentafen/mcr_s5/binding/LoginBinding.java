/*
 * Wraps the login layout, whose root must be a RelativeLayout, and exposes eight of its views by
 * type. inflate creates the tree from R.layout.login and passes the root to bind. bind looks up
 * each id in a fixed order and either builds an instance holding all eight views or throws a
 * NullPointerException naming the first id it could not find. Every field is final and non-null
 * once the object exists.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * 登录界面布局
 */
public final class LoginBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final Button btnForget;

   @NonNull
   public final Button btnLogin;

   @NonNull
   public final Button btnRegister;

   @NonNull
   public final EditText edPassword;

   @NonNull
   public final EditText edUserName;

   @NonNull
   public final ImageView ivMatch;

   /**
    * Found under listAccount. This class sets no adapter or layout manager on it.
    */
   @NonNull
   public final RecyclerView listAccount;

   /**
    * Found under tvLoginFilings; it is the one field whose name differs from its id.
    */
   @NonNull
   public final TextView filingsText;

   /**
    * The last parameter keeps the id's name, tvLoginFilings, but is stored as filingsText. The
    * argument order must match the call in bind.
    */
   private LoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnForget,
         @NonNull Button btnLogin, @NonNull Button btnRegister, @NonNull EditText edPassword,
         @NonNull EditText edUserName, @NonNull ImageView ivMatch,
         @NonNull RecyclerView listAccount, @NonNull TextView tvLoginFilings) {
      this.rootView = rootView;
      this.btnForget = btnForget;
      this.btnLogin = btnLogin;
      this.btnRegister = btnRegister;
      this.edPassword = edPassword;
      this.edUserName = edUserName;
      this.ivMatch = ivMatch;
      this.listAccount = listAccount;
      this.filingsText = tvLoginFilings;
   }

   @NonNull
   public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Always passes false so the inflated root itself comes back; a non-null parent still
      // supplies its layout params, and attaching is done below.
      View root = inflater.inflate(R.layout.login, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return rootView;
   }

   /**
    * Example: if ivMatch is missing, the five lookups before it succeed, missingId becomes
    * "ivMatch", and the call throws "Missing required view with ID: ivMatch"; listAccount and
    * tvLoginFilings are never searched.
    */
   @NonNull
   public static LoginBinding bind(@NonNull View rootView) {
      String missingId;
      missingId: {
         missingId = "btnForget";
         Button btnForget = rootView.findViewById(R.id.btnForget);
         if (btnForget != null) {
            missingId = "btnLogin";
            Button btnLogin = rootView.findViewById(R.id.btnLogin);
            if (btnLogin != null) {
               missingId = "btnRegister";
               Button btnRegister = rootView.findViewById(R.id.btnRegister);
               if (btnRegister != null) {
                  missingId = "edPassword";
                  EditText edPassword = rootView.findViewById(R.id.edPassword);
                  if (edPassword != null) {
                     missingId = "edUserName";
                     EditText edUserName = rootView.findViewById(R.id.edUserName);
                     if (edUserName != null) {
                        missingId = "ivMatch";
                        ImageView ivMatch = rootView.findViewById(R.id.ivMatch);
                        if (ivMatch != null) {
                           missingId = "listAccount";
                           RecyclerView listAccount = rootView.findViewById(R.id.listAccount);
                           if (listAccount != null) {
                              missingId = "tvLoginFilings";
                              TextView tvLoginFilings = rootView.findViewById(R.id.tvLoginFilings);
                              if (tvLoginFilings != null) {
                                 // Throws ClassCastException if the root is not a RelativeLayout.
                                 return new LoginBinding((RelativeLayout) rootView, btnForget,
                                       btnLogin, btnRegister, edPassword, edUserName, ivMatch,
                                       listAccount, tvLoginFilings);
                              }
                              break missingId;
                           }
                           break missingId;
                        }
                        break missingId;
                     }
                     break missingId;
                  }
                  break missingId;
               }
               break missingId;
            }
            break missingId;
         }
         break missingId;
      }
      // Each break above leads here with missingId holding the name of the lookup that returned
      // null.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
