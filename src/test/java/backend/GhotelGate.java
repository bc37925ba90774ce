package backend;

import java.util.concurrent.CountDownLatch;

/** Holds the international hotel detail replies back until released, as a slow server would. */
public class GhotelGate {

	public static void hold() {
		GlobalHotelService.hold = new CountDownLatch(1);
	}

	public static void release() {
		GlobalHotelService.hold.countDown();
		GlobalHotelService.hold = null;
	}
}
