/* Stand-in for the Umeng share library (com.umeng.socialize, not served by any registry): only the members the app calls. */
package com.umeng.socialize;

/** The platforms' app keys, kept for the share and sign-in calls. */
public class PlatformConfig {
    static String sWeixinAppId;
    static String sWeixinSecret;
    static String sFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinAppId = appId;
        sWeixinSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        sFileProvider = authority;
    }
}
