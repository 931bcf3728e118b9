/*
 * Carries a type constant from EventAction plus optional payload fields, posted under the Refresh
 * tag; only the fields relevant to a given type are set, and the rest keep Java defaults such as
 * null or 0.
 */
package com.tellator.edu.rxbus;

import com.tellator.edu.network.bean.CountInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.TaskInfo;

import java.util.List;

public class RefreshEvent {


    public String type;
    public List<TaskInfo> myTaskList;
    public Data data;
    public List<TaskInfo> taskList;
    public String url;
    public CountInfo counts;
    public boolean isNight;
    public int parentIndex;
    public int childIndex;
    public String courseId;
    public String sectionId;
    public String task_id;
    public int index;//修改下标


    public RefreshEvent(String type) {
        this.type = type;
    }



}
