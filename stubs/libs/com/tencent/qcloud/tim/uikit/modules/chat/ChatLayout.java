// Stand-in for Tencent TUIKit (a source module no registry serves): only the members the app calls.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

/** A one-to-one chat: title bar, messages (refreshed and marked read on every store change) and input bar. */
public class ChatLayout extends LinearLayout {
    private TitleBarLayout mTitleBar;
    private MessageLayout mMessageLayout;
    private InputLayout mInputLayout;
    private ChatInfo mChatInfo;

    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMessageLayout = new MessageLayout(context);
        mMessageLayout.setBackgroundColor(0xFFF2F2F2);
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mInputLayout = new InputLayout(context);
        mInputLayout.setBackgroundColor(Color.WHITE);
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Default look: a back arrow that closes the activity. */
    public void initDefault() {
        // Only the back arrow is set up here, and the icon is a platform drawable. TUIKit's
        // initDefault also wires the input bar to send messages and gives the message list its
        // adapter.
        mTitleBar.setLeftIcon(android.R.drawable.ic_menu_revert);
        mTitleBar.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mInputLayout.setChatInfo(chatInfo);
        if (chatInfo != null) {
            mTitleBar.getMiddleTitle().setText(chatInfo.getChatName());
        }
        refresh();
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getInstance().addWatcher(mRefresh);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getInstance().removeWatcher(mRefresh);
        super.onDetachedFromWindow();
    }

    /**
     * Each refresh reads the whole one-to-one history at once from the shared in-memory store.
     * TUIKit's ChatLayout instead loads history in pages from the IM SDK, and it also serves group
     * chats.
     */
    private void refresh() {
        V2TIMManager im = V2TIMManager.getInstance();
        String self = im.getLoginUser();
        if (mChatInfo == null || mChatInfo.getId() == null || self == null) {
            return;
        }
        mMessageLayout.setMessages(im.getC2CMessages(self, mChatInfo.getId()), self);
        im.markC2CMessageAsRead(self, mChatInfo.getId());
    }
}
