/* Part of the stand-in for the app's backend server: its whole state, in memory; callers hold the server's lock. */
package com.tellator.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

class Store {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int PAGE_SIZE = 10;

    final SecureRandom random = new SecureRandom();
    /** the object members of the seed (site settings, price lists …) */
    final Rec settings = new Rec();
    private final Map<String, List<Rec>> mTables = new HashMap<>();
    private final Map<String, Integer> mIds = new HashMap<>();
    /** token -> user_id */
    final Map<String, String> tokens = new HashMap<>();
    /** mobile -> {code, expiry millis} */
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    /** mobile -> picture code */
    final Map<String, String> captchas = new HashMap<>();
    /** path ("uploads/…") -> bytes */
    final Map<String, byte[]> files = new HashMap<>();
    String baseUrl = "/";

    void load(InputStream in) {
        merge(in);
        for (Rec u : table("users")) {
            u.put("password", u.s("password").length() == 0 ? "" : hash(u.s("password")));
            fillUser(u);
        }
    }

    /** adds the tables and settings of one seed file (a domain's own: seed-<Domain>.json) */
    void merge(InputStream in) {
        JsonObject root = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        for (Entry<String, JsonElement> e : root.entrySet()) {
            Object value = plain(e.getValue());
            if (value instanceof List) {
                @SuppressWarnings("unchecked")
                List<Rec> rows = (List<Rec>) value;
                mTables.put(e.getKey(), rows);
            } else {
                settings.put(e.getKey(), value);
            }
        }
    }

