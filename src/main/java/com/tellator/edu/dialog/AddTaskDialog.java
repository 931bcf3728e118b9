/*
 * Bottom dialog that collects the fields of a new task and posts them to the server. In onCreate,
 * index picks the task type and title, and requestTaskInfo fetches the time options, module
 * options and category tree that the pickers read later. Each row click opens a picker, stores the
 * choice in one of the dialog's string fields and shows its label in that row's text view; the
 * course and chapter rows fetch their lists first. The confirm button rejects empty input, then
 * requestAddTask sends every stored field, notifies onCallBackListener and closes. setIndex and
 * setTaskId must be called before the first show, because onCreate reads both.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.interfaces.OnDownTimeListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.CateInfo;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.bean.TaskInfo;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AddTaskDialog extends Dialog {

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_time_tv)
    TextView mTimeTv;
    @BindView(R.id.m_time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.m_section_tv)
    TextView mSectionTv;
    @BindView(R.id.m_section_ll)
    LinearLayout mSectionLl;
    @BindView(R.id.m_model_tv)
    TextView mModelTv;
    @BindView(R.id.m_type_tv)
    TextView mTypeTv;
    @BindView(R.id.m_chapter_tv)
    TextView mChapterTv;
    @BindView(R.id.m_input_et)
    EditText mInputEt;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    Context context;
    /**
     * Option lists filled from server replies. Pickers show their titles in list order, so the
     * position a picker returns indexes back into the same list.
     */
    List<CourseInfo> courseList = new ArrayList<>();
    List<TaskInfo> timeList = new ArrayList<>();
    List<TaskInfo> modelList = new ArrayList<>();
    List<CateInfo> cates = new ArrayList<>();

    /**
     * Read only in onCreate. Only 0 to 3 set a type; any other value leaves type null, leaves the
     * title unchanged and sends no info request.
     */
    int index;
    public void setIndex(int index) {
        this.index = index;
    }
    /**
     * Choices gathered by the pickers and sent unchanged by requestAddTask; a field the user never
     * picks stays null in the request.
     */
    String type;
    String number;
    String module;
    String parentId;
    String cateId;
    String courseId;
    String chapterId;
    String sectionId;
    String content;
    /**
     * Passed to requestTaskInfo for the week, day and today cases, and always sent by
     * requestAddTask. The month case queries with null instead.
     */
    String taskId;
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
    OnCallBackListener onCallBackListener;
    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }
    /**
     * Each picker click builds a new ChooseDialog and rebuilds its label array, so the arrays
     * always match the current lists.
     */
    ChooseDialog chooseDialog;
    String[] courses;
    String[] times;
    String[] models;
    /**
     * Uses DialogTheme. The context is kept for the pickers, the toasts and the screen-size
     * lookup.
     */
    public AddTaskDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_task);
        ButterKnife.bind(this);
        // Full screen width and two thirds of the screen height: a screen 1920 px tall gives 1920
        // * 2 / 3 = 1280 px. Anchored to the bottom edge.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, Utils.getScreenH(context) * 2 / 3);
        getWindow().setGravity(Gravity.BOTTOM);

        // Moves focus to the root layout when the dialog opens, so the input field does not start
        // focused.
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        root.requestFocus();

        //0：添加月任务 1：添加周任务  2：添加日任务  3：添加今日任务
        switch (index) {
            case 0:
                mTitleTv.setText("创建月任务");
                type = "month";
                // The month case queries task info without a task id. The week, day and today
                // cases pass taskId.
                requestTaskInfo(null);
                break;
            case 1:
                type = "week";
                mTitleTv.setText("创建周任务");
                requestTaskInfo(taskId);

                break;
            case 2:
                type = "day";
                mTitleTv.setText("创建日任务");
                requestTaskInfo(taskId);

                break;
            case 3:
                type = "task";
                mTitleTv.setText("创建今日任务");
                // The time row is hidden for today's tasks, and the time picker is the only place
                // that sets number, so number is sent as null.
                mTimeLl.setVisibility(View.GONE);
                requestTaskInfo(taskId);
                break;

        }
    }

    /**
     * One handler serves all seven clickable rows and branches on the view id. The time, module
     * and type rows use lists already loaded by requestTaskInfo. The section and chapter rows
     * start a request and open their picker only when the reply arrives.
     */
    @OnClick({R.id.m_time_ll, R.id.m_section_ll, R.id.m_close_iv, R.id.m_model_ll, R.id.m_type_ll,
            R.id.m_chapter_ll, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_time_ll:
                chooseDialog = new ChooseDialog(context);
                // Labels come from the current timeList. If the info reply has not arrived yet,
                // the list is still the empty initial one and the picker opens with no choices.
                times = new String[timeList.size()];
                for (int i = 0; i < timeList.size(); i++) {
                    times[i] = timeList.get(i).title;
                }
                chooseDialog.setInfos("选择时间", times);
                chooseDialog.setOnCallBackListener(new OnDownTimeListener() {
                    @Override
                    public void onChoice(String msg, int index) {
                        // The stored value is the entry's number, not the displayed title.
                        number = timeList.get(index).number;
                        mTimeTv.setText(msg);
                    }
                });
                chooseDialog.show();
                break;
            case R.id.m_section_ll:
                // The course list depends on the chosen module, so it is fetched again on every
                // click.
                requestCourse();
                break;
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_model_ll:
                models = new String[modelList.size()];
                for (int i = 0; i < modelList.size(); i++) {
                    models[i] = modelList.get(i).title;
                }
                chooseDialog = new ChooseDialog(context);
                chooseDialog.setInfos("选择模块", models);
                chooseDialog.setOnCallBackListener(new OnDownTimeListener() {
                    @Override
                    public void onChoice(String msg, int index) {
                        // As with the time row, the module code stored is the entry's number; the
                        // title is only shown.
                        module = modelList.get(index).number;
                        mModelTv.setText(msg);
                    }
                });
                chooseDialog.show();
                break;
            case R.id.m_type_ll:
                // The category picker receives the cates tree from the last info reply.
                final ChoiceTaskCateDialog dialog = new ChoiceTaskCateDialog(context);
                dialog.setCates(cates);
                dialog.setOnCallBackListener(new ChoiceTaskCateDialog.OnChoiceListener() {
                    @Override
                    public void onChoice(String path, String parentId, String title, String cateId) {
                        // Shows the path and the title joined by a dash: path A and title B
                        // display as A-B. The AddTaskDialog.this qualifier is needed because the
                        // callback's parameters shadow the fields.
                        mTypeTv.setText(path + "-" + title);
                        AddTaskDialog.this.parentId = parentId;
                        AddTaskDialog.this.cateId = cateId;
                    }
                });
                dialog.show();

                break;
            case R.id.m_chapter_ll:
                // Sends the current courseId, so the chapter list follows the course picked in the
                // section row. It is null if no course has been picked.
                requestChapter();
                break;
            case R.id.m_sure_tv:
                // Only the text is checked here; every other field may still be null when the task
                // is sent.
                content = mInputEt.getText().toString();
                if (Utils.isEmpty(content)) {
                    ToastUtil.show(context, "请输入任务内容");
                    return;
                }
                requestAddTask();
                break;
        }
    }


    private void requestAddTask() {
        // Copies every stored choice into a ParamInfo, runs it through Utils.getParamInfo and
        // posts the result as the add-task request.
        ParamInfo param = new ParamInfo();
        param.title = content;
        param.type = type;
        param.module = module;
        param.parent_id = parentId;
        param.cate_id = cateId;
        param.course_id = courseId;
        param.chapter_id = chapterId;
        param.section_id = sectionId;
        param.number = number;
        param.task_id = taskId;
        ParamInfo params = Utils.getParamInfo(param);

        Call<ResponseBean<Data>> call = NetWorkManager.getInstance().getRequest().requestAddTask(params);
        HttpRequestUtil.httpRequest(call,
                new HttpRequestCallback<Data>() {
                    @Override
                    public void onSuccess(ResponseBean<Data> resp) {
                        Data data = resp.data;
                        // Notifies the owner before closing. The empty string carries no data, so
                        // the listener only learns that a task was added.
                        onCallBackListener.onChoice("");
                        dismiss();
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        ToastUtil.show(context, msg);
                    }
                });
    }

    /**
     * Loads the picker data for the current type. type must be set first, which is why onCreate
     * assigns it before calling this.
     */
    private void requestTaskInfo(String task_id) {
        ParamInfo param = new ParamInfo();
        param.task_id = task_id;
        param.type = type;
        ParamInfo params = Utils.getParamInfo(param);

        Call<ResponseBean<Data>> call = NetWorkManager.getInstance().getRequest().requestTaskInfo(params);
        HttpRequestUtil.httpRequest(call,
                new HttpRequestCallback<Data>() {
                    @Override
                    public void onSuccess(ResponseBean<Data> resp) {
                        Data data = resp.data;
                        // Replaces the list fields outright, so the next time, module or type
                        // click sees the new options.
                        timeList = data.number_list;
                        modelList = data.module_list;
                        cates = data.cates;
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        ToastUtil.show(context, msg);
                    }
                });
    }

    /**
     * Uses httpRequest3 with a list-typed callback, because this reply's data is a
     * List<CourseInfo> rather than Data.
     */
    private void requestChapter() {
        // Each successful reply opens a new ChoiceTaskChapterDialog over the returned list.
        ParamInfo param = new ParamInfo();
        param.course_id = courseId;
        ParamInfo params = Utils.getParamInfo(param);

        Call<ResponseBean<List<CourseInfo>>> call = NetWorkManager.getInstance().getRequest().requestTaskChapter(params);
        HttpRequestUtil.httpRequest3(call,
                new HttpRequestCallback<List<CourseInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<CourseInfo>> resp) {
                        List<CourseInfo> infos = resp.data;
                        ChoiceTaskChapterDialog dialog = new ChoiceTaskChapterDialog(context);
                        dialog.setData(infos);
                        dialog.setOnCallBackListener(new ChoiceTaskChapterDialog.OnChoiceListener() {
                            @Override
                            public void onChoice(String chapter, String chapterId, String section, String sectionId) {
                                AddTaskDialog.this.chapterId = chapterId;
                                AddTaskDialog.this.sectionId = sectionId;
                                // The chapter and section labels share one text view, on two
                                // lines.
                                mChapterTv.setText(chapter + "\n" + section);
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        ToastUtil.show(context, msg);
                    }
                });
    }

    private void requestCourse() {
        ParamInfo param = new ParamInfo();
        // The chosen module is sent as the type parameter, so the course list depends on the
        // module picker's choice.
        param.type = module;
        ParamInfo params = Utils.getParamInfo(param);

        Call<ResponseBean<Data>> call = NetWorkManager.getInstance().getRequest().requestTaskCourse(params);
        HttpRequestUtil.httpRequest(call,
                new HttpRequestCallback<Data>() {
                    @Override
                    public void onSuccess(ResponseBean<Data> resp) {
                        Data data = resp.data;
                        // The course list and its labels are rebuilt on each reply before the
                        // picker opens. The choice stores the course_id at the same position as
                        // the tapped label.
                        courseList   =  data.courses;
                        courses = new String[courseList.size()];
                        for (int i = 0; i < courseList.size(); i++) {
                            courses[i] = courseList.get(i).title;
                        }
                        chooseDialog = new ChooseDialog(context);
                        chooseDialog.setInfos("选择课程", courses);
                        chooseDialog.setOnCallBackListener(new OnDownTimeListener() {
                            @Override
                            public void onChoice(String msg, int index) {
                                courseId = courseList.get(index).course_id;
                                mSectionTv.setText(msg);
                            }
                        });
                        chooseDialog.show();

                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        ToastUtil.show(context, msg);
                    }
                });
    }
}
