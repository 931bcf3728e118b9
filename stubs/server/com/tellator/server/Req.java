/*
 * Part of the stand-in for the app's backend server: one API call (the JSON body's fields as text,
 * the user of its TOKEN) and the failure a handler answers with.
 */
package com.tellator.server;

class Req {

    /** a non-"0" answer: the client toasts message */
    static class Fail extends Exception {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this("1", message);
        }
    }

    /** the request's JSON body */
    final Rec body;
    /** the token's user, null for a guest */
    final Rec user;
    /** the message of a successful answer */
    String message = "操作成功";

    Req(Rec body, Rec user) {
        this.body = body;
        this.user = user;
    }

    String s(String key) {
        return body.s(key).trim();
    }

    /** the field, or a failure with msg when it is empty */
    String need(String key, String msg) throws Fail {
        String value = s(key);
        if (value.length() == 0) {
            throw new Fail(msg);
        }
        return value;
    }

    /** 1-based page; 0 (not sent) counts as 1 */
    int page() {
        int page = (int) body.n("page");
        return page < 1 ? 1 : page;
    }

    Rec user() throws Fail {
        if (user == null) {
            throw new Fail("401", "请先登录");
        }
        return user;
    }

    String uid() throws Fail {
        return user().s("user_id");
    }
}
