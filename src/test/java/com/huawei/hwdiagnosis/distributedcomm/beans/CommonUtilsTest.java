package com.huawei.hwdiagnosis.distributedcomm.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    @Test
    public void mapsJsonRecursively() {
        Map<String, Object> map = CommonUtils.getMapFromJson(
                "{\"a\":1,\"o\":{\"b\":\"x\"},\"l\":[1,{\"c\":true}],\"n\":null}");
        assertEquals(4, map.size());
        assertEquals(1, map.get("a"));
        assertEquals("x", ((Map<?, ?>) map.get("o")).get("b"));
        // only object elements of an array are kept
        List<?> list = (List<?>) map.get("l");
        assertEquals(1, list.size());
        assertEquals(true, ((Map<?, ?>) list.get(0)).get("c"));
        assertEquals(JSONObject.NULL, map.get("n"));
        assertTrue(CommonUtils.getMapFromJson("{bad").isEmpty());
    }

    @Test
    public void readsMessageData() {
        assertEquals("d", CommonUtils.getMessageData("{\"message_data\":\"d\"}"));
        assertEquals("", CommonUtils.getMessageData("{\"other\":1}"));
        assertEquals("", CommonUtils.getMessageData("not json"));
    }

    @Test
    public void masksAfterSixCharacters() {
        assertEquals("abcdef**********", CommonUtils.getMaskString("abcdefgh"));
        assertEquals("abc**********", CommonUtils.getMaskString("abc"));
        assertEquals("", CommonUtils.getMaskString(""));
        assertNull(CommonUtils.getMaskString(null));
    }
}
