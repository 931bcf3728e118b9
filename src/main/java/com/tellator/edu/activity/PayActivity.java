/*
 * Activity with no layout of its own; pay lazily creates a single AppPay for this activity and
 * forwards the price, title and type to it.
 */
package com.tellator.edu.activity;

import com.tellator.edu.utils.AppPay;

public class PayActivity extends BaseActivity {
    private AppPay pay;

    @Override
    protected int setLayout() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    public void pay(float price, String title, int type) {
        if (pay == null) {
            pay = new AppPay(this);
        }
        pay.pay(price, title, type);
    }
}
