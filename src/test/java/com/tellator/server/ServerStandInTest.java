package com.tellator.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Rules of the server stand-in that the app's jobs rest on. */
public class ServerStandInTest {

    private ServerStandIn mServer;

    @Before
    public void setUp() {
        mServer = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private byte[] get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(mServer.baseUrl() + path).openConnection();
        assertEquals(200, c.getResponseCode());
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(mServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        OutputStream out = c.getOutputStream();
        out.write(json.getBytes(StandardCharsets.UTF_8));
        out.close();
        assertEquals(200, c.getResponseCode());
        return new Gson().fromJson(new String(get(c.getInputStream()), StandardCharsets.UTF_8), JsonObject.class);
    }

    private static byte[] get(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String code(JsonObject answer) {
        return answer.get("code").getAsString();
    }

    /** SMS sign-in: picture code checked, new mobile registered (type -1, welcome message), token works */
    @Test
    public void smsLoginRegistersAndTokenIdentifies() throws Exception {
        String mobile = "13912345678";
        byte[] png = get("api/common/verify?from=android&time=1&mobile=" + mobile);
        assertEquals((byte) 0x89, png[0]);
        String pic = mServer.lastCaptcha(mobile);
        assertEquals("1", code(post("api/common/sendsms", "{\"mobile\":\"" + mobile + "\",\"code\":\"0000x\"}")));
        get("api/common/verify?from=android&time=2&mobile=" + mobile);
        pic = mServer.lastCaptcha(mobile);
        assertEquals("0", code(post("api/common/sendsms", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + pic + "\"}")));
        String sms = mServer.lastSmsCode(mobile);
        assertNotNull(sms);
        JsonObject login = post("api/passport/login", "{\"type\":\"code\",\"mobile\":\"" + mobile + "\",\"password\":\"" + sms + "\",\"page\":0}");
        assertEquals("0", code(login));
        String token = login.getAsJsonObject("data").get("token").getAsString();
        assertEquals("-1", login.getAsJsonObject("data").getAsJsonObject("member").get("type").getAsString());
        // the code is used up
        assertEquals("1", code(post("api/passport/login", "{\"type\":\"code\",\"mobile\":\"" + mobile + "\",\"password\":\"" + sms + "\"}")));

        JsonObject index = post("api/ucenter/index", "{\"TOKEN\":\"" + token + "\"}").getAsJsonObject("data");
        assertTrue(!"0".equals(index.getAsJsonObject("user").get("user_id").getAsString()));
        assertEquals("1", index.get("message_num").getAsString());
        // an unknown token answers code 0 with user_id 0: the client then drops its token
        JsonObject guest = post("api/ucenter/index", "{\"TOKEN\":\"nope\"}");
        assertEquals("0", code(guest));
        assertEquals("0", guest.getAsJsonObject("data").getAsJsonObject("user").get("user_id").getAsString());
        // after logout the token is no longer accepted
        assertEquals("0", code(post("api/passport/loginout", "{\"TOKEN\":\"" + token + "\"}")));
        assertEquals("401", code(post("api/ucenter/info", "{\"TOKEN\":\"" + token + "\"}")));
    }

    @Test
    public void passwordLoginChecksStoredPassword() throws Exception {
        assertEquals("1", code(post("api/passport/login", "{\"type\":\"login\",\"mobile\":\"13800000001\",\"password\":\"bad\"}")));
        assertEquals("0", code(post("api/passport/login", "{\"type\":\"login\",\"mobile\":\"13800000001\",\"password\":\"123456\"}")));
        assertEquals("105", code(post("api/passport/thirdlogin", "{\"type\":\"weixin\",\"openid\":\"o1\",\"unionid\":\"u1\"}")));
    }

    /** a bought course opens only after the payment service confirms the order; the price is the server's */
    @Test
    public void courseOrderStaysUnpaidUntilPaid() throws Exception {
        String token = post("api/passport/login", "{\"type\":\"login\",\"mobile\":\"13800000001\",\"password\":\"123456\"}")
                .getAsJsonObject("data").get("token").getAsString();
        String t = "\"TOKEN\":\"" + token + "\"";
        JsonObject order = post("api/order/order", "{" + t + ",\"course_id\":\"3\",\"price\":\"0.0\",\"code\":\"wxpay\"}").getAsJsonObject("data");
        assertEquals("0", order.get("is_payed").getAsString());
        String orderId = order.get("order_id").getAsString();
        assertEquals("0", post("api/order/check_pay", "{" + t + ",\"order_id\":\"" + orderId + "\"}").getAsJsonObject("data").get("is_payed").getAsString());
        JsonObject detail = post("api/course/detail", "{" + t + ",\"course_id\":\"3\"}").getAsJsonObject("data");
        assertEquals("0", detail.get("can_see").getAsString());
        assertEquals("1", code(post("api/course/learn", "{" + t + ",\"section_id\":\"7\"}")));
        assertTrue(mServer.markOrderPaid(orderId));
        detail = post("api/course/detail", "{" + t + ",\"course_id\":\"3\"}").getAsJsonObject("data");
        assertEquals("1", detail.get("can_see").getAsString());
        assertEquals("0", code(post("api/course/learn", "{" + t + ",\"section_id\":\"7\"}")));
    }
}
