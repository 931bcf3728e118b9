/*
 * Serializable province record; adcode, lat and lng are Strings, so coordinates must be parsed
 * before any numeric use.
 */
package com.tellator.edu.network.bean;

import java.io.Serializable;

/**
 * 参数返回bean
 */

public class ProvinceInfo implements Serializable {

    public String province_id;
    public String province_name;
    public String create_time;
    public String orderby;
    public String adcode;
    public String lat;
    public String lng;

    public ProvinceInfo() {
    }
}
