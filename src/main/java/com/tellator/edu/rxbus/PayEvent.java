/*
 * Carries a payment event type plus the order fields that AppPay fills before posting on the Pay
 * tag.
 */
package com.tellator.edu.rxbus;

public class PayEvent {

    public String type;
    public String order_id;
    public String yuyue_id;
    public String need_addr;
    public String vipType;
    public String price;

    public PayEvent(String type) {
        this.type = type;
    }
}
