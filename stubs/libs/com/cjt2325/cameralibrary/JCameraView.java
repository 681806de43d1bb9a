// Stand-in for com.cjt2325.cameralibrary.JCameraView (the CJT2325 camera library is served by no
// registry). The app uses it only as the type of a view in binding/CameraBinding.java: a plain
// FrameLayout that the layout inflates; it shows no camera preview.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JCameraView extends FrameLayout {
    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
