// Stand-in for iFlytek's com.iflytek.cloud.SpeechRecognizer (served by no registry), written from
// the app's calls: createRecognizer, setParameter, startListening, stopListening. The recognizer is
// a device/cloud service that is absent here: it recognizes nothing, and startListening reports,
// as the SDK does on a device without the speech component, an error to the listener on the main
// thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Map<String, String> parameters = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.handler.post(() -> initListener.onInit(0));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(RecognizerListener recognizerListener) {
        listener = recognizerListener;
        handler.post(() -> {
            if (listener != null) {
                listener.onError(new SpeechError(SpeechError.ERROR_COMPONENT_NOT_INSTALLED, "语音组件未安装，无法识别"));
            }
        });
        return SpeechError.ERROR_COMPONENT_NOT_INSTALLED;
    }

    public void stopListening() {
        listener = null;
    }

    public boolean isListening() {
        return false;
    }
}
