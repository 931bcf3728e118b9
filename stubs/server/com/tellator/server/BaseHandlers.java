/*
 * Part of the stand-in for the app's backend server: base data (provinces, colleges, majors) and
 * the home page (banners, today's check-in count).
 */
package com.tellator.server;

import java.util.ArrayList;
import java.util.List;

class BaseHandlers extends Domain {

    BaseHandlers(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"api/provinces", "api/colleges", "api/majors", "api/index"};
    }

    @Override
    Object handle(String path, Req r) throws Req.Fail {
        switch (path) {
            case "api/provinces":
                return Rec.of("provinces", provinces(st));
            case "api/colleges":
                return Rec.of("lists", search(r, "colleges", "college_id", "college_name"));
            case "api/majors":
                return Rec.of("lists", search(r, "majors", "major_id", "major_name"));
            case "api/index":
                return home();
            default:
                return null;
        }
    }

    /** "全国" (id "0") first, then the seeded provinces */
    static List<Rec> provinces(Store st) {
        List<Rec> list = new ArrayList<>();
        list.add(Rec.of("province_id", "0", "province_name", "全国"));
        for (Rec p : st.table("provinces")) {
            list.add(p.pick("province_id", "province_name", "adcode", "lat", "lng"));
        }
        return list;
    }

    private List<Rec> search(Req r, String table, String idKey, String nameKey) {
        String title = r.s("title");
        List<Rec> found = new ArrayList<>();
        for (Rec row : st.table(table)) {
            if (row.s(nameKey).contains(title)) {
                found.add(row.pick(idKey, nameKey));
            }
        }
        return Store.page(found, r.page());
    }

    private Object home() {
        List<Rec> banners = new ArrayList<>();
        for (Rec b : st.table("banners")) {
            banners.add(Rec.of("photo", st.abs(b.s("photo"))));
        }
        return Rec.of("daka", String.valueOf(st.where("dakas", "day", st.today()).size()), "banners", banners);
    }
}
