/*
 * Runs as a foreground service that loops a bundled raw audio clip on a MediaPlayer and starts
 * itself again when destroyed. onCreate sets up the notification channel, the foreground
 * notification and the looping player, and each onStartCommand registers the instance with RxBus
 * once and starts playback on a new thread. A RefreshEvent of type stopPlay on the Refresh tag
 * sets isDestroy, which is the only thing that stops onDestroy from starting the service again.
 */
package com.tellator.edu.rxbus;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.R;

public class MyService extends Service {

    private MediaPlayer mMediaPlayer;
    private Context context;
    private NotificationManager notificationManager;
    private String notificationId = "serviceid";
    private String notificationName = "servicename";
    /**
     * Guards RxBus registration so that repeated onStartCommand calls register this instance only
     * once, and onDestroy unregisters only what was registered.
     */
    private volatile boolean hasRegister = false;
    /**
     * Set only by a stopPlay event; while it is false, onDestroy starts a fresh service instance.
     */
    boolean isDestroy = false;
    private int taskLnglatTime;
    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 26 and above, the channel must exist before startForeground below posts the
        // notification that names it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        startForeground(1, getNotification());

        mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.silent);
        mMediaPlayer .setLooping(true);
    }

    private Notification getNotification() {
        Uri defaultUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131623937");
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.logo)
                .setSound(defaultUri)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在运行中");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(notificationId);
        }


        return builder.build();
    }

    /**
     * Delivered on the main thread; other event types on the Refresh tag are ignored here.
     */
    @Subscribe(tags = {@Tag(RxBusAction.Refresh)}, thread = EventThread.MAIN_THREAD)
    public void onMusicEvent(RefreshEvent event) {
        switch (event.type) {
            case EventAction.stopPlay:
                isDestroy = true;
                break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //注册RxBus
        if (!hasRegister) {
            RxBus.get().register(this);
            hasRegister = true;
        }
        // Each start command spawns a thread, and calling start on a player that is already
        // playing just continues playback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startPlayMusic();
            }
        }).start();
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }


    private void startPlayMusic() {
        if (mMediaPlayer != null) {
            Log.d("ZTY", "启动后台播放音乐");
            mMediaPlayer.start();
        }
    }


    private void stopPlayMusic() {
        if (mMediaPlayer != null) {
            Log.d("ZTY", "关闭后台播放音乐");
            mMediaPlayer.stop();
        }
    }


    @Override
    public void onDestroy() {
        stopForeground(true);
        stopSelf();
        stopPlayMusic();
        //重新启动后台播放音乐功能的服务
        if (!isDestroy) {
            // The restart happens before RxBus unregistration, so the new instance registers
            // itself in its own onStartCommand.
            startService(new Intent(getApplicationContext(), MyService.class));
        }
        //解绑RxBus
        if (hasRegister) {
            RxBus.get().unregister(this);
            hasRegister = false;
        }
        super.onDestroy();
    }
}
