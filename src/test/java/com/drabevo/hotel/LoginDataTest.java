/*
 * Checks LoginData against the city file and the local back end, which is started once before the
 * tests. The first test loads three city lists into static lists on Constant and compares them
 * through names. The second resets Constant.MEMBER_ID and asks twice for the member info of one
 * mobile number, expecting the same id both times.
 */
package com.drabevo.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.drabevo.frtravel.app.util.Constant;

import java.util.LinkedHashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackEnd;

/** The city index from the city file, and the member check / auto-register at booking. */
@RunWith(RobolectricTestRunner.class)
public class LoginDataTest {

	@BeforeClass
	public static void server() throws Exception {
		BackEnd.start(BackEnd.PORT);
	}

	/**
	 * Joins the cityname values in list order with a space after each. Six cities therefore give a
	 * string ending in a space, as the exact CITY_HOT check expects.
	 */
	private static String names(Iterable<LinkedHashMap<String, String>> cities) {
		StringBuilder sb = new StringBuilder();
		for (LinkedHashMap<String, String> c : cities) {
			sb.append(c.get("cityname")).append(' ');
		}
		return sb.toString();
	}

	@Test
	public void cityIndexesFollowTheCityTypes() {
		LoginData ld = new LoginData(RuntimeEnvironment.getApplication(), true);
		ld.loadFlightCityDomestic();
		ld.loadHotelCityDomestic();
		ld.loadCityHot();
		assertTrue(names(Constant.FLIGHT_CITY_DOMESTIC).contains("厦门"));
		// The presence and absence checks together show that each list keeps only its own city
		// type.
		assertFalse(names(Constant.FLIGHT_CITY_DOMESTIC).contains("珠海"));
		assertTrue(names(Constant.HOTEL_CITY_DOMESTIC).contains("珠海"));
		assertFalse(names(Constant.HOTEL_CITY_DOMESTIC).contains("厦门"));
		assertEquals("北京 上海 广州 深圳 成都 杭州 ", names(Constant.CITY_HOT));
		assertEquals("10522", Constant.CITY_HOT.get(3).get("cityid"));
	}

	@Test
	public void bookingWithANewMobileRegistersItOnce() {
		// Static state carries over between tests, so the member id is set to 0 before LoginData
		// reads it.
		Constant.MEMBER_ID = "0";
		LoginData ld = new LoginData(RuntimeEnvironment.getApplication(), false);
		Handler h = new Handler(Looper.getMainLooper());
		String[] first = ld.getMemberInfo("13912345678", h, "H");
		assertFalse(first[0].isEmpty());
		assertEquals("13912345678", first[1]);
		// A second call with the same number must return the first id, so the number is registered
		// only once.
		assertEquals(first[0], ld.getMemberInfo("13912345678", h, "H")[0]);
	}
}
