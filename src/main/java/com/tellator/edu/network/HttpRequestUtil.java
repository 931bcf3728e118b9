/*
 * Static helpers that send a prepared Retrofit call and turn its outcome into HttpRequestCallback
 * events. Each method first checks connectivity through Utils.isHasNet with the application
 * context. When offline, it reports onFailure("nonet") and never enqueues the call. When online,
 * the call runs asynchronously and the response body is sorted by its code string: "0" goes to
 * onSuccess with the whole ResponseBean, and any other code goes to onDefeat with code and
 * message. The methods differ mainly in the payload type inside ResponseBean.
 */
package com.tellator.edu.network;

import android.util.Log;

import com.tellator.edu.BaseApplication;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.Data2;
import com.tellator.edu.network.bean.Data3;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpRequestUtil {

    /**
     * Sends a call whose payload is Data; the callback receives the whole ResponseBean<Data>, so
     * callers read the payload from its data field.
     */
    public static void httpRequest(Call<ResponseBean<Data>> queue, final HttpRequestCallback netCallback) {
        // Connectivity is checked before enqueueing, so an offline device gets the "nonet" failure
        // synchronously, on the calling thread, before this method returns.
        if (Utils.isHasNet(BaseApplication.context)) {
            queue.enqueue(new Callback<ResponseBean<Data>>() {
                @Override
                public void onResponse(Call<ResponseBean<Data>> call, Response<ResponseBean<Data>> response) {
                    Log.e("##########", "----------onResponse--------");
                    // Retrofit leaves body() null when the server replies with a non-2xx status;
                    // in that case neither onSuccess nor onDefeat runs.
                    if (response.body() != null) {
                        // The server signals success with the string "0" in code. For example,
                        // code "0" reaches onSuccess, while code "1" goes to onDefeat("1",
                        // message).
                        if (response.body().code.equals("0")) {
                            netCallback.onSuccess(response.body());
                        } else {
                            netCallback.onDefeat(response.body().code, response.body().message);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean<Data>> call, Throwable t) {
                }
            });
        } else {
            netCallback.onFailure("nonet");
        }
    }

    /**
     * Same flow as httpRequest, for a Data2 payload.
     */
    public static void httpRequest2(Call<ResponseBean<Data2>> queue, final HttpRequestCallback netCallback) {
        if (Utils.isHasNet(BaseApplication.context)) {
            queue.enqueue(new Callback<ResponseBean<Data2>>() {
                @Override
                public void onResponse(Call<ResponseBean<Data2>> call, Response<ResponseBean<Data2>> response) {
                    Log.e("##########", "----------onResponse--------");
                    if (response.body() != null) {
                        if (response.body().code.equals("0")) {
                            netCallback.onSuccess(response.body());
                        } else {
                            netCallback.onDefeat(response.body().code, response.body().message);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean<Data2>> call, Throwable t) {
                    Log.e("##########", "----------onFailure--------");
                    // When the failure wraps another exception, the inner one's toString is
                    // reported. For example, a wrapped timeout yields the timeout's class name and
                    // message rather than the wrapper's.
                    netCallback.onFailure(t.getCause() != null ? t.getCause().toString() : t.toString());
                }
            });
        } else {
            netCallback.onFailure("nonet");
        }
    }

    /**
     * Same flow again for a Data3 payload, with transport errors reported the same way as in
     * httpRequest2.
     */
    public static void httpRequest4(Call<ResponseBean<Data3>> queue, final HttpRequestCallback netCallback) {
        if (Utils.isHasNet(BaseApplication.context)) {
            queue.enqueue(new Callback<ResponseBean<Data3>>() {
                @Override
                public void onResponse(Call<ResponseBean<Data3>> call, Response<ResponseBean<Data3>> response) {
                    Log.e("##########", "----------onResponse--------");
                    if (response.body() != null) {
                        if (response.body().code.equals("0")) {
                            netCallback.onSuccess(response.body());
                        } else {
                            netCallback.onDefeat(response.body().code, response.body().message);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean<Data3>> call, Throwable t) {
                    Log.e("##########", "----------onFailure--------");
                    netCallback.onFailure(t.getCause() != null ? t.getCause().toString() : t.toString());
                }
            });
        } else {
            netCallback.onFailure("nonet");
        }
    }

    /**
     * Variant whose payload is a plain String, for responses whose data is text rather than an
     * object.
     */
    public static void httpStringRequest(Call<ResponseBean<String>> requestBeanCall, final HttpRequestCallback netCallback) {
        if (Utils.isHasNet(BaseApplication.context)) {
            requestBeanCall.enqueue(new Callback<ResponseBean<String>>() {
                @Override
                public void onResponse(Call<ResponseBean<String>> call, Response<ResponseBean<String>> response) {
                    // The log line appends the body object, which prints through ResponseBean's
                    // inherited Object.toString, so it shows the class name and hash rather than
                    // the fields.
                    Log.e("##########", "----------onResponse--------" + response.body());
                    if (response.body() != null) {
                        if (response.body().code.equals("0")) {
                            netCallback.onSuccess(response.body());
                        } else {
                            netCallback.onDefeat(response.body().code, response.body().message);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean<String>> call, Throwable t) {

                }
            });
        } else {
            netCallback.onFailure("nonet");
        }
    }

    /**
     * Variant whose payload is a list of CourseInfo, so body.data can be iterated directly; unlike
     * the others, it writes no log line when a response arrives.
     */
    public static void httpRequest3(Call<ResponseBean<List<CourseInfo>>> requestBeanCall, final HttpRequestCallback netCallback) {
        if (Utils.isHasNet(BaseApplication.context)) {
            requestBeanCall.enqueue(new Callback<ResponseBean<List<CourseInfo>>>() {
                @Override
                public void onResponse(Call<ResponseBean<List<CourseInfo>>> call, Response<ResponseBean<List<CourseInfo>>> response) {
                    if (response.body() != null) {
                        if (response.body().code.equals("0")) {
                            netCallback.onSuccess(response.body());
                        } else {
                            netCallback.onDefeat(response.body().code, response.body().message);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean<List<CourseInfo>>> call, Throwable t) {

                }
            });
        } else {
            netCallback.onFailure("nonet");
        }
    }
}
