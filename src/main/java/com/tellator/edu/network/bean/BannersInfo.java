package com.tellator.edu.network.bean;

/**
 * Banner entry; only the image field is mapped from the response.
 */
public class BannersInfo {
    public String photo;

    public BannersInfo() {
    }
}
