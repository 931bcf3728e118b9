package com.tellator.edu.network.callback;

import com.tellator.edu.network.bean.ResponseBean;

/**
 * T is the payload type of the ResponseBean; raw uses receive a raw ResponseBean.
 */
public interface HttpRequestCallback<T> {

    void onSuccess(ResponseBean<T> body);

    void onDefeat(String code, String body);

    void onFailure(String message);
}