    /** JSON to Rec / List / String (numbers and booleans become text) */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Rec rec = new Rec();
            for (Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                rec.put(m.getKey(), plain(m.getValue()));
            }
            return rec;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) e) {
                list.add(plain(item));
            }
            return list;
        }
        return e.getAsString();
    }

    List<Rec> table(String name) {
        List<Rec> rows = mTables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            mTables.put(name, rows);
        }
        return rows;
    }

    Rec find(String table, String key, String value) {
        if (value == null || value.length() == 0) {
            return null;
        }
        for (Rec row : table(table)) {
            if (row.is(key, value)) {
                return row;
            }
        }
        return null;
    }

    List<Rec> where(String table, String key, String value) {
        List<Rec> rows = new ArrayList<>();
        for (Rec row : table(table)) {
            if (row.is(key, value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** a new id for a table, above the seeded ones */
    String nextId(String table, String key) {
        Integer last = mIds.get(table);
        if (last == null) {
            last = 1000;
            for (Rec row : table(table)) {
                last = (int) Math.max(last, row.n(key));
            }
        }
        mIds.put(table, last + 1);
        return String.valueOf(last + 1);
    }

    /** a new row with its id under key, added to the table */
    Rec insert(String table, String key, Rec row) {
        row.put(key, nextId(table, key));
        table(table).add(row);
        return row;
    }

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String fmt(long sec, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(sec * 1000));
    }

    String today() {
        return fmt(now(), "yyyyMMdd");
    }

    /** an absolute URL for a stored path; absolute ones and "" stay as they are */
    String abs(String path) {
        if (path == null || path.length() == 0 || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** the path part of an upload URL (an absolute URL of this server becomes relative) */
    String rel(String url) {
        return url != null && url.startsWith(baseUrl) ? url.substring(baseUrl.length()) : url;
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    static String hash(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("tellator:" + text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // users and sessions

    Rec user(String userId) {
        return find("users", "user_id", userId);
    }

    Rec userByToken(String token) {
        String userId = token == null ? null : tokens.get(token);
        return userId == null ? null : user(userId);
    }

    String issueToken(Rec user) {
        String token = randomHex(16);
        tokens.put(token, user.s("user_id"));
        return token;
    }

    /** defaults of a user record (seeded or new) */
    private void fillUser(Rec u) {
        String[] keys = {"username", "face", "sex", "college_id", "major_id", "province_id", "city_id", "area_id",
                "openid", "unionid", "alipay_id", "invite_uid", "vip_start", "vip_expire", "create_time"};
        for (String key : keys) {
            if (!u.containsKey(key)) {
                u.put(key, "");
            }
        }
        String[] zeros = {"xc_mark", "sl_mark", "verify", "balance"};
        for (String key : zeros) {
            if (u.s(key).length() == 0) {
                u.put(key, "0");
            }
        }
        if (u.s("type").length() == 0) {
            u.put("type", "-1");
        }
        if (u.s("invite_code").length() == 0) {
            u.put("invite_code", "T" + u.s("user_id"));
        }
        if (u.s("create_time").length() == 0) {
            u.put("create_time", String.valueOf(now()));
        }
        u.put("user_sign", "sig-" + u.s("user_id"));
    }

    /** a new user for a mobile: identity not chosen (type "-1"), a welcome message */
    Rec newUser(String mobile) {
        String phone = mobile.length() >= 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
        Rec u = insert("users", "user_id", Rec.of("mobile", mobile, "password", "", "username", "学员" + phone));
        fillUser(u);
        addLog(u.s("user_id"), settings.s("welcome_title"), settings.s("welcome_content"));
        return u;
    }

    void addLog(String userId, String title, String content) {
        insert("logs", "log_id", Rec.of("user_id", userId, "title", title, "content", content,
                "create_time", String.valueOf(now()), "is_read", "0"));
    }

    boolean isVip(Rec u) {
        return u != null && u.n("vip_expire") > now();
    }

    /** the user as the client's UserInfo */
    Rec userInfo(Rec u) {
        Rec info = u.pick("user_id", "username", "sex", "mobile", "type", "verify", "xc_mark", "sl_mark",
                "user_sign", "openid", "unionid", "invite_code", "invite_uid", "college_id", "major_id",
                "province_id", "city_id", "area_id");
        info.put("face", abs(u.s("face")));
        info.put("password", u.s("password").length() > 0 ? "1" : "");
        info.put("create_time", fmt(u.n("create_time"), "yyyy-MM-dd HH:mm"));
        info.put("college_name", name("colleges", "college_id", u.s("college_id"), "college_name"));
        info.put("major_name", name("majors", "major_id", u.s("major_id"), "major_name"));
        Rec inviter = user(u.s("invite_uid"));
        info.put("invite_uid_code", inviter == null ? "" : inviter.s("invite_code"));
        info.put("province_name", regionName(u.s("province_id")));
        info.put("city_name", regionName(u.s("city_id")));
        info.put("area_name", regionName(u.s("area_id")));
        info.put("status", "1");
        return info;
    }

    String name(String table, String key, String id, String nameKey) {
        Rec row = find(table, key, id);
        return row == null ? "" : row.s(nameKey);
    }

    /** points earned: added to the user's 行测 (xc) or 申论 (sl) total and kept per day and source
     *  (syt audio, bwkt video, qs questions, daka, task) for the reports */
    void addPoints(Rec u, String source, String subject, long mark) {
        String key = "sl".equals(subject) ? "sl_mark" : "xc_mark";
        u.put(key, String.valueOf(u.n(key) + mark));
        table("points").add(Rec.of("user_id", u.s("user_id"), "day", today(), "source", source, "subject",
                "sl".equals(subject) ? "sl" : "xc", "mark", String.valueOf(mark)));
    }

    // regions (adcodes)

    /** the province, city or area with this id, searched through the seeded tree */
    Rec region(String id) {
        if (id == null || id.length() == 0) {
            return null;
        }
        for (Rec p : table("provinces")) {
            if (p.is("province_id", id)) {
                return p;
            }
            for (Rec c : p.list("cities")) {
                if (c.is("city_id", id)) {
                    return c;
                }
                for (Rec a : c.list("areas")) {
                    if (a.is("area_id", id)) {
                        return a;
                    }
                }
            }
        }
        return null;
    }

    String regionName(String id) {
        Rec r = region(id);
        if (r == null) {
            return "";
        }
        return r.containsKey("province_name") ? r.s("province_name")
                : r.containsKey("city_name") ? r.s("city_name") : r.s("area_name");
    }

    /** the province id a province, city or area id belongs to ("" if unknown) */
    String provinceOf(String id) {
        if (id == null || id.length() < 2) {
            return "";
        }
        String pid = id.substring(0, 2) + "0000";
        return region(pid) == null ? "" : pid;
    }

    // codes

    String sendSms(String mobile) {
        String code = code(6);
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000L)});
        lastSms.put(mobile, code);
        System.out.println("SMS " + mobile + " " + code);
        return code;
    }

    /** checks and uses up the SMS code of a mobile */
    void checkSms(String mobile, String code) throws Req.Fail {
        String[] sent = smsCodes.get(mobile);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis() || !sent[0].equals(code)) {
            throw new Req.Fail("短信验证码错误");
        }
        smsCodes.remove(mobile);
    }
}
