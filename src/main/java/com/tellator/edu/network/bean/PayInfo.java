/*
 * Plain holder of six String fields, including sign and timestamp; it does not implement
 * Serializable.
 */
package com.tellator.edu.network.bean;

public class PayInfo {
    public String appid;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;

    public PayInfo() {
    }
}
