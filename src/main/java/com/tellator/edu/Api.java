/*
 * Holds process-wide static state: the backend base address, the two page addresses built from it,
 * and session values such as the token and the answers of the running exercise. readBaseUrl() runs
 * once, during class initialisation.
 */
package com.tellator.edu;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

/** Backend addresses and session state; baseUrl comes from api.properties, or the api.baseUrl system property. */
public class Api {

    /**
     * Must stay above privateUrl and userUrl. Static initialisers run in textual order, and those
     * two fields concatenate this value when they are built.
     */
    public static String baseUrl = readBaseUrl();

    /** privacy policy and user agreement pages of the backend */
    public static String privateUrl = baseUrl + "api/page/privacy";
    public static String userUrl = baseUrl + "api/page/user";

    public static String token;
    public static String province_id = "0";
    public static String openid;
    public static String unionid;

    public static boolean isCanSee;
    public static boolean isLockAudio = true;

    /** answers of the running exercise: page position -> "questionId:letter" */
    public static Map<Integer, String> map;

    /**
     * The system property wins over the resource file. The result always ends in '/', so callers
     * can append paths such as "api/page/privacy" without their own separator.
     */
    private static String readBaseUrl() {
        String url = System.getProperty("api.baseUrl");
        if (url == null || url.length() == 0) {
            Properties properties = new Properties();
            try {
                InputStream in = Api.class.getClassLoader().getResourceAsStream("api.properties");
                if (in != null) {
                    properties.load(in);
                    in.close();
                }
            } catch (Exception e) {
                // If the file cannot be read, properties stays empty and the lookup below returns
                // its default.
                e.printStackTrace();
            }
            url = properties.getProperty("baseUrl", "");
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
