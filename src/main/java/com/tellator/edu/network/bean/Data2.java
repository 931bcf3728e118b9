/*
 * Payload for httpRequest2, holding counts and rates as Strings plus lists of tasks, chart rows,
 * questions and chapters. It does not implement Serializable, and its verify field is a VerifyInfo
 * object, whereas Data keeps verify as a String.
 */
package com.tellator.edu.network.bean;

import com.tellator.edu.bean.ChapterInfo;

import java.util.List;

public class Data2 {

    public String task_id;
    public String title;
    public String photo;
    public String intro;
    public String is_vip;

    public String collects;
    public String comments;
    public String section_id;
    public String finish_rate;
    public String finish_count;
    public String level;
    public String unfinsh_rate;
    public String task_count;

    public VerifyInfo verify;

    public ChartInfo rate;

    public List<TaskInfo> tasks;
    public List<ChartInfo> questions;
    public List<QuestionInfo> lists;
    public List<ChartInfo> mark;

    public List<ChapterInfo> sections;



    public Data2() {
    }

}
