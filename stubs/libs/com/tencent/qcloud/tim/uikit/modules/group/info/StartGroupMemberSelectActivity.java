// Stand-in for Tencent TUIKit (a source module no registry serves): only the members the app calls.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Picks whom to mention in a group chat; the store keeps no group members, so the group itself is offered. */
public class StartGroupMemberSelectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final GroupInfo info = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择提醒的人");
        title.setTextSize(17);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);
        if (info != null) {
            TextView member = new TextView(this);
            member.setText(info.getChatName());
            member.setPadding(pad, pad, pad, pad);
            member.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent();
                    data.putExtra("user_id_select", info.getId());
                    data.putExtra("user_namecard_select", info.getChatName());
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
            root.addView(member);
        }
        setContentView(root);
    }
}
