// Stand-in for the Tencent IM SDK (the served imsdk needs its native library): only the members the app calls.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The process-wide in-memory IM store: login, one-to-one text messages, unread counts, nicknames and faces. */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    /**
     * Everything in this store lives only in the process's memory and is lost when the process
     * ends, whereas the SDK keeps messages, unread counts and profiles on its server.
     */
    private String loginUser;
    private long lastSeq;
    /** Messages by pair key (the two user ids, sorted), oldest first. */
    private final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
    /** Unread counts: owner -> peer -> count. */
    private final Map<String, Map<String, Integer>> unread = new HashMap<>();
    private final Map<String, String> nickNames = new HashMap<>();
    private final Map<String, String> faceUrls = new HashMap<>();
    private final List<Runnable> watchers = new ArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public synchronized int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** Logs in as userID (any userSig is taken: there is no IM server to check it). */
    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        final boolean ok = userID != null && userID.length() > 0;
        final List<V2TIMConversation> list;
        synchronized (this) {
            if (ok) {
                loginUser = userID;
            }
            list = ok ? getConversations(userID) : null;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // At login this listener call is the only notice the app gets of stored
                // conversations; the SDK instead reports a server sync through onSyncServerStart
                // and onSyncServerFinish, which this stub never calls.
                if (ok && !list.isEmpty() && CONVERSATION_MANAGER.listener != null) {
                    CONVERSATION_MANAGER.listener.onNewConversation(list);
                }
                if (callback == null) {
                    return;
                }
                if (ok) {
                    callback.onSuccess();
                } else {
                    callback.onError(ERR_INVALID_PARAMETERS, "userID is empty");
                }
            }
        });
        notifyWatchers();
    }

    public void sendC2CTextMessage(String text, String userID, final V2TIMValueCallback<V2TIMMessage> callback) {
        final String from = getLoginUser();
        // The message is only stored in memory, not sent through a server as the SDK sends it, so
        // a missing login or an empty peer id are the only ways this can fail.
        final V2TIMMessage message = from == null || userID == null || userID.length() == 0 ? null
                : sendText(from, userID, text);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (message != null) {
                    callback.onSuccess(message);
                } else if (from == null) {
                    callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
                } else {
                    callback.onError(ERR_INVALID_PARAMETERS, "userID is empty");
                }
            }
        });
    }

    // ---- store ----

    /** Stores a text message from one user to another; the receiver's unread count for the sender grows. */
    public V2TIMMessage sendText(String from, String to, String text) {
        V2TIMMessage message;
        boolean isNew;
        synchronized (this) {
            message = new V2TIMMessage(++lastSeq, from, text);
            String key = pairKey(from, to);
            List<V2TIMMessage> list = messages.get(key);
            isNew = list == null;
            if (isNew) {
                list = new ArrayList<>();
                messages.put(key, list);
            }
            list.add(message);
            Map<String, Integer> counts = unreadOf(to);
            Integer count = counts.get(from);
            counts.put(from, count == null ? 1 : count + 1);
        }
        tellListener(from, to, isNew);
        return message;
    }

    /** The messages between the two users, oldest first. */
    public synchronized List<V2TIMMessage> getC2CMessages(String user, String peer) {
        List<V2TIMMessage> list = messages.get(pairKey(user, peer));
        return list == null ? new ArrayList<V2TIMMessage>() : new ArrayList<>(list);
    }

    /**
     * The SDK offers this call on V2TIMMessageManager, taking the peer id and a callback; here
     * both user ids are passed and no callback reports back.
     */
    public void markC2CMessageAsRead(String user, String peer) {
        Integer old;
        synchronized (this) {
            old = unreadOf(user).remove(peer);
        }
        if (old != null && old > 0) {
            tellListener(user, peer, false);
        }
    }

    public void deleteMessage(V2TIMMessage message) {
        synchronized (this) {
            for (List<V2TIMMessage> list : messages.values()) {
                list.remove(message);
            }
        }
        notifyWatchers();
    }

    /** The user's conversations (those with at least one message), newest last message first. */
    public synchronized List<V2TIMConversation> getConversations(String user) {
        List<V2TIMConversation> result = new ArrayList<>();
        for (Map.Entry<String, List<V2TIMMessage>> e : messages.entrySet()) {
            String[] pair = e.getKey().split("\n", -1);
            if (e.getValue().isEmpty() || !(pair[0].equals(user) || pair[1].equals(user))) {
                continue;
            }
            String peer = pair[0].equals(user) ? pair[1] : pair[0];
            result.add(conversation(user, peer));
        }
        Collections.sort(result, new Comparator<V2TIMConversation>() {
            @Override
            public int compare(V2TIMConversation a, V2TIMConversation b) {
                return Long.compare(b.getLastMessage().seq, a.getLastMessage().seq);
            }
        });
        return result;
    }

    public synchronized String getNickName(String user) {
        return nickNames.get(user);
    }

    /** Sets the logged-in user's nickname and face (null leaves one as it is); false when nobody is logged in. */
    public boolean setSelfProfile(String nickName, String faceUrl) {
        synchronized (this) {
            if (loginUser == null) {
                return false;
            }
            if (nickName != null) {
                nickNames.put(loginUser, nickName);
            }
            if (faceUrl != null) {
                faceUrls.put(loginUser, faceUrl);
            }
        }
        notifyWatchers();
        return true;
    }

    /** Runs (on the main thread) after every change of the store until removed. */
    public synchronized void addWatcher(Runnable watcher) {
        watchers.add(watcher);
    }

    public synchronized void removeWatcher(Runnable watcher) {
        watchers.remove(watcher);
    }

    public void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private V2TIMConversation conversation(String user, String peer) {
        List<V2TIMMessage> list = messages.get(pairKey(user, peer));
        Integer count = unreadOf(user).get(peer);
        String nick = nickNames.get(peer);
        return new V2TIMConversation(peer, nick == null || nick.length() == 0 ? peer : nick, faceUrls.get(peer),
                count == null ? 0 : count, list.get(list.size() - 1));
    }

    /** Tells the conversation listener when the logged-in user is one of the two. */
    private void tellListener(String a, String b, final boolean isNew) {
        final List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (this) {
            if (loginUser != null && (loginUser.equals(a) || loginUser.equals(b))) {
                String peer = loginUser.equals(a) ? b : a;
                if (messages.containsKey(pairKey(loginUser, peer)) && !messages.get(pairKey(loginUser, peer)).isEmpty()) {
                    changed.add(conversation(loginUser, peer));
                }
            }
        }
        if (!changed.isEmpty()) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    V2TIMConversationListener listener = CONVERSATION_MANAGER.listener;
                    if (listener == null) {
                        return;
                    }
                    if (isNew) {
                        listener.onNewConversation(changed);
                    } else {
                        listener.onConversationChanged(changed);
                    }
                }
            });
        }
        notifyWatchers();
    }

    private void notifyWatchers() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                List<Runnable> copy;
                synchronized (V2TIMManager.this) {
                    copy = new ArrayList<>(watchers);
                }
                for (Runnable watcher : copy) {
                    watcher.run();
                }
            }
        });
    }

    private Map<String, Integer> unreadOf(String user) {
        Map<String, Integer> counts = unread.get(user);
        if (counts == null) {
            counts = new HashMap<>();
            unread.put(user, counts);
        }
        return counts;
    }

    private static String pairKey(String a, String b) {
        return a.compareTo(b) <= 0 ? a + "\n" + b : b + "\n" + a;
    }
}
