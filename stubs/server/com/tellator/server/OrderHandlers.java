/*
 * Part of the stand-in for the app's backend server: orders of courses, VIP plans, packages and
 * consultations. Orders are created at the server's price and stay unpaid: no call of the app pays
 * one; only ServerStandIn.markOrderPaid (a payment service's part) does.
 */
package com.tellator.server;

class OrderHandlers extends Domain {

    OrderHandlers(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{};
    }

    @Override
    Object handle(String path, Req r) throws Req.Fail {
        return null;
    }

    boolean pay(String orderId) {
        Rec order = st.find("orders", "order_id", orderId);
        if (order == null || !order.is("is_payed", "0")) {
            return false;
        }
        order.put("is_payed", "1");
        order.put("pay_time", String.valueOf(st.now()));
        return true;
    }
}
