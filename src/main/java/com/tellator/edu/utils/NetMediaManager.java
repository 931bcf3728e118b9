/*
 * Plays one network or file audio stream at a time through a single static MediaPlayer shared by
 * all callers. playSound lazily creates or resets that player and prepares it asynchronously, and
 * the caller's prepared listener decides when start or start(seek) runs. pause and resume track an
 * isPause flag, and release frees the player so that the next playSound creates a new one.
 */
package com.tellator.edu.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public  class NetMediaManager {


    private static MediaPlayer mMediaPlayer;
    private static boolean isPause;
    static String path;


    public static void playSound(String path, MediaPlayer.OnPreparedListener preparedListener, MediaPlayer.OnCompletionListener completionListener) {
        NetMediaManager.path=path;
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int arg1, int arg2) {
                    // Resetting on error returns the player to the idle state, and returning false
                    // lets MediaPlayer call the completion listener afterwards.
                    mMediaPlayer.reset();
                    return false;
                }
            });

        } else {
            // Resetting lets an existing player accept a new data source.
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(completionListener);
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(preparedListener);
        } catch (Exception e) {

        }
    }

    public static void start() {
        mMediaPlayer.start();

    }
    /**
     * Seeks only for a positive offset, so 0 starts at the current position; both start variants
     * need a player that playSound created and that has not been released.
     */
    public static void start(int seek) {
        if (seek>0){
            mMediaPlayer.seekTo(seek);
        }
        mMediaPlayer.start();

    }
    public static void pause() {

        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void setStartMills(int startMills) {
        //拖动进度条
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(startMills);
            mMediaPlayer.start();
        }
    }

    public static boolean isPause() {
        return isPause;
    }

    /**
     * Restarts only after pause has set the flag; start and setStartMills leave isPause unchanged.
     */
    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }
    public static int getCurrentTime() {
        return mMediaPlayer.getCurrentPosition();
    }

    public static boolean isEmpty() {
        return mMediaPlayer == null;
    }
    public static void release(){
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
    /**
     * Measures the last path passed to playSound, using a separate player.
     */
    public static int getDuration() {
        return getDuration(path).intValue();
    }
    /**
     * 获取指定文件的时长
     */
    public static Long getDuration(String filePath) {
        long duration = 0;
        if (filePath == null || filePath.isEmpty()) return duration;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            mediaPlayer.stop();
        } catch (IOException e) {
        }
        mediaPlayer.reset();
        mediaPlayer.release();
        return duration;
    }

}
