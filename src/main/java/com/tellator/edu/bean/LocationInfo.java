/*
 * Location record whose fields are all strings except childs and alllists, which nest further
 * LocationInfo entries so one instance can form a tree.
 */
package com.tellator.edu.bean;

import java.util.List;

public class LocationInfo {

    public String name;
    public String adcode;
    public String province_id;
    public String area_id;
    public String orderby;
    public String create_time;
    public String city_id;
    public List<LocationInfo> childs;
    public List<LocationInfo> alllists;

}
