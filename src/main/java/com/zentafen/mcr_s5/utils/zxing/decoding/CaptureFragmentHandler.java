package com.zentafen.mcr_s5.utils.zxing.decoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zentafen.mcr_s5.capture.CaptureFragment;

import java.util.Vector;

/**
 * CaptureFragment 的扫码消息处理
 */
public final class CaptureFragmentHandler extends CaptureHandlerBase {
    private final CaptureFragment fragment;

    public CaptureFragmentHandler(CaptureFragment fragment, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(decodeFormats, characterSet);
        this.fragment = fragment;
        start();
    }

    @Override
    void onDecoded(Result result, Bitmap barcode) {
        fragment.handleDecode(result, barcode);
    }

    @Override
    void drawViewfinder() {
        fragment.initBasicApiService();
    }
}
