/*
 * Checks Utils' pure helpers against fixed inputs. The default time zone is pinned to GMT+8 for
 * each test and restored afterwards, as the date texts depend on it. The request-field test writes
 * Api's static fields and puts them back at its end.
 */
package com.tellator.edu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tellator.edu.Api;
import com.tellator.edu.network.bean.ParamInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

/**
 * The rules in Utils the screens rest on: date and time texts, answer letters, Chinese
 * numerals and the common request fields.
 */
public class UtilsTest {

    /**
     * The default zone held before the test, restored in tearDown so later tests see their usual
     * zone.
     */
    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void convertsUnixSecondsAndDateTexts() {
        // 1600000000 s = 2020-09-13 20:26:40 at GMT+8
        assertEquals("2020-09-13", Utils.convertDate("1600000000", "yyyy-MM-dd"));
        assertEquals("20200913", Utils.convertDate("1600000000", "yyyyMMdd"));
        assertEquals("20:26", Utils.convertDate("1600000000", "HH:mm"));
        assertEquals("09-13 20:26", Utils.convertDate("1600000000", "MM-dd HH:mm"));
        assertEquals("", Utils.convertDate(null, "HH:mm"));
        // The pattern drops seconds, so 20:26 is 40 s short: 1600000000 - 40 = 1599999960.
        assertEquals("1599999960", Utils.convertTime("2020-09-13 20:26", "yyyy-MM-dd HH:mm"));
        assertEquals("1600000000", Utils.convertTime("2020-09-13 20:26:40", "yyyy-MM-dd HH:mm:ss"));
        // A text that does not fit the pattern gives "0" rather than an exception.
        assertEquals("0", Utils.convertTime("20:26", "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void formatsDurations() {
        assertEquals("00:00", Utils.formatMillisecWithoutHours(0));
        assertEquals("01:01", Utils.formatMillisecWithoutHours(61000));
        // Minutes are not folded into hours: 3725 s is 62 min 5 s.
        assertEquals("62:05", Utils.formatMillisecWithoutHours(3725000));
        // the home timer ticks every second while the text ends with 秒
        assertEquals("59秒", Utils.formatSeconds(59000));
        // 90 s shows only 1分钟, since seconds are dropped once a whole minute is reached.
        assertEquals("1分钟", Utils.formatSeconds(90000));
        assertEquals("1小时1分钟", Utils.formatSeconds(3660000));
        // 86460 s is 1 day, 0 h and 1 min, and the zero hours are still written.
        assertEquals("1天0小时1分钟", Utils.formatSeconds(86460000L));
    }

    @Test
    public void mapsAnswerLettersNumeralsAndNumbers() {
        assertEquals(0, Utils.getAnswerIndex("A"));
        assertEquals(3, Utils.getAnswerIndex("D"));
        // An empty or null letter gives -1.
        assertEquals(-1, Utils.getAnswerIndex(""));
        assertEquals(-1, Utils.getAnswerIndex(null));
        String[] numerals = {"一", "九", "十", "十一", "二十", "二十三", "一百", "一百零五", "一百一十"};
        int[] numbers = {1, 9, 10, 11, 20, 23, 100, 105, 110};
        for (int i = 0; i < numbers.length; i++) {
            assertEquals(numerals[i], Utils.toChineseNum(numbers[i]));
        }
        // Pattern "0" rounds 25.5 up to 26.
        assertEquals("26", Utils.setFormat("0", "25.5"));
        assertEquals("80", Utils.setFormat("0", "80"));
    }

    @Test
    public void stampsTheCommonRequestFields() {
        Api.token = "t1";
        Api.province_id = "5";
        Api.openid = "o1";
        Api.unionid = "u1";
        ParamInfo info = new ParamInfo();
        info.page = 2;
        ParamInfo body = Utils.getParamInfo(info);
        // The same object comes back, filled in place, with page left as set.
        assertSame(info, body);
        assertEquals("t1", body.TOKEN);
        assertEquals("android", body.FROM);
        assertEquals("5", body.PROVINCE_ID);
        assertEquals("o1", body.OPENID);
        assertEquals("u1", body.UNIONID);
        assertEquals(2, body.page);
        // Api's statics go back to these values so later tests do not inherit this token or these
        // ids.
        Api.token = null;
        Api.province_id = "0";
        Api.openid = null;
        Api.unionid = null;
    }
}
