// Stand-in for the Tencent IM SDK (the served imsdk needs its native library): only the members the app calls.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
