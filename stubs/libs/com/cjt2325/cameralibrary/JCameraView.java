// Stand-in for com.cjt2325.cameralibrary.JCameraView (the CJT2325 camera library is served by no
// registry). The app uses it as the type of a view in binding/CameraBinding.java and calls the
// members below from activity/main/MatchCameraActivity.kt: a plain FrameLayout that the layout
// inflates; it shows no camera preview, so it never captures (the listeners are only kept).
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;

    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;

    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFeatures(int state) {
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        this.leftClickListener = clickListener;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
