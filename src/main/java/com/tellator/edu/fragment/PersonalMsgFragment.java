/*
 * Lists Tencent IM conversations and opens a one-to-one chat for a tapped row. initView registers
 * a conversation listener and then fetches up to 50 conversations starting at offset 0. The fetch
 * result and any later new or changed conversations all go through updateConversation, which
 * merges them into uiConvList by conversation id and refreshes the adapter. Row positions index
 * uiConvList directly.
 */
package com.tellator.edu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.home.ChatActivity;
import com.tellator.edu.adapter.ConsultAdapter;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 个人消息
 */
public class PersonalMsgFragment extends Fragment {
    @BindView(R.id.m_msg_lv)
    ListView mMsgLv;
    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;

    ConsultAdapter consultAdapter;

    /**
     * The merged list the adapter shows, with one entry per conversation id.
     */
    List<V2TIMConversation> uiConvList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_im_msg, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        consultAdapter = new ConsultAdapter(getActivity());
        mMsgLv.setAdapter(consultAdapter);

        mMsgLv.setEmptyView(mEmptyLl);

        uiConvList.clear();
        // The listener is registered before the first fetch, and both feed the same merge.
        V2TIMManager.getConversationManager().setConversationListener(conversationListener);
        // Only the first 50 conversations are requested. This first batch is merged without
        // sorting, and errors are ignored.
        V2TIMManager.getConversationManager().getConversationList(0, 50, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                updateConversation(v2TIMConversationResult.getConversationList(), false);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @OnItemClick(R.id.m_msg_lv)
    public void OnItemsClick(int position) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        // Every row opens as a C2C chat, using the conversation's user ID and display name.
        chatInfo.setId(uiConvList.get(position).getUserID());
        chatInfo.setChatName(uiConvList.get(position).getShowName());

        Intent intent = new Intent();
        intent.setClass(getActivity(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // The intent is started with FLAG_ACTIVITY_NEW_TASK in addition to the fragment's own
        // startActivity call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The sync callbacks only call the default implementation. New and changed conversations are
     * merged and re-sorted.
     */
    V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onSyncServerStart() {
            super.onSyncServerStart();
        }

        @Override
        public void onSyncServerFinish() {
            super.onSyncServerFinish();
        }

        @Override
        public void onSyncServerFailed() {
            super.onSyncServerFailed();
        }

        @Override
        public void onNewConversation(List<V2TIMConversation> list) {
            updateConversation(list, true);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> list) {
            updateConversation(list, true);
        }
    };

    /**
     * Replaces entries whose conversation id matches and appends the rest. For example, [A, B]
     * merged with [B', C] gives [A, B', C]. When sortConversation is true, the whole list is then
     * ordered by last message time, newest first.
     */
    private void updateConversation(List<V2TIMConversation> list, boolean sortConversation) {
        for (int i = 0; i < list.size(); i++) {
            V2TIMConversation conversation = list.get(i);
            boolean isInList = false;
            for (int j = 0; j < uiConvList.size(); j++) {
                if (uiConvList.get(j).getConversationID().equals(conversation.getConversationID())) {
                    uiConvList.set(j, conversation);
                    isInList = true;
                    break;
                }
            }
            if (!isInList) {
                uiConvList.add(conversation);
            }
        }

        if (sortConversation) {
            Collections.sort(uiConvList, new Comparator<V2TIMConversation>() {
                @Override
                public int compare(V2TIMConversation o1, V2TIMConversation o2) {
                    // The arguments are reversed to give descending order, so a timestamp of 200
                    // comes before 150.
                    return Long.compare(o2.getLastMessage().getTimestamp(), o1.getLastMessage().getTimestamp());
                }
            });
        }
        consultAdapter.setItems(uiConvList);
        consultAdapter.notifyDataSetChanged();
    }
}
