/*
 * Three String fields and a cards list of Strings, used as Data2.verify; it does not implement
 * Serializable.
 */
package com.tellator.edu.network.bean;

import java.util.List;

/**
 * 服务器数据返回bean
 */

public class VerifyInfo {
    public String id_card_front;
    public String id_card_back;
    public String school_card;
    public List<String> cards;

    public VerifyInfo() {
    }
}
