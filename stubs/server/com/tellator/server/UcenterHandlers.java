/*
 * Part of the stand-in for the app's backend server: the user centre (profile, password,
 * identity verification, system messages, WeChat binding, account deletion).
 */
package com.tellator.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class UcenterHandlers extends Domain {

    UcenterHandlers(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"api/ucenter/index", "api/ucenter/info", "api/ucenter/modify", "api/ucenter/modifypasswd",
                "api/ucenter/verifyinfo", "api/ucenter/modifyverify", "api/ucenter/logs", "api/ucenter/read",
                "api/ucenter/delete", "api/ucenter/wxbind"};
    }

    @Override
    Object handle(String path, Req r) throws Req.Fail {
        switch (path) {
            case "api/ucenter/index":
                return index(r);
            case "api/ucenter/info":
                return st.userInfo(r.user());
            case "api/ucenter/modify":
                return modify(r);
            case "api/ucenter/modifypasswd":
                return modifyPassword(r);
            case "api/ucenter/verifyinfo":
                return verifyInfo(r);
            case "api/ucenter/modifyverify":
                return modifyVerify(r);
            case "api/ucenter/logs":
                return logs(r);
            case "api/ucenter/read":
                return read(r);
            case "api/ucenter/delete":
                return delete(r);
            case "api/ucenter/wxbind":
                return wxBind(r);
            default:
                return null;
        }
    }

    /** a guest or an unknown token gets user_id "0": the client then drops its token */
    private Object index(Req r) {
        if (r.user == null) {
            return Rec.of("user", Rec.of("user_id", "0"), "is_expert", "0", "message_num", "0");
        }
        String uid = r.user.s("user_id");
        return Rec.of("user", st.userInfo(r.user), "is_expert", st.find("experts", "user_id", uid) == null ? "0" : "1",
                "message_num", String.valueOf(unread(uid)));
    }

    private int unread(String uid) {
        int count = 0;
        for (Rec log : st.where("logs", "user_id", uid)) {
            if (log.is("is_read", "0")) {
                count++;
            }
        }
        return count;
    }

    private Object modify(Req r) throws Req.Fail {
        Rec u = r.user();
        String type = r.s("type");
        switch (type) {
            case "type":
                String value = r.s("type_value");
                if (!value.equals("0") && !value.equals("1")) {
                    throw new Req.Fail("请选择身份");
                }
                u.put("type", value);
                break;
            case "college":
                if (st.find("colleges", "college_id", r.s("college_id")) == null) {
                    throw new Req.Fail("请选择学校");
                }
                if (st.find("majors", "major_id", r.s("major_id")) == null) {
                    throw new Req.Fail("请选择专业");
                }
                u.put("college_id", r.s("college_id"));
                u.put("major_id", r.s("major_id"));
                break;
            case "sex":
                if (!Arrays.asList("0", "1", "2").contains(r.s("sex"))) {
                    throw new Req.Fail("请选择性别");
                }
                u.put("sex", r.s("sex"));
                break;
            case "city":
                if (st.region(r.s("province_id")) == null) {
                    throw new Req.Fail("请选择地区");
                }
                u.put("province_id", r.s("province_id"));
                u.put("city_id", r.s("city_id"));
                u.put("area_id", r.s("area_id"));
                break;
            case "invite_uid_code":
                Rec inviter = st.find("users", "invite_code", r.need("invite_uid_code", "请输入邀请码"));
                if (inviter == null) {
                    throw new Req.Fail("邀请码不存在");
                }
                if (u.s("invite_uid").length() > 0) {
                    throw new Req.Fail("您已填写过邀请码");
                }
                if (inviter == u || inviter.is("invite_uid", u.s("user_id"))) {
                    throw new Req.Fail("不能填写该邀请码");
                }
                u.put("invite_uid", inviter.s("user_id"));
                break;
            case "face":
                u.put("face", st.rel(r.need("face", "请上传头像")));
                break;
            case "username":
                String name = r.need("username", "请输入昵称");
                if (name.length() > 20) {
                    throw new Req.Fail("昵称不能超过20个字");
                }
                u.put("username", name);
                break;
            default:
                throw new Req.Fail("参数错误");
        }
        r.message = "修改成功";
        return null;
    }

    /** the SMS code was sent to the user's own mobile; the session token stays valid */
    private Object modifyPassword(Req r) throws Req.Fail {
        Rec u = r.user();
        String password = r.need("password", "请输入新密码");
        st.checkSms(u.s("mobile"), r.need("code", "请输入短信验证码"));
        u.put("password", Store.hash(password));
        r.message = "密码修改成功";
        return Rec.of("token", r.s("TOKEN"));
    }

    private Object verifyInfo(Req r) throws Req.Fail {
        Rec v = st.find("verifies", "user_id", r.uid());
        Rec info = Rec.of("id_card_front", "", "id_card_back", "", "school_card", "", "cards", new ArrayList<String>());
        if (v != null) {
            info.put("id_card_front", st.abs(v.s("id_card_front")));
            info.put("id_card_back", st.abs(v.s("id_card_back")));
            // VerifyInfo has no work_card: the screen shows school_card for both identities
            info.put("school_card", st.abs(v.s(v.is("type", "1") ? "work_card" : "school_card")));
            List<String> cards = new ArrayList<>();
            for (String card : v.s("cards").split(",")) {
                if (card.trim().length() > 0) {
                    cards.add(st.abs(card.trim()));
                }
            }
            info.put("cards", cards);
        }
        return Rec.of("verify", info);
    }

    private Object modifyVerify(Req r) throws Req.Fail {
        Rec u = r.user();
        if (u.is("verify", "1")) {
            throw new Req.Fail("您已通过认证");
        }
        String type = r.s("type").equals("1") ? "1" : "0";
        Rec v = Rec.of("user_id", u.s("user_id"), "type", type,
                "id_card_front", st.rel(r.need("id_card_front", "请上传身份证正面照")),
                "id_card_back", st.rel(r.need("id_card_back", "请上传身份证反面照")), "cards", "");
        if (type.equals("1")) {
            v.put("work_card", st.rel(r.need("work_card", "请上传工作证")));
            v.put("phone", r.s("phone"));
        } else {
            v.put("school_card", st.rel(r.need("school_card", "请上传学生证")));
        }
        List<String> cards = new ArrayList<>();
        for (String card : r.s("cards").split(",")) {
            if (card.trim().length() > 0) {
                cards.add(st.rel(card.trim()));
            }
        }
        v.put("cards", String.join(",", cards));
        st.table("verifies").remove(st.find("verifies", "user_id", u.s("user_id")));
        st.table("verifies").add(v);
        u.put("verify", "2");
        r.message = "提交成功，请等待审核";
        return null;
    }

    private Object logs(Req r) throws Req.Fail {
        String uid = r.uid();
        List<Rec> mine = st.where("logs", "user_id", uid);
        List<Rec> lists = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            Rec log = mine.get(i);
            lists.add(log.pick("log_id", "title", "content", "is_read")
                    .set("create_time", Store.fmt(log.n("create_time"), "yyyy-MM-dd HH:mm")));
        }
        Rec counts = Rec.of("zx_counts", 0, "sx_counts", 0, "log_counts", unread(uid));
        return Rec.of("counts", counts, "lists", Store.page(lists, r.page()));
    }

    private Object read(Req r) throws Req.Fail {
        Rec log = st.find("logs", "log_id", r.s("log_id"));
        if (log == null || !log.is("user_id", r.uid())) {
            throw new Req.Fail("消息不存在");
        }
        log.put("is_read", "1");
        return null;
    }

    private Object delete(Req r) throws Req.Fail {
        Rec u = r.user();
        st.table("users").remove(u);
        Iterator<Map.Entry<String, String>> it = st.tokens.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue().equals(u.s("user_id"))) {
                it.remove();
            }
        }
        r.message = "账号已注销";
        return null;
    }

    private Object wxBind(Req r) throws Req.Fail {
        Rec u = r.user();
        String unionid = r.s("unionid");
        String openid = r.need("openid", "微信授权失败");
        Rec owner = unionid.length() > 0 ? st.find("users", "unionid", unionid) : st.find("users", "openid", openid);
        if (owner != null && owner != u) {
            throw new Req.Fail("该微信已绑定其他账号");
        }
        u.put("openid", openid);
        u.put("unionid", unionid);
        r.message = "绑定成功";
        return null;
    }
}
