/*
 * Checks the map beans' value rules. NormalLatLng clamps latitude, wraps longitude and rounds both
 * to six decimals, and clone keeps the coordinates while resetting timestamp and coordinate type.
 * Its equality ignores timestamp and coordinate type. The test also pins the exact toString text
 * of InterestPoint, which masks personal fields, and of NormalGeocodingDetailInfo.
 */
package com.huawei.ui.commonui.map.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapBeansTest {
    @Test
    public void latLngWrapsClampsAndRounds() {
        // Longitude wraps into the range from -180 up to but not including 180: 190 becomes -170,
        // -190 becomes 170, and 180 itself maps to -180.
        assertEquals(-170.0, new NormalLatLng(0, 190).getLongitude(), 0);
        assertEquals(-180.0, new NormalLatLng(0, 180).getLongitude(), 0);
        assertEquals(170.0, new NormalLatLng(0, -190).getLongitude(), 0);
        assertEquals(90.0, new NormalLatLng(95, 0).getLatitude(), 0);
        assertEquals(-90.0, new NormalLatLng(-100, 0).getLatitude(), 0);
        // Six-decimal rounding: 12.3456784 becomes 12.345678 and -45.6789015 becomes -45.678902.
        NormalLatLng point = new NormalLatLng(12.3456784, -45.6789015);
        assertEquals(12.345678, point.getLatitude(), 0);
        assertEquals(-45.678902, point.getLongitude(), 0);
    }

    @Test
    public void latLngEqualityAndClone() {
        NormalLatLng point = new NormalLatLng(30.1234561, 120.5);
        point.setTimestamp(5L);
        point.setCoordinate(1);
        // Timestamp 5 and coordinate 1 play no part in equality, and 30.1234561 rounds to
        // 30.123456, so the fresh point is equal.
        assertEquals(new NormalLatLng(30.123456, 120.5), point);
        assertNotEquals(new NormalLatLng(30.123457, 120.5), point);
        assertNotEquals(new NormalLatLng(120.5, 30.123456), point);
        assertFalse(point.equals("30.123456,120.5"));
        // distinct points whose hash codes collide
        assertEquals(new NormalLatLng(76.907, -39.161).hashCode(), new NormalLatLng(77.157, -50.286).hashCode());
        // So equals must compare the coordinates themselves rather than rely on hashCode.
        assertNotEquals(new NormalLatLng(76.907, -39.161), new NormalLatLng(77.157, -50.286));
        NormalLatLng copy = point.clone();
        assertEquals(point, copy);
        assertEquals(-1, copy.getCoordinate());
        assertEquals(0L, copy.getTimestamp());
    }

    @Test
    public void interestPointMasksPersonalData() {
        InterestPoint point = new InterestPoint();
        point.setName("Home");
        point.setAddress("12 Long Street");
        point.setCity("Berlin");
        point.setPhoneNum("13812345678");
        point.setPostCode("10115");
        point.setType(2);
        String text = point.toString();
        // Masking keeps the first character and stars the rest, so the 14-character address
        // becomes '1' plus 13 stars; the phone keeps its first three and last four digits, and
        // post code and type print unchanged.
        assertEquals("InterestPoint{name='H***', address='1*************', city='B*****', "
                + "phoneNum='138****5678', postCode='10115', type=2}", text);
        // Unset fields print as 'null', and type defaults to 0.
        assertEquals("InterestPoint{name='null', address='null', city='null', phoneNum='null', "
                + "postCode='null', type=0}", new InterestPoint().toString());
    }

    @Test
    public void geocodingInfoPrintsAllFields() {
        NormalGeocodingDetailInfo info = new NormalGeocodingDetailInfo();
        info.setProvince("Bavaria");
        info.setCity("Munich");
        info.setCityCode(89);
        info.setDistrict("Mitte");
        info.setAddress("Main St 1");
        info.setStreet("Main St");
        info.setStreetNumber("1");
        info.setDescriptionInfo("near park");
        info.setFlagCode("DE");
        assertEquals("NormalGeocodingDetailInfo{location=null, province='Bavaria', city='Munich', cityCode=89, "
                + "district='Mitte', address='Main St 1', street='Main St', streetNumber='1', "
                + "descriptionInfo='near park', flagCode='DE'}", info.toString());
        info.setLocation(new NormalLatLng(1, 2));
        String text = info.toString();
        // The location prints in Object's class@hexHash form, which uses NormalLatLng's hashCode,
        // so a new equal point must give the same text.
        info.setLocation(new NormalLatLng(1, 2));
        assertEquals(text, info.toString());
        assertTrue(text.startsWith("NormalGeocodingDetailInfo{location=" + NormalLatLng.class.getName() + "@"));
    }
}
