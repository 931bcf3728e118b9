/*
 * Single-method callback that passes a String and an int index together to the listener.
 */
package com.tellator.edu.interfaces;

/**
 * 倒计时接口
 */
public interface OnDownTimeListener {
    public void onChoice(String text, int index);
}
