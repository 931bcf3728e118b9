/* Stand-in for the Umeng share library (com.umeng.socialize, not served by any registry): only the members the app calls. */
package com.umeng.socialize;

/** The platforms' app keys (the stand-in needs none). */
public class PlatformConfig {
    /**
     * Empty here; Umeng keeps these keys for WeChat.
     */
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
