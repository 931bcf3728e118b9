/*
 * Serializable record that Data uses for experts, schedulings, marks, analyse, logs and parts,
 * with every scalar field held as a String. It nests itself in two ways: schedulings is a list of
 * ExpertInfo, and each *_data field holds one ExpertInfo, so a statistics block reads its figures
 * from this same field set.
 */
package com.tellator.edu.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器数据返回bean
 */

public class ExpertInfo implements Serializable{
    public String expert_id;
    public String user_id;
    public String part;
    public String create_time;
    public String photo;
    public String day;
    public String level;
    public String level_title;
    public String avg_score;
    public String marks;
    public String expert_status;
    public String type;
    public String status;
    public String good;
    public String status_text;
    public String orderby;
    public String title;
    public String amount;
    public String comments;
    public String intro;
    public String city_name;
    public String end_time;
    public String task_id;
    public String text;
    public String tx_amount;
    public String score;
    public String nickname;
    public String rate;
    public String part_id;
    public String part_name;
    public List<ExpertInfo> schedulings;
    public String have_scheduling;
    public String analyse_id;
    public String apply_time;
    public String position;
    public String scheduling_id;
    public String start_time;
    public String scores;
    /**
     * The pt_ and rz_ fields come in max/min pairs for _hour and _one, plus a _bl value. All of
     * them are text, so a range check must parse both ends first.
     */
    public String pt_hour_max;
    public String pt_hour_min;
    public String pt_one_max;
    public String pt_one_min;
    public String pt_bl;
    public String rz_hour_max;
    public String rz_hour_min;
    public String rz_one_max;
    public String is_expert;
    public String rz_one_min;
    public String rz_bl;
    public String orders;
    public String area_name;
    public String province_name;
    public String province_id;
    public String can_yuyue;
    public String good_title;

    public String update_time;
    public String mobile;
    public String face;

    //专家详情数据
    public ExpertInfo month_data;//月统计
    /**
     * bwkt_data, syt_data and daka_data are sibling blocks of the same type as month_data.
     */
    public ExpertInfo bwkt_data;
    public ExpertInfo syt_data;
    public ExpertInfo daka_data;
    public ExpertInfo question_data;//题库做题统计

    public ExpertInfo() {
    }
}
