/*
 * Collects a note in a bottom sheet two-thirds of the screen tall, with a live character counter,
 * and sends it to the server. The type set by the caller chooses the endpoint: "course" sends
 * sectionId as section_id through requestNote, and any other value sends the same id as
 * question_id through requestQuestionNote. Both requests pass their parameters through
 * Utils.getParamInfo. On success they show a toast and dismiss. On a server-reported error they
 * show the message and keep the dialog open, so the typed text stays. setType must be called
 * before confirm is tapped.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.utils.BaseUtils;
import com.tellator.edu.utils.ToastUtil;

/**
 * 笔记输入
 */
public class NoteDialog extends Dialog {

    Context context;
    @BindView(R.id.m_input_et)
    EditText mInputEt;
    @BindView(R.id.m_limit_tv)
    TextView mLimitTv;

    /**
     * Must be non-null when confirm is tapped, because it is compared with equals.
     */
    String type;//course 课程，其他为问题

    /**
     * Id of either a section or a question, depending on type. It is sent unchanged.
     */
    String sectionId;

    /**
     * Latest text from the field. The watcher updates it on each edit, and the confirm handler
     * reads it again.
     */
    String content;

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setType(String type) {
        this.type = type;
    }


    public NoteDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_note);
        ButterKnife.bind(this);

        // Multiplies before dividing, so integer truncation happens only once. For example, a
        // 1920-pixel screen gives 1920 * 2 / 3 = 1280.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, BaseUtils.getScreenH(context) * 2 / 3);
        getWindow().setGravity(Gravity.BOTTOM);

        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length against a fixed 200. For example, typing 12 characters
                // shows "12/200".
                content = mInputEt.getText().toString();
                mLimitTv.setText(content.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.m_close_iv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                // Reads the field directly instead of using the watcher's copy, so the submitted
                // text always matches what is shown.
                content = mInputEt.getText().toString();
                if (BaseUtils.isEmpty(content)) {
                    ToastUtil.show(context, "请填写您想记录的内容!");
                } else {
                    // Only the exact string "course" picks the section endpoint. Every other type
                    // value, including an empty one, goes to the question endpoint.
                    if(type.equals("course")){
                        requestNote();
                    }else{
                        requestQuestionNote();
                    }
                }
                break;
        }
    }

    private void requestQuestionNote() {
        ParamInfo paramInfo = new ParamInfo();
        // The same sectionId field is sent here under the question key.
        paramInfo.question_id = sectionId;
        paramInfo.content = content;

        ParamInfo paramInfo1 = Utils.getParamInfo(paramInfo);

        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestQuestionNote(paramInfo1), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                ToastUtil.show(context, "笔记提交成功!");
                dismiss();
            }

            @Override
            public void onFailure(String res) {

            }

            @Override
            public void onDefeat(String errorCode, String errorInfo) {
                ToastUtil.show(context, errorInfo);
            }
        });
    }

    private void requestNote() {
        ParamInfo paramInfo = new ParamInfo();
        // Section notes send the id under section_id, with the same content field as question
        // notes.
        paramInfo.section_id = sectionId;
        paramInfo.content = content;

        ParamInfo paramInfo1 = Utils.getParamInfo(paramInfo);

        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestNote(paramInfo1), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                ToastUtil.show(context, "笔记提交成功!");
                dismiss();
            }

            @Override
            public void onFailure(String res) {

            }

            @Override
            public void onDefeat(String errorCode, String errorInfo) {
                ToastUtil.show(context, errorInfo);
            }
        });
    }

}
