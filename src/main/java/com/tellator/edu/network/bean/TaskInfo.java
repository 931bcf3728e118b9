/*
 * Serializable task record in which every field is a String, finished and number included; Data
 * holds lists of it under several keys, such as tasks, user_tasks and system_tasks.
 */
package com.tellator.edu.network.bean;

import java.io.Serializable;

public class TaskInfo implements Serializable {
    public String title;
    public String type;
    public String task_id;
    public String time_label;
    public String level;
    public String xc_mark;
    public String sl_mark;
    public String parent_name;
    public String chapter_name;
    public String section_name;
    public String cate_name;
    public String number;
    public String module_text;
    public String finished;

    public TaskInfo() {
    }
}
