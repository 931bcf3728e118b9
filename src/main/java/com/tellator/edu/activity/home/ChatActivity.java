/*
 * Shows a chat conversation with the UI kit's ChatLayout, built from the ChatInfo passed in the
 * intent under "chatInfo". Setup runs only when the IM SDK reports a logged-in state; otherwise
 * the layout is left uninitialized. Once set up, the title bar is restyled and wired to close the
 * screen, and message long-presses open the item menu. The input's member-selection request
 * launches a picker seeded with this chat's id and name.
 */
package com.tellator.edu.activity.home;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatActivity extends BaseActivity {
  @BindView(R.id.chat_layout) ChatLayout mChatLayout;
  /**
   * Read from the intent in initView; the logged-in branch reads getChatName and getId from it, so
   * it must be non-null there.
   */
  ChatInfo mChatInfo;

  TitleBarLayout mTitleBar;

  String type;

  @Override
  protected int setLayout() {
    return R.layout.activity_chat;
  }

  @Override
  protected void initView() {
    mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
    int status = V2TIMManager.getInstance().getLoginStatus();
    if(status == V2TIMManager.V2TIM_STATUS_LOGINED){
      // Initializes the layout's default parts first; the title bar, message layout and input
      // layout used below are all taken from it afterward.
      mChatLayout.initDefault();
      mChatLayout.setChatInfo(mChatInfo);
      mTitleBar= mChatLayout.getTitleBar();
      mTitleBar.setLeftIcon(R.mipmap.icon_arrow_left_white);
      mTitleBar.setBackgroundColor(ContextCompat.getColor(this,R.color.theme_color));

      // Hides the right icon, leaving only the back arrow and the chat name in the bar.
      mTitleBar.getRightIcon().setVisibility(View.GONE);
      mTitleBar.getMiddleTitle().setText(mChatInfo.getChatName());
      mTitleBar.getMiddleTitle().setTextColor(ContextCompat.getColor(this,R.color.white));
      mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          finish();
        }
      });
      mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
        // Taps on a sender's avatar are ignored.
        @Override
        public void onUserIconClick(View view, int position, MessageInfo info) {

        }

        @Override
        public void onMessageLongClick(View view, int position, MessageInfo info) {
          mChatLayout.getMessageLayout().showItemPopMenu(position - 1, info, view);
        }
      });
      mChatLayout.getInputLayout().setStartActivityListener(new InputLayout.onStartActivityListener() {
        @Override
        public void onStartGroupMemberSelectActivity() {
          // The group id and name come from the current chat, so the picker works on this
          // conversation; its result comes back under request code 1.
          Intent intent = new Intent(ChatActivity.this, StartGroupMemberSelectActivity.class);
          GroupInfo info = new GroupInfo();
          info.setId(mChatInfo.getId());
          info.setChatName(mChatInfo.getChatName());
          intent.putExtra("groupInfo", info);
          startActivityForResult(intent, 1);
        }

        @Override
        public boolean handleStartGroupLiveActivity() {
          return true;
        }
      });
    }

  }
}
