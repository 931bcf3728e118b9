/*
 * Stand-in for the app's backend server (the real one can't be had): an HTTP server on 127.0.0.1
 * answering the POST paths of Request.java with {"code","message","data"}, its state in memory from seed.json.
 */
package com.tellator.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ServerStandIn {

    private final Store mStore = new Store();
    private final Map<String, Domain> mRoutes = new HashMap<>();
    private final OrderHandlers mOrders;
    private HttpServer mServer;

    private ServerStandIn() {
        InputStream seed = ServerStandIn.class.getResourceAsStream("seed.json");
        if (seed == null) {
            throw new IllegalStateException("seed.json not on the class path");
        }
        mOrders = new OrderHandlers(mStore);
        Domain[] domains = {new PassportHandlers(mStore), new UcenterHandlers(mStore), new BaseHandlers(mStore),
                new CourseHandlers(mStore), new QuestionHandlers(mStore), new StudyHandlers(mStore), new TaskHandlers(mStore),
                mOrders, new CompanionHandlers(mStore), new PartnerHandlers(mStore), new ExpertHandlers(mStore, mOrders)};
        for (Domain domain : domains) {
            InputStream own = ServerStandIn.class.getResourceAsStream("seed-" + domain.getClass().getSimpleName() + ".json");
            if (own != null) {
                mStore.merge(own);
            }
        }
        mStore.load(seed);
        for (Domain domain : domains) {
            for (String path : domain.paths()) {
                mRoutes.put(path, domain);
            }
        }
    }

    /** starts a server on 127.0.0.1 on a free port */
    public static ServerStandIn start() {
        return start(0);
    }

    public static ServerStandIn start(int port) {
        System.setProperty("java.awt.headless", "true");
        ServerStandIn server = new ServerStandIn();
        try {
            server.mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.mServer.setExecutor(Executors.newFixedThreadPool(4));
        server.mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                server.serve(exchange);
            }
        });
        server.mServer.start();
        server.mStore.baseUrl = server.baseUrl();
        return server;
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /** the last SMS code sent to a mobile (also printed as "SMS <mobile> <code>"), or null */
    public synchronized String lastSmsCode(String mobile) {
        return mStore.lastSms.get(mobile);
    }

    /** the picture code last drawn for a mobile, or null */
    public synchronized String lastCaptcha(String mobile) {
        return mStore.captchas.get(mobile);
    }

    /** marks an unpaid order paid, as a payment service would (no such switch in the app) */
    public synchronized boolean markOrderPaid(String orderId) {
        if (!mOrders.pay(orderId)) {
            return false;
        }
        ((PartnerHandlers) mRoutes.get("api/partner/index")).credit(orderId);
        return true;
    }

    /** a partner commission (yuan) the back office grants a user, e.g. to have a balance to withdraw */
    public synchronized boolean addCommission(String userId, String amount) {
        Rec u = mStore.user(userId);
        if (u == null) {
            return false;
        }
        ((PartnerHandlers) mRoutes.get("api/partner/index")).grant(u, amount);
        return true;
    }

    /** the back office approving a user's pending expert application (status "2": listed, may set slots) */
    public synchronized boolean approveExpert(String userId) {
        return ExpertHandlers.approve(mStore, userId);
    }

    /** time passing: a paid booking's consultation took place and is over (its times move into the past) */
    public synchronized boolean consultationHeld(String orderId) {
        return ExpertHandlers.held(mStore, orderId);
    }

    /** the orders a user placed, oldest first, as the payment service got them (order_id, kind, product, price, is_payed) */
    public synchronized List<Map<String, Object>> orders(String mobile) {
        Rec u = mStore.find("users", "mobile", mobile);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Rec o : u == null ? new ArrayList<Rec>() : mStore.where("orders", "user_id", u.s("user_id"))) {
            list.add(o.pick("order_id", "kind", "product", "price", "is_payed"));
        }
        return list;
    }

    /** a user's rows of a table (dakas, studys, timings, tasks …), oldest first, as the back office sees them */
    public synchronized List<Map<String, Object>> records(String mobile, String table) {
        Rec u = mStore.find("users", "mobile", mobile);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Rec r : u == null ? new ArrayList<Rec>() : mStore.where(table, "user_id", u.s("user_id"))) {
            list.add(new LinkedHashMap<String, Object>(r));
        }
        return list;
    }

    /** friends of a user helping to a course in the WeChat mini-program (no part of the app): count more helpers */
    public synchronized boolean friendsHelped(String mobile, String courseId, int count) {
        Rec u = mStore.find("users", "mobile", mobile);
        if (u == null || mStore.find("courses", "course_id", courseId) == null) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            mStore.table("helps").add(Rec.of("user_id", u.s("user_id"), "course_id", courseId, "face", "static/helper" + i + ".png"));
        }
        return true;
    }

    /** the verification review a back office would do: "1" approved, "3" rejected */
    public synchronized boolean setVerify(String mobile, String verify) {
        Rec u = mStore.find("users", "mobile", mobile);
        if (u == null || !u.is("verify", "2")) {
            return false;
        }
        u.put("verify", verify);
        mStore.addLog(u.s("user_id"), "身份认证", "1".equals(verify) ? "您的身份认证已通过" : "您的身份认证未通过，请重新提交");
        return true;
    }

    public static void main(String[] args) {
        ServerStandIn server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in at " + server.baseUrl());
    }

    // HTTP

    private void serve(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            path = path.startsWith("/") ? path.substring(1) : path;
            if ("POST".equals(exchange.getRequestMethod())) {
                byte[] body = readAll(exchange.getRequestBody());
                String json = answer(path, new String(body, StandardCharsets.UTF_8));
                send(exchange, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
            } else {
                get(exchange, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(exchange, 500, "text/plain", new byte[0]);
            } catch (Exception ignored) {
                // the client went away
            }
        } finally {
            exchange.close();
        }
    }

    /** one API call: the envelope as JSON */
    synchronized String answer(String path, String body) {
        Rec envelope = new Rec();
        Domain domain = mRoutes.get(path);
        if (domain == null) {
            return Store.GSON.toJson(envelope.set("code", "404").set("message", "接口不存在"));
        }
        try {
            Object parsed = Store.plain(body.trim().length() == 0 ? null : Store.GSON.fromJson(body, com.google.gson.JsonElement.class));
            Rec p = parsed instanceof Rec ? (Rec) parsed : new Rec();
            Req r = new Req(p, mStore.userByToken(p.s("TOKEN")));
            Object data = domain.handle(path, r);
            envelope.set("code", "0").set("message", r.message).set("data", data == null ? new Rec() : data);
        } catch (Req.Fail f) {
            envelope.set("code", f.code).set("message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.set("code", "500").set("message", "服务器错误");
        }
        return Store.GSON.toJson(envelope);
    }

    private void get(HttpExchange exchange, String path) throws Exception {
        byte[] bytes;
        String type = "image/png";
        synchronized (this) {
            if (path.equals("api/common/verify")) {
                String mobile = query(exchange, "mobile");
                String code = mStore.code(4);
                mStore.captchas.put(mobile, code);
                bytes = captcha(code);
            } else if (path.equals("api/page/privacy") || path.equals("api/page/user")) {
                type = "text/html; charset=UTF-8";
                bytes = mStore.settings.s(path.endsWith("privacy") ? "privacy" : "fuwu").getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("uploads/")) {
                bytes = mStore.files.get(path);
                type = bytes != null && bytes.length > 1 && (bytes[0] & 0xff) == 0xff ? "image/jpeg" : "image/png";
            } else if (path.startsWith("static/")) {
                bytes = picture(path);
            } else if (path.startsWith("media/")) {
                type = "audio/wav";
                bytes = silence();
            } else {
                bytes = null;
            }
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, type, bytes);
        }
    }

    private static String query(HttpExchange exchange, String key) throws Exception {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(key)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws Exception {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // pictures and sounds

    /** segments a..g of the digits 0..9 (bit 0 = a) */
    private static final int[] SEGMENTS = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};

    /** the code in seven-segment digits (no fonts needed) with a few noise lines */
    private byte[] captcha(String code) throws Exception {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xf2f2f2));
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < code.length(); i++) {
            int seg = SEGMENTS[code.charAt(i) - '0'];
            int x = 8 + i * 23;
            int y = 6;
            g.setColor(new Color(40 + mStore.random.nextInt(120), 40 + mStore.random.nextInt(80), 120));
            int[][] rects = {{x, y, 14, 3}, {x + 12, y, 3, 14}, {x + 12, y + 14, 3, 14}, {x, y + 26, 14, 3},
                    {x, y + 14, 3, 14}, {x, y, 3, 14}, {x, y + 13, 14, 3}};
            for (int s = 0; s < 7; s++) {
                if ((seg & (1 << s)) != 0) {
                    g.fillRect(rects[s][0], rects[s][1], rects[s][2], rects[s][3]);
                }
            }
        }
        g.setColor(Color.GRAY);
        for (int i = 0; i < 4; i++) {
            g.drawLine(mStore.random.nextInt(100), mStore.random.nextInt(40), mStore.random.nextInt(100), mStore.random.nextInt(40));
        }
        g.dispose();
        return png(image);
    }

    /** a plain picture for a seeded image path, its colour taken from the name */
    private static byte[] picture(String path) throws Exception {
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x404040 | (path.hashCode() & 0xbfbfbf)));
        g.fillRect(0, 0, 120, 80);
        g.dispose();
        return png(image);
    }

    private static byte[] png(BufferedImage image) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** one second of silence as 8 kHz 8-bit mono WAV, for seeded audio/video links */
    private static byte[] silence() {
        int n = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeInt(out, 36 + n, 4);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, 8000, 4);
        writeInt(out, 8000, 4);
        writeInt(out, 1, 2);
        writeInt(out, 8, 2);
        writeAscii(out, "data");
        writeInt(out, n, 4);
        for (int i = 0; i < n; i++) {
            out.write(128);
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xff);
        }
    }
}
