/*
 * Turns an authorisation answer map into three fields. resultStatus is copied straight from the
 * map. result_code and auth_code are picked out of the "result" string, whose key=value pairs are
 * joined by '&'. Each value can be passed through strip() to remove surrounding quotes and braces.
 * Any field the map does not supply stays null, and the getters only read the fields.
 */
package com.alipay.sdk.pay;

import java.util.Map;

/**
 * The app's reading of an Alipay authorisation answer: resultStatus ("9000" = finished) from the map, and
 * result_code ("200" = authorised) and auth_code from its "result" string (key=value pairs joined by '&').
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        String[] pairs = result.split("&");
        for (int i = 0; i < pairs.length; i++) {
            int eq = pairs[i].indexOf('=');
            // A pair with no '=' (eq is -1) or with an empty key (eq is 0) is skipped. For "a=b=c"
            // the key is "a" and the value is "b=c", since only the first '=' splits.
            if (eq <= 0) {
                continue;
            }
            String key = pairs[i].substring(0, eq);
            String value = pairs[i].substring(eq + 1);
            if (removeBrackets) {
                value = strip(value);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    /**
     * Trims any run of '"', '{' or '}' from both ends but keeps such characters in the middle. For
     * example, "{\"ab\"}" becomes ab, and a value made only of these characters becomes empty.
     */
    private static String strip(String value) {
        int start = 0;
        int end = value.length();
        while (start < end && "\"{}".indexOf(value.charAt(start)) >= 0) {
            start++;
        }
        while (end > start && "\"{}".indexOf(value.charAt(end - 1)) >= 0) {
            end--;
        }
        return value.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
