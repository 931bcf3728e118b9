/*
 * Startup screen. First-run users must accept a statement dialog, and declining finishes the app.
 * After that, on API 23 and up, four runtime permissions are checked or requested, and every
 * outcome continues to initData, which configures the UMeng and WeChat SDKs and schedules a
 * message 1.5 seconds later. That message opens MainActivity and clears the new-user flag;
 * onDestroy removes pending messages, so leaving the splash early does not launch the main screen.
 */
package com.tellator.edu.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.tellator.edu.R;
import com.tellator.edu.fragment.StatementDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.personal.baseutils.utils.PermissionUtils;
import com.tellator.edu.utils.SPUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class SplashActivity extends BaseActivity {
    private static final String[] requestPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO};

    /**
     * Ties the request made in requestMorePermissions to the result handled in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_PERMISSIONS = 2;
    private static final int MSG_GO_MAIN = 1;

    @Override
    protected int setLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // The true default means a fresh install sees the dialog; the flag is cleared only in
        // enterHome, so declining or leaving within 1.5 seconds shows it again on the next launch.
        boolean newUser = (boolean) SPUtils.get(this, "new_user", true);
        if (newUser) {
            showXieYi();
        } else {
            init();
        }
    }

    private void showXieYi() {
        StatementDialog dialog = new StatementDialog(this);
        // Touching outside cannot dismiss the dialog, so the user has to choose.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onChoice(String identity) {
                // Only "1" accepts; any other identity finishes the splash.
                if (identity.equals("1")) {
                    init();
                } else {
                    finish();
                }
            }
        });
        dialog.show();
    }

    private void init() {
        // Below API 23 permissions are granted at install, so startup goes straight to initData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMorePermissions();
        } else {
            initData();
        }
    }

    private void initData() {
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.tellator.edu.fileprovider");
        // Entry into the main screen is delayed 1500 ms through the handler so onDestroy can
        // cancel it.
        handler.sendEmptyMessageDelayed(MSG_GO_MAIN, 1500);
    }

    /**
     * 动态权限申请
     */

    private void requestMorePermissions() {
        PermissionUtils.checkMorePermissions(this, requestPermissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initData();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                PermissionUtils.requestMorePermissions(SplashActivity.this, requestPermissions,
                        REQUEST_CODE_PERMISSIONS);
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // Both denial callbacks request the whole set again rather than only the denied
                // permissions.
                PermissionUtils.requestMorePermissions(SplashActivity.this, requestPermissions,
                        REQUEST_CODE_PERMISSIONS);
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // All three outcomes call initData, so startup continues whether or not any permission
            // was granted.
            PermissionUtils.onRequestMorePermissionsResult(this, requestPermissions, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    initData();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    //用户之前拒绝过该权限申请
                    initData();
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    initData();
                }
            });
        }
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MSG_GO_MAIN) {
                enterHome();
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        // Dropping queued messages stops a pending MSG_GO_MAIN from starting MainActivity after
        // the splash is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void enterHome() {
        SPUtils.put(this, "new_user", false);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
