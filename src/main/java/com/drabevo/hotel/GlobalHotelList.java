/*
 * Shows a paged list of hotels for a search passed in the intent extra "DATA", with the same
 * hotels drawn as price-labelled markers on a Google map. The list adapter's background loading
 * calls postQuery, which fetches the next page through GlobalHotelDao, advances the page and cache
 * keys in the shared request, and posts the page to userHandler. userHandler appends the page to
 * data, refreshes the list and redraws every marker. The search popup, the filter screen and the
 * sort code reset the shared request and data, so the next load starts again at page 1. Tapping a
 * row or a marker opens the room list for that hotel, and the locate button tracks the device's
 * position on the map.
 */
package com.drabevo.hotel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.ToastMessage;
import com.drabevo.frtravel.model.gloablbean.hotelInfoBean;
import com.drabevo.frtravel.model.gloablbean.hotelListInput;
import com.drabevo.frtravel.model.gloablbean.hotelListoutPut;
import com.drabevo.frtravel.model.gloablbean.hotelRoomInputParamters;
import com.drabevo.frtravel.net.globalhotel.GlobalHotelDao;
import com.drabevo.uitl.SimpleImageloader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalHotelList extends TempusActivity implements
		View.OnClickListener {

	/**
	 * Shared by every instance: asks for updates every 5000 ms, accepts them as often as every 16
	 * ms, and uses high accuracy. It is passed to requestLocationUpdates once the client connects.
	 */
	private static final LocationRequest REQUEST = LocationRequest.create()
			.setInterval(5000) // 5 seconds
			.setFastestInterval(16)
			.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

	/**
	 * Bounds of the last non-empty batch given to addMarkers, rebuilt on each call.
	 */
	private LatLngBounds latLngBounds;
	/**
	 * One toggle shared by the price and star buttons and flipped after every sort. If it is
	 * false, the sort keeps natural order; if it is true, the order is reversed. Example: a price
	 * tap sorts in natural order, then a star tap sorts by star in reverse.
	 */
	private boolean blnPriceASC = false;
	private View mapLayer;
	private ListView hotel_list;
	private MapView mMapView;
	private GoogleMap mMap;
	/**
	 * Hotel markers now on the map. clearHotelMarkers empties this list together with beanMarker.
	 */
	private List<Marker> hotelMarkers = new ArrayList<Marker>();
	/**
	 * At most one destination marker exists; each long-press replaces it.
	 */
	private Marker destinationMarker;

	private LocationClient mLocationClient;
	/**
	 * There is only one my-location marker; it is removed before each new fix is drawn.
	 */
	private Marker myLocationMarker;
	private boolean locating = false;
	
	private LinearLayout btm_filter, orderByPrice, orderByStart;
	private Context context;
	private hotelListInput request;
	/**
	 * The 1-based index of the next page to request. postQuery increments it after each successful
	 * page, and the search, filter and sort paths reset it to 1.
	 */
	private int currentpage = 1;
	/**
	 * Hotels loaded so far, in display order. The list adapter, marker drawing and row clicks,
	 * which look up by position, all read this list.
	 */
	private ArrayList<hotelInfoBean> data = new ArrayList<hotelInfoBean>();
	private ListAdpater mListAdapter;
	/**
	 * Maps each hotel marker back to its bean so a marker tap can open that hotel.
	 */
	private Map<Marker, hotelInfoBean> beanMarker = new HashMap<Marker, hotelInfoBean>();
	private PopupWindow mPopupWindow;
	private View listContainer;
	private TextView hoteltotal, price_text, tvstart, textHeader;
	private ImageView hl_sort_price, orderByCommentpic;
	private SimpleImageloader imageManger;
	protected Handler userHandler;
	// sort 0-DEFAULT; 1-TRIP_ADVISOR; 2,3-PRICE
	private String[] SORT = new String[] { "DEFAULT", "TRIP_ADVISOR", "PRICE",
			"PRICE" };
	private TextView col3View;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.globalhotellist);
		context = this;
		// postQuery runs off the UI thread and posts here. Message 1 carries a page to append, so
		// the list refreshes and all markers are redrawn. Message 2 means the server returned a
		// message, so appending stops.
		userHandler = new Handler() {
			@SuppressLint("HandlerLeak")
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					// msg.obj is the list from result.getHotelList() that postQuery sent.
					data.addAll((ArrayList<hotelInfoBean>) msg.obj);
					mListAdapter.notifyDataSetChanged();
					initmap();
					break;
				case 2:
					ToastMessage.showToast(context, "加载完成");
					mListAdapter.onDataReady();
					mListAdapter.stopAppending();
					mListAdapter.pendingTEXT.setText("加载完成");
					// With needRefresh false, cacheInBackground makes no further query until the
					// search popup, the filter or dosort sets it true again.
					request.setNeedRefresh(false);
					mListAdapter.notifyDataSetChanged();
					break;
				}
			}
		};
		// set up for Google play service
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);
		// The map exists only when Play services are available. mMapView.onCreate must get the
		// saved state before getMap is called.
		if (resultCode == ConnectionResult.SUCCESS) {
			mMapView = (MapView) findViewById(R.id.map);
			mMapView.onCreate(savedInstanceState);
			mMap = mMapView.getMap();
		} else {
			ToastMessage.showToast(this, "请安装或更新您的GooglePlayService");
		}
		// initdata runs first because it loads request, and the adapter created in initView reads
		// request when it loads.
		initdata();
		initView();
	}

	/**
	 * Fetches the map again, removes the current hotel markers, then adds a marker for every hotel
	 * in data and fits the camera to them. Each page therefore redraws the whole set, not just the
	 * new page.
	 */
	void initmap() {
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);
		if (resultCode == ConnectionResult.SUCCESS) {
			mMapView = (MapView) findViewById(R.id.map);
			mMap = mMapView.getMap();
			clearHotelMarkers();
			// No layout listener is involved on this path.
			addMarkers(data, null);
		} else {
			ToastMessage.showToast(this, "请安装或更新您的GooglePlayService");
		}
	}

	/**
	 * Finds the views that getselected restyles and reads the search from the "DATA" extra, which
	 * must be present. Page index "1" matches currentpage's start value.
	 */
	void initdata() {
		textHeader=(TextView) findViewById(R.id.textHeader);
		btm_filter = (LinearLayout) findViewById(R.id.btm_filter);
		orderByPrice = (LinearLayout) findViewById(R.id.orderByPrice);
		orderByStart = (LinearLayout) findViewById(R.id.orderByStart);
		hoteltotal = (TextView) findViewById(R.id.hoteltotal);
		price_text = (TextView) findViewById(R.id.price_text);
		tvstart = (TextView) findViewById(R.id.tvstart);
		hl_sort_price = (ImageView) findViewById(R.id.hl_sort_price);
		orderByCommentpic = (ImageView) findViewById(R.id.orderByCommentpic);
		request = (hotelListInput) getIntent().getSerializableExtra("DATA");
		request.setPageIndex("1");
		imageManger = new SimpleImageloader(this);
	}

	void initView() {
		hotel_list = (ListView) findViewById(R.id.hotel_list);
		mapLayer = findViewById(R.id.map_layer);
		mListAdapter = new ListAdpater();
		hotel_list.setAdapter(mListAdapter);
		hotel_list
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The row position indexes data directly, so rows must stay in data order.
						hotelInfoBean hotel = data.get(position);
						skipToDetail(hotel);
					}
				});
		findViewById(R.id.btm_filter).setOnClickListener(this);
		findViewById(R.id.orderByPrice).setOnClickListener(this);
		findViewById(R.id.locate_btn).setOnClickListener(this);
		findViewById(R.id.orderByStart).setOnClickListener(this);
		findViewById(R.id.pad_fd_back).setOnClickListener(this);
		initPop();
	}

	/**
	 * Builds the search popup. Its handler restarts the search when message 1 carries a property
	 * name: it clears data, resets the page and both cache keys, and sets needRefresh so that the
	 * next cacheInBackground queries page 1 with that name.
	 */
	void initPop() {
		Handler pophandle = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					mPopupWindow.dismiss();
					data.clear();
					currentpage = 1;
					request.setEanCacheLocation("");
					request.setEanCatchKey("");
					request.setNeedRefresh(true);
					request.setPageIndex(String.valueOf(currentpage));
					request.setPropertyName((String) msg.obj);
					mListAdapter.notifyDataSetChanged();
					break;
				}
			}
		};
		mPopupWindow = Common.getPopupWindowInstance(this, pophandle, null);
	}

	/**
	 * Makes two passes over the list. The first builds bounds from every hotel's coordinates and
	 * animates the camera to fit them with 50 px of padding. The second renders each hotel's label
	 * bitmap and adds a marker titled with the English name, recording it in hotelMarkers and
	 * beanMarker. Latitude and longitude must parse as doubles, or Double.parseDouble throws. A
	 * null or empty list adds nothing and leaves the camera where it is.
	 */
	private void addMarkers(final ArrayList<hotelInfoBean> lists,
			final ViewTreeObserver.OnGlobalLayoutListener listener) {
		LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
		if (lists != null && !lists.isEmpty()) {
			for (hotelInfoBean bean : lists) {
				LatLng location = new LatLng(
						Double.parseDouble(bean.getLatitude()),
						Double.parseDouble(bean.getLongitude()));
				boundsBuilder.include(location);
			}
			latLngBounds = boundsBuilder.build();
			// When called from setDataToMap's layout callback, this unregisters that callback so
			// the markers are added only once.
			if (mMapView != null)
				mMapView.getViewTreeObserver().removeGlobalOnLayoutListener(
						listener);
			// newLatLngBounds with 50 px padding needs a map that has already been laid out.
			if (mMap != null)
				mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
						latLngBounds, 50));
		}
		if (lists != null && !lists.isEmpty()) {
			for (hotelInfoBean bean : lists) {
				LatLng location = new LatLng(
						Double.parseDouble(bean.getLatitude()),
						Double.parseDouble(bean.getLongitude()));
				Bitmap viewBmp = getMarkerBitmap(bean);
				BitmapDescriptor fromBitmap = BitmapDescriptorFactory
						.fromBitmap(viewBmp);
				// This pass calls mMap directly, so it needs the map to be set.
				Marker marker = mMap.addMarker(new MarkerOptions()
						.position(location).icon(fromBitmap)
						.title(bean.getHotelNameEn()));
				hotelMarkers.add(marker);
				beanMarker.put(marker, bean);
			}
		}
	}

	/**
	 * Waits for the map view's next global layout before calling addMarkers, so the bounds camera
	 * update runs on a map that has been laid out. addMarkers then removes this listener.
	 */
	protected void setDataToMap(final ArrayList<hotelInfoBean> lists) {
		mMapView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						addMarkers(lists, this);
					}
				});
	}

	/**
	 * Renders a hotel's map label into a bitmap. The text is the English name followed by the
	 * Chinese name in parentheses, or the Chinese name alone if the English one is empty, then the
	 * price on a second line. Example: English "A" and Chinese "B" at price 300 give "A(B)"
	 * followed by the rmb_price_lable string with "300" on the next line.
	 */
	private Bitmap getMarkerBitmap(hotelInfoBean bean) {
		TextView markerView = (TextView) View.inflate(this,
				R.layout.hotel_intnational_marker, null);
		String hotelName = (bean.getHotelNameEn().length() > 10) ? bean
				.getHotelNameEn().substring(0, 10) + "..." : bean
				.getHotelNameEn();
		hotelName = bean.getHotelNameEn();
		if (TextUtils.isEmpty(hotelName)) {
			hotelName = bean.getHotelNameCn();
		} else {
			if (!TextUtils.isEmpty(bean.getHotelNameCn())) {
				hotelName = bean.getHotelNameEn() + "(" + bean.getHotelNameCn()
						+ ")";
			}
		}
		String hotelPrice = getString(R.string.rmb_price_lable)
				+ bean.getSellPrice();
		markerView.setText(hotelName + "\n" + hotelPrice);
		// A size of 0 with UNSPECIFIED lets the text view take its natural size, so the bitmap
		// fits the label exactly.
		int measureSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		markerView.measure(measureSpec, measureSpec);
		markerView.layout(0, 0, markerView.getMeasuredWidth(),
				markerView.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(markerView.getWidth(),
				markerView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.translate(-markerView.getScrollX(), -markerView.getScrollY());
		markerView.draw(canvas);
		// The returned bitmap is a mutable ARGB_8888 copy of the drawing cache, made before the
		// cache is destroyed.
		markerView.setDrawingCacheEnabled(true);
		Bitmap cacheBmp = markerView.getDrawingCache();
		Bitmap viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true);
		markerView.destroyDrawingCache();
		return viewBmp;
	}

	/**
	 * Runs the DAO query for the current request. The result's message must not be null. An empty
	 * message means success: the page advances, and the server's cache location and key are copied
	 * into request so the next page continues the same result set. Example: after page 1 succeeds,
	 * currentpage becomes 2 and the page index becomes "2". Any other message sends message 2,
	 * which stops loading.
	 */
	public void postQuery() {
		GlobalHotelDao hoteldao = new GlobalHotelDao(this);
		hotelListoutPut result = hoteldao.queryHotelList(request);
		if (result.getMessage().equals("")) {
			currentpage += 1;
			request.setEanCacheLocation(result.getEanCacheLocation());
			request.setEanCatchKey(result.getEanCatchKey());
			request.setPageIndex(String.valueOf(currentpage));
			userHandler.obtainMessage(1, result.getHotelList()).sendToTarget();
		} else {
			userHandler.obtainMessage(2).sendToTarget();
		}
	}

	/**
	 * Fills the first star children and empties the rest, so the container needs at least five
	 * children. Example: star 3 fills children 0 to 2 and empties 3 and 4. Zero or less empties
	 * all five; 5 or more fills them all.
	 */
	void setStar(int star, LinearLayout container) {
		for (int i = 0; i < 5; i++) {
			container.getChildAt(i).setBackgroundResource(
					i < star ? R.drawable.img_star : R.drawable.img_star2);
		}
	}

	/**
	 * Restyles the bottom bar for tab 0 (filter), 1 (price) or 2 (star). The chosen tab gets the
	 * plain background colour and the others get img_calendar. Tabs 1 and 2 also turn their own
	 * label green and switch their icon to img_fal2. Any other value changes nothing.
	 */
	private void getselected(int tab) {
		switch (tab) {
		case 0:
			btm_filter.setBackgroundColor(getResources().getColor(
					R.color.text_colorBackGround));
			orderByPrice.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.img_calendar));
			orderByStart.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.img_calendar));
			hoteltotal
					.setTextColor(getResources().getColor(R.color.text_colorgreen));
			price_text
					.setTextColor(getResources().getColor(R.color.text_colorgray));
			hl_sort_price.setImageDrawable(getResources().getDrawable(
					R.drawable.img_fal));
			tvstart.setTextColor(getResources().getColor(R.color.text_colorgray));
			orderByCommentpic.setImageDrawable(getResources().getDrawable(
					R.drawable.img_fal));
			break;
		case 1:
			hoteltotal
					.setTextColor(getResources().getColor(R.color.text_colorgray));
			price_text
					.setTextColor(getResources().getColor(R.color.text_colorgreen));
			hl_sort_price.setImageDrawable(getResources().getDrawable(
					R.drawable.img_fal2));
			tvstart.setTextColor(getResources().getColor(R.color.text_colorgray));
			orderByCommentpic.setImageDrawable(getResources().getDrawable(
					R.drawable.img_fal));
			btm_filter.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.img_calendar));
			orderByPrice.setBackgroundColor(getResources().getColor(
					R.color.text_colorBackGround));
			orderByStart.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.img_calendar));
			break;
		case 2:
			hoteltotal
					.setTextColor(getResources().getColor(R.color.text_colorgray));
			price_text
					.setTextColor(getResources().getColor(R.color.text_colorgray));
			hl_sort_price.setImageDrawable(getResources().getDrawable(
					R.drawable.img_fal));
			tvstart.setTextColor(getResources().getColor(R.color.text_colorgreen));
			orderByCommentpic.setImageDrawable(getResources().getDrawable(
					R.drawable.img_fal2));
			btm_filter.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.img_calendar));
			orderByPrice.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.img_calendar));
			orderByStart.setBackgroundColor(getResources().getColor(
					R.color.text_colorBackGround));
			break;
		}

	}

	/**
	 * Removes the markers from the map and empties both collections, so beanMarker only ever holds
	 * markers that are on the map.
	 */
	private void clearHotelMarkers() {
		for (Marker marker : hotelMarkers) {
			marker.remove();
		}
		hotelMarkers.clear();
		beanMarker.clear();
	}

	/**
	 * MapView needs its lifecycle calls forwarded. The location client is disconnected here and
	 * reconnected in onResume.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (mMapView != null)
			mMapView.onPause();
		if (mLocationClient != null)
			mLocationClient.disconnect();
	}

	@Override
	protected void onDestroy() {
		if (mLocationClient != null)
			mLocationClient.disconnect();

		super.onDestroy();
		if (mMapView != null)
			mMapView.onDestroy();
	}

	/**
	 * Forwards resume to the map and installs the marker-click and long-press listeners again each
	 * time. MapsInitializer.initialize runs before the listeners that use BitmapDescriptorFactory.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (mLocationClient != null)
			mLocationClient.connect();
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);
		if (resultCode == ConnectionResult.SUCCESS) {
			mMap = mMapView.getMap();
			mMapView.onResume();
			mMap = mMapView.getMap();
			MapsInitializer.initialize(this);
			mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
				@Override
				public boolean onMarkerClick(Marker marker) {
					hotelInfoBean hotel = beanMarker.get(marker);
					if (hotel != null)
						skipToDetail(hotel);
					// Returning false also lets the map's default marker behaviour run after the
					// detail screen is started.
					return false;
				}
			});
			mMap.getUiSettings().setCompassEnabled(true);
			// A long press drops a destination marker at the pressed point and opens its info
			// window.
			mMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
				@Override
				public void onMapLongClick(LatLng latlng) {
					if (destinationMarker != null) {
						destinationMarker.remove();
					}
					destinationMarker = mMap.addMarker(new MarkerOptions()
							.position(latlng)
							.icon(BitmapDescriptorFactory
									.fromResource(R.drawable.img_purpose))
							.title(getString(R.string.destination)));
					destinationMarker.showInfoWindow();
				}
			});
		} else {
			ToastMessage.showToast(this, "请安装或更新您的GooglePlayService");
		}
	}

	/**
	 * The first call creates and connects the client, and positions then arrive in onConnected's
	 * listener. Later calls jump to the last known location, if there is one. Every update
	 * replaces the single my-location marker.
	 */
	private void locateMyself() {
		// Because this is set before the client exists, the update listener always sees it as true
		// and re-centres the camera on every fix.
		locating = true;
		if (mLocationClient == null) {
			mLocationClient = new LocationClient(this,

			new GooglePlayServicesClient.ConnectionCallbacks() {
				@Override
				public void onDisconnected() {

				}

				@Override
				public void onConnected(Bundle arg0) {
					// Updates can only be requested after the connection succeeds, so the request
					// is made inside onConnected.
					mLocationClient.requestLocationUpdates(REQUEST,
							new LocationListener() {
								@Override
								public void onLocationChanged(Location location) {
									System.out.println(location);
									if (myLocationMarker != null)
										myLocationMarker.remove();
									if (locating)
										mMap.animateCamera(CameraUpdateFactory
												.newLatLng(new LatLng(location
														.getLatitude(),
														location.getLongitude())));
									myLocationMarker = mMap
											.addMarker(new MarkerOptions()
													.position(
															new LatLng(
																	location.getLatitude(),
																	location.getLongitude()))
													.icon(BitmapDescriptorFactory
															.fromResource(R.drawable.my_location)));
								}
							});
				}
			},

			new GooglePlayServicesClient.OnConnectionFailedListener() {
				@Override
				public void onConnectionFailed(ConnectionResult arg0) {
				}
			});
			mLocationClient.connect();
		} else {
			if (myLocationMarker != null)
				myLocationMarker.remove();
			// This returns null until a fix exists. The old marker has already been removed, so no
			// my-location marker remains in that case.
			Location location = mLocationClient.getLastLocation();
			if (location == null)
				return;
			mMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location
					.getLatitude(), location.getLongitude())));
			myLocationMarker = mMap.addMarker(new MarkerOptions()
					.position(
							new LatLng(location.getLatitude(), location
									.getLongitude())).icon(
							BitmapDescriptorFactory
									.fromResource(R.drawable.my_location)));
		}
	}

	/**
	 * Builds the room query from the current search (dates, city and person) and the chosen
	 * hotel's id, names, stars, location and rating image and point. It then opens GhotelRoomList
	 * with that query as "DATA".
	 */
	private void skipToDetail(hotelInfoBean hotel) {
		Intent intent = new Intent();
		intent.setClass(this, GhotelRoomList.class);
		hotelRoomInputParamters mhotelRoomInputParamters = new hotelRoomInputParamters();
		mhotelRoomInputParamters.setCheckInDate(request.getCheckInDate());
		mhotelRoomInputParamters.setCheckOutDate(request.getCheckOutDate());
		mhotelRoomInputParamters.setCityID(request.getCityID());
		mhotelRoomInputParamters.setHotelID(hotel.getHotelID());
		mhotelRoomInputParamters.setPerson(request.getPerson());
		mhotelRoomInputParamters.setDaodaourl(hotel.getDdImgUrl());
		mhotelRoomInputParamters.setDaodaopoint(hotel.getDdPoint());
		mhotelRoomInputParamters.setStars(hotel.getStart());
		mhotelRoomInputParamters.setCitylocation(hotel.getLocation());
		mhotelRoomInputParamters.setHotelNameCn(hotel.getHotelNameCn());
		mhotelRoomInputParamters.setHotelNameEn(hotel.getHotelNameEn());
		intent.putExtra("DATA", mhotelRoomInputParamters);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Only the locate branch uses this result.
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);
		Intent intent = null;
		switch (v.getId()) {
		case R.id.pad_fd_back:
			// Removes this activity from ExitApplication's registry before finishing it.
			com.drabevo.frtravel.app.util.ExitApplication.getInstance().remove((Activity) context);
			((Activity) context).finish();
			break;
		case R.id.btm_filter:
			getselected(0);
			intent = new Intent();
			intent.setClass(this, GHotelFliter.class);
			// Request code 3 is handled in onActivityResult.
			startActivityForResult(intent, 3);
			break;
		case R.id.orderByPrice:
			getselected(1);
			// Sorts the hotels already loaded, on the client, without a new query. sortHotel is
			// the same list as data, so the list reorders in place. Each bean gets sort "price"
			// before Collections.sort orders the beans by their natural ordering.
			if (data != null && data.size() > 0) {
				hotelInfoBean hotelInfo = new hotelInfoBean();
				ArrayList<hotelInfoBean> sortHotel = data;
				for (int j = 0; j < sortHotel.size(); j++) {
					sortHotel.get(j).setSort("price");
				}
				if (blnPriceASC) {
					hl_sort_price.setImageDrawable(getResources().getDrawable(
							R.drawable.img_fal2));
					hotelInfo.setBerthInfos(sortHotel);
					Collections.sort(sortHotel);
					Collections.reverse(sortHotel);
				} else {
					hl_sort_price.setImageDrawable(getResources().getDrawable(
							R.drawable.img_litre2));
					hotelInfo.setBerthInfos(sortHotel);
					Collections.sort(sortHotel);
				}
				blnPriceASC = !blnPriceASC;
				mListAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(this, "没有列表", 1000).show();
			}
			break;
		// Works like the price branch, but tags each bean with "start" and updates the star icon.
		// It flips the same toggle the price button uses.
		case R.id.orderByStart:
			getselected(2);
			if (data != null && data.size() > 0) {
				hotelInfoBean hotelInfo = new hotelInfoBean();
				ArrayList<hotelInfoBean> sortHotel = data;
				for (int j = 0; j < sortHotel.size(); j++) {
					sortHotel.get(j).setSort("start");
				}
				if (blnPriceASC) {
					orderByCommentpic.setImageDrawable(getResources()
							.getDrawable(R.drawable.img_fal2));
					hotelInfo.setBerthInfos(sortHotel);
					Collections.sort(sortHotel);
					Collections.reverse(sortHotel);
				} else {
					orderByCommentpic.setImageDrawable(getResources()
							.getDrawable(R.drawable.img_litre2));
					hotelInfo.setBerthInfos(sortHotel);
					Collections.sort(sortHotel);
				}
				blnPriceASC = !blnPriceASC;
				mListAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(this, "没有列表", 1000).show();
			}
			break;
		case R.id.locate_btn:
			// locate my current location
			if (resultCode == ConnectionResult.SUCCESS) {
				mMap = mMapView.getMap();
				locateMyself();
			} else {
				ToastMessage.showToast(this, "请安装或更新您的GooglePlayService");
			}
			break;
		}
	}

	/**
	 * Restarts the server query in sort order SORT[sortfilter], so sortfilter must be 0 to 3. It
	 * clears the price and star filters to "0", resets the page and cache keys, and empties data,
	 * so the next background load fetches page 1.
	 */
	private void dosort(int sortfilter) {
		currentpage = 1;
		request.setNeedRefresh(true);
		request.setSort(SORT[sortfilter]);
		request.setEanCacheLocation("");
		request.setEanCatchKey("");
		request.setHighPrice("0");
		request.setLowPrice("0");
		request.setLowStart("0");
		request.setPageIndex(String.valueOf(currentpage));
		data.clear();
		mListAdapter.pendingTEXT.setText("正在加载更多结果......");
		mListAdapter.notifyDataSetChanged();
	}

	/**
	 * The parameter data is the result intent, so the hotel list is reached as this.data. Code 3
	 * returns a comma-separated "DATA" string with at least three fields. Example: "100,500,3"
	 * sets low price "100", high price "500", and both star bounds to "3". The list and markers
	 * are cleared, and restartAppending resumes loading even after message 2 stopped it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 3:
			if (resultCode == RESULT_OK) {
				String adata = data.getStringExtra("DATA");
				currentpage = 1;
				request.setNeedRefresh(true);
				request.setLowPrice(adata.split(",")[0]);
				request.setHighPrice(adata.split(",")[1]);
				request.setLowStart(adata.split(",")[2]);
				request.setHighStart(adata.split(",")[2]);
				request.setEanCacheLocation("");
				request.setEanCatchKey("");
				request.setPageIndex(String.valueOf(currentpage));
				request.setHighStart(adata.split(",")[2]);
				this.data.clear();
				clearHotelMarkers();
				mListAdapter.restartAppending();
				mListAdapter.pendingTEXT.setText("正在加载更多结果......");
				mListAdapter.notifyDataSetChanged();
			}
			break;
		}
	}

	/**
	 * Holds a row's child views in the row's tag, so a reused row needs no findViewById calls.
	 */
	class Viewhoder {
		ImageView img, elong;
		TextView name;
		TextView price;
		TextView orgPrice;
		LinearLayout stars;
		TextView local;
	}

	/**
	 * A plain adapter over data. ListAdpater wraps it to add endless loading.
	 */
	class HotelListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = initCovertview(convertView);
			}
			hotelInfoBean bean = data.get(position);
			Viewhoder holder = (Viewhoder) convertView.getTag();
			// A reused view without a holder is replaced by a freshly inflated row.
			if (holder == null) {
				convertView = initCovertview(convertView);
				holder = (Viewhoder) convertView.getTag();
			}
			holder.local.setText(bean.getLocation());
			if ("".equals(bean.getHotelNameEn())) {
				holder.name.setText(bean.getHotelNameCn());
			} else {
				holder.name.setText(bean.getHotelNameCn() + "("
						+ bean.getHotelNameEn() + ")");
			}
			// The sell price is parsed and cut to an integer. Example: "299.9" shows as "299". The
			// star value is cut the same way, so "4.5" draws four stars.
			holder.price.setText(""
					+ (int) Double.parseDouble(bean.getSellPrice()));
			// The hotel photo loads through SimpleImageloader, and the rating image loads through
			// the Universal Image Loader singleton.
			imageManger.setBitmap(bean.getImgUrl(), holder.img, false);
			ImageLoader.getInstance().displayImage(bean.getDdImgUrl(),
					holder.elong);
			setStar((int) Double.parseDouble(bean.getStart()), holder.stars);
			return convertView;
		}

		/**
		 * Always inflates a new row whatever view is passed, and stores a new holder in its tag.
		 */
		View initCovertview(View convertView) {
			Viewhoder holder = new Viewhoder();
			convertView = LayoutInflater.from(GlobalHotelList.this).inflate(
					R.layout.ghotel_list_item, null);
			holder.elong = (ImageView) convertView.findViewById(R.id.elong);
			holder.img = (ImageView) convertView.findViewById(R.id.hotel_img);
			holder.local = (TextView) convertView
					.findViewById(R.id.hotel_local);
			holder.name = (TextView) convertView.findViewById(R.id.hotel_name);
			holder.orgPrice = (TextView) convertView
					.findViewById(R.id.hotel_price_org);
			holder.price = (TextView) convertView
					.findViewById(R.id.hotel_price);
			holder.stars = (LinearLayout) convertView
					.findViewById(R.id.hotel_star);
			convertView.setTag(holder);
			return convertView;
		}
	}

	/**
	 * Wraps HotelListAdapter in endless loading. Loading ends when message 2 calls stopAppending,
	 * or when cacheInBackground makes no query.
	 */
	class ListAdpater extends EndlessAdapter {
		/**
		 * This is set each time getPendingView inflates a loading row. userHandler, dosort and
		 * onActivityResult write to it, so a loading row must have been created first.
		 */
		private TextView pendingTEXT;
		private View pendingView = null;

		public ListAdpater() {
			super(new HotelListAdapter());
			// cacheInBackground runs off the UI thread, which is why postQuery hands its results
			// to userHandler.
			setRunInBackground(true);
		}

		@Override
		protected boolean cacheInBackground() throws Exception {
			// No query is made unless a refresh is pending, and none is made when the cache
			// location is the literal "anyType{}"; then loading stops.
			if (request.isNeedRefresh()) {
				if (!request.getEanCacheLocation().equals("anyType{}")) {
					postQuery();
					return true;
				}
			}
			return false;
		}

		/**
		 * Left empty because each page is added to data by userHandler's message 1.
		 */
		@Override
		protected void appendCachedData() {

		}

		/**
		 * Inflates the loading row and keeps its text view so the loading status can be changed
		 * later.
		 */
		@Override
		protected View getPendingView(ViewGroup parent) {
			View wait_View = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.listview_load_wait, null);
			pendingTEXT = (TextView) wait_View.findViewById(R.id.pad_txt);
			pendingView = wait_View;
			return pendingView;
		}

	}
}
