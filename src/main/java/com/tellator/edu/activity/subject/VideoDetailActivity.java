/*
 * Plays the videos of one course and shows its intro, section list and reviews as three tabs.
 * initView() subscribes the activity to the event bus, reads the course id, sets up the VideoView
 * and builds the tabs. When a "refresh" event of type play_video arrives, onRefresh() remembers
 * the section and starts its URL. When a video finishes, requestPlayOver() reports that section to
 * the server and, on success, posts a video refresh event. onDestroy() stops playback and
 * unregisters, pairing the register in initView().
 */
package com.tellator.edu.activity.subject;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.activity.TabNavigator;
import com.tellator.edu.adapter.PagerAdapter;
import com.tellator.edu.fragment.ClassIntroFragment;
import com.tellator.edu.fragment.ClassListFragment;
import com.tellator.edu.fragment.StudentReviewFragment;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.EventAction;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.rxbus.RxBusAction;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** 视频课程详情. The "courseId" extra names the course. */
public class VideoDetailActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_video_vv)
    VideoView mVideoVv;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    @BindView(R.id.magic_indicator7)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Null when the intent lacks the extra; it is passed as is to the intro and list fragments.
     */
    String courseId;
    /**
     * Set only by onRefresh() and read by requestPlayOver(), so a completion report names the
     * section whose video last started.
     */
    String sectionId;

    @Override
    protected int setLayout() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initView() {
        // Registered here so onRefresh() receives bus events; the matching unregister is in
        // onDestroy(), and without it the bus would keep delivering to the finished activity.
        RxBus.get().register(this);
        courseId = getIntent().getStringExtra("courseId");
        mTitleTv.setText("视频详情");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);

        // The controller gives play, pause and seek controls anchored to the video view.
        MediaController controller = new MediaController(this);
        controller.setAnchorView(mVideoVv);
        mVideoVv.setMediaController(controller);
        // Reaching the end of playback is what counts as finishing the section.
        mVideoVv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                requestPlayOver();
            }
        });

        titles.add("简介");
        titles.add("目录");
        titles.add("评价");
        fragments.add(ClassIntroFragment.newInstance(courseId));
        fragments.add(ClassListFragment.newInstance(courseId));
        // The reviews page takes no course id, unlike the other two pages.
        fragments.add(new StudentReviewFragment());

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        // All three pages stay alive: the list page feeds the intro page through "video_intro".
        mViewPager.setOffscreenPageLimit(3);
        // The selected tab uses the theme colour, and the others use the second text colour.
        TabNavigator.bind(this, magicIndicator, mViewPager, titles,
                ContextCompat.getColor(this, R.color.theme_color), ContextCompat.getColor(this, R.color.second_txt_color));
        mViewPager.setCurrentItem(0);
    }

    /**
     * Runs on the main thread because it touches views; events of other types on the "refresh" tag
     * are ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(RefreshEvent event) {
        if (EventAction.play_video.equals(event.type)) {
            // An empty URL only shows a toast and leaves the current video and sectionId
            // untouched.
            if (Utils.isEmpty(event.url)) {
                ToastUtil.show(this, "该课程暂无视频");
                return;
            }
            sectionId = event.sectionId;
            // The tip text is hidden once a real video is about to play.
            mTipTv.setVisibility(View.GONE);
            mVideoVv.setVideoURI(Uri.parse(event.url));
            mVideoVv.start();
        }
    }

    /** 学完一节 */
    private void requestPlayOver() {
        // The request carries only section_id; Utils.getParamInfo builds the final parameters from
        // it.
        ParamInfo info = new ParamInfo();
        info.section_id = sectionId;
        ParamInfo paramInfo = Utils.getParamInfo(info);
        // The returned instance is unused; getRequest() is called statically on the next line.
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestPlayOver(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                // Tells subscribers on RxBusAction.Refresh that a section was completed, using
                // event type EventAction.video.
                RxBus.get().post(RxBusAction.Refresh, new RefreshEvent(EventAction.video));
            }

            @Override
            public void onDefeat(String code, String msg) {
                // A server rejection shows its message, while a network failure below shows
                // nothing.
                ToastUtil.show(VideoDetailActivity.this, msg);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses when the activity leaves the foreground; a video that is already paused or idle
        // is left alone.
        if (mVideoVv.isPlaying()) {
            mVideoVv.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and frees the player before the bus subscription is dropped.
        mVideoVv.stopPlayback();
        RxBus.get().unregister(this);
    }
}
