// Stand-in for the Tencent IM SDK (the served imsdk needs its native library): only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.List;

/** The logged-in user's conversation list, read from the in-memory store of {@link V2TIMManager}. */
public class V2TIMConversationManager {
    V2TIMConversationListener listener;

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    /** Conversations newest first, from index nextSeq, at most count; the callback runs on the main thread. */
    public void getConversationList(long nextSeq, int count, final V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        final String user = im.getLoginUser();
        final List<V2TIMConversation> all = user == null ? null : im.getConversations(user);
        if (all != null) {
            // Here nextSeq is a plain list index; in the SDK it is a cursor, 0 for the first page
            // and after that the nextSeq of the previous result.
            int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
            int to = (int) Math.min((long) from + Math.max(count, 0), all.size());
            final List<V2TIMConversation> page = all.subList(from, to);
            im.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(new V2TIMConversationResult(page));
                }
            });
        } else {
            im.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                }
            });
        }
    }
}
