/*
 * Supplies the friend profile layout to BaseActivity. initView does nothing, so the screen shows
 * that layout as it is.
 */
package com.tellator.edu.activity.home;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;

/**
 * 好友主页
 */
public class FriendProfileActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_friend_profile;
    }

    @Override
    protected void initView() {

    }
}
