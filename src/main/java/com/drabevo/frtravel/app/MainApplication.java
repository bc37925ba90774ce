/*
 * Holds process-wide state: shared search dates, region caches, a per-screen key/value store and
 * the latest location fix. On start it initializes JPush, the Baidu map manager, a location
 * request and the image loaders. The location listener stores a fix in locations and posts
 * LOCATION_SUCESS to mHandler. The handler then stops updates and the map manager, and sends
 * message 11 to citySelector when "CitySelector" is listed in inZhai. initLocation uses mBMapMan,
 * so it must run after initBMap, as onCreate does.
 */
package com.drabevo.frtravel.app;

import android.app.Application;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.airport.universalimageloader.AsyncImageLoader;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKGeneralListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.model.hotel.HotelOrder;

import java.util.ArrayList;
import java.util.HashMap;

public class MainApplication extends Application {

	/**
	 * 定位成功
	 */
	protected static final int LOCATION_SUCESS = 0;

	/**
	 * Maps a screen name to that screen's field map. It is created in onCreate, so
	 * getActivities_data and setActivities_data work only after that.
	 */
	private static HashMap<String, HashMap<String, Object>> activities_data;

	/**
	 * Set in initBMap and read statically by MyGeneralListener, which uses it for a Context for
	 * its toasts and to clear m_bKeyRight.
	 */
	static MainApplication mDemoApp;
	/**
	 * 在栈内的界面
	 */
	public ArrayList<String> inZhai = new ArrayList<String>();
	/** The open city selector; message 11 asks it to geocode the new fix. */
	public Handler.Callback citySelector;

	public Location locations = null;

	/**
	 * 区域信息存储方式:region->{area1，area2..}
	 */
	public HashMap<String, String[]> quyuCache = new HashMap<String, String[]>();

	/**
	 * 区域id存储方式:region->{id1，id2..}
	 */
	public HashMap<String, String[]> quyuCacheIds = new HashMap<String, String[]>();

	/**
	 * 商圈信息:商圈、区域保存方式：商圈字符串加上区域字符串
	 */
	public HashMap<String, String[]> shangquanCache = new HashMap<String, String[]>();

	/**
	 * 商圈ID信息:商圈、区域保存方式：商圈字符串加上区域字符串
	 */
	public HashMap<String, String[]> shangquanIds = new HashMap<String, String[]>();

	/**
	 * 定位城市名称
	 */
	public String locatonCity = null;

	/**
	 * 定位经纬度
	 */
	public GeoPoint geoPt = null;

	/**
	 * 定位智能切换城市时，手动选择的城市或者地址
	 */
	public String locatonAdress = null;

	/**
	 * 酒店城市页面combox显示数据
	 */
	public ArrayList<HotelOrder> hol = null;

	public BMapManager mBMapMan = null;

	/**
	 * 机票查询日期存储
	 */
	public String strflightGoDate = Common.getToday();
	/**
	 * These initial values are computed once, when the application object is constructed.
	 */
	public String strflightBackDate = Common.getDate(Common.getToday(), 1);

