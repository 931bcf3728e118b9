/*
 * Collects a star rating and a written review, then submits them as an order evaluation or a
 * course-section evaluation, depending on the "type" extra. Listeners cache the text and rating in
 * fields, and submission goes ahead only when both are non-empty. A successful request posts
 * message 1000 to the handler, which shows EvaSuccessDialog. The dialog's choice decides whether
 * to open the audio player or post an RxBus "refresh" event, and then the screen finishes.
 */
package com.tellator.edu.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tellator.edu.R;
import com.tellator.edu.activity.subject.AudioPlayActivity;
import com.tellator.edu.dialog.EvaSuccessDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.utils.ToastUtil;

public class ScoreActvity extends BaseActivity {
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_eva_star)
    SimpleRatingBar mEvaStar;
    @BindView(R.id.m_input_et)
    EditText mInputEt;
    @BindView(R.id.m_limit_tv)
    TextView mLimitTv;

    /**
     * score is set only by the rating listener, so it holds no value until the user touches the
     * stars.
     */
    String type, sectionId, courseId, orderId, score, content;

    @Override
    protected int setLayout() {
        return R.layout.activity_score;
    }

    @Override
    protected void initView() {
        // The caller must pass a "type" extra, because onViewClicked calls equals on it at submit.
        type = getIntent().getStringExtra("type");
        sectionId = getIntent().getStringExtra("section_id");
        courseId = getIntent().getStringExtra("course_id");
        orderId = getIntent().getStringExtra("order_id");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        mTitleTv.setText("我要评价");
        Utils.setStatusBar(this, mRootCl);
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                content = mInputEt.getText().toString();
                // Example: 57 typed characters show "57/200"; the counter only displays the length
                // and does not cap input.
                mLimitTv.setText(content.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEvaStar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // The float becomes text by concatenation, for example 4.5 gives "4.5" and 4 gives
                // "4.0".
                score = rating + "";
            }
        });
    }

    @OnClick({R.id.m_back_iv, R.id.m_eva_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_eva_tv:
                // Read again at submit so the check uses the current text, not only what the
                // watcher last saw.
                content = mInputEt.getText().toString();
                if (Utils.isEmpty(content)) {
                    ToastUtil.show(this, "请输入您的听后感!");
                } else if (Utils.isEmpty(score)) {
                    ToastUtil.show(this, "请给课程打分!");
                } else {
                    // Only "order" uses the order endpoint; any other type goes to the section
                    // evaluation.
                    if(type.equals("order")){
                        requestEvaOrder();
                    }else{
                        requestEva();
                    }
                }
                break;
        }
    }

    private void requestEvaOrder() {
        ParamInfo paramInfo = new ParamInfo();
        // The order request sends order_id with the text as comment, while requestEva sends
        // section_id and course_id with the text as content.
        paramInfo.order_id = orderId;
        paramInfo.score = score;
        paramInfo.comment = content;
        ParamInfo params = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestEvaOrder(params), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                // Success goes through the handler rather than showing the dialog here; unlike
                // requestEva, no toast is shown first.
                handler.sendEmptyMessage(1000);
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onDefeat(String status, String msg) {
                // onDefeat shows the server's message, while onFailure does nothing, so the user
                // stays on the form.
                ToastUtil.show(ScoreActvity.this, msg);
            }
        });
    }

    private void requestEva() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.section_id = sectionId;
        paramInfo.course_id = courseId;
        paramInfo.score = score;
        paramInfo.content = content;
        ParamInfo params = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest4(NetWorkManager.getInstance().getRequest().requestEva(params), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                ToastUtil.show(ScoreActvity.this, "评价成功!");
                handler.sendEmptyMessage(1000);
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onDefeat(String status, String msg) {
                ToastUtil.show(ScoreActvity.this, msg);
            }
        });
    }

    /**
     * Created without a Looper argument, so it is tied to the thread that builds the activity;
     * message 1000 is the only one it handles.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1000) {
                EvaSuccessDialog dialog = new EvaSuccessDialog(ScoreActvity.this);
                dialog.setType(type);
                dialog.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onChoice(String identity) {
                        Log.e("##############", "type==" + identity);
                        // "audio" opens AudioPlayActivity and closes this screen; "video" posts a
                        // "video_eva" event carrying the section and course ids so "refresh"
                        // subscribers can reload that section; "order" posts a plain "order"
                        // event. Any other identity leaves the screen open.
                        if (identity.equals("audio")) {
                            Intent intent = new Intent(ScoreActvity.this, AudioPlayActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (identity.equals("video")) {
                            Log.e("##############", "video==0000000");
                            RefreshEvent event = new RefreshEvent("video_eva");
                            event.sectionId = sectionId;
                            event.courseId = courseId;
                            RxBus.get().post("refresh", event);
                            finish();
                            Log.e("##############", "video==1111111");
                        } else if (identity.equals("order")) {
                            RefreshEvent event = new RefreshEvent("order");
                            RxBus.get().post("refresh", event);
                            finish();
                        }
                    }
                });
                dialog.show();
            }
            return false;
        }
    });
}
