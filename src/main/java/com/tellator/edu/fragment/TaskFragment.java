/*
 * Shows one level of a task tree (month, week or day), chosen by the "type" argument. The pages
 * talk through the RxBus "refresh" tag. A month page fills both of its lists from a task_month
 * event. Tapping one of its rows posts task_week with the row's task_id. The week page picks that
 * up, loads the children through requestTask, and when tapped posts task_day for the day page.
 * Tapping a day row opens TaskActivity. list1 and list2 hold the items currently shown, so a
 * tapped position can be turned into a task_id. Event handling runs from registration in
 * onCreateView until onDestroy.
 */
package com.tellator.edu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.R;
import com.tellator.edu.activity.mine.TaskActivity;
import com.tellator.edu.adapter.TaskAdapter;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data2;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.bean.TaskInfo;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends Fragment {

    @BindView(R.id.m_task_lv)
    ListViewForScrollView mTaskLv;
    @BindView(R.id.m_user_lv)
    ListViewForScrollView mUserTaskLv;
    @BindView(R.id.m_user_ll)
    LinearLayout mUserLl;
    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;

    TaskAdapter taskAdapter, userAdapter;
    String type;

    List<TaskInfo> list1 = new ArrayList<>();
    List<TaskInfo> list2 = new ArrayList<>();

    /**
     * type must not be null: initView and the click and event handlers call type.equals on it
     * without a check.
     */
    public static TaskFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        TaskFragment taskFragment = new TaskFragment();
        taskFragment.setArguments(bundle);
        return taskFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root view's own layout_ attributes from the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_task, null);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroy, not in onDestroyView, so events can still arrive
        // while the fragment outlives its view.
        RxBus.get().register(this);

        initView();
        return view;
    }

    private void initView() {
        type = getArguments().getString("type");
        // Only the month page shows the user's own task list, and only it creates userAdapter. On
        // week and day pages userAdapter stays null. That is safe because the code using it runs
        // only when this.type is "month".
        if (type.equals("month")) {
            mUserLl.setVisibility(View.VISIBLE);
            mUserTaskLv.setVisibility(View.VISIBLE);
            userAdapter = new TaskAdapter(getActivity());
            mUserTaskLv.setAdapter(userAdapter);
        } else {
            mUserLl.setVisibility(View.GONE);
            mUserTaskLv.setVisibility(View.GONE);
        }

        taskAdapter = new TaskAdapter(getActivity());
        mTaskLv.setAdapter(taskAdapter);
        // The empty layout appears whenever taskAdapter holds no items, for example after a load
        // that returns no tasks.
        mTaskLv.setEmptyView(mEmptyLl);
    }

    @OnItemClick(R.id.m_task_lv)
    public void OnTaskItemsClick(int position) {
        // position indexes list1, which matches taskAdapter because both are always replaced
        // together. Month and week taps only post an event; every registered TaskFragment receives
        // it, but only the page one level down acts on it.
        if (type.equals("month")) {
            RefreshEvent event = new RefreshEvent("task_week");
            event.task_id = list1.get(position).task_id;
            RxBus.get().post("refresh", event);
        } else if (type.equals("week")) {
            RefreshEvent event = new RefreshEvent("task_day");
            event.task_id = list1.get(position).task_id;
            RxBus.get().post("refresh", event);
        } else if (type.equals("day")) {
            // A day row opens the task detail screen directly instead of posting another event.
            Intent intent = new Intent(getActivity(), TaskActivity.class);
            intent.putExtra("taskId", list1.get(position).task_id);
            intent.putExtra("type", "day");
            startActivity(intent);
        }
    }

    @OnItemClick(R.id.m_user_lv)
    public void OnUserTaskItemsClick(int position) {
        // The user list is visible only on a month page, so only that case is handled.
        if (type.equals("month")) {
            RefreshEvent event = new RefreshEvent("task_week");
            event.task_id = list2.get(position).task_id;
            RxBus.get().post("refresh", event);
        }
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(RefreshEvent event) {
        // This local type is the event kind, such as "task_month". The page's own level stays in
        // this.type.
        String type = event.type;
        if (type.equals("task_month") && this.type.equals("month")) {
            // The lists are taken as given. event.myTaskList must not be null, because size() is
            // called on it below.
            list1 = event.taskList;
            list2 = event.myTaskList;
            taskAdapter.setItems(list1);
            taskAdapter.notifyDataSetChanged();

            if (list2.size() > 0) {
                userAdapter.setItems(list2);
                userAdapter.notifyDataSetChanged();
            } else {
                mUserLl.setVisibility(View.GONE);
                mUserTaskLv.setVisibility(View.GONE);
            }
        } else if (type.equals("task_week") && this.type.equals("week")) {
            // A week page loads the weeks under the tapped month task. A day page, in the next
            // branch, loads the days under the tapped week.
            requestTask(event.task_id);
        } else if (type.equals("task_day") && this.type.equals("day")) {
            requestTask(event.task_id);
        }
    }

    /** Loads the children of task_id (the weeks of a month, or the days of a week) into this page. */
    private void requestTask(String task_id) {
        ParamInfo info = new ParamInfo();
        info.task_id = task_id;
        // type is this page's level, "week" or "day", so the server knows which children of
        // task_id to return.
        info.type = type;
        ParamInfo paramInfo = Utils.getParamInfo(info);
        // getInstance is called before the static getRequest; its return value is not used.
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest2(NetWorkManager.getRequest().requestTask2(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data2 data = (Data2) bean.data;
                // A null task list becomes an empty one. The adapter and the click handler then
                // see zero rows, and the empty layout shows.
                list1 = data.tasks == null ? new ArrayList<TaskInfo>() : data.tasks;
                taskAdapter.setItems(list1);
                taskAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDefeat(String code, String msg) {
                // The server's message is shown as a toast. onFailure does nothing, so a network
                // failure leaves the previous list on screen.
                ToastUtil.show(getActivity(), msg);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, RxBus would keep delivering "refresh" events to a destroyed fragment.
        RxBus.get().unregister(this);
    }
}
