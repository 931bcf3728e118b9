/*
 * Shows a pager of question pages for one category, loaded as the category's exercise list, or as
 * its mistake list when the intent's type is "wrong". initView reads the intent extras, starts one
 * of the two requests and wires the day/night switch. A successful response stores the questions
 * in items, and showExercise builds one TestFragment per question. The current position, the
 * counter text and questionId are kept in step by showView, which is called from the page
 * listener, the "analysis" refresh event and first-page setup. The activity registers on RxBus in
 * initView and unregisters in onDestroy, and it both posts and receives on the "refresh" tag.
 */
package com.tellator.edu.activity.subject;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.adapter.PagerAdapter;
import com.tellator.edu.dialog.NoteDialog;
import com.tellator.edu.fragment.TestFragment;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.Data2;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.QuestionInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class ExerciseActivity extends BaseActivity {

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_model_ll)
    LinearLayout mModelLl;
    @BindView(R.id.m_day_tv)
    TextView mDayTv;
    @BindView(R.id.m_model_switch)
    SwitchButton mModelSwitch;
    @BindView(R.id.m_night_tv)
    TextView mNightTv;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.m_last_iv)
    ImageView mLastIv;
    @BindView(R.id.m_last_tv)
    TextView mLastTv;
    @BindView(R.id.m_order_tv)
    TextView mOrderTv;
    @BindView(R.id.m_total_tv)
    TextView mTotalTv;
    @BindView(R.id.m_bottom_line)
    View mBottomLine;
    @BindView(R.id.m_next_tv)
    TextView mNextTv;
    @BindView(R.id.m_next_iv)
    ImageView mNextIv;
    @BindView(R.id.m_bottom_ll)
    LinearLayout mBottomLl;
    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;
    @BindView(R.id.m_show_ll)
    LinearLayout mShowLl;

    /**
     * Intent extra that picks the data source; initView calls equals on it directly, so the extra
     * must be present.
     */
    String type;
    String cateId;
    String cateName;
    /**
     * Question id of the page on screen; it is set on load and by showView, and handed to
     * NoteDialog when the note button is tapped.
     */
    String questionId;
    /**
     * Questions from the last successful response; it stays null until one arrives, which is why
     * the next button checks it.
     */
    List<QuestionInfo> items;

    /**
     * One page fragment per question, in the same order as items.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();
    PagerAdapter pagerAdapter;
    /**
     * Zero-based position of the current page, written by the page listener and reset by the
     * analysis refresh; the previous and next buttons read it.
     */
    int index = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_exercise;
    }

    @Override
    protected void initView() {
        // Registering here lets onRefresh receive "refresh" events; onDestroy undoes it.
        RxBus.get().register(this);
        type = getIntent().getStringExtra("type");
        cateId = getIntent().getStringExtra("cateId");
        cateName = getIntent().getStringExtra("cateName");
        mTitleTv.setText(cateName);
        Utils.setStatusBar(this, mRootCl);
        partLine.setVisibility(View.GONE);

        // "wrong" loads the mistake list; any other type loads the category's exercise list.
        if (type.equals("wrong")) {//错题集
            requestMistake();
        } else {
            requestExerciseList();
        }

        // The broadcast goes out first so subscribed pages can restyle themselves, then this
        // activity recolors its own header and bottom bar.
        mModelSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isNight) {
                //夜间模式切换
                //发送广播
                RefreshEvent refreshEvent = new RefreshEvent("isNight");
                // This is posted on the same "refresh" tag this activity listens to, but onRefresh
                // acts only on events whose type is "analysis".
                refreshEvent.isNight = isNight;
                RxBus.get().post("refresh", refreshEvent);

                // The night branch uses dark backgrounds and a dimmed day label; the else branch
                // gives the same views their day colors.
                if (isNight) {
                    mRootCl.setBackgroundColor(ContextCompat.getColor(ExerciseActivity.this, R.color.black_color));
                    mModelLl.setBackgroundColor(ContextCompat.getColor(ExerciseActivity.this, R.color.black_color));
                    mRootLl.setBackgroundColor(ContextCompat.getColor(ExerciseActivity.this, R.color.black_color));
                    mDayTv.setTextColor(Color.parseColor("#99ffffff"));
                    mNightTv.setTextColor(ContextCompat.getColor(ExerciseActivity.this, R.color.white));

                    mBottomLl.setBackgroundColor(Color.parseColor("#121D3D"));
                    mLastIv.setImageResource(R.mipmap.icon_last_gray);
                    mLastTv.setTextColor(Color.parseColor("#A0A4B1"));
                    mNextIv.setImageResource(R.mipmap.icon_next_green);
                    mNightTv.setTextColor(ContextCompat.getColor(ExerciseActivity.this, R.color.theme_color));
                    mTotalTv.setTextColor(ContextCompat.getColor(ExerciseActivity.this, R.color.white));
                } else {
                    mRootCl.setBackgroundColor(ContextCompat.getColor(ExerciseActivity.this, R.color.theme_color));
                    mModelLl.setBackgroundColor(ContextCompat.getColor(ExerciseActivity.this, R.color.theme_color));
                    mRootLl.setBackgroundColor(ContextCompat.getColor(ExerciseActivity.this, R.color.backgroud));
                    mDayTv.setTextColor(ContextCompat.getColor(ExerciseActivity.this, R.color.white));
                    mNightTv.setTextColor(Color.parseColor("#99ffffff"));

                    mBottomLl.setBackgroundColor(Color.parseColor("#ffffff"));
                    mLastIv.setImageResource(R.mipmap.icon_last_black);
                    mLastTv.setTextColor(Color.parseColor("#888888"));
                    mNextIv.setImageResource(R.mipmap.icon_next_green);
                    mNightTv.setTextColor(ContextCompat.getColor(ExerciseActivity.this, R.color.theme_color));
                    mTotalTv.setTextColor(ContextCompat.getColor(ExerciseActivity.this, R.color.second_txt_color));
                }
            }
        });
    }

    //初始化ViewPager
    private void initViewPager() {
        //填充Fragment
        for (int i = 0; i < items.size(); i++) {
            // Each page gets the total count and its one-based number, so with 5 questions the
            // third page receives 5 and 3.
            mFragments.add(TestFragment.newInstance(items.size(), i + 1, cateId, cateName, items.get(i)));
        }

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(mFragments);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the question count, so pages are not torn down when the user swipes
        // away from them.
        mViewPager.setOffscreenPageLimit(items.size());
        mViewPager.setCurrentItem(0);
        // Swipes and setCurrentItem calls from the buttons both arrive in onPageSelected, which
        // keeps index and the counter in step.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //更改序号
                index = position;
                showView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener is added after setCurrentItem(0), so the first page's counter and
        // questionId are set here.
        showView(0);
    }

    /**
     * Runs on the main thread for "refresh" events. Only type "analysis" returns to the first
     * page, and index is reset before showView so the buttons read the right position.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("refresh")}
    )
    public void onRefresh(RefreshEvent refreshEvent) {
        if (refreshEvent.type.equals("analysis")) {
            index = 0;
            mViewPager.setCurrentItem(0);
            showView(index);
        }
    }

    //获取练习列表
    private void requestExerciseList() {
        // Only the category id is filled in; the object Utils.getParamInfo returns is what gets
        // sent.
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.cate_id = cateId;
        ParamInfo params = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestExerciseList(params), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                // This endpoint's payload is cast to Data, and its items list becomes the pager's
                // data.
                Data bean = (Data) data.data;
                items = bean.items;
                //填充数据
                showExercise();
            }

            // onFailure shows a fixed network message, while onDefeat shows the message text from
            // the server.
            @Override
            public void onFailure(String msg) {
                ToastUtil.show(ExerciseActivity.this, "网络不可用，请检查网络");
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(ExerciseActivity.this, msg);
            }
        });
    }

    //获取错题列表
    private void requestMistake() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.cate_id = cateId;
        ParamInfo params = Utils.getParamInfo(paramInfo);
        // This endpoint goes through httpRequest2, and its payload is read as Data2, whose lists
        // field holds the questions.
        HttpRequestUtil.httpRequest2(NetWorkManager.getInstance().getRequest().requestMistakes(params), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                Data2 bean = (Data2) data.data;
                items = bean.lists;
                //填充数据
                showExercise();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(ExerciseActivity.this, "网络不可用，请检查网络");
            }

            @Override
            public void onDefeat(String code, String msg) {
                com.tellator.edu.utils.ToastUtil.show(ExerciseActivity.this, msg);
            }
        });
    }

    private void showExercise() {
        // With questions, the first question's id becomes current before the pager is built. With
        // none, no pager is created, the empty layouts are shown and the counter reads 0 of 0.
        if (items.size() > 0) {
            questionId = items.get(0).question_id;
            initViewPager();
        } else {
            mEmptyLl.setVisibility(View.VISIBLE);
            mShowLl.setVisibility(View.VISIBLE);
            mOrderTv.setText("0");
            mTotalTv.setText("/0");
        }
    }

    /**
     * The counter is one-based: position 2 of 7 questions shows "3" and "/7". questionId follows
     * the page so a note attaches to the visible question.
     */
    private void showView(int position) {
        mOrderTv.setText("" + (position + 1));
        mTotalTv.setText("/" + items.size());
        questionId = items.get(position).question_id;
    }


    @OnClick({R.id.m_back_iv, R.id.m_note_ll, R.id.m_last_ll, R.id.m_next_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_note_ll:
                // Opens a note dialog of type "question" for the current questionId, which is
                // still null before any data has loaded.
                NoteDialog noteDialog = new NoteDialog(this);
                noteDialog.setType("question");
                noteDialog.setSectionId(questionId);
                noteDialog.show();
                break;
            case R.id.m_next_ll:
                // Before a response arrives, items is null and the tap does nothing.
                if (items == null) {
                    break;
                }
                // On the last page, for example index 4 of 5 questions, a toast is shown instead
                // of moving. Otherwise setCurrentItem triggers onPageSelected, which updates
                // index.
                if (index == items.size() - 1) {
                    ToastUtil.show(this, "已经到最后一页了，不能再往后翻了");
                } else {
                    mViewPager.setCurrentItem(index + 1);
                }
                break;
            case R.id.m_last_ll:
                // index starts at 0, so this check also holds before any items have loaded.
                if (index == 0) {
                    ToastUtil.show(this, "已经到第一页了，不能再往前翻了");
                } else {
                    mViewPager.setCurrentItem(index - 1);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Clears and drops the shared Api.map when this screen closes; the null check skips this
        // when the map was never created or was already cleared.
        if (Api.map != null) {
            Api.map.clear();
            Api.map = null;
        }
    }
}
