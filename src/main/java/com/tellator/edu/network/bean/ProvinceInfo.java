package com.tellator.edu.network.bean;

/**
 * 参数返回bean
 */

public class ProvinceInfo {

    public String province_id;
    public String province_name;
    public String create_time;
    public String orderby;
    public String adcode;
    /**
     * Coordinates are strings and need parsing before use.
     */
    public String lat;
    public String lng;

    public ProvinceInfo() {
    }
}
