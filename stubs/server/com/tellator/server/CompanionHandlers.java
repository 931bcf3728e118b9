/* Part of the stand-in for the app's backend server: companions (companion/*): users, follows, fans and people nearby. */
package com.tellator.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class CompanionHandlers extends Domain {

    /** radius in km of the 附近 tabs 1公里 / 3公里 / 5公里 (order "1" / "2" / "3") */
    private static final double[] RADIUS = {1, 3, 5};

    CompanionHandlers(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"api/companion/lists", "api/companion/collects", "api/companion/fans",
                "api/companion/collect", "api/companion/nearby"};
    }

    @Override
    Object handle(String path, Req r) throws Req.Fail {
        switch (path) {
            case "api/companion/lists":
                return lists(r, st.table("users"));
            case "api/companion/collects":
                List<Rec> follows = new ArrayList<>();
                for (Rec f : newestFirst(st.where("companion_follows", "user_id", r.uid()))) {
                    follows.add(st.user(f.s("uid")));
                }
                return lists(r, follows);
            case "api/companion/fans":
                List<Rec> fans = new ArrayList<>();
                for (Rec f : newestFirst(st.where("companion_follows", "uid", r.uid()))) {
                    fans.add(st.user(f.s("user_id")));
                }
                return lists(r, fans);
            case "api/companion/collect":
                return collect(r);
            case "api/companion/nearby":
                return nearby(r);
            default:
                return null;
        }
    }

    private static List<Rec> newestFirst(List<Rec> rows) {
        Collections.reverse(rows);
        return rows;
    }

    private boolean follows(Rec viewer, String uid) {
        if (viewer == null) {
            return false;
        }
        for (Rec f : st.where("companion_follows", "user_id", viewer.s("user_id"))) {
            if (f.is("uid", uid)) {
                return true;
            }
        }
        return false;
    }

    /** one user as a list item of FriendAdapter / MyFriendAdapter / NearAdapter */
    private Rec item(Rec viewer, Rec u) {
        Rec item = u.pick("user_id", "username", "sex", "xc_mark", "sl_mark", "college_id", "province_id", "city_id");
        item.put("face", st.abs(u.s("face")));
        item.put("collect_name", st.name("colleges", "college_id", u.s("college_id"), "college_name"));
        item.put("province_name", st.regionName(u.s("province_id")));
        item.put("city_name", st.regionName(u.s("city_id")));
        item.put("is_collect", follows(viewer, u.s("user_id")) ? "1" : "0");
        return item;
    }

    /** sex_id "1"/"2" that sex, "3" 保密 (neither), else all; province_id a province, city or area
     *  id ("" / "0" all); college_id ("" / "0" all) */
    private boolean matches(Req r, Rec u) {
        String sex = r.s("sex_id");
        if ("1".equals(sex) || "2".equals(sex)) {
            if (!u.is("sex", sex)) {
                return false;
            }
        } else if ("3".equals(sex) && (u.is("sex", "1") || u.is("sex", "2"))) {
            return false;
        }
        String region = r.s("province_id");
        if (region.length() > 0 && !region.equals("0") && !u.is("province_id", region) && !u.is("city_id", region)
                && !u.is("area_id", region)) {
            return false;
        }
        String college = r.s("college_id");
        return college.length() == 0 || college.equals("0") || u.is("college_id", college);
    }

    /** the users (other than the viewer) that match the filters, 10 a page */
    private Rec lists(Req r, List<Rec> users) {
        String self = r.user == null ? "" : r.user.s("user_id");
        List<Rec> found = new ArrayList<>();
        for (Rec u : users) {
            if (u != null && !u.is("user_id", self) && matches(r, u)) {
                found.add(item(r.user, u));
            }
        }
        return Rec.of("lists", Store.page(found, r.page()));
    }

    /** follows the user uid, or unfollows when already following */
    private Object collect(Req r) throws Req.Fail {
        String me = r.uid();
        Rec target = st.user(r.need("uid", "请选择学友"));
        if (target == null) {
            throw new Req.Fail("该学友不存在");
        }
        if (target.is("user_id", me)) {
            throw new Req.Fail("不能关注自己");
        }
        for (Rec f : st.where("companion_follows", "user_id", me)) {
            if (f.is("uid", target.s("user_id"))) {
                st.table("companion_follows").remove(f);
                r.message = "已取消关注";
                return Rec.of("is_collect", "0");
            }
        }
        st.table("companion_follows").add(Rec.of("user_id", me, "uid", target.s("user_id"), "create_time", String.valueOf(st.now())));
        r.message = "关注成功";
        return Rec.of("is_collect", "1");
    }

    /** {lat, lng} of a user: the last sent, else the seeded one, else null */
    private double[] position(Rec u) {
        Rec at = u.s("lat").length() > 0 ? u : st.find("companion_positions", "user_id", u.s("user_id"));
        if (at == null || at.s("lat").length() == 0 || at.s("lng").length() == 0) {
            return null;
        }
        return new double[]{at.d("lat"), at.d("lng")};
    }

    /** great-circle distance in km */
    private static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** users within the tab's radius of the viewer's position, nearest first */
    private Object nearby(Req r) throws Req.Fail {
        Rec me = r.user();
        if (r.s("lat").length() > 0 && r.s("lng").length() > 0) {
            try {
                double lat = Double.parseDouble(r.s("lat"));
                double lng = Double.parseDouble(r.s("lng"));
                if (Math.abs(lat) <= 90 && Math.abs(lng) <= 180) {
                    me.put("lat", r.s("lat"));
                    me.put("lng", r.s("lng"));
                }
            } catch (NumberFormatException e) {
                throw new Req.Fail("位置信息有误");
            }
        }
        int order = (int) r.body.n("order");
        double radius = RADIUS[order >= 1 && order <= 3 ? order - 1 : 2];
        double[] here = position(me);
        final List<Rec> found = new ArrayList<>();
        if (here != null) {
            for (Rec u : st.table("users")) {
                double[] there = u.is("user_id", me.s("user_id")) ? null : position(u);
                if (there == null) {
                    continue;
                }
                double d = km(here, there);
                if (d <= radius) {
                    Rec item = item(me, u);
                    item.put("juli", String.format(Locale.US, "%.3f", d));
                    item.put("juli_label", String.format(Locale.US, "%.2fkm", d));
                    found.add(item);
                }
            }
        }
        Collections.sort(found, new Comparator<Rec>() {
            @Override
            public int compare(Rec a, Rec b) {
                return Double.compare(a.d("juli"), b.d("juli"));
            }
        });
        return Rec.of("lists", Store.page(found, r.page()));
    }
}
