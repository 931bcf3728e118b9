/*
 * Mutable holder of request parameters. It does not implement Serializable, and every field starts
 * out null except page, an int that starts at 0. Its fields cover ids, profile data, card images,
 * account details, answers and paging, all as Strings apart from page.
 */
package com.tellator.edu.network.bean;

/**
 * 当前请求的参数bean
 */

public class ParamInfo {
    public String type;
    public String cate_id;
    public String course_id;
    public String content;
    public String user_id;

    public String expert_id;
    public String openid;
    public String auth_token;
    public String level;
    public String uid;
    public String title;
    public String intro;
    public String data;
    public String task;
    public String photo;
    public String rate;
    public String file;
    public String from;
    public String target;
    /**
     * page is the only int field; a new ParamInfo starts at page 0, so a caller whose paging
     * begins at 1 must set it explicitly.
     */
    public int page;
    public String day;
    public String start_time;
    public String end_time;
    public String number;
    public String province_id;
    
    
    public String note_id;
    public String log_id;

    public String scheduling_id;


    public String part_id;
    public String part;
    public String work_card;
    public String school_card;
    public String id_card_front;
    public String id_card_back;
    public String expire_time;
    public String major_id;
    public String nickname;
    public String city_id;
    public String college_id;
    public String province_name;
    public String city_name;
    public String amount;
    public String alipay_account;
    public String alipay_username;
    public String score;

    public String reason;

    public String task_id;

    //...用户操作
    public String username;
    public String password;
    public String yuyue_id;
    public String answers;
    public String phone;
    public String comment;
    public String parent_id;
    public String question_id;
    public String chapter_id;
    public String type_value;
    public String area_id;
    public String area_name;
    public String contact;
    public String help_id;
    public String order;
    public String addr;
    public String code;
    public String order_id;
    public String cards;
    public String invite_uid_code;
    public String app_openid;
    public String app_username;
    public String face;
    /**
     * FROM, UNIONID, PROVINCE_ID, OPENID and TOKEN are distinct from from, unionid, province_id
     * and openid because Java names are case-sensitive; setting one spelling leaves the other
     * null.
     */
    public String FROM;
    public String UNIONID;
    public String PROVINCE_ID;
    public String OPENID;
    public String TOKEN;
    public String sex;

    public String sex_id;
    public String reason_id;

    public String good;


    public String module;
    public String account;
    public String mobile;
    public String month;
    public String position;
    public String price;
    public String section_id;
    public String timing_id;
    public String unionid;
    /**
     * userid, user_id and uid are likewise independent fields.
     */
    public String userid;



    public ParamInfo() {
    }

}
