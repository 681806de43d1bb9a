// Stand-in for iFlytek's com.iflytek.cloud.InitListener (served by no registry): told the result
// code of creating an engine (0 is success).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
