// Stand-in for iFlytek's com.iflytek.cloud.SpeechUtility (the iFlytek MSC SDK is served by no
// registry), written from the app's call createUtility(context, params). The speech service is a
// device/cloud service that is absent here; the utility only keeps the parameters.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }

    public String getParameter() {
        return params;
    }
}
