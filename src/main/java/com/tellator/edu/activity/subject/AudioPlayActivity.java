/*
 * Plays one audio section of a course from a chapter list passed in the launching Intent. It shows
 * the section's intro as HTML, its title from a details request, and a seek bar kept current by a
 * handler loop. initView reads the extras and styles the views, then initData loads the entry at
 * playIndex and calls requestClassDetails and initMediaPlayer; the list dialog and the previous
 * and next buttons change playIndex and sectionId and rerun initData. Playback goes through the
 * static NetMediaManager, which calls back onPrepared (resume at start, begin progress updates)
 * and onCompletion (release, report the section finished). The fields isPlay and start are shared
 * by the click handler and these callbacks to track pause state and the resume position.
 */
package com.tellator.edu.activity.subject;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.activity.CommentsActvity;
import com.tellator.edu.activity.ScoreActvity;
import com.tellator.edu.bean.ChapterInfo;
import com.tellator.edu.dialog.ChapterListDialog;
import com.tellator.edu.dialog.NoteDialog;
import com.tellator.edu.interfaces.OnChoiceListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.Data2;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.NetMediaManager;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;
import com.personal.baseutils.glide.GlideLoader;
import com.tellator.edu.utils.ToastUtil;
import com.personal.baseutils.widget.WebViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Passing this to NetMediaManager.playSound registers the activity as both the prepared and the
 * completion listener.
 */
