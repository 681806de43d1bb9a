/*
 * Binds an existing top bar tree to its three icons, two tappable containers and two texts, under
 * a LinearLayout root. There is no inflate method, so callers pass a view already inflated into
 * another layout. bind checks seven IDs in field order and builds the instance only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing one.
 */
package com.zentafen.mcr_s5.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class TopBarBinding implements ViewBinding {
    public final ImageView ivTopBack;
    public final ImageView ivTopBatch;
    public final ImageView ivTopRight;
    public final LinearLayout llTopBack;
    public final LinearLayout llTopRight;
    /**
     * Returned by getRoot and typed LinearLayout by the cast at the end of bind.
     */
    private final LinearLayout rootView;
    public final TextView tvTopContent;
    public final TextView tvTopRight;

    /**
     * Private, so instances exist only through bind, with all seven child fields non-null.
     */
    private TopBarBinding(LinearLayout rootView, ImageView ivTopBack, ImageView ivTopBatch, ImageView ivTopRight, LinearLayout llTopBack, LinearLayout llTopRight, TextView tvTopContent, TextView tvTopRight) {
        this.rootView = rootView;
        this.ivTopBack = ivTopBack;
        this.ivTopBatch = ivTopBatch;
        this.ivTopRight = ivTopRight;
        this.llTopBack = llTopBack;
        this.llTopRight = llTopRight;
        this.tvTopContent = tvTopContent;
        this.tvTopRight = tvTopRight;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The three icons are looked up first, then the two containers, then the two texts. If
     * iv_top_batch and tv_top_right are both absent, only ivTopBatch is reported.
     */
    public static TopBarBinding bind(View rootView) {
        String missingId;
        ImageView ivTopBack = (ImageView) rootView.findViewById(R.id.iv_top_back);
        if (ivTopBack != null) {
            ImageView ivTopBatch = (ImageView) rootView.findViewById(R.id.iv_top_batch);
            if (ivTopBatch != null) {
                ImageView ivTopRight = (ImageView) rootView.findViewById(R.id.iv_top_right);
                if (ivTopRight != null) {
                    LinearLayout llTopBack = (LinearLayout) rootView.findViewById(R.id.ll_top_back);
                    if (llTopBack != null) {
                        LinearLayout llTopRight = (LinearLayout) rootView.findViewById(R.id.ll_top_right);
                        if (llTopRight != null) {
                            TextView tvTopContent = (TextView) rootView.findViewById(R.id.tv_top_content);
                            if (tvTopContent != null) {
                                TextView tvTopRight = (TextView) rootView.findViewById(R.id.tv_top_right);
                                if (tvTopRight != null) {
                                    // The LinearLayout cast on rootView is the last step. A root
                                    // of another type throws ClassCastException even though every
                                    // child was found.
                                    return new TopBarBinding((LinearLayout) rootView, ivTopBack, ivTopBatch, ivTopRight, llTopBack, llTopRight, tvTopContent, tvTopRight);
                                }
                                missingId = "tvTopRight";
                            } else {
                                missingId = "tvTopContent";
                            }
                        } else {
                            missingId = "llTopRight";
                        }
                    } else {
                        missingId = "llTopBack";
                    }
                } else {
                    missingId = "ivTopRight";
                }
            } else {
                missingId = "ivTopBatch";
            }
        } else {
            missingId = "ivTopBack";
        }
        // Each failing branch stores its field name in missingId before control reaches this
        // throw, for example "Missing required view with ID: llTopRight".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
