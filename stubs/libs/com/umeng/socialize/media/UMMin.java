/* Stand-in for the Umeng share library (com.umeng.socialize, not served by any registry): only the members the app calls. */
package com.umeng.socialize.media;

public class UMMin {
    /**
     * Every setter here ignores its value, where Umeng sends them in the mini-program share.
     */
    public UMMin(String webpageUrl) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
