/*
 * Serializable question record holding content, four option fields from answer_a to answer_d, the
 * answer, explain and reason fields, all as Strings; Data uses it for both its items and reasons
 * lists.
 */
package com.tellator.edu.network.bean;

import java.io.Serializable;

/**
 * 服务器数据返回bean
 */

public class QuestionInfo implements Serializable{

    public String question_id;
    public String orderby;
    public String photo;
    public String type;

    public String content;
    public String answer_a;
    public String answer_b;
    public String answer_c;
    public String answer_d;
    public String answer;//题目正答案

    public String explain;

    public String reason;
    public String reason_id;

    public String create_time;

    public QuestionInfo() {
    }

}
