// Stand-in for com.cjt2325.cameralibrary.JCameraView (the CJT2325 camera library is served by no
// registry). The app uses it as the type of a view in binding/CameraBinding.java and calls the
// members below from activity/main/MatchCameraActivity.kt: a FrameLayout that the layout inflates.
// There is no camera: it shows no preview, and its shutter (拍照) captures a plain grey frame and hands
// it to the capture listener, as the library's capture button hands over its photo.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;

    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Button shutter = new Button(context);
        shutter.setText("拍照");
        shutter.setOnClickListener(v -> {
            if (jCameraListener == null) return;
            Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            jCameraListener.captureSuccess(frame);
        });
        addView(shutter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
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
