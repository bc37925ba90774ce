package com.drabevo.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.drabevo.frtravel.Feiren_HD.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackEnd;

/**
 * The program as Android starts it: the back-end replacement on this machine, the manifest's
 * Application and launcher, then the screen the launcher opens; leaves target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class LaunchTest {

	@Test
	public void launcherReachesTheHotelScreen() throws Exception {
		BackEnd.start(BackEnd.PORT);
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
		boolean listed = false;
		for (ResolveInfo r : launchers) {
			listed |= Loading.class.getName().equals(r.activityInfo.name);
		}
		assertTrue(listed);

		Activity loading = Robolectric.buildActivity(Loading.class, main).setup().get();
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			View tryIt = loading.findViewById(R.id.try_it);
			if (tryIt != null && tryIt.isShown()) {
				tryIt.performClick();
			}
			next = shadowOf(loading).getNextStartedActivity();
		}
		assertEquals(HoteldemoActivity.class.getName(), next.getComponent().getClassName());

		Activity hotels = Robolectric.buildActivity(HoteldemoActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View root = hotels.getWindow().getDecorView();
		assertTrue(root.findViewById(R.id.naviView).isShown());
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		File out = new File("target/launch.png");
		out.getParentFile().mkdirs();
		FileOutputStream os = new FileOutputStream(out);
		shot.compress(Bitmap.CompressFormat.PNG, 100, os);
		os.close();
	}
}
