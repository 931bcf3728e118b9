// Stand-in for Tencent TUIKit (a source module no registry serves): only the members the app calls.
package com.tencent.qcloud.tim.uikit.config;

/** The kit's settings; the in-memory stand-in has none to set. */
public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }
}
