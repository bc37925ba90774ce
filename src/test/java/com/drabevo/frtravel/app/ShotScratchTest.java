package com.drabevo.frtravel.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ShotScratchTest {
	static void shot(View v, String f) throws Exception {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		b.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
	}
	@Test
	public void t() throws Exception {
		backend.BackEnd.start(backend.BackEnd.PORT);
		com.drabevo.hotel.Loading l = Robolectric.buildActivity(com.drabevo.hotel.Loading.class).setup().get();
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500));
		shot(l.getWindow().getDecorView(), "/tmp/core-intro.png");
		TempusActivity a = Robolectric.buildActivity(TempusActivity.class).setup().get();
		com.drabevo.frtravel.app.util.DialogHelper.showErrorDialog(a, "网络不可用，请稍后重试");
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		shot(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "/tmp/core-dialog.png");
	}
}