	/**
	 * 酒店查询日期存储
	 */
	public String strhotelGoDate = Common.getToday();
	public String strhotelBackDate = Common.getDate(Common.getToday(), 1);

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case LOCATION_SUCESS:
					// Listening and the map manager are stopped after the first fix, so one
					// reading is taken unless something restarts them.
					mBMapMan.getLocationManager()
							.removeUpdates(mLocationListener);
					mBMapMan.stop();
					if (inZhai.contains("CitySelector")) {
						// Wrapping the callback in a new Handler delivers message 11 on the looper
						// of the thread running this handler.
						new Handler(citySelector).sendEmptyMessage(11);
					}
					break;
			}
		}
	};

	// 常用事件监听，用来处理通常的网络错误，授权验证错误等
	public static class MyGeneralListener implements MKGeneralListener {

		public void onGetNetworkState(int iError) {
			Log.d("MyGeneralListener", "onGetNetworkState error is " + iError);
			Toast.makeText(
					MainApplication.mDemoApp.getApplicationContext(),
					"您的网络出错啦！", Toast.LENGTH_LONG).show();
		}

		public void onGetPermissionState(int iError) {
			Log.d("MyGeneralListener", "onGetPermissionState error is "
					+ iError);
			// Only error code 300 is treated as a bad key; any other permission error is just
			// logged.
			if (iError == 300) {
				// 授权Key错误：
				Toast.makeText(
						MainApplication.mDemoApp.getApplicationContext(),
						"授权错误", Toast.LENGTH_LONG).show();
				// m_bKeyRight starts true and only this path sets it false; nothing here sets it
				// back.
				MainApplication.mDemoApp.m_bKeyRight = false;
			}
		}
	}

	private LocationListener mLocationListener;
	public String mStrKey = "YOUR_BAIDU_MAP_KEY";
	boolean m_bKeyRight = true; // 授权Key正确，验证通过

	private String hotelBigImg;

	@Override
	public void onCreate() {
		// Created first, so the per-screen store is ready once onCreate returns.
		activities_data = new HashMap<String, HashMap<String, Object>>();
		initJIGUANG();
		initBMap();
		initLocation();
		initImageLoader();
		AsyncImageLoader.initImageLoader(this);
		super.onCreate();
	}



	public void initImageLoader() {
		// 创建配置ImageLoader(所有的选项都是可选的,只使用那些你真的想定制)，这个可以设定在APPLACATION里面，设置为全局的配置参数
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_hotel).showImageOnFail(R.drawable.default_hotel)
				.cacheInMemory(true).cacheOnDisc(true).build();
		// The disc cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes and 100 files. The
		// default options show default_hotel for empty URIs and failed loads, and cache in memory
		// and on disc.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).defaultDisplayImageOptions(options).discCacheSize(50 * 1024 * 1024).discCacheFileCount(100)
				.writeDebugLogs().build();

		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);// 全局初始化此配置
	}



	public HashMap<String, Object> getActivities_data(String activityName) {
		HashMap<String, Object> activity_data = null;
		// Returns null when nothing was stored for the screen, so callers must check for null.
		if (activities_data.containsKey(activityName)) {
			activity_data = activities_data.get(activityName);
		}
		return activity_data;
	}

	/**
	 * Creates the inner map on the first write for a screen, and a repeated field replaces its old
	 * value. For example, setActivities_data("A", "x", 1) then ("A", "x", 2) leaves A -> {x=2}.
	 */
	public void setActivities_data(String activityName, String field,
	                               Object value) {
		HashMap<String, Object> activity_data = null;
		if (activities_data.containsKey(activityName)) {
			activity_data = activities_data.get(activityName);
		} else {
			activity_data = new HashMap<String, Object>();
		}
		activity_data.put(field, value);
		activities_data.put(activityName, activity_data);
	}

	/**
	 * @see android.app.Application#onTerminate()
	 */
	public void onTerminate() {
		// 退出时销毁定位
		if (mBMapMan != null) {
			mBMapMan.destroy();
			// Clearing the reference makes the null check above skip a second destroy.
			mBMapMan = null;
		}
		super.onTerminate();
	}

	public HashMap<String, String[]> getQuyuCache() {
		return quyuCache;
	}

	public void setQuyuCache(HashMap<String, String[]> quyuCache) {
		this.quyuCache = quyuCache;
	}

	public String getHotelBigImg() {
		return hotelBigImg;
	}

	public void setHotelBigImg(String hotelBigImg) {
		this.hotelBigImg = hotelBigImg;

	}

	void initBMap() {
		Log.v("BMapApiDemoApp", "onCreate");
		// mDemoApp is set before the manager is created and started, so MyGeneralListener can
		// reach the application when the manager reports.
		mDemoApp = this;
		mBMapMan = new BMapManager(this);

		mBMapMan.init(this.mStrKey, new MyGeneralListener());
		mBMapMan.getLocationManager().setNotifyInternal(10, 5);

	}

	void initLocation() {
		mLocationListener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				// Null fixes are ignored. A fix is stored in locations before the message is
				// posted, so the handler and anyone reading locations see it.
				if (location != null) {
					locations = location;
					mHandler.obtainMessage(LOCATION_SUCESS)
							.sendToTarget();

				}
			}
		};
		// The listener is registered before start(), so it is in place when the first fix arrives.
		mBMapMan.getLocationManager().requestLocationUpdates(mLocationListener);
		/*
		 * 手动触发一次定位请求
		 */
		mBMapMan.start();

	}

	void initJIGUANG() {
		JPushInterface.setDebugMode(false); 	// 关闭调试日志
		JPushInterface.init(this);
	}

}
