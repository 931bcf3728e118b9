/*
 * Tag strings under which RxBus events are posted and subscribed.
 */
package com.tellator.edu.rxbus;

public class RxBusAction {


    public static final String Pay = "pay";
    public static final String Refresh = "refresh";

}
