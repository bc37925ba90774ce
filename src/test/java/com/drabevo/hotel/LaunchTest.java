/*
 * Runs the app the way the system launches it. It starts the local back end, checks that the
 * package's launcher intent resolves to Loading, then walks the first-run path from the splash
 * through the intro pager to the hotel screen. The intent that Loading starts is captured and used
 * to build HoteldemoActivity, so the second screen gets exactly what the first sent. Native
 * graphics and a landscape 1280x800 qualifier let the decor view draw into a real bitmap saved as
 * target/launch.png.
 */
package com.drabevo.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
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
		// Built by OR over every resolved activity, so it turns true if any launcher entry names
		// Loading, whatever the order.
		boolean listed = false;
		for (ResolveInfo r : launchers) {
			listed |= Loading.class.getName().equals(r.activityInfo.name);
		}
		assertTrue(listed);

		// a first run of this version: the intro page follows the splash, and "try it" opens the hotels
		Activity loading = Robolectric.buildActivity(Loading.class, main).setup().get();
		ViewPager vp = (ViewPager) loading.findViewById(R.id.vPager);
		assertEquals(2, vp.getAdapter().getCount());
		// 2100 ms of fake main-looper time lets the delayed move to the intro page fire. With two
		// pages the pager then sits on index 1, and nothing is started yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertEquals(1, vp.getCurrentItem());
		assertNull(shadowOf(loading).peekNextStartedActivity());
		vp.findViewById(R.id.try_it).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(loading).getNextStartedActivity();
		assertEquals(HoteldemoActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(loading.isFinishing());

		Activity hotels = Robolectric.buildActivity(HoteldemoActivity.class, next).setup().get();
		// One second of looper time lets posted startup and layout work run before the navigation
		// view is checked and the window is drawn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View root = hotels.getWindow().getDecorView();
		assertTrue(root.findViewById(R.id.naviView).isShown());
		// The bitmap takes the decor view's laid-out size, which follows the configured qualifier;
		// a zero width or height would make createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		File out = new File("target/launch.png");
		// mkdirs creates the target directory if it is missing, so the stream can open.
		out.getParentFile().mkdirs();
		FileOutputStream os = new FileOutputStream(out);
		shot.compress(Bitmap.CompressFormat.PNG, 100, os);
		os.close();
	}
}
