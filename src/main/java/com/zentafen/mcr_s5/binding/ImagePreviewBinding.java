/*
 * Exposes the image preview layout's back icon, its container, a zoomable PinchImageView and the
 * count text as fields. bind requires all four children, checked in a fixed order, before the
 * private constructor stores them against the RelativeLayout root. Both inflate overloads funnel
 * into bind.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.PinchImageView;

/**
 * Binds the image preview screen. showImageDialog is the app's own PinchImageView.
 */
public final class ImagePreviewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView backImage;

    public final RelativeLayout activityLine;

    public final PinchImageView showImageDialog;

    public final TextView imageCount;

    /**
     * The PinchImageView arrives as showImage and is stored as showImageDialog, which matches the
     * id show_image_dialog.
     */
    private ImagePreviewBinding(RelativeLayout rootView, ImageView backImage,
            RelativeLayout activityLine, PinchImageView showImage, TextView imageCount) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.activityLine = activityLine;
        this.showImageDialog = showImage;
        this.imageCount = imageCount;
    }

    public static ImagePreviewBinding inflate(LayoutInflater inflater) {
        return ImagePreviewBinding.inflate(inflater, (ViewGroup) null, false);
    }

    public static ImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Not attached here, so the returned view is the layout root; attaching happens below only
        // when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.image_preview,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ImagePreviewBinding.bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ImagePreviewBinding bind(View rootView) {
        // Each failed lookup leaves the block with the name of the missing view.
        int id;
        String missingId;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                missingId = "ivBack";
                break missingId;
            }

            id = R.id.line_activity;
            RelativeLayout lineActivity = rootView.findViewById(id);
            if (lineActivity == null) {
                missingId = "lineActivity";
                break missingId;
            }

            // Typed as PinchImageView, so the view under this id must be that class or a subclass,
            // or the assignment throws ClassCastException.
            id = R.id.show_image_dialog;
            PinchImageView showImageDialog = rootView.findViewById(id);
            if (showImageDialog == null) {
                missingId = "showImageDialog";
                break missingId;
            }

            id = R.id.tv_image_count;
            TextView tvImageCount = rootView.findViewById(id);
            if (tvImageCount == null) {
                missingId = "tvImageCount";
                break missingId;
            }

            // The cast requires a RelativeLayout root.
            return new ImagePreviewBinding((RelativeLayout) rootView, ivBack, lineActivity,
                    showImageDialog, tvImageCount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
