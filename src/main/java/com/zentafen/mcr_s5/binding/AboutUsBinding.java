/*
 * Inflates the activity_about_us layout and keeps references to its image, its four text views and
 * its title bar in one immutable holder. Either inflate builds the view tree through a
 * LayoutInflater and passes it on to bind, or bind is called directly on a tree that already
 * exists. bind finds each required child by id and then builds the holder, or it throws and names
 * the first id it could not find. The ll_title view is wrapped by TopToolbarBinding.bind instead
 * of being kept as a plain View, and the root is reachable only through getRoot.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class AboutUsBinding implements ViewBinding {
    public final ImageView aboutUsImage;
    public final TextView aboutUsText;
    public final TextView introduceAddress;
    public final TextView introducePhone;
    public final TextView introduceTime;
    private final LinearLayout root;
    /**
     * A nested binding made from the ll_title view, not the view itself.
     */
    public final TopToolbarBinding titleBar;

    /**
     * Arguments arrive in bind's lookup order, which differs from the field order. Four of them
     * are TextViews, so swapping two of them still compiles but wires the wrong field.
     */
    private AboutUsBinding(LinearLayout linearLayout, ImageView imageView, TopToolbarBinding topToolbarBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = linearLayout;
        this.aboutUsImage = imageView;
        this.titleBar = topToolbarBinding;
        this.aboutUsText = textView;
        this.introduceAddress = textView2;
        this.introducePhone = textView3;
        this.introduceTime = textView4;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static AboutUsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes false to LayoutInflater.inflate so that the returned view is the layout's own root
     * and not the parent. A non-null parent still supplies the layout params. The view is added to
     * the parent afterwards, and only when z is true.
     */
    public static AboutUsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_about_us, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run top to bottom and stop at the first id that is missing. The message gives that
     * id in camel case, so a layout without tv_about_us reports "tvAboutUs" even if later views
     * are also absent.
     */
    public static AboutUsBinding bind(View view) {
        String str;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_about_us);
        if (imageView != null) {
            View findViewById = view.findViewById(R.id.ll_title);
            if (findViewById != null) {
                TopToolbarBinding bind = TopToolbarBinding.bind(findViewById);
                TextView textView = (TextView) view.findViewById(R.id.tv_about_us);
                if (textView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_introduce_address);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_Introduce_phone);
                        if (textView3 != null) {
                            TextView textView4 = (TextView) view.findViewById(R.id.tv_Introduce_time);
                            if (textView4 != null) {
                                // The passed view itself is cast to LinearLayout, so a layout with
                                // any other root type fails here with ClassCastException.
                                return new AboutUsBinding((LinearLayout) view, imageView, bind, textView, textView2, textView3, textView4);
                            }
                            str = "tvIntroduceTime";
                        } else {
                            str = "tvIntroducePhone";
                        }
                    } else {
                        str = "tvIntroduceAddress";
                    }
                } else {
                    str = "tvAboutUs";
                }
            } else {
                str = "llTitle";
            }
        } else {
            str = "ivAboutUs";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
