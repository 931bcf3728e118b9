// Stand-in for Tencent TUIKit (a source module no registry serves): only the members the app calls.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMConversation;

/** A row of the conversation list: id is the peer's user id, title its shown name. */
public class ConversationInfo {
    private String id;
    private String title;

    public ConversationInfo(V2TIMConversation conversation) {
        id = conversation.getUserID();
        title = conversation.getShowName();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
