package com.tellator.edu.network.bean;

/**
 * 服务器数据返回bean
 */

public class VipInfo {
    
    /**
     * VIP benefit entry whose ids and order are kept as strings.
     */
    public String vip_id;
    public String photo;
    public String vip_name;
    public String create_time;
    public String orderby;

    public VipInfo() {
    }
}
