// Stand-in for Tencent TUIKit (a source module no registry serves): only the members the app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/** The message list, oldest at the top; listener positions count from 1 (the kit has a header row). */
public class MessageLayout extends ScrollView {
    /**
     * Rows here are plain views in a ScrollView, and setMessages rebuilds all of them; TUIKit's
     * MessageLayout is a RecyclerView.
     */
    private LinearLayout mList;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** Shows the messages of a chat as seen by selfId. */
    public void setMessages(List<V2TIMMessage> messages, String selfId) {
        mList.removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < messages.size(); i++) {
            V2TIMMessage message = messages.get(i);
            final MessageInfo info = new MessageInfo(message, message.getSender().equals(selfId));
            final int position = i + 1;
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            row.setPadding(pad, pad, pad, pad);
            TextView icon = new TextView(getContext());
            String nick = V2TIMManager.getInstance().getNickName(message.getSender());
            String name = nick == null || nick.length() == 0 ? message.getSender() : nick;
            icon.setText(name.length() > 0 ? name.substring(0, 1) : "?");
            icon.setGravity(Gravity.CENTER);
            icon.setTextColor(Color.WHITE);
            icon.setBackgroundColor(Color.GRAY);
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onUserIconClick(v, position, info);
                    }
                }
            });
            TextView text = new TextView(getContext());
            text.setText(message.getTextElem().getText());
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(info.isSelf() ? 0xFFB2E281 : Color.WHITE);
            text.setPadding(pad, pad, pad, pad);
            text.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onMessageLongClick(v, position, info);
                    }
                    return true;
                }
            });
            int size = pad * 5;
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.setMargins(pad, 0, pad, 0);
            if (info.isSelf()) {
                row.addView(text, textParams);
                row.addView(icon, new LinearLayout.LayoutParams(size, size));
            } else {
                row.addView(icon, new LinearLayout.LayoutParams(size, size));
                row.addView(text, textParams);
            }
            mList.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(FOCUS_DOWN);
            }
        });
    }

    /** The menu of a message (index from 0): copy its text or delete it. */
    public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
        if (messageInfo == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add(0, 1, 0, "复制");
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 1) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("message",
                            messageInfo.getTimMessage().getTextElem().getText()));
                } else {
                    V2TIMManager.getInstance().deleteMessage(messageInfo.getTimMessage());
                }
                return true;
            }
        });
        menu.show();
    }
}
