// Stand-in for iFlytek's com.iflytek.cloud.SpeechError (served by no registry): an error code with
// its description; toString gives the plain description with the code, as the SDK does.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** The SDK's code for "the speech component is not installed". */
    public static final int ERROR_COMPONENT_NOT_INSTALLED = 21001;

    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return description;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? description + "(错误码:" + errorCode + ")" : description;
    }

    @Override
    public String toString() {
        return getPlainDescription(true);
    }
}
