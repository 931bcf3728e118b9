/*
 * Serializable record used as the list item type for httpRequest3 and for several Data lists, and
 * as a single object for Data.yuyue and Data.haibao. It gathers course, question, order, expert
 * and comment fields in one class. Every scalar field is a String, including prices, scores,
 * coordinates and flags, so callers must parse them before any numeric use.
 */
package com.tellator.edu.network.bean;

import java.io.Serializable;
import java.util.List;

public class CourseInfo implements Serializable{
    public String course_id;
    public String title;
    public String section_id;
    public String sections;
    public String scores;
    public String cate_id;
    public String cate_name;
    public String avg_score;
    public String photo;
    public String city_name;
    public String status;
    /**
     * price and amount are text, so a sum needs parsing first; added as Strings, "12.5" and "3"
     * would concatenate to "12.53".
     */
    public String price;
    public String count;
    public String sl_mark;
    public String xc_mark;
    public String chapter_id;
    public String yd_count;
    public String error_bl;//错误率
    public String comment_status;
    /**
     * child, childs and orders are three separate lists of the same type, so a nested item appears
     * only under the key that carried it.
     */
    public List<CourseInfo> child;
    public String amount;
    public String juli_label;
    public String child_name;
    public List<CourseInfo> childs;
    public String comment_time;
    /**
     * lat and lng are Strings. Double.parseDouble throws NumberFormatException on text that is not
     * a number, and NullPointerException when the field is null.
     */
    public String lat;
    public String lng;
    public String is_expert;
    public String level;
    public String level_title;
    public String good_title;
    public String province_name;
    public String type;
    public String province_id;
    public String good;//好评率
    public String question_id;//试题id
    public String scheduling_id;
    public String day;
    public String expert_id;
    public String start_time;
    public String end_time;
    public String user_id;
    public String status_label;
    public String major_name;
    public String order_id;
    public String major_id;

    public String college_name;
    public String college_id;
    public String buy_time;
    public String face;
    public String username;
    public String time_label;
    public String create_time;

    public String orderby;
    public String buy_time_label;
    public String level_one;
    public String level_two;
    public String content;
    public String is_collect;
    public String yuyue_id;
    public String mark;

    public String answer;//题目正确答案
    public String id;
    public String error_count;
    public String right_bl;
    public String right;
    public List<CourseInfo> orders;
    public String is_read;

    public String total;

    public String y_answer;
    public String note_id;
    public String log_id;
    public String djs_time;
    public String parent_id;
    public String parent_name;
    public String can_yuyue;
    public String scheduling;
    public String collect_name;
    public String error_time;
    public String type_text;
    public String chapters;
    public String comment;
    public String comments;
    public String course;
    public String explain;
    public String laerns;
    public String laerns_count;
    public String month;
    public String nickname;
    public String partner;
    public String score;
    public String sex;
    public String teacher_face;
    public String teacher_name;
    public String update_time;

    public CourseInfo() {
    }


}
