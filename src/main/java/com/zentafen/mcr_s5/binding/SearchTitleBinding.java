/*
 * Binds a search title bar whose root is a LinearLayout, working on views built elsewhere since it
 * offers bind but no inflate. bind requires six views in a fixed order and throws a
 * NullPointerException naming the first one absent. The constructor then looks up two more views
 * without any check. So rightLayout through rightButtonText are never null, while tvModelName and
 * llSelectModel are null whenever their ids are absent from the tree.
 */
package com.zentafen.mcr_s5.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class SearchTitleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout rightLayout;
    public final FrameLayout searchLayout;
    public final LinearLayout lineBackLayout;
    public final LinearLayout titleLayout;
    public final TextView tvSearch;
    public final TextView rightButtonText;
    public final TextView tvModelName;
    public final LinearLayout llSelectModel;

    private SearchTitleBinding(LinearLayout rootView, LinearLayout LinRight, FrameLayout LinSearch, LinearLayout customerLineBack, LinearLayout customerTitle, TextView edtSearch, TextView rightBtnOnbgReback) {
        this.rootView = rootView;
        this.rightLayout = LinRight;
        this.searchLayout = LinSearch;
        this.lineBackLayout = customerLineBack;
        this.titleLayout = customerTitle;
        this.tvSearch = edtSearch;
        this.rightButtonText = rightBtnOnbgReback;
        // Uses the generic findViewById, so the result is assigned without a cast and no check
        // follows; a missing ll_select_model leaves this field null instead of failing bind.
        this.llSelectModel = rootView.findViewById(R.id.ll_select_model);
        // Same rule as the line above: tv_model_name is optional, and its absence leaves this
        // field null.
        this.tvModelName = rootView.findViewById(R.id.tv_model_name);
    }

    public static SearchTitleBinding bind(View rootView) {
        String missingId;
        LinearLayout LinRight = (LinearLayout) rootView.findViewById(R.id.lin_right);
        if (LinRight != null) {
            FrameLayout LinSearch = (FrameLayout) rootView.findViewById(R.id.lin_search);
            if (LinSearch != null) {
                LinearLayout customerLineBack = (LinearLayout) rootView.findViewById(R.id.customer_line_back);
                if (customerLineBack != null) {
                    LinearLayout customerTitle = (LinearLayout) rootView.findViewById(R.id.customer_title);
                    if (customerTitle != null) {
                        // edt_search is cast to TextView, so an EditText there also passes, being
                        // a TextView subclass.
                        TextView edtSearch = (TextView) rootView.findViewById(R.id.edt_search);
                        if (edtSearch != null) {
                            TextView rightBtnOnbgReback = (TextView) rootView.findViewById(R.id.right_btn_onbg_reback);
                            if (rightBtnOnbgReback != null) {
                                // The LinearLayout cast of rootView happens here, after the six
                                // required lookups and before the constructor's optional ones.
                                return new SearchTitleBinding((LinearLayout) rootView, LinRight, LinSearch, customerLineBack, customerTitle, edtSearch, rightBtnOnbgReback);
                            }
                            missingId = "rightBtnOnbgReback";
                        } else {
                            missingId = "edtSearch";
                        }
                    } else {
                        missingId = "customerTitle";
                    }
                } else {
                    missingId = "customerLineBack";
                }
            } else {
                missingId = "LinSearch";
            }
        } else {
            missingId = "LinRight";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
