/*
 * Single-method callback that reports a choice as two int values at once.
 */
package com.tellator.edu.interfaces;

public interface OnChoiceListener {
    void onChoice(int option1,int option2);
}
