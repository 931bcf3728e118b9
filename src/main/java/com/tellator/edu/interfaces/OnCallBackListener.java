/*
 * Single-method callback through which a caller receives one String result.
 */
package com.tellator.edu.interfaces;

public interface OnCallBackListener {
    void onChoice(String address);
}
