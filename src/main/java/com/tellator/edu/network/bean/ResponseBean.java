/*
 * Generic envelope made of a code String, where "0" counts as success in HttpRequestUtil, a
 * message, and data of type T.
 */
package com.tellator.edu.network.bean;

/**
 * 基本数据请求解析bean
 */

public class ResponseBean<T> {
    public String message;
    public String code;
    public T data;

    public ResponseBean() {
    }
}
