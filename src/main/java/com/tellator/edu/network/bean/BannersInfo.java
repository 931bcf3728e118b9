/*
 * Serializable holder for one banner entry, whose only field, photo, is kept as a String.
 */
package com.tellator.edu.network.bean;

import java.io.Serializable;

public class BannersInfo implements Serializable {
    public String photo;

    public BannersInfo() {
    }
}
