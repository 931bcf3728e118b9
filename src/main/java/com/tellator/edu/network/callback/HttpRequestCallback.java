package com.tellator.edu.network.callback;

import com.tellator.edu.network.bean.ResponseBean;

/**
 * Takes the raw ResponseBean type, so its generic payload type is lost here.
 */
public interface HttpRequestCallback {

    void onSuccess(ResponseBean body);

    void onDefeat(String code, String body);

    void onFailure(String message);
}
