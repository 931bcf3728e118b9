// Stand-in for Tencent TUIKit (a source module no registry serves): only the members the app calls.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/** The conversation rows: name with unread count, last message and its time. */
public class ConversationListLayout extends ScrollView {
    private LinearLayout mList;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Each call removes and rebuilds every row, where TUIKit's list is a RecyclerView fed by an
     * adapter; a row here shows only the name with its unread count and the last text with its
     * time.
     */
    public void setConversations(List<V2TIMConversation> conversations) {
        mList.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < conversations.size(); i++) {
            V2TIMConversation c = conversations.get(i);
            final ConversationInfo info = new ConversationInfo(c);
            final int position = i;
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            TextView name = new TextView(getContext());
            name.setTextColor(Color.BLACK);
            name.setTextSize(16);
            name.setText(c.getUnreadCount() > 0 ? c.getShowName() + " (" + c.getUnreadCount() + ")" : c.getShowName());
            row.addView(name);
            TextView last = new TextView(getContext());
            last.setSingleLine(true);
            last.setText(c.getLastMessage().getTextElem().getText() + "  "
                    + DateFormat.format("MM-dd HH:mm", c.getLastMessage().getTimestamp() * 1000));
            row.addView(last);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(v, position, info);
                    }
                }
            });
            mList.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
