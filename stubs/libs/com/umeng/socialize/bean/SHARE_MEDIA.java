/* Stand-in for the Umeng share library (com.umeng.socialize, not served by any registry): only the members the app calls. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WEIXIN here; Umeng's enum lists many platforms.
     */
    WEIXIN
}
