/*
 * Top-level payload read from the data field of a successful httpRequest response. Its fields
 * split into plain Strings and typed sub-objects, and several of those sub-objects reuse Data
 * itself, so one payload can nest whole copies of this shape.
 */
package com.tellator.edu.network.bean;

import com.tellator.edu.bean.ChapterInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Payload for httpRequest. It carries every field an endpoint may return, so most are null in any
 * one response. It is Serializable, and so is every bean it holds.
 */
public class Data implements Serializable {
    //普通字段
    public List<TaskInfo> number_list;
    /**
     * number_list and module_list hold TaskInfo items, as do user_tasks, tasks and system_tasks.
     */
    public List<TaskInfo> module_list;
    public String min_price;
    public String password;
    public String sex;
    public String unionid;
    public String create_time;
    public String consult_time;
    public String expire_time;
    public String user_id;
    public String username;
    public String mobile;
    public String photo;
    public String openid;
    public String app_username;
    public String app_openid;
    public String level_name;
    public String collect_count;
    public String order_id;
    public String college_name;
    public String college_id;
    public String area_name;
    public String area_id;
    public String city_name;
    public String city_id;
    public String bonus_amount;
    public String bonus_bl;
    public String bonus_total;
    public String invite_uid;
    public String invite_uid_code;
    public String invite_code;
    public String invite_count;
    public String privacy;
    public String start_time;
    public String start_time_label;
    public String end_time;
    public String is_expert;
    public String task_count;
    public String today_count;
    public String month;
    public String total_count;
    public String type;
    public String task_id;
    public String title;
    public String img;
    public String link;
    public String sign;
    public String fuwu;
    public String need_addr;
    public String total_bl;
    public String gwy_count;
    public String gwy;
    public String is_payed;
    public String count;
    public String course_id;
    public String total_mark;
    public String vip_price;
    public String vip_count;
    public String content;
    public String intro;
    public String have_buy;
    public String can_see;
    public String major_id;

    public String status;
    public String face;
    public String is_vip;
    public String verify;
    /**
     * sections is a single ChapterInfo here, while Data2.sections is a list, so a reader written
     * for one payload cannot handle this key in the other.
     */
    public ChapterInfo sections;
    public String is_default;
    public String collect;
    public String finish_count;
    /**
     * yuyue and haibao use CourseInfo as a single object rather than as a list item.
     */
    public CourseInfo yuyue;
    public String yuyue_id;
    public String major_name;
    public String error_bl;
    public String sydw;
    public String ceo_wx;
    public String ceo_img;
    public String bouns_bl;
    public String bouns_level;
    public String finish_rate;
    public String help_num;
    public String help_rate;
    public String help_price;
    public String help_count;
    public String help_diff;
    public String message_num;
    public String one;
    public String two;
    public String three;
    public String teacher_face;
    public String teacher_name;
    public String timing_id;

    public String wxapp_audit;
    public String expire_time_label;
    public String payinfo;

    public String shenhe_img;

    public String daka;
    public String alipay_username;
    public String alipay_account;
    public String province_id;
    public String province_name;
    public String error_count;

    public String old_price;
    public String price;

    public String vip_bl;

    public String vipyear;
    public String viphalf;

    public String token;
    //包含对象
    public ExpertInfo expert;
    /**
     * level is a LevelInfo object here but a String in Data2 and in several other beans, so the
     * same key name carries different shapes.
     */
    public LevelInfo level;
    /**
     * member and user are both UserInfo but filled under different keys; one being set says
     * nothing about the other.
     */
    public UserInfo member;
    /**
     * timing and from_list are Data again, so they expose every field of this class and may nest
     * further Data.
     */
    public Data timing;
    public List<TaskInfo> user_tasks;
    public List<TaskInfo> tasks;
    public List<ExpertInfo> schedulings;
    public ExpertInfo scheduling;
    public ExpertInfo marks;
    public ExpertInfo analyse;
    public List<CourseInfo> questions;
    /**
     * counts holds int fields, so counters that are absent read as 0 rather than null.
     */
    public CountInfo counts;
    public List<CommentsInfo> comments;
    public List<ExpertInfo> logs;
    public List<CourseInfo> help_list;
    public UserInfo user;

    public List<CourseInfo> lists;
    public List<CourseInfo> courses;
    public List<TaskInfo> system_tasks;
    public List<ExpertInfo> parts;
    public List<BannersInfo> banners;

    /**
     * rate and mark are ChartInfo objects here; Data2 keeps rate as a ChartInfo but mark as a list
     * of them.
     */
    public ChartInfo rate;
    public List<CateInfo> cates;
    public List<ProvinceInfo> provinces;
    public Data from_list;
    public List<LevelInfo> goods;
    public LevelInfo self;
    public List<VipInfo> vipqy;
    public List<CourseInfo> collects;
    public CourseInfo haibao;
    public ChartInfo mark;
    public List<QuestionInfo> items;

    public List<LevelInfo> levels;

    public List<QuestionInfo> reasons;

    public Data() {
    }
}
