// Stand-in for Tencent TUIKit (a source module no registry serves): only the members the app calls.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMConversation;

/** A row of the conversation list: id is the peer's user id, title its shown name. */
public class ConversationInfo {
    private String id;
    private String title;
    private String iconUrl;
    private int unRead;
    private String lastMessage;
    private long lastMessageTime;

    public ConversationInfo(V2TIMConversation conversation) {
        id = conversation.getUserID();
        title = conversation.getShowName();
        iconUrl = conversation.getFaceUrl();
        unRead = conversation.getUnreadCount();
        lastMessage = conversation.getLastMessage().getTextElem().getText();
        lastMessageTime = conversation.getLastMessage().getTimestamp();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
