/*
 * Part of the stand-in for the app's backend server: sign-in (passport/*) and the common services
 * (SMS codes, site settings, image upload, the Alipay sign-in helpers).
 */
package com.tellator.server;

import java.util.Base64;

class PassportHandlers extends Domain {

    PassportHandlers(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"api/passport/login", "api/passport/thirdlogin", "api/passport/bind", "api/passport/forget",
                "api/passport/loginout", "api/common/sendsms", "api/common/baseinfo", "api/common/base64img",
                "api/common/alisign", "api/common/alitoken"};
    }

    @Override
    Object handle(String path, Req r) throws Req.Fail {
        switch (path) {
            case "api/passport/login":
                return login(r);
            case "api/passport/thirdlogin":
                return thirdLogin(r);
            case "api/passport/bind":
                return bind(r);
            case "api/passport/forget":
                return forget(r);
            case "api/passport/loginout":
                r.user();
                st.tokens.remove(r.s("TOKEN"));
                r.message = "已退出登录";
                return null;
            case "api/common/sendsms":
                return sendSms(r);
            case "api/common/baseinfo":
                return baseInfo();
            case "api/common/base64img":
                return upload(r);
            case "api/common/alisign":
                // Every request gets the same fixed sign string here, with no signing step at all;
                // Alipay's app sign-in expects an auth info string that the server builds and
                // signs with the merchant's private key for each request.
                return Rec.of("sign", "stand-in-alipay-auth-info");
            case "api/common/alitoken":
                // No call is made to Alipay, which exchanges an auth token for a user id that
                // Alipay itself issues. Here the id is built locally from "ali" and the first 12
                // characters of the token's hash, so the same token always maps to the same id and
                // any non-empty token is accepted.
                return Rec.of("user_id", "ali" + Store.hash(r.need("auth_token", "授权失败")).substring(0, 12));
            default:
                return null;
        }
    }

    static String mobile(Req r) throws Req.Fail {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Req.Fail("请输入正确的手机号");
        }
        return mobile;
    }

    private Rec session(Rec u) {
        return Rec.of("token", st.issueToken(u), "member", st.userInfo(u));
    }

    private Object login(Req r) throws Req.Fail {
        String mobile = mobile(r);
        Rec u = st.find("users", "mobile", mobile);
        if ("code".equals(r.s("type"))) {
            st.checkSms(mobile, r.need("password", "请输入短信验证码"));
            if (u == null) {
                u = st.newUser(mobile);
            }
        } else {
            String password = r.need("password", "请输入密码");
            if (u == null) {
                throw new Req.Fail("该手机号未注册");
            }
            if (!u.s("password").equals(Store.hash(password))) {
                throw new Req.Fail("手机号或密码错误");
            }
        }
        r.message = "登录成功";
        return session(u);
    }

    /** the key and value of the third-party identity in the request */
    private static String[] identity(Req r) throws Req.Fail {
        if ("weixin".equals(r.s("type"))) {
            if (r.s("unionid").length() > 0) {
                return new String[]{"unionid", r.s("unionid")};
            }
            return new String[]{"openid", r.need("openid", "微信授权失败")};
        }
        if ("alipay".equals(r.s("type"))) {
            return new String[]{"alipay_id", r.need("userid", "支付宝授权失败")};
        }
        throw new Req.Fail("不支持的登录方式");
    }

    private Object thirdLogin(Req r) throws Req.Fail {
        String[] id = identity(r);
        Rec u = st.find("users", id[0], id[1]);
        if (u == null) {
            throw new Req.Fail("105", "请绑定手机号");
        }
        r.message = "登录成功";
        return session(u);
    }

    private Object bind(Req r) throws Req.Fail {
        String[] id = identity(r);
        String mobile = mobile(r);
        Rec owner = st.find("users", id[0], id[1]);
        if (owner != null && !owner.is("mobile", mobile)) {
            throw new Req.Fail("该账号已绑定其他手机号");
        }
        Rec u = st.find("users", "mobile", mobile);
        if (u != null && u.s(id[0]).length() > 0 && !u.is(id[0], id[1])) {
            throw new Req.Fail("该手机号已绑定其他账号");
        }
        st.checkSms(mobile, r.need("code", "请输入短信验证码"));
        if (u == null) {
            u = st.newUser(mobile);
        }
        u.put(id[0], id[1]);
        if ("weixin".equals(r.s("type"))) {
            u.put("openid", r.s("openid"));
            u.put("unionid", r.s("unionid"));
        }
        r.message = "绑定成功";
        return session(u);
    }

    private Object forget(Req r) throws Req.Fail {
        String mobile = mobile(r);
        Rec u = st.find("users", "mobile", mobile);
        if (u == null) {
            throw new Req.Fail("该手机号未注册");
        }
        String password = r.need("password", "请输入新密码");
        st.checkSms(mobile, r.need("code", "请输入短信验证码"));
        u.put("password", Store.hash(password));
        r.message = "密码已重置";
        return null;
    }

    private Object sendSms(Req r) throws Req.Fail {
        String mobile = mobile(r);
        String picCode = r.s("code");
        if (picCode.length() > 0) {
            String drawn = st.captchas.remove(mobile);
            if (drawn == null || !drawn.equalsIgnoreCase(picCode)) {
                throw new Req.Fail("图形验证码错误");
            }
        }
        st.sendSms(mobile);
        r.message = "验证码已发送";
        return null;
    }

    private Object baseInfo() {
        Rec base = (Rec) st.settings.get("baseinfo");
        Rec info = Rec.of("fuwu", st.settings.s("fuwu"), "privacy", st.settings.s("privacy"),
                "ceo_wx", base.s("ceo_wx"), "ceo_img", st.abs(base.s("ceo_img")),
                "shenhe_img", st.abs(base.s("shenhe_img")));
        info.put("wxapp_audit", base.is("wxapp_audit", "0") ? "0" : st.abs(base.s("wxapp_audit")));
        return info;
    }

    private Object upload(Req r) throws Req.Fail {
        r.user();
        String file = r.need("file", "请选择图片");
        int comma = file.indexOf("base64,");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(comma >= 0 ? file.substring(comma + 7) : file);
        } catch (IllegalArgumentException e) {
            throw new Req.Fail("图片格式错误");
        }
        boolean jpeg = bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        boolean png = bytes.length > 4 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P';
        if (!jpeg && !png) {
            throw new Req.Fail("图片格式错误");
        }
        String path = "uploads/" + Store.fmt(st.now(), "yyyyMM") + "/" + st.randomHex(8) + (jpeg ? ".jpg" : ".png");
        st.files.put(path, bytes);
        r.message = "上传成功";
        return Rec.of("photo", path, "img", st.abs(path));
    }
}