public class AudioPlayActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_right_iv)
    ImageView mRightIv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_face_iv)
    ImageView mFaceIv;
    @BindView(R.id.m_music_bar)
    SeekBar mMusicBar;
    @BindView(R.id.m_dur_tv)
    TextView mDurTv;
    @BindView(R.id.m_totaldur_tv)
    TextView mTotalDurTv;
    @BindView(R.id.m_list_iv)
    ImageView mListIv;
    @BindView(R.id.m_last_iv)
    ImageView mLastIv;
    @BindView(R.id.m_play_iv)
    ImageView mPlayIv;
    @BindView(R.id.m_next_iv)
    ImageView mNextIv;
    @BindView(R.id.m_edit_iv)
    ImageView mEditIv;
    @BindView(R.id.m_comment_tv)
    TextView mCommentTv;
    @BindView(R.id.m_msg_iv)
    ImageView mMsgIv;
    @BindView(R.id.m_msg_tv)
    GradientView mMsgTv;
    @BindView(R.id.m_collect_iv)
    ImageView mCollectIv;
    @BindView(R.id.m_collect_tv)
    GradientView mCollectTv;
    @BindView(R.id.webview)
    WebViewForScrollView webview;


    /**
     * sectionId is the key for the note dialog, the score and comments screens, and the details
     * and play-over requests, so every section switch must update it before initData runs.
     */
    String sectionId, courseId, playPath, photo, intro;
    List<ChapterInfo> list = new ArrayList<>();
    /**
     * Position of the playing entry in list; the previous and next guards keep it between 0 and
     * list.size() - 1, and it is sent as childIndex in each refresh event.
     */
    int playIndex;
    private static final int DUR_UPDATE = 2;  //音频进度
    int collectNum;
    /**
     * True while audio is meant to be playing; the play button branches on it, navigation sets it
     * before initData, and completion clears it.
     */
    boolean isPlay = false;
    /**
     * Prepended to every intro so paragraph text renders white over the transparent web view.
     */
    String CSS_STYLE = "<style>* p {color:#FFFFFF;}</style>";
    /**
     * start is the player position handed to NetMediaManager.start in onPrepared: zero after each
     * section switch and completion, and the current time after a pause, so play continues where
     * it stopped.
     */
    int parentIndex, start=0;

    /**
     * Created with the activity on the main thread, so updatePb runs there and may touch views;
     * returning false also lets Handler's default handleMessage run, which does nothing.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DUR_UPDATE:
                    updatePb();
                    break;
            }
            return false;
        }
    });

    @Override
    protected int setLayout() {
        return R.layout.activity_audio_play;
    }

    @Override
    protected void initView() {
        sectionId = getIntent().getStringExtra("section_id");
        courseId = getIntent().getStringExtra("course_id");
        photo = getIntent().getStringExtra("photo");
        list = (List<ChapterInfo>) getIntent().getSerializableExtra("list");
        // With no "index" extra, the first entry of the list plays.
        playIndex = getIntent().getIntExtra("index", 0);
        parentIndex = getIntent().getIntExtra("parentIndex", 0);

        mRootCl.setBackgroundColor(getResources().getColor(R.color.transparent));
        Utils.setStatusBar(this, mRootCl);

        mRightIv.setVisibility(View.VISIBLE);
        partLine.setVisibility(View.GONE);
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_down_black, R.color.white);
        Utils.setSVGColor(this, mRightIv, R.drawable.icon_share, R.color.white);
        Utils.setSVGColor(this, mListIv, R.drawable.icon_play_list, R.color.gray);
        Utils.setSVGColor(this, mEditIv, R.drawable.icon_edit, R.color.gray);
        Utils.setSVGColor(this, mNextIv, R.drawable.icon_play_next, R.color.gray);
        Utils.setSVGColor(this, mLastIv, R.drawable.icon_play_last, R.color.gray);
        Utils.setSVGColor(this, mMsgIv, R.drawable.icon_msg, R.color.white);
        Utils.setSVGColor(this, mCollectIv, R.drawable.icon_uncollect, R.color.white);
        GlideLoader.init(this).applyDefault().load(photo).into(mFaceIv);

        // Colour 0 is fully transparent, and zeroing the background drawable's alpha as well lets
        // the page behind show through the intro.
        webview.setBackgroundColor(0);
        webview.getBackground().setAlpha(0);

        mMusicBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Only the released thumb position is handed to NetMediaManager.setStartMills, so
            // dragging does not change playback until the finger lifts; the value is in the same
            // unit as the bar's max, which onPrepared sets from the player's duration.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                NetMediaManager.setStartMills(seekBar.getProgress());
            }
        });
        initData();
    }

    /**
     * Requires list to be non-null and playIndex in range. The title set locally by previous and
     * next is later replaced by the one the details request returns.
     */
    private void initData() {
        intro = list.get(playIndex).intro;
        playPath = list.get(playIndex).link;
        webview.loadDataWithBaseURL(null, CSS_STYLE + intro, "text/html", "utf-8", null);
        requestClassDetails();
        initMediaPlayer();
    }


    /**
     * One handler for every clickable id; the binding class forwards each click here. The Intent
     * is built on every click but only the score and comments branches use it.
     */
    @OnClick({R.id.m_edit_ll, R.id.m_comment_tv, R.id.m_msg_iv, R.id.m_back_iv, R.id.m_collect_iv
            , R.id.m_list_ll, R.id.m_last_iv, R.id.m_play_iv, R.id.m_next_iv, R.id.m_right_iv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_edit_ll:
                NoteDialog note = new NoteDialog(this);
                note.setType("course");
                note.setSectionId(sectionId);
                note.show();
                break;
            case R.id.m_comment_tv:
                intent.setClass(this, ScoreActvity.class);
                intent.putExtra("type", "audio");
                intent.putExtra("section_id", sectionId);
                intent.putExtra("course_id", courseId);
                startActivity(intent);
                break;
            case R.id.m_msg_iv:
                intent.setClass(this, CommentsActvity.class);
                intent.putExtra("section_id", sectionId);
                startActivity(intent);
                break;
            case R.id.m_collect_iv:
                requestCollect();
                break;
            case R.id.m_list_ll:
                ChapterListDialog dialog = new ChapterListDialog(this);
                dialog.setItems(list);
                dialog.setIndex(playIndex);
                // Only index is used. isPlay and start are reset before initData, so the chosen
                // section starts from its beginning with the pause icon showing.
                dialog.setOnChoiceListener(new OnChoiceListener() {
                    @Override
                    public void onChoice(int index, int position) {
                        playIndex = index;
                        sectionId = list.get(playIndex).section_id;
                        isPlay=true;
                        start=0;
                        mPlayIv.setImageResource(R.drawable.icon_pause);
                        initData();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.m_last_iv:
                start=0;
                // Example: playIndex 3 with Api.isLockAudio true and entry 2's lock "1" leaves
                // everything unchanged, with no toast; with lock gating off, the move to entry 2
                // always happens.
                if (playIndex == 0) {
                    ToastUtil.show(this, "没有前一节了");
                } else if (!Api.isLockAudio || list.get(playIndex - 1).lock.equals("0")) {   // a locked section is refused, as in the list
                    --playIndex;
                    playPath = list.get(playIndex).link;
                    isPlay=true;
                    sectionId = list.get(playIndex).section_id;
                    mNameTv.setText(list.get(playIndex).title);
                    mPlayIv.setImageResource(R.drawable.icon_pause);
                    // Like a list choice, this path switches intro, title request and playback.
                    initData();
                }
                break;

            case R.id.m_play_iv:
                // Pausing saves the current position in start. Play does not resume the paused
                // player directly: it calls initMediaPlayer again, and onPrepared passes start to
                // NetMediaManager.start. For example, pausing at 45000 resumes at 45000.
                if (isPlay) {
                    isPlay=false;
                    start = NetMediaManager.getCurrentTime();
                    mPlayIv.setImageResource(R.drawable.icon_play);
                    NetMediaManager.pause();
                } else {
                    isPlay=true;
                    mPlayIv.setImageResource(R.drawable.icon_pause);
                    initMediaPlayer();
                }
                break;
            case R.id.m_next_iv:
                start=0;
                // Mirrors the previous branch: the last entry only shows a toast, and a locked
                // next entry is skipped silently when Api.isLockAudio is set.
                if (playIndex == list.size() - 1) {
                    ToastUtil.show(this, "已经是最后一节了");
                } else if (!Api.isLockAudio || list.get(playIndex + 1).lock.equals("0")) {
                    ++playIndex;
                    playPath = list.get(playIndex).link;
                    mNameTv.setText(list.get(playIndex).title);
                    sectionId = list.get(playIndex).section_id;
                    isPlay=true;
                    mPlayIv.setImageResource(R.drawable.icon_pause);
                    initData();
                }
                break;
            case R.id.m_right_iv:
                Utils.openSmallWx(this);
                break;
        }
    }

    /**
     * Sends the course id, not the section id, so collecting applies to the whole course. The icon
     * follows the exact text of the reply message: one text restores the uncollected icon, the
     * other sets the collected one, and any other text is only toasted. Failures are ignored.
     */
    private void requestCollect() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.course_id = courseId;
        ParamInfo info = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestCollect(info), new HttpRequestCallback<Data>() {
            @Override
            public void onSuccess(ResponseBean<Data> res) {
                Data data = res.data;
                String message = res.message;
                if (message.equals("取消收藏成功")) {
                    Utils.setSVGColor(AudioPlayActivity.this, mCollectIv, R.drawable.icon_uncollect, R.color.white);
                } else if (message.equals("收藏成功")) {
                    Utils.setSVGColor(AudioPlayActivity.this, mCollectIv, R.drawable.icon_collect, R.color.gray2);
                }
                ToastUtil.show(AudioPlayActivity.this, message);
            }

            @Override
            public void onDefeat(String errorCode, String errorMessage) {
                ToastUtil.show(AudioPlayActivity.this, errorMessage);
            }

            @Override
            public void onFailure(String info) {
            }
        });
    }

    /**
     * Uses httpRequest2, unlike the other two requests, and fetches the section title by
     * sectionId. mNameTv is checked because unbind sets it to null and the reply can arrive after
     * that.
     */
    private void requestClassDetails() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.section_id = sectionId;
        ParamInfo info = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest2(NetWorkManager.getInstance().getRequest().requestClassDetails(info), new HttpRequestCallback<Data2>() {
            @Override
            public void onSuccess(ResponseBean<Data2> res) {
                Data2 data2 = res.data;
                if (mNameTv != null) {
                    mNameTv.setText(data2.title);
                }
            }

            @Override
            public void onDefeat(String errorCode, String errorMessage) {
                ToastUtil.show(AudioPlayActivity.this, errorMessage);
            }

            @Override
            public void onFailure(String info) {
            }
        });
    }

    /**
     * Reports the current sectionId as finished once playback completes; the success data is not
     * used.
     */
    private void requestPlayOver() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.section_id = sectionId;
        ParamInfo info = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestPlayOver(info), new HttpRequestCallback<Data>() {
            @Override
            public void onSuccess(ResponseBean<Data> res) {
                Data data = res.data;
            }

            @Override
            public void onDefeat(String errorCode, String errorMessage) {
                ToastUtil.show(AudioPlayActivity.this, errorMessage);
            }

            @Override
            public void onFailure(String info) {
            }
        });
    }

    //播放音频
    private void initMediaPlayer() {
        // Each call starts playback of playPath anew, then posts a "refresh" RxBus event carrying
        // parentIndex and playIndex for subscribers to that tag.
        NetMediaManager.playSound(playPath, this, this);
        RefreshEvent ev = new RefreshEvent("updata_audio");
        ev.parentIndex = parentIndex;
        ev.childIndex = playIndex;
        RxBus.get().post("refresh", ev);
    }


    /**
     * Resets start to zero, so the next play begins at the start of the track. mPlayIv is
     * null-checked for the same reason as mNameTv.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {//播放完成
        isPlay=false;
        start=0;
        if (mPlayIv != null) {
            mPlayIv.setImageResource(R.drawable.icon_play);
        }
        NetMediaManager.release();
        requestPlayOver();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {//初始化完成开始播放音频
        // NetMediaManager.start runs before the isDestroyed check, so for a destroyed activity
        // only the view updates below are skipped.
        NetMediaManager.start(start);
        if (isDestroyed()) {
            return;
        }
        isPlay = true;
        mPlayIv.setImageResource(R.drawable.icon_pause);
        // The bar's max is the track duration, so its progress and the value given to
        // setStartMills are player positions; a three-minute track reported in milliseconds gives
        // a max of 180000.
        mMusicBar.setMax(mediaPlayer.getDuration());
        mMusicBar.setProgress(mediaPlayer.getCurrentPosition());
        mDurTv.setText(Utils.formatMillisecWithoutHours(mediaPlayer.getCurrentPosition()));
        mTotalDurTv.setText(Utils.formatMillisecWithoutHours(mediaPlayer.getDuration()));
        // Starts the 200 ms update loop that updatePb keeps going.
        Message msg = mHandler.obtainMessage(DUR_UPDATE);
        mHandler.sendMessageDelayed(msg, 200);
    }
    //音频播放进度
    private void updatePb() {
        // Reposts itself every 200 ms while NetMediaManager reports a player; once isEmpty returns
        // true, the loop stops until the next onPrepared starts it.
        if (!NetMediaManager.isEmpty()) {
            mDurTv.setText(Utils.formatMillisecWithoutHours(NetMediaManager.getCurrentTime()));
            mTotalDurTv.setText(Utils.formatMillisecWithoutHours(NetMediaManager.getDuration()));
            mMusicBar.setProgress(NetMediaManager.getCurrentTime());
            Message msg = mHandler.obtainMessage(DUR_UPDATE);
            mHandler.sendMessageDelayed(msg, 200);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending DUR_UPDATE messages so updatePb cannot run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }
}
