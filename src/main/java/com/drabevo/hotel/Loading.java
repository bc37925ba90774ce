/*
 * Shows the start screen: a pager whose first page is a loading view, plus an intro page the first
 * time this versionCode of com.drabevo.frtravel.app is seen, then opens HoteldemoActivity and
 * finishes. onCreate starts background threads for holiday data, the airline list and map SDK
 * setup. It then reads the per-version preference and calls initFlip, which builds the pages and
 * schedules what happens next. The transitions started here all go through mHandler on the UI
 * thread. The 2-second timers send message 1 or 3, and the intro's button or a swipe back to page
 * 0 sends message 1.
 */
package com.drabevo.hotel;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ant.liao.GifView;
import com.palm360.android.mapsdk.util.SDKInit;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.util.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class Loading extends TempusActivity {
	private ViewPager viewPager; // 对应的viewPager
	private List<View> views;// 滑动的页面集合
	private DisplayMetrics metric;
	private String strnew;
	private View inli;

	private PreferencesHelper mPreferences;

	/**
	 * Built as a field, so it is bound to the UI thread's looper and worker threads post here.
	 * Message 1 opens the main screen. Message 2 does the same after showing msg.obj as an error
	 * dialog when present. Message 3 flips to the intro page. A splash closed by Back starts nothing.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Also stops a second message 1 from opening HoteldemoActivity twice, for example a
			// button tap followed by the timer's message, because finish() has already run by
			// then.
			if (isFinishing()) return;
			switch (msg.what) {
			case 1:
				startActivity(new Intent(Loading.this, HoteldemoActivity.class));
				Loading.this.finish();
				break;
			case 2:
				// 无网络（或者其他异常）提示
				if (!ObjectIsNull.check(msg.obj)) {
					// The text is shown as a long Toast. The main screen opens whether or not a
					// text came with the message.
					Toast.makeText(getApplicationContext(),
							msg.obj.toString(), Toast.LENGTH_LONG).show();
				}
				startActivity(new Intent(Loading.this, HoteldemoActivity.class));
				Loading.this.finish();
				break;
			case 3:
				// 自动翻到介绍页
				if (viewPager.getCurrentItem() == 0) {
					viewPager.setCurrentItem(1);
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		metric = new DisplayMetrics();
		// The metrics filled here are read later by initLoading.
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		// Stored before any worker thread below is started.
		com.drabevo.frtravel.app.util.Constant.applicationContext = getApplicationContext();

		getjierijson();
		getflightCompany();

		mPreferences = new PreferencesHelper(Loading.this, "userData");
		try {

			// The preference key is the versionCode of com.drabevo.frtravel.app as text; for
			// versionCode 12 the key is "12". The value "0", also the default, means the intro has
			// not been shown. initFlip runs only when this lookup succeeds.
			strnew = mPreferences.getValue(String.valueOf(this
					.getPackageManager().getPackageInfo("com.drabevo.frtravel.app", 0).versionCode), "0");
			initFlip();
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		mPreferences.setValue("updateHint", "1");
		// 初始化地图SDK
		new Thread() {
			public void run() {
				// SDK setup runs off the UI thread, and nothing in this activity waits for it
				// before opening the main screen.
				SDKInit.init(Loading.this);
			};
		}.start();
	}

	void initFlip() {
		// Must run after strnew has been read, because the branch below compares it with "0".
		viewPager = (ViewPager) findViewById(R.id.vPager);
		views = new ArrayList<View>();
		inli = LayoutInflater.from(Loading.this).inflate(
				R.layout.welcome_loadinggif, null);
		View viewPage1 = LayoutInflater.from(Loading.this).inflate(
				R.layout.intrduce140107, null);
		// 添加跳过
		viewPage1.findViewById(R.id.try_it).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mHandler.obtainMessage(1).sendToTarget();
					}
				});
		inli.findViewById(R.id.wel_rela_loading).setBackgroundResource(
				com.drabevo.frtravel.app.util.Constant.getLoadingImg(this));

		views.add(inli);
		// First launch of this version gets two pages and a timed flip to the intro. Any other
		// value gets only the splash page and a worker thread that opens the main screen after 2
		// seconds.
		if (strnew.equals("0")) {
			// 如果是第一次启动，存入当前版本号(以后不显示)
			try {
				mPreferences.setValue(String.valueOf(this
						.getPackageManager().getPackageInfo("com.drabevo.frtravel.app", 0).versionCode), "1");
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			views.add(viewPage1);
			viewPager.setAdapter(new MyViewPagerAdapter(views));
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {

				}

				@Override
				public void onPageSelected(int arg0) {
					// Selecting page 0 again, by swiping back from the intro, opens the main
					// screen. The automatic flip only ever selects page 1.
					if (arg0 == 0) {
						mHandler.obtainMessage(1).sendToTarget();
					}
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {

				}
			});
			// The Runnable runs on the UI thread after 2000 ms and queues message 3. It is never
			// cancelled, so it can arrive after finish(), where the isFinishing check drops it.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mHandler.obtainMessage(3).sendToTarget();
				}
			}, 2000);
		} else {
			viewPager.setAdapter(new MyViewPagerAdapter(views));
			loadData();
		}

		// Replaces whichever adapter the branch set with a new one over the same views list, then
		// selects the splash page. The listener and any scheduled work from the branch stay in
		// place.
		viewPager.setAdapter(new MyViewPagerAdapter(views));
		viewPager.setCurrentItem(0);
	}

	private GifView initLoading() {
		// Looks views up in the content view, so it must run after setContentView. The returned
		// GIF view uses synchronous decoding.
		GifView gif2 = (GifView) findViewById(R.id.gif_welcome);
		findViewById(R.id.wel_rela_loading).setVisibility(View.VISIBLE);
		gif2.setGifImage(R.drawable.welcome_loading);
		gif2.setEnabled(true);

		int heightPixels = metric.heightPixels;
		gif2.setGifImageType(GifView.GifImageType.SYNC_DECODER);
		return gif2;
	}

	/**
	 * Pages are the View objects themselves: instantiateItem adds the stored view and returns it
	 * as the page key, and isViewFromObject compares by identity. A view can have only one parent,
	 * so destroyItem must remove it before the same position is instantiated again.
	 */
	class MyViewPagerAdapter extends PagerAdapter {
		private List<View> listViews;// content

		MyViewPagerAdapter(List<View> listViews) {
			this.listViews = listViews;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(listViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(listViews.get(position), 0);
			return listViews.get(position);
		}

		@Override
		public int getCount() {
			return listViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}

	private void loadData() {
		new Thread(new Runnable() {
			public void run() {
				try {
					// The sleep holds the splash for 2 seconds. If it is interrupted, the
					// exception is swallowed and message 1 is sent early.
					Thread.sleep(2000);
				} catch (Exception e) {
					
				}
				mHandler.obtainMessage(1).sendToTarget();
			}
		}).start();
	}

	/**
	 * 装载本地数据
	 */
	private void loadLocalData() {
		// Passes true for the city file because each city loader and the icon loader below read
		// from the XML parser built only in that case.
		com.drabevo.hotel.LoginData ld = new com.drabevo.hotel.LoginData(Loading.this, true, false);
		// 航班索引数据(國內城市)
		ld.loadFlightCityDomestic();
		// 酒店索引数据(國內城市)
		ld.loadHotelCityDomestic();
		// 酒店首页热门城市
		ld.loadCityHot();
		// 航空公司图标
		ld.loadAirlineCompanyIcon();
		// 天气图标
		ld.loadWeatherIcon();
	}

	// 获取节日的json数据
	void getjierijson() {
		new Thread() {
			public void run() {
				super.run();
				// 检查更新(节日json) 必须调用mHandle
				new VersionUpdateHelper(Loading.this, mHandler).getJIERI();
			};
		}.start();
	}

	void getflightCompany() {
		// 获取 所有机票公司的list
		new Thread() {
			public void run() {
				super.run();
				// Runs on its own thread, and no result is delivered back to this activity.
				Common.queryFlightCompany(Loading.this);
			};
		}.start();
	}

}
