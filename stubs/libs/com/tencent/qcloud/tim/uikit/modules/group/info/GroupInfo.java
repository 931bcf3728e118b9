// Stand-in for Tencent TUIKit (a source module no registry serves): only the members the app calls.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/** A group chat (id and name, from {@link ChatInfo}). */
public class GroupInfo extends ChatInfo {
    public GroupInfo() {
        setType(2);
    }
}
