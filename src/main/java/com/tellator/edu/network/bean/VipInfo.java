/*
 * Serializable entry of five String fields, used as the element type of Data.vipqy.
 */
package com.tellator.edu.network.bean;

import java.io.Serializable;

/**
 * 服务器数据返回bean
 */

public class VipInfo implements Serializable {
    
    public String vip_id;
    public String photo;
    public String vip_name;
    public String create_time;
    public String orderby;

    public VipInfo() {
    }
}
