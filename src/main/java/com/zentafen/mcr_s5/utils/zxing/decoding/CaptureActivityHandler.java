package com.zentafen.mcr_s5.utils.zxing.decoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zentafen.mcr_s5.activity.coupons.ScanActivity;

import java.util.Vector;

/**
 * ScanActivity 的扫码消息处理
 */
public final class CaptureActivityHandler extends CaptureHandlerBase {
    private final ScanActivity activity;

    public CaptureActivityHandler(ScanActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(decodeFormats, characterSet);
        this.activity = activity;
        start();
    }

    @Override
    void onDecoded(Result result, Bitmap barcode) {
        activity.handleDecode(result, barcode);
    }

    @Override
    void drawViewfinder() {
        activity.initAuthApi();
    }
}
