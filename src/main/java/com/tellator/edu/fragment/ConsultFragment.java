/*
 * Hosts the chat conversation list from the IM UI kit, with the kit's own title bar hidden.
 * Tapping a conversation builds a ChatInfo from that conversation's id and title and opens
 * ChatActivity with it as the "chatInfo" extra.
 */
package com.tellator.edu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tellator.edu.R;
import com.tellator.edu.activity.home.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConsultFragment extends Fragment {

    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consult, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The kit's default setup runs before getTitleBar and getConversationList are used.
        conversationLayout.initDefault();
        conversationLayout.getTitleBar().setVisibility(View.GONE);
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo info) {
                Gson g = new Gson();
                // The tapped conversation is serialized only so it can be written to the error
                // log.
                String s = g.toJson(info);
                Log.e("#############", "gson====" + s);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);//单聊
                // The chat target is the tapped conversation's id, and its title becomes the chat
                // name.
                chatInfo.setId(info.getId());
                chatInfo.setChatName(info.getTitle());
                Intent intent = new Intent();
                intent.setClass(getActivity(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                // Starts ChatActivity with the FLAG_ACTIVITY_NEW_TASK flag added to the intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }
}
