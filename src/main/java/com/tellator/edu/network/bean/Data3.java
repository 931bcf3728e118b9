/*
 * Small payload for httpRequest4, holding three String fields.
 */
package com.tellator.edu.network.bean;

/**
 * 服务器数据返回bean
 */

public class Data3 {
    public String mark;
    public String daka_id;
    public String comment_id;

    public Data3() {
    }
}
