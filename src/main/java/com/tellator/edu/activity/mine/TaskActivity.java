/*
 * Shows the task list and completion progress for the task id and type passed in the starting
 * intent, loading the details from the server. initView reads the extras, styles the header, wires
 * the list adapter and makes the first detail request. Completing a task (after a TipDialog
 * confirmation) and adding one through AddTaskDialog both end by calling requestTaskDetail again,
 * so the screen reloads from the server instead of editing local state. taskId is shared state: it
 * starts as the intent extra, is overwritten by each detail response, and that value is what the
 * add dialog receives.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.adapter.NowTaskAdapter;
import com.tellator.edu.dialog.AddTaskDialog;
import com.tellator.edu.dialog.TipDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.Data2;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

public class TaskActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.m_progress_tv)
    TextView mProgressTv;
    @BindView(R.id.m_num_tv)
    TextView mNumTv;
    @BindView(R.id.m_total_tv)
    TextView mTotalTv;
    @BindView(R.id.m_task_lv)
    ListView mTaskLv;
    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;
    @BindView(R.id.m_add_iv)
    ImageView mAddIv;

    NowTaskAdapter taskAdapter;
    /**
     * Starts as the intent extra and is replaced by task_id from every successful detail response;
     * it is sent with detail requests and handed to AddTaskDialog.
     */
    String taskId;
    /**
     * Sent unchanged with every detail request; the value "today" selects the daily title, any
     * other value the details title.
     */
    String type;

    @Override
    protected int setLayout() {
        return R.layout.activity_task;
    }

    @Override
    protected void initView() {
        taskId = getIntent().getStringExtra("taskId");
        type = getIntent().getStringExtra("type");

        // type must be present in the intent, because equals is called on it directly.
        if(type.equals("today")){
            mTitleTv.setText("今日任务");
        }else{
            mTitleTv.setText("任务详情");
        }

        mRootCl.setBackgroundResource(R.color.white);
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));

        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.title_color);

        Utils.setStatusBar(this, mRootCl);

        taskAdapter = new NowTaskAdapter(this);
        // The adapter reports the id of the task the user picked; the confirmation dialog's
        // callback ignores its own value and completes that captured id.
        taskAdapter.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onChoice(String taskId) {

                // Ask for confirmation before marking the task as complete
                TipDialog dialog = new TipDialog(TaskActivity.this);
                dialog.setType("task");
                dialog.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onChoice(String value) {
                        requestCompleteTask(taskId);
                    }
                });
                dialog.show();

            }
        });
        mTaskLv.setAdapter(taskAdapter);
        // The empty layout replaces the list whenever the adapter reports no items.
        mTaskLv.setEmptyView(mEmptyLl);

        // First load; without it the header and list stay blank until a task is added.
        requestTaskDetail();

    }

    @OnClick({R.id.m_add_iv, R.id.m_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_add_iv:
                AddTaskDialog dialog = new AddTaskDialog(TaskActivity.this);
                dialog.setIndex(3);
                // After the first response this is the server's task_id, not necessarily the
                // intent's.
                dialog.setTaskId(taskId);
                dialog.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onChoice(String value) {
                        // Reload so the new task and the updated counts and progress appear.
                        requestTaskDetail();
                    }
                });
                dialog.show();
                break;

            case R.id.m_back_iv:
                finish();
                break;
        }
    }

    /**
     * Sends the finish request for one task id, with the parameters passed through
     * Utils.getParamInfo. On success it re-fetches the details so counts, progress and list match
     * the server; a server-reported error shows its message; a transport failure is ignored.
     */
    private void requestCompleteTask(String task_id) {
        ParamInfo info = new ParamInfo();
        info.task_id = task_id;
        ParamInfo paramInfo = Utils.getParamInfo(info);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestTaskFinish(paramInfo),new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                Data oData=(Data)response.data;
                requestTaskDetail();
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(TaskActivity.this, msg);
            }
            @Override
            public void onFailure(String msg) {
            }
        });
    }

        /**
         * Fetches the task summary using both taskId and type and fills the header, bar and list.
         * finish_rate is shown with a percent sign and also parsed as an integer for the bar, so
         * "40" gives text ending in "40%" and progress 40; finish_count and "/" plus task_count
         * sit side by side, e.g. "3" and "/5".
         */
        private void requestTaskDetail() {
            ParamInfo info = new ParamInfo();
            info.task_id = taskId;
            info.type = type;
            ParamInfo paramInfo = Utils.getParamInfo(info);
            HttpRequestUtil.httpRequest2(NetWorkManager.getInstance().getRequest().requestTaskDetail(paramInfo), new HttpRequestCallback() {
                @Override
                public void onSuccess(ResponseBean response) {
                    Data2 oData = (Data2) response.data;
                    mProgressTv.setText("今日任务完成度:" + oData.finish_rate + "%");
                    mNumTv.setText(oData.finish_count);
                    mTotalTv.setText("/" + oData.task_count);
                    progress.setProgress(Integer.parseInt(oData.finish_rate));
                    // Later adds and reloads use the id returned here, not the one from the
                    // intent.
                    taskId = oData.task_id;
                    taskAdapter.setItems(oData.tasks);
                    // The items are swapped first, then the ListView is told to redraw.
                    taskAdapter.notifyDataSetChanged();
                    // Only plain users may add tasks
                    if(oData.level.equals("user")){
                        mAddIv.setVisibility(View.VISIBLE);
                    }else{
                        // GONE also removes the icon's layout space.
                        mAddIv.setVisibility(View.GONE);
                    }


                }

                @Override
                public void onDefeat(String code, String msg) {
                    ToastUtil.show(TaskActivity.this, msg);
                }

                // Transport failures are ignored, so the screen keeps the data it already shows.
                @Override
                public void onFailure(String msg) {

                }
            });

        }
}
