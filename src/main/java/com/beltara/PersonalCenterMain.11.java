package com.beltara;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import com.beltara.adapter.CityAdapter;
import com.beltara.adapter.SiftAdapter;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.TempusDialog;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.LoginData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PersonalCenterMain extends TempusActivity implements
		PersonalCenterSelectView.selectChangeListener {
	private Dialog mProgressdDialog;
	private Dialog mProgressDialog1;
	private TextView tvStartCity;
	private TextView tvArriveCity;
	private TextView tvCity;
	private TextView tvAirlineCompany;
	private LinearLayout citySelector;
	private LinearLayout airlineCompany;
	private ArrayList<LinkedHashMap<String, String>> dataDomestic;
	private ArrayList<LinkedHashMap<String, String>> dataHot;
	private ArrayList<LinkedHashMap<String, String>> dataAll;
	private String[] strs;
	private ArrayList<String> companies;
	private int cityMode; // 0旅行出发地1目的地2默认入住城市
	private List<String> lAirlineCompany;
	private SiftAdapter companyAdapter;
	private TextView textOverlay;
	private HoldView mHoldView;


	public void initAirlineCompany() {
		View.OnClickListener airLineCompanyListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.cancel:
					removeNewView();
					break;
				default:
					break;
				}
			}
		};

		AdapterView.OnItemClickListener companyListListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				companyAdapter.setSelected(arg2);
				companyAdapter.notifyDataSetChanged();
				tvAirlineCompany.setText(lAirlineCompany.get(arg2));
				// This keeps the clicked row index as text rather than a company code, so "0"
				// means 不限.
				strAirlineCompanyCode = String.valueOf(arg2);
				removeNewView();
			}
		};

		airlineCompany.findViewById(R.id.cancel).setOnClickListener(
				airLineCompanyListener);
		ListView companyList = (ListView) airlineCompany
				.findViewById(R.id.companyList);
		companyList.setOnItemClickListener(companyListListener);

		LinkedHashMap<String, String> notLimit = new LinkedHashMap<String, String>();
		notLimit.put("companyname", getString(R.string.not_limit));
		notLimit.put("companycode", "");

		// The list is built only once; later calls reuse it.
		if (lAirlineCompany == null || lAirlineCompany.isEmpty()) {
			lAirlineCompany = new ArrayList<String>();
			// Row 0 is always 不限, and row i shows companies.get(i - 1).
			for (int i = 0; i < companies.size(); i++) {
				if (i == 0) {
					lAirlineCompany.add("不限");
				} else {
					lAirlineCompany.add(companies.get(i - 1));
				}
			}
		}
		String[] strs = lAirlineCompany.toArray(new String[0]);
		companyAdapter = new SiftAdapter(this, strs);
		// If the current text is not in the list, indexOf gives -1 and that is passed on as the
		// selection.
		companyAdapter.setSelected(lAirlineCompany.indexOf(tvAirlineCompany
				.getText()));
		companyAdapter.setItemClick(true);
		companyAdapter.setShowImage(true);

		companyList.setAdapter(companyAdapter);
	}

	private String strCityId;

	private String strStartCityCode;

	private String strArriveCityCode;

	private String strStartCity;
	private String strArriveCity;
	private String strCity;
	private String strAirlineCompanyCode;
	private ArrayList<LinkedHashMap<String, String>> dataSearch;
	private CityAdapter cityAdapter;

	@SuppressWarnings("unchecked")
	public void initCitySelector(final int select, String cityName) {
		TextView title = (TextView) citySelector
				.findViewById(com.palm360.android.mapsdk.R.id.title);
		final AutoCompleteTextView searchCity = (AutoCompleteTextView) citySelector
				.findViewById(R.id.searchCity);
		final ListView cityList = (ListView) citySelector
				.findViewById(R.id.cityList);

		View.OnClickListener citySelectorListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.cancel:
					removeNewView();
					break;
				default:
					break;
				}
			}
		};

		AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				LinkedHashMap<String, String> item = (LinkedHashMap<String, String>) ((Adapter) (parent
						.getAdapter())).getItem(position);
				if (!"-1".equals(item.get("cityspell"))) {
					cityAdapter.setSelected(position);
					cityAdapter.notifyDataSetChanged();
					switch (select) {
					case 0:
						strStartCity = item.get("cityname");
						tvStartCity.setText(strStartCity);
						strStartCityCode = item.get("citycode");

						removeNewView();
						break;
					case 1:
						strArriveCity = item.get("cityname");
						tvArriveCity.setText(strArriveCity);
						strArriveCityCode = item.get("citycode");

						removeNewView();
						break;
					case 2:
						strCity = item.get("cityname");
						tvCity.setText(strCity);
						strCityId = item.get("cityid");

						removeNewView();
						break;
					default:
						break;
					}
				}
			}

		};

		AdapterView.OnItemClickListener autoTextClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions 0 and dataHot.size() + 1 are never acted on. With 3 hot cities, those
				// are positions 0 and 4.
				if (position != 0 && position != dataHot.size() + 1) {
					LinkedHashMap<String, String> item = (LinkedHashMap<String, String>) ((Adapter) (parent
							.getAdapter())).getItem(position);
					if (!"-1".equals(item.get("cityspell"))) {
						switch (select) {
						case 0:
							strStartCity = item.get("cityname");
							tvStartCity.setText(strStartCity);
							searchCity.setText(strStartCity);
							strStartCityCode = item.get("citycode");

							removeNewView();
							break;
						case 1:
							strArriveCity = item.get("cityname");
							tvArriveCity.setText(strArriveCity);
							searchCity.setText(strArriveCity);
							strArriveCityCode = item.get("citycode");

							removeNewView();
							break;
						case 2:
							strCity = item.get("cityname");
							tvCity.setText(strCity);
							searchCity.setText(strCity);
							strCityId = item.get("cityid");

							removeNewView();
							break;
						default:
							break;
						}
					}
				}
			}
		};

		AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					textOverlay.setVisibility(View.GONE);
				}
			}

			/*
			 * firstVisibleItem ：当前能看见的第一个列表项id（从0开始）,visibleItemCount:当前能看见的列表项个数
			 * totalItemCount：总共的项数
			 */
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// The middle visible row is the reference. With firstVisibleItem 10 and 7 rows
				// visible, the position is 13. The overlay ends up showing the last name before
				// that row that also appears in strs.
				int position = firstVisibleItem + visibleItemCount / 2;
				for (int i = 0; i < dataAll.size(); i++) {
					if (i < position) {
						for (String string : strs) {
							if (string.equals(dataAll.get(i).get("cityname"))) {
								textOverlay.setVisibility(View.VISIBLE);
								textOverlay.setText(dataAll.get(i)
										.get("cityname"));
							}
						}
					}
				}
			}
		};

		citySelector.findViewById(R.id.cancel).setOnClickListener(
				citySelectorListener);

		// cityMode records which domestic list dataDomestic holds: the flight list for modes 0 and
		// 1, the hotel list for mode 2. Switching between these groups reloads the list. Otherwise
		// it is fetched only when null or empty.
		switch (select) {
		case 0:
			title.setText("默认出发地");
			// Coming from mode 2 means the hotel list is loaded, so it is swapped for the flight
			// list.
			if (cityMode == 2 && !dataDomestic.isEmpty()) {
				dataDomestic = getFlightCityDomestic();
			} else if (dataDomestic == null || dataDomestic.isEmpty()) {
				dataDomestic = getFlightCityDomestic();
			}
			if (dataHot == null || dataHot.isEmpty()) {
				dataHot = getCityHot();
			}
			cityMode = 0;
			break;
		case 1:
			title.setText("默认目的地");
			if (cityMode == 2 && !dataDomestic.isEmpty()) {
				dataDomestic = getFlightCityDomestic();
			} else if (dataDomestic == null || dataDomestic.isEmpty()) {
				dataDomestic = getFlightCityDomestic();
			}
			if (dataHot == null || dataHot.isEmpty()) {
				dataHot = getCityHot();
			}
			cityMode = 1;
			break;
		case 2:
			title.setText("默认入住城市");
			// Coming from mode 0 or 1 means the flight list is loaded, so it is swapped for the
			// hotel list.
			if (cityMode != 2 && dataDomestic != null && !dataDomestic.isEmpty()) {
				dataDomestic = getHotelCityDomestic();
			}else if (dataDomestic == null || dataDomestic.isEmpty()) {
				dataDomestic = getHotelCityDomestic();
			}
			if (dataHot == null || dataHot.isEmpty()) {
				dataHot = getCityHot();
			}
			cityMode = 2;
			break;
		default:
			break;
		}
		dataAll = new ArrayList<LinkedHashMap<String, String>>();
		dataSearch = new ArrayList<LinkedHashMap<String, String>>();
		for (int i = 0; i < dataDomestic.size(); i++) {
			// Rows whose cityspell is "-1" are left out of the suggestions and cannot be picked in
			// either list. Every domestic row must carry a cityspell.
			if (!"-1".equals(dataDomestic.get(i).get("cityspell").toString()))
				dataSearch.add(dataDomestic.get(i));
		}
		SimpleAdapter adapter = new SimpleAdapter(this,
				dataSearch, R.layout.city_list_item, new String[] {
						"cityname", "cityspell" }, new int[] {
						R.id.cli_tv_name, R.id.cli_tv_spell });
		searchCity.setAdapter(adapter);
		// Suggestions start appearing after the first typed character.
		searchCity.setThreshold(1);
		searchCity.setOnItemClickListener(autoTextClickListener);

		// The list is laid out as the 热门 header, the hot cities, the 国内城市 header, then the
		// domestic cities. With 3 hot cities, the headers sit at 0 and 4 and domestic rows start
		// at 5.
		LinkedHashMap<String, String> mLinkedHashMap = new LinkedHashMap<String, String>();
		LinkedHashMap<String, String> mLinkedHashMap1 = new LinkedHashMap<String, String>();
		mLinkedHashMap.put("cityname", "热门");
		dataAll.add(mLinkedHashMap);
		dataAll.addAll(dataHot);
		mLinkedHashMap1.put("cityname", "国内城市");
		dataAll.add(mLinkedHashMap1);
		dataAll.addAll(dataDomestic);
		cityAdapter = new CityAdapter(this, dataAll);
		cityAdapter.setDataHot(dataHot);
		cityAdapter.setStrs(strs);
		cityList.setAdapter(cityAdapter);
		cityList.setOnItemClickListener(itemClickListener);
		cityList.setOnScrollListener(scrollListener);

		int selectItem = 0;
		for (int i = 0; i < dataAll.size(); i++) {
			// Every row, headers included, must have a cityname.
			if (dataAll.get(i).get("cityname").equals(cityName)) {
				selectItem = i;
				break;
			}
		}
		// Index 0 is the 热门 header, so 0 is treated as "no city matched" and nothing is
		// preselected.
		if (selectItem > 0) {
			cityAdapter.setSelected(selectItem);
			cityAdapter.notifyDataSetChanged();
			cityList.setSelection(selectItem);
		}

		SideBar indexBar = (SideBar) citySelector.findViewById(R.id.sideBar);
		indexBar.setListView(cityList);
		// The scroll listener reads this field when it fires, so assigning it after the listener
		// is attached still works.
		textOverlay = (TextView) citySelector
				.findViewById(R.id.dialogText);
		textOverlay.setVisibility(View.GONE);
		indexBar.setTextView(textOverlay);
	}

	/**
	 * The result is cached in Constant and loaded only while it is still null. Whatever the loader
	 * leaves there is returned, which may still be null.
	 */
	private ArrayList<LinkedHashMap<String, String>> getFlightCityDomestic() {
		if (Constant.FLIGHT_CITY_DOMESTIC == null) {
			LoginData ld = new LoginData(this, true);
			ld.loadFlightCityDomestic();
		}
		return Constant.FLIGHT_CITY_DOMESTIC;
	}
	private ArrayList<LinkedHashMap<String, String>> getHotelCityDomestic() {
		if (Constant.HOTEL_CITY_DOMESTIC == null) {
			LoginData ld = new LoginData(this, true);
			ld.loadHotelCityDomestic();
		}
		return Constant.HOTEL_CITY_DOMESTIC;
	}

	private ArrayList<LinkedHashMap<String, String>> getCityHot() {
		if (Constant.CITY_HOT == null) {
			LoginData ld = new LoginData(this, true);
			ld.loadCityHot();
		}
		return Constant.CITY_HOT;
	}

	public void showProgressDialog(Handler handler) {
		// dismissProgressDialog nulls both fields, so this check always passes and a new dialog is
		// built on every call. It also keeps the two progress dialogs from showing at once.
		dismissProgressDialog();
		if (mProgressdDialog == null) {
			mProgressdDialog = new TempusDialog.Bulider(this).sethasNegative(
					false).setTitle(
					getResources().getString(R.string.progress_wait))
					.setnegative(
							getResources().getString(R.string.progress_abort),
							null).createDialog(handler);
		}
		mProgressdDialog.show();
	}

	public void showProgresDialog() {
		dismissProgressDialog();
		// The dialog is indeterminate and cannot be cancelled by the user.
		mProgressDialog1 = ProgressDialog.show(this, "", "请稍候....", true, false);
	}

	public void dismissProgressDialog() {
		if (mProgressdDialog != null) {
			if (mProgressdDialog.isShowing()) {
				mProgressdDialog.dismiss();
			}
			// The reference is dropped so the next show builds a fresh dialog.
			mProgressdDialog = null;
		}
		if (mProgressDialog1 != null) {
			if (mProgressDialog1.isShowing()) {
				mProgressDialog1.dismiss();
			}
			mProgressDialog1 = null;
		}
	}

	public void showMicroBlog() {
		LinearLayout ll = (LinearLayout) LayoutInflater.from(
				PersonalCenterMain.this).inflate(
				R.layout.pad_aboutus_microblog, null);
		final Dialog dd = new Dialog(PersonalCenterMain.this, R.style.dialog);
		dd.setContentView(ll);
		dd.setCanceledOnTouchOutside(true);
		dd.show();
	}

	public void showClearCacheDialog() {
		final Dialog notify = new Dialog(PersonalCenterMain.this, R.style.dialog);

		View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.cancel:
					if (null != notify && notify.isShowing()) {
						notify.dismiss();
					}
					break;
				case R.id.clearCache:
					if (null != notify && notify.isShowing()) {
						notify.dismiss();
					}
					break;
				default:
					break;
				}
			}
		};

		LinearLayout ll = (LinearLayout) LayoutInflater.from(
				PersonalCenterMain.this)
				.inflate(R.layout.pad_notify_dialog, null);
		Button cancel = (Button) ll.findViewById(R.id.cancel);
		Button clearCahce = (Button) ll.findViewById(R.id.clearCache);
		cancel.setOnClickListener(clickListener);
		clearCahce.setOnClickListener(clickListener);
		notify.setContentView(ll);
		notify.setCanceledOnTouchOutside(true);
		notify.show();
	}

	/**
	 * 系统退出dialog
	 */
	public void showExitDialog() {
		AlertDialog.Builder ab = new AlertDialog.Builder(PersonalCenterMain.this);
		ab.setTitle(getString(R.string.hint));
		ab.setMessage(getString(R.string.ensure_exit));
		ab.setPositiveButton(getString(R.string.ok),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Login data is cleared before the activity finishes.
						LoginData ld = new LoginData(PersonalCenterMain.this,
								false);
						ld.clearLoginData();
						PersonalCenterMain.this.finish();
					}
				});
		ab.setNegativeButton(getString(R.string.cancel),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});

		ab.create().show();
	}

	public void removeNewView() {
		// 防止新的view被删除
		if (mHoldView.getNewViewCount() > 1) { 
			mHoldView.removeNewView();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes a stacked view if there is one; on the base screen it asks whether to
			// exit.
			if (mHoldView.getNewViewCount() > 1) {
				mHoldView.removeNewView();
			} else {
				showExitDialog();
			}
		}
		// super is still called for every key, back included.
		return super.onKeyDown(keyCode, event);
	}


	public boolean replaceView(ViewGroup viewGroup) {
		// True only when the group holds more than one child.
		if (viewGroup.getChildCount() > 1) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void selectChange(int newSelect) {
		// Any change in the selector rebuilds the main view for the new index.
		initPrimeView(newSelect);
	}

}
