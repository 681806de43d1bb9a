// Stand-in for iFlytek's com.iflytek.cloud.RecognizerResult (served by no registry): the JSON text
// of one recognition result.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
