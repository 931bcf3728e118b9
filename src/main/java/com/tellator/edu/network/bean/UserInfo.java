/*
 * Serializable user profile record, which Data holds as both user and member, with every field a
 * String. Location and education fields come in id and name pairs, such as province_id and
 * province_name. The two halves are separate values, so changing one does not update the other.
 */
package com.tellator.edu.network.bean;

import java.io.Serializable;

/**
 * 服务器数据返回bean
 */

public class UserInfo implements Serializable{
    public String user_id;
    public String username;//登录账号
    public String consult_time;
    public String sex;
    public String mobile;
    public String major_id;
    public String major_name;
    public String college_id;
    public String college_name;
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
    public String create_time;
    public String type;
    public String expire_time;
    public String openid;
    public String unionid;
    public String status;
    public String face;
    public String password;
    public String xc_mark;
    public String sl_mark;
    public String area_id;
    public String area_name;

    public String user_sign;

    public String verify;

    //佣金等级信息
    public String invite_uid;
    /**
     * Data declares fields with these same invite and bouns names at its own top level, apart from
     * this nested object.
     */
    public String invite_uid_code;
    public String invite_code;
    public String invite_count;
    public String bouns_bl;
    public String bouns_level;

    public UserInfo() {
    }

}
