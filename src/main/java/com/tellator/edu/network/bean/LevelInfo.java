/*
 * Serializable level record whose fields, ids and numbers included, are all Strings; Data uses it
 * as a single value for level and self and as the item type for goods and levels.
 */
package com.tellator.edu.network.bean;

import java.io.Serializable;

/**
 * 服务器数据返回bean
 */

public class LevelInfo implements Serializable {
    public String id;
    public String level_id;
    public String level_name;
    public String level_one;
    public String level_two;
    public String level_num;
    public String target;
    public String task;
    public String title;
    public String rate;

    public LevelInfo() {
    }
}
