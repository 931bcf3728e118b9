/*
 * Serializable set of chart figures held as Strings, so callers parse them before doing any
 * arithmetic. Most fields come in groups that share a prefix, each with _sl, _xc and _rate forms,
 * alongside total_sl, total_xc, unfinsh_rate and week.
 */
package com.tellator.edu.network.bean;

import java.io.Serializable;

public class ChartInfo implements Serializable {
    public String cate_id;
    public String cate_name;
    public String sl;
    public String xc;
    public String rate;
    public String total;
    public String qs_sl;
    public String qs_xc;
    public String qs_rate;
    public String syt_sl;
    public String syt_xc;
    public String syt_rate;
    public String bwkt_sl;
    public String bwkt_xc;
    public String bwkt_rate;
    public String total_sl;
    public String total_xc;
    public String unfinsh_rate;
    public String week;


    public ChartInfo() {
    }
}
