package backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits (up to 10 s) for the answer of a background call, letting the main looper run meanwhile. */
public class Wait {

	public static void until(BooleanSupplier done) throws InterruptedException {
		until(done, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)));
	}

	public static void until(BooleanSupplier done, Runnable idle) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			idle.run();
		}
		assertTrue(done.getAsBoolean());
	}
}
