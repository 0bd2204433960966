/*
 * Checks CommonUtils helpers: turning a JSON object into nested maps and lists, reading the
 * message_data field, and masking strings so that logged values show at most their first six
 * characters.
 */
package com.huawei.hwdiagnosis.distributedcomm.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    @Test
    public void mapsJsonRecursively() {
        Map<String, Object> map = CommonUtils.getMapFromJson(
                "{\"a\":1,\"o\":{\"b\":\"x\"},\"l\":[1,{\"c\":true}],\"n\":null}");
        assertEquals(4, map.size());
        // Numbers come back as Integer, so 1 equals the boxed int.
        assertEquals(1, map.get("a"));
        assertEquals("x", ((Map<?, ?>) map.get("o")).get("b"));
        // only object elements of an array are kept
        List<?> list = (List<?>) map.get("l");
        assertEquals(1, list.size());
        assertEquals(true, ((Map<?, ?>) list.get(0)).get("c"));
        // JSON null stays JSONObject.NULL rather than becoming a Java null.
        assertEquals(JSONObject.NULL, map.get("n"));
        // Unparseable JSON yields an empty map instead of an exception.
        assertTrue(CommonUtils.getMapFromJson("{bad").isEmpty());
    }

    @Test
    public void logsMessageValuesMasked() {
        CommonUtils.getMapFromJson("{\"token\":\"secret-token-value\"}");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CommonUtils")) {
            assertFalse(item.msg, item.msg.contains("secret-token-value"));
        }
        // The first log line masks "secret-token-value" to its first six characters, "secret",
        // followed by ten asterisks.
        assertTrue(ShadowLog.getLogsForTag("CommonUtils").get(0).msg.contains("secret**********"));
    }

    @Test
    public void readsMessageData() {
        assertEquals("d", CommonUtils.getMessageData("{\"message_data\":\"d\"}"));
        // A missing key and text that isn't JSON both give an empty string.
        assertEquals("", CommonUtils.getMessageData("{\"other\":1}"));
        assertEquals("", CommonUtils.getMessageData("not json"));
    }

    @Test
    public void masksAfterSixCharacters() {
        // Eight characters are cut to six; "abc" is shorter and kept whole; ten asterisks follow
        // in both; empty and null come back unchanged.
        assertEquals("abcdef**********", CommonUtils.getMaskString("abcdefgh"));
        assertEquals("abc**********", CommonUtils.getMaskString("abc"));
        assertEquals("", CommonUtils.getMaskString(""));
        assertNull(CommonUtils.getMaskString(null));
    }
}
