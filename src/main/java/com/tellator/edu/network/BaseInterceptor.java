/*
 * OkHttp interceptor that copies each outgoing request, adds every entry of a header map to the
 * copy, and sends the copy on down the chain.
 */
package com.tellator.edu.network;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

//okhttp中拦截器的设定网络请求拦截器,需要传递部分通用参数
public class BaseInterceptor implements Interceptor {

    /**
     * Header name to value pairs for each request; when null or empty, the request goes on with no
     * extra headers.
     */
    private Map<String, String> headers;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // OkHttp requests are immutable, so headers go onto a builder copy of the original.
        Request.Builder builder = chain.request().newBuilder();

        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String headerKey : keys) {
                // addHeader appends rather than replaces, so a name the request already carries
                // ends up with both values.
                builder.addHeader(headerKey, headers.get(headerKey)).build();
            }
        }

        // proceed hands the rebuilt request to the rest of the chain and returns the response that
        // comes back.
        return chain.proceed(builder.build());
    }
}
