/*
 * Static helpers used across the app. They coerce loosely typed values to text and numbers, build
 * and compare yyyy-MM-dd date strings, query the screen and device, download over HTTP, cache an
 * airline list, and wrap dialogs, image loading and text spans. Most date helpers split on '-' and
 * rebuild strings with a zero-padded month and day, so their outputs can be passed back into one
 * another. Airline data moves from queryFlightCompany, which fetches JSON and icons into the
 * "userData" preferences, to getFlightCompanyList and the two lookups that read it back. All image
 * loading goes through one static loader.
 */
package com.drabevo.frtravel.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.MainApplication;
import com.drabevo.frtravel.app.TempusDialog;
import com.drabevo.frtravel.model.hotel.HotelOrderList;
import com.drabevo.frtravel.net.hotel.HotelOrderDAO;
import com.drabevo.hotel.ShareDialog;
import com.drabevo.hotel.LoginData;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Common {

	/**
	 * The single loader behind the three image methods below. Each of them returns this same
	 * instance, so whatever it holds is shared by every caller.
	 */
	public static AsyncImageLoader asyncImageLoader = new AsyncImageLoader();

	/**
	 * 对所得数据进行过滤
	 * 
	 * @param obj
	 * @return 返回String
	 */
	public static String ObjectToString(Object obj) {
		// null, the literal text "null" and "anyType{}" all become "", so the result can be shown
		// directly. Any other value goes through toString unchanged; for example 12.5 gives
		// "12.5".
		if (obj == null)
			return "";
		else if ("null".equals(obj.toString()))
			return "";
		else if ("anyType{}".equals(obj.toString()))
			return "";
		else
			return obj.toString();

	}
	/**
	 * 隐藏或者打开布局
	 * @param v 控件
	 */
	public static void setVisiable(View v){
		// Toggles between VISIBLE and GONE. An INVISIBLE view counts as not visible, so it becomes
		// VISIBLE.
		if(v.getVisibility() == View.VISIBLE)
			v.setVisibility(View.GONE);
		else
			v.setVisibility(View.VISIBLE);
	}
	/**
	 * 对所得数据进行过滤
	 * 
	 * @param obj
	 * @return 返回int
	 */
	public static int ObjectToInt(Object obj) {
		// Starts at 0, which is also the result for null, "" and any text parseInt rejects.
		// Because the exception is swallowed, "3.0" or " 7" quietly give 0.
		int result = 0;
		if (obj == null || "".equals(obj.toString()))
			return result;
		else {
			try {
				result = Integer.parseInt(obj.toString());
			} catch (Exception e) {

			}
		}
		return result;

	}

	
	/**
	 * Builds a full-screen, focusable search popup from the cityhotelsearch layout and reports
	 * through the handler. A row tap sends message 3, and the keyboard's search action sends
	 * message 1 with the typed text. The popup is returned unshown, so the caller decides where to
	 * show it. A null adapter leaves the list empty.
	 */
	public static PopupWindow getPopupWindowInstance(Context context,final android.os.Handler hander,BaseAdapter adapert) {
		final PopupWindow mPopupWindow;
		View popView = LayoutInflater.from(context).inflate(R.layout.cityhotelsearch, null);
	    mPopupWindow = new PopupWindow(popView,ViewGroup.LayoutParams.FILL_PARENT ,ViewGroup.LayoutParams.FILL_PARENT, true);
	    // A white background drawable is set so the popup paints opaque white over the whole
	    // screen.
	    mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(
				android.R.color.white));
	    TextView but_cancel=(TextView) popView.findViewById(R.id.but_cancel);
	    final EditText search_edit=(EditText) popView.findViewById(R.id.search_edit);
	    ListView listview_pop=(ListView)popView.findViewById(R.id.listview_pop);
		if(adapert!=null)
		{
	    listview_pop.setAdapter(adapert);
		}
	    listview_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Only the what value 3 is sent. Neither the clicked position nor the row is
				// passed, and the popup stays open.
				hander.obtainMessage(3).sendToTarget();
				
			}
	    	
		});
	    but_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				
			}
		});
	   ImageView but_del= (ImageView) popView.findViewById(R.id.but_del);
	   but_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clears the query only. No message is sent and the list is not refreshed.
				search_edit.setText("");
				
			}
		});
	   search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				 // Only the search action is consumed. Any other action returns false so the
				 // editor's default handling still runs.
				 if (actionId == EditorInfo.IME_ACTION_SEARCH  ){

			            //隐藏软键盘
			            InputMethodManager imm = (InputMethodManager) v
			                    .getContext().getSystemService(
			                            Context.INPUT_METHOD_SERVICE);
			            // The keyboard is hidden with the editor's window token before the popup
			            // is dismissed, while the view is still attached.
			            imm.hideSoftInputFromWindow(
			                    v.getWindowToken(),
			                    0
			            );
			            // Message 1 carries the entered text as obj, and it is sent even when the
			            // text is empty.
			            hander.obtainMessage(1,v.getText().toString()).sendToTarget();
			            mPopupWindow.dismiss();
			            return true;
			        }
			        return false;
			}
		});
	    return mPopupWindow;
	}
	/**
	 * 保存乘机人到uitl
	 * @param name
	 * @param idcard
	 */
	public static void saveBoadPerson(Context context,String name,String idcard,int card_type){
		PreferencesHelper mPreferencesHelper;
		// Appends one person to the LOCAL_FLIGHT_PEOPLE_TEMP preferences. The key is the current
		// entry count, so keys run "0", "1", "2" and so on while nothing is removed between saves.
		// Saving the same name again stores a second entry instead of merging.
		mPreferencesHelper= new PreferencesHelper(context,"LOCAL_FLIGHT_PEOPLE_TEMP");
		
		// card_type is also the index into the certification_type array, so it must be within that
		// array's bounds. The fourth field is always "0" and the fifth is always empty.
		JSONObject JO = new JSONObject(MapCreator.FpMapCreatorPeople(name, Integer.toString(card_type), idcard, Integer.toString(0),"",context.getResources().getStringArray(R.array.certification_type)[card_type]));
		mPreferencesHelper.setValue(Integer.toString(mPreferencesHelper.getSize()),JO.toString());
	}
	/**
	 * 对所得数据进行过滤
	 * 
	 * @param obj
	 * @return 返回double
	 */
	public static double ObjectToDouble(Object obj) {
		// Returns 0.0 for null, "" or text parseDouble rejects. parseDouble accepts forms such as
		// "1e3" and ignores surrounding spaces, so " 2.5" gives 2.5.
		double result = 0.0;
		if (obj == null || "".equals(obj.toString()))
			return result;
		else {
			try {
				result = Double.parseDouble(obj.toString());
			} catch (Exception e) {

			}
		}
		return result;

	}
	public static void setHotelShowPic(Context c,Boolean obj) {
		PreferencesHelper ph = new PreferencesHelper(c, "userData");
		// The flag is stored in "userData" under the key "true", as the text "true" or "false". A
		// null Boolean is stored as the text "null".
		ph.setValue("true",String.valueOf(obj));
	}
	public static boolean getHotelShowPic(Context c) {
		PreferencesHelper ph = new PreferencesHelper(c, "userData");
		boolean bool = false;
		
		// Defaults to true when nothing has been saved. Any stored text other than "true"
		// (ignoring case) reads as false, including "null".
		bool = Boolean.parseBoolean(ph.getValue("true",String.valueOf(true)));
		return bool;
	}
	/**
	 * 判断所给的数据是否为空
	 * 
	 * @param obj
	 * @return
	 */
	public static boolean IsStringNull(Object obj) {
		// Only null and the literal "null" count as empty here. Unlike IsStringNo below, "" and
		// "anyType{}" return false.
		boolean f = false;
		if (obj == null)
			return true;
		else if ("null".equals(obj.toString()))
			return true;

		else if (obj.toString() == null)
			return true;
		return f;

	}



	/**
	 * 判断所给的日期是否是空，或是系统默认输出空。
	 * 
	 * @param obj
	 * @return
	 */
	public static boolean IsStringNo(Object obj) {
		// The widest emptiness check in this class: null, "null", "anyType{}" and "" all return
		// true. Whitespace such as " " does not.
		boolean f = false;
		if (obj == null)
			return true;
		else if ("null".equals(obj.toString()))
			return true;

		else if (obj.toString() == null)
			return true;
		else if ("anyType{}".equals(obj.toString()))
			return true;
		else if ("".equals(obj.toString()))
			return true;
		return f;

	}

	/**
	 * 根据日期获取是星期几,默认不加“星期”二字，输出如：二、三、四
	 * 
	 * @param date
	 *            配置的日期格式为：2014-1-2
	 * @return
	 */
	public static String getDayOfWeek(String date) {
		// An empty type selects the single Chinese weekday character.
		return getDayOfWeek(date, "");
	}

	/**
	 * 根据日期获取是星期几
	 * 
	 * @param date
	 *            配置的日期格式为：2014-1-2
	 * @return
	 */
	public static String getDayOfWeek(String date, String type) {
		// This message is returned when parsing fails; for example "2014/1/2" does not split on
		// '-' and parseInt throws. A type other than "" or "intvalue" gives "" instead.
		String temp = "日期不符合yyyy-MM-dd格式";
		try {
			String tempArray[] = date.split("-");
			if ("".equals(type))
				temp = getDayOfWeek(Integer.parseInt(tempArray[0]),
						Integer.parseInt(tempArray[1]),
						Integer.parseInt(tempArray[2]));
			else if ("intvalue".equals(type))// 对应天数，仅限一周内有效
				temp = getDayOfWeekIntValue(Integer.parseInt(tempArray[0]),
						Integer.parseInt(tempArray[1]),
						Integer.parseInt(tempArray[2]));
			else
				temp = "";

		} catch (Exception e) {

		}
		return temp;

	}

	public static String getDayOfWeek(int year, int month, int date) {
		// GregorianCalendar months are zero-based, hence month - 1. The calendar is lenient, so
		// out-of-range parts roll over: 2014-2-30 is read as 2014-3-2.
		GregorianCalendar calendar = new GregorianCalendar(year, month - 1,
				date);
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). For 2014-1-2 it is 5, which gives 四.
		switch (day) {
		case 1:
			return "日";
		case 2:
			return "一";
		case 3:
			return "二";
		case 4:
			return "三";
		case 5:
			return "四";
		case 6:
			return "五";
		case 7:
			return "六";
		default:
			return "";

		}
	}

	public static String getDayOfWeekIntValue(int year, int month, int date) {
		GregorianCalendar calendar = new GregorianCalendar(year, month - 1,
				date);
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		// Renumbers the week so Monday is 1 and Sunday is 7: DAY_OF_WEEK 1 maps to "7", 2 maps to
		// "1", and so on. The result is text, not an int.
		switch (day) {
		case 1:
			return "7";
		case 2:
			return "1";
		case 3:
			return "2";
		case 4:
			return "3";
		case 5:
			return "4";
		case 6:
			return "5";
		case 7:
			return "6";
		default:
			return "-1";

		}
	}

	/**
	 * 获取与date间隔add个type单位的日期
	 * 
	 * @param date
	 *            配置的日期格式为：2014-1-2
	 * @param add
	 *            间隔数
	 * @param type
	 *            Calendar的字段，如Calendar.DAY_OF_MONTH
	 * @return
	 */
	public static String getDate(String date, int add, int type) {
		// Same fallback message as getDayOfWeek, returned when the input cannot be split and
		// parsed.
		String temp = "日期不符合yyyy-MM-dd格式";
		try {
			String tempArray[] = date.split("-");
			GregorianCalendar calendar = new GregorianCalendar(
					Integer.parseInt(tempArray[0]),
					Integer.parseInt(tempArray[1]) - 1,
					Integer.parseInt(tempArray[2]));
			// add may be negative, and type may be any Calendar field. The calendar carries over
			// into the next month and year, so 2014-1-31 plus one day gives 2014-02-01.
			calendar.add(type, add);
			// MONTH is zero-based, so 1 is added back before padding to two digits.
			String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
			String dateTemp = String.valueOf(calendar
					.get(Calendar.DAY_OF_MONTH));
			/** 判读两位数 和一位数 */
			temp = calendar.get(Calendar.YEAR)
					+ "-"
					+ (month.length() == 1 ? "0" + month : month) + "-"
					+ (dateTemp.length() == 1 ? "0" + dateTemp : dateTemp);
		} catch (Exception e) {

		}
		return temp;

	}
	/**
	 * 获取间隔i天的日期
	 * 
	 * @param date
	 *            配置的日期格式为：2014-1-2
	 * @param i
	 *            间隔天数
	 * @return
	 */
	public static String getDate(String date, int i) {
		return getDate(date, i,Calendar.DAY_OF_MONTH);

	}
	/**
	 * 获取此时此刻的时间
	 * 时间格式为：2014-01-01 11:12:00
	 * @return
	 */
	public static String getTodayWithTime() {
		// Each part is padded to two digits by hand, using the default time zone. For example,
		// 9:05:07 on 3 March 2014 gives 2014-03-03 09:05:07.
		String temp = "";
		GregorianCalendar calendar = new GregorianCalendar();
		String year = String.valueOf(calendar.get(Calendar.YEAR));
		String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		String date = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
		String minute = String.valueOf(calendar.get(Calendar.MINUTE));
		String seconds = String.valueOf(calendar.get(Calendar.SECOND));
		temp = year
				+ "-"
				+ (month.length() == 1 ? "0" + month : month)
				+ "-"
				+ (date.length() == 1 ? "0" + date : date)
				+ " "
				+ (hour.length() == 1 ? "0" + hour : hour)
				+ ":"
				+ (minute.length() == 1 ? "0" + minute : minute)
				+ ":"
				+ (seconds.length() == 1 ? "0" + seconds : seconds);
		
		return temp;

	}
	/**
	 * 将dp值转换为当前设备的像素值
	 * 
	 * @param act
	 * @param pxValue
	 * @return
	 */
	public static int dip2px(Context act, float pxValue) {
		// The argument is treated as dp and multiplied by the density. Adding 0.5 before the cast
		// rounds positive values to the nearest pixel: 7 at density 1.5 gives 10.5 + 0.5 = 11.
		final float scale = act.getResources().getDisplayMetrics().density;
		return (int) ((pxValue) * scale + 0.5f);
	}
	/**
	 * 获取此时此刻的时间，返回格式为：2014-01-01 11:12:10,141
	 * 
	 * @return
	 */
	public static String getTodayTotal() {

		// Builds the same stamp as getTodayWithTime with milliseconds after a comma. The
		// milliseconds are not padded, so 41 ms appears as ",41", not ",041".
		String temp = "";
		GregorianCalendar calendar = new GregorianCalendar();
		String year = String.valueOf(calendar.get(Calendar.YEAR));
		String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		String date = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
		String minute = String.valueOf(calendar.get(Calendar.MINUTE));
		String seconds = String.valueOf(calendar.get(Calendar.SECOND));
		String miliseconds = String.valueOf(calendar.get(Calendar.MILLISECOND));
		temp = year
				+ "-"
				+ (month.length() == 1 ? "0" + month : month)
				+ "-"
				+ (date.length() == 1 ? "0" + date : date)
				+ " "
				+ (hour.length() == 1 ? "0" + hour : hour)
				+ ":"
				+ (minute.length() == 1 ? "0" + minute : minute)
				+ ":"
				+ (seconds.length() == 1 ? "0" + seconds : (seconds + ","
						+ miliseconds));
		return temp;

	}
	/**
	 * 获取此时此刻的日期
	 * 
	 * @return
	 */

	public static String getToday() {
		// Today's date as yyyy-MM-dd, for example 2014-01-05, which is the form the parsing
		// helpers in this class expect.
		String temp = "";
		GregorianCalendar calendar = new GregorianCalendar();
		String year = String.valueOf(calendar.get(Calendar.YEAR));
		String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		String date = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		temp = year + "-" + (month.length() == 1 ? "0" + month : month) + "-"
				+ (date.length() == 1 ? "0" + date : date);
		return temp;

	}

	/**
	 * 从网络获取图片，存储在sd卡的指定文件夹中。 文件夹路径格式：Environment.getExternalStorageDirectory()
	 * + "/TempusCache"
	 * 
	 * @param ImageName
	 *            图片名字
	 * @param ImageUrl
	 *            地址
	 * @param pathName
	 *            文件夹名字
	 * @return
	 */
	public static String getImageURI(String ImageName, String ImageUrl,
			String pathName) {
		// Returns the local cached path and downloads only when the file is missing. It returns
		// null when the path check fails, the server answers anything other than 200, or an I/O
		// error occurs.
		String path;

		// 新建一个文件
		try {
			// pathName is the cache folder. It is created, with any missing parents, on first use.
			final File tmpFile = new File(pathName);
			if (!tmpFile.exists()) {
				tmpFile.mkdirs();
			}

			// The first five characters of ImageName are dropped to form the file name. A name
			// shorter than five characters throws StringIndexOutOfBoundsException, which none of
			// the catch blocks below handle.
			File file = new File(tmpFile, ImageName.substring(5));
			// Resolves both paths and returns null for any name whose file would land outside the
			// cache folder, such as one containing "../".
			if (!file.getCanonicalPath().startsWith(
					tmpFile.getCanonicalPath() + File.separator)) {
				return null;
			}
			path = file.getPath();
			// 如果图片存在本地缓存目录，则不去服务器下载
			if (file.exists()) {
				// A cached file is reused whatever its age, so a changed image on the server is
				// not fetched again.
				return path;
			} else {
				// 从网络上获取图片
				URL url = new URL(ImageUrl);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				// Only the connect timeout is set here. Reads use the connection's default.
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				conn.setDoInput(true);
				// Any status other than 200, including redirects, skips the copy and ends at the
				// final return null without creating the file.
				if (conn.getResponseCode() == 200) {
					InputStream is = conn.getInputStream();
					FileOutputStream fos = new FileOutputStream(file);
					byte[] buffer = new byte[1024];
					int len = 0;
					// Copies in 1 KB chunks until read returns -1 at the end of the stream.
					while ((len = is.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
					}
					is.close();
					fos.close();
					// 返回文件路径
					return path;
				}
			}
		} catch (MalformedURLException e) {

			e.printStackTrace();
		} catch (ProtocolException e) {

			e.printStackTrace();
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 查询航空公司信息
	 */
	public static void queryFlightCompany(Context context) {
		// Fetches the airline list as GBK JSON and downloads each entry's icon into the cache
		// folder. It then stores three views in "userData": a map by code, a map by name, and the
		// raw array. Every step is blocking network and file I/O.
		PreferencesHelper mPreferences = new PreferencesHelper(
				context,
				"userData");
		try {
			JSONObject localdatebyCode = new JSONObject();
			JSONObject localdatebyName = new JSONObject();
			Resources r = context.getResources();
			// A failed request makes getHTTTPDATE return "". The JSONArray constructor rejects
			// that, so the JSONException catch runs and nothing is saved.
			JSONArray array = new JSONArray(Common.getHTTTPDATE(r
					.getString(R.string.server_ip)
					+ r.getString(R.string.flight_company_uri), "GBK")
					.toString());
			
			int downOkNum=0;
			for (int i = 0; i < array.length(); i++) {
				JSONObject job = (JSONObject) array.get(i);
				// Element 0 is skipped here and in getFlightCompanyList, so the array's first
				// entry is never treated as an airline.
				if(i==0)
					continue;
					
				
					String imageUrl = (String) job.get("imgUrl");
					try {
					// The icon URL is the server address, the icon path and imgUrl joined
					// together. A null path still counts as a success. Putting null removes
					// localImage, and the lookups then return no bitmap.
					String path = getImageURI(
							imageUrl, r
									.getString(R.string.server_ip)
									+ r.getString(R.string.flight_company_icon)

									+ imageUrl, Environment
									.getExternalStorageDirectory()
									+ "/TempusCache");
						job.put("localImage", path);
						// Both maps point to the same job object, so a lookup by code or by name
						// sees the same fields.
						localdatebyCode.put(job.getString("companycode"), job);
						localdatebyName.put(job.getString("companyname"), job);
						// Counts entries whose fields were read without error. A missing
						// companycode or companyname throws and skips the count.
						downOkNum++;
					} catch (Exception e) {
						e.printStackTrace();
					}
				
			}
			// Saves only when every entry after the first succeeded; for example, 10 elements need
			// downOkNum to be 9. Otherwise any data saved earlier stays as it was.
			if (downOkNum == array.length()-1) {
				mPreferences.setValue("flight_company_data_by_id",
						localdatebyCode.toString());
				mPreferences.setValue("flight_company_data_by_name",
						localdatebyName.toString());
				mPreferences.setValue("flight_company_data", array.toString());
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	/**
	 * 获取航班公司名称列表，需要可直接从数据库查
	 * @param context
	 * @return
	 */
	public  static ArrayList<String> getFlightCompanyList(Context context) {
		// Reads the raw array saved by queryFlightCompany. It returns null, not an empty list,
		// when parsing fails, so callers must check for null.
		PreferencesHelper mPreferences = new PreferencesHelper(context,"userData");
		ArrayList<String> list = null;
		try {
			list = new ArrayList<String>();
			JSONArray job= new JSONArray( mPreferences.getValue("flight_company_data"));
			for (int i = 0; i < job.length(); i++) {
				if(i==0)
					continue;
				JSONObject indata =(JSONObject) job.get(i);
				list.add(indata.getString("companyname"));
			}
		} catch (Exception e) {
			list = null;
		}
		return list;
	}
	public static FlightCompanyByCode getFlightCompanyByCode(Context context,String code) {
		// Looks up the by-code map. An unknown code makes get throw JSONException, and the method
		// returns null.
		PreferencesHelper mPreferences = new PreferencesHelper(context,"userData");
		FlightCompanyByCode code1 = null;
		try {
			JSONObject job= new JSONObject( mPreferences.getValue("flight_company_data_by_id"));
			JSONObject inJob =(JSONObject) job.get(code);
			 code1=new FlightCompanyByCode();
			try {
				// decodeFile returns null for a missing or undecodable file, so bt can be null
				// even when nothing throws.
				Uri uri = Uri.fromFile(new File(inJob.getString("localImage")));
				code1.setBt(BitmapFactory.decodeFile(uri.getPath()));	
			} catch (Exception e) {
				code1.setBt(null);
			}	
			code1.setCompanyname(inJob.getString("companyname"));
			code1.setCompanyid(inJob.getString("companycode"));
		} catch (JSONException e) {
			code1 = null;
		}
		return code1;
	}
	public static FlightCompanyByCode getFlightCompanyByName(Context context,String code) {
		// Same as getFlightCompanyByCode, but keyed by companyname in the by-name map.
		PreferencesHelper mPreferences = new PreferencesHelper(context,"userData");
		FlightCompanyByCode code1 = null;
		try {
			JSONObject job= new JSONObject( mPreferences.getValue("flight_company_data_by_name"));
			JSONObject inJob =(JSONObject) job.get(code);
			 code1=new FlightCompanyByCode();
			try{
				Uri uri = Uri.fromFile(new File(inJob.getString("localImage")));
				code1.setBt(BitmapFactory.decodeFile(uri.getPath()));
			}catch (Exception e) {
				code1.setBt(null);
			}
			code1.setCompanyname(inJob.getString("companyname"));
			code1.setCompanyid(inJob.getString("companycode"));
		} catch (JSONException e) {
			code1 = null;
		}
		return code1;
	}
	public static List<WelcomeAd>queryWelcomeAd(Context context){
		// Fetches one JSON object and flattens two arrays into one list. mainPageList entries come
		// first with an empty uri, then hotelList entries with their requestUrl. Any JSON error
		// returns null and discards the entries already collected.
		List<WelcomeAd> wadList = new ArrayList<WelcomeAd>();
		WelcomeAd wad ;
		JSONObject mainjob;
		JSONObject hoteljob;
		try {	
			Resources r = context.getResources();
			 JSONObject job =new JSONObject(Common.getHTTTPDATE(r
						.getString(R.string.server_ip)
						+ r.getString(R.string.welcome_ad_uri), "GBK").toString());
			 JSONArray mainPage = job.getJSONArray("mainPageList");
			 for(int j=0;j<mainPage.length();j++){
				 wad=new WelcomeAd();
				 mainjob =(JSONObject) mainPage.get(j);
				 // btm holds the full image URL (the server address plus the path), not a bitmap.
				 String imageUrl =r.getString(R.string.server_ip)+(String) mainjob.get("bgImgUrl");
				 wad.setBtm(imageUrl);
				 wad.setUri("");
				 wadList.add(wad);
			 }
			 JSONArray hotelList = job.getJSONArray("hotelList");
			 for(int j=0;j<hotelList.length();j++){
				 wad=new WelcomeAd();
				  hoteljob =(JSONObject) hotelList.get(j);
				 String imageUrl =r.getString(R.string.server_ip)+(String) hoteljob.get("hotelPicUrl");
				 wad.setBtm(imageUrl);
				 wad.setUri(hoteljob.getString("requestUrl"));
				 wadList.add(wad);
			 }
		} catch (Resources.NotFoundException e) {
			wadList =null;
			e.printStackTrace();
		} catch (JSONException e) {
			wadList =null;
			e.printStackTrace();
		}
		return wadList;
	};
	 /**
	  * Routes through the system default proxy when one is set. It then applies a 60 s connect
	  * timeout and a 120 s socket read timeout to each client built by getHTTTPDATE.
	  */
	 private static void setProxy(HttpClient client) {
		    String proxyHost = android.net.Proxy.getDefaultHost();
		    if (proxyHost != null) {
		      HttpHost proxy = new HttpHost(android.net.Proxy.getDefaultHost(), android.net.Proxy.getDefaultPort());
		      client.getParams().setParameter(org.apache.http.conn.params.ConnRoutePNames.DEFAULT_PROXY, proxy);
		      
		    }
		    HttpConnectionParams.setConnectionTimeout(client.getParams(), 60000); 
		    HttpConnectionParams.setSoTimeout(client.getParams(), 120000); 
		  }
	/**
	 * 使用get方式获取网络数据
	 * 
	 * @param url
	 * @param bianmageshi 编码格式
	 * @return
	 */
	public static String getHTTTPDATE(String url, String bianmageshi) {
		// Lines are joined without separators, which suits JSON but merges multi-line text. On any
		// failure, whatever was read so far is returned (often "") and the error is only printed.
		StringBuilder json = new StringBuilder();
		try {

			// HttpGet对象
			HttpClient client = new DefaultHttpClient();
			setProxy(client);
			HttpGet request = new HttpGet(new URI(url));

			// 发送请求
			HttpResponse response = client.execute(request);

			// 得到相应信息
			InputStream is = response.getEntity().getContent();
			// 转换为字符串
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, bianmageshi));
			String line = reader.readLine();
			while (line != null) {
				json.append(line);
				line = reader.readLine();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json.toString();

	}

	/**
	 * 判断所给日期是否为今天
	 * 
	 * @param strResult
	 * @return
	 */
	public static boolean isToday(String strResult) {
		// Keeps only the yyyy-MM-dd prefix. The date counts as today when it is neither after nor
		// before getToday's date.
		if (strResult.length() >= 10)
			strResult = strResult.substring(0, 10);
		return checkDateIsSmallerThan(strResult, getToday(), true) && checkDateIsSmallerThan(
				getToday(),strResult, true);
	}

	/**
	 * 获取此时此刻的相应时间
	 * 
	 * @param s
	 *            仅支持hh，返回小时；其他返回-1
	 * @return
	 */
	public static int getCurrentTimePart(String s) {
		Calendar cal = new GregorianCalendar();
		// Only "hh" is recognized, and it gives the 24-hour hour, for example 15 at 3 pm. Any
		// other text gives -1.
		if ("hh".equals(s)) {
			return cal.get(Calendar.HOUR_OF_DAY);
		}
		return -1;
	}

	/**
	 * 获取当前年份
	 * 
	 * @return
	 */
	public static int getCurrentYear() {
		Calendar cal = new GregorianCalendar();
		return cal.get(Calendar.YEAR);

	}

	/**
	 * 获取当前月份
	 * 
	 * @return
	 */
	public static int getCurrentMonth() {
		Calendar cal = new GregorianCalendar();
		// Zero-based: January is 0, so callers add 1 for display.
		return cal.get(Calendar.MONTH);
	}

	/**
	 * 获取此时此刻是这个月的第几天
	 * 
	 * @return
	 */
	public static int getCurrentDayOfMonth() {
		Calendar cal = new GregorianCalendar();
		return cal.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 切割日期。例：检测2014-1-12 . 返回12
	 * 
	 * @param s
	 *            字符串 2014-1-12
	 * @param start
	 *            0 开始位置
	 * @param end
	 *            10 结束位置
	 * @return
	 */
	public static String getDatePart(String s, int start, int end) {
		String temp = "";
		try {
			// Returns "" instead of throwing when s is null or the range falls outside the string.
			temp = s.substring(start, end);
		} catch (Exception e) {

		}
		return temp;
	}

	/**
	 * 2014-01-01--01月01
	 * 
	 * @param s
	 * @return
	 */
	public static String dateToCn(String s) {
		// Drops the year, turns the first '-' into 月 and the first space into 日. For a
		// 19-character date-time it also cuts the last three characters, so 2014-01-01 08:30:00
		// becomes 01月01日08:30. A plain date gives 01月01, and text shorter than 10 is returned
		// unchanged.
		if (s == null)
			s = "";
		String re = "";
		if (s.length() >= 10) {
			if (s.length() >= 10) {
				re = s.substring(5, s.length()).replaceFirst("-", "月")
						.replaceFirst(" ", "日");
				if (s.length() == 19)
					re = re.substring(0, re.length() - 3);
			}
			s = re;
		}
		return s;

	}
	/**
	 * 2014-01-01--2014年01月01日 星期三
	 * @param s
	 * @return
	 */
	public static String dateToWholeCn(String s) {
		// Only the first ten characters are used; any time after them is dropped. For 2014-01-01
		// every '-' becomes 月, the first 月 then becomes 年, and the weekday is appended, giving
		// 2014年01月01日 星期三.
		if (s == null)
			s = "";
		String re = "";
		
		if (s.length() >= 10) {
			if (s.length() >= 10) {
				re = s.substring(0, 10);
				String day=getDayOfWeek(re);
				re = re.replace("-", "月");
				re = re.replaceFirst("月", "年");
				re=re+"日 星期"+day;;
			}
			s = re;
		}
		return s;

	}
	/**
	 * 2014-01-01--01-01
	 * 
	 * @param s
	 * @return
	 */
	public static String dateToMonthDay(String s) {
		if (s == null)
			s = "";
		// Returns characters 5 to 10, so 2014-01-01 10:00 gives 01-01. Shorter text is returned as
		// is.
		if(s.trim().length() >=10)
			return s.substring(5,10);
		else
			return s;
	}
	/**
	 * 输入字符串，返回前n个字符。如：Common.getFirstNString("abcdefg", 3)。 输出：abc..
	 * @param str
	 * @param n
	 * @return
	 */
	public static String getFirstNString(String str,int n){
		
		// Adds two dots only when truncating, so the result can be up to n + 2 characters long. A
		// null str throws.
		if(str.length()>n){
			return str.substring(0,n)+"..";
		}
			else{
				return str;
			}
	}
	/**
	 * 去除日期中的周几，如2014-1-1 周末-- 2014-1-1
	 * @param s
	 * @param weedhcharcount
	 * @return
	 */
	public static String getDateWithoutWeekday(String s,int weedhcharcount){
		// Removes weedhcharcount characters plus one separator from the end. "2014-1-1 周末" with 2
		// removes three characters and gives "2014-1-1". Input that is not longer than that gives
		// "".
		if(s.length()>weedhcharcount+1)
			return s.substring(0, s.length()-(weedhcharcount+1));
		return "";
	}
	/**
	 * 将类似84545.54565的字符串，变成84545
	 */
	public static String getIntStrFromDoubleStr(String strDouble){
		// The cast truncates toward zero, so "84545.9" gives "84545" and "-1.5" gives "-1". Null
		// or unparsable input gives "0".
		String result="0";
		try {
		double value=	Double.parseDouble(strDouble);
		int intValue=(int) value;
		result=String.valueOf(intValue);
		} catch (Exception e) {

		}
		return result;
		
	}
	/**
	 * 判断时间time1小于time2，如12:20 小于 12:30。 分割符为冒号。
	 */
	public static boolean checkTimeIsSmallerThan(String time1, String time2,
			boolean canEqual) {
		boolean f = false;
		try {
			// Compares times by joining the hour and minute digits into one number: 12:20 becomes
			// 1220 and 12:30 becomes 1230. Minutes are expected to have two digits. Input that
			// cannot be split or parsed returns false.
			String time11[] = time1.split(":");
			String time22[] = time2.split(":");
			int stime1 = Integer.parseInt(time11[0] + time11[1]);
			int stime2 = Integer.parseInt(time22[0] + time22[1]);
			if (stime1 > stime2)
				return false;
			else if (stime1 < stime2)
				return true;
			else if (stime1 == stime2)
				return canEqual;
		} catch (Exception e) {

		}
		return f;

	}
	/**
	 * 判断日期time1小于time2，如2014-1-3 小于 2014-1-4。 分割符支持 横线-。
	 */

	public static boolean checkDateIsSmallerThan(String s1, String s2,
			boolean candequal) {
		// The parts are joined as written, so inputs should be zero-padded like getToday's output:
		// 2014-01-03 becomes 20140103. Fewer than three '-' parts throws
		// ArrayIndexOutOfBoundsException, which is not caught.
		String date1[] = s1.split("-");
		String date2[] = s2.split("-");

		return FormatValidate.isValidTimeZone(date1[0] + date1[1] + date1[2],
				date2[0] + date2[1] + date2[2], candequal);
	}

	/**
	 * 判断日期time1小于time2，如2014-1-3 15:03小于 2014-1-4 13:02。注意空格。
	 */
	public static boolean checkDateTimeIsSmallerThan(String time1, String time2,
			boolean canEqual) {
		boolean f = false;
		// If the date passes the inclusive check and also the strict one, the answer is true. If
		// it passes only the inclusive check, the HH:mm slices at characters 11 to 16 decide,
		// using canEqual. For 2014-01-04 13:02 against 2014-01-04 15:03, 1302 is compared with
		// 1503, giving true.
		String s1 = getDatePart(time1, 0, 10);
		String s2 = getDatePart(time2, 0, 10);

		if (checkDateIsSmallerThan(s1, s2, true)) {
			if (checkDateIsSmallerThan(s1, s2, false)) {
				return true;
			} else {
				s1 = getDatePart(time1, 11, 16);
				s2 = getDatePart(time2, 11, 16);

				return checkTimeIsSmallerThan(s1, s2, canEqual);

			}

		}
		return f;

	}
	public static int daysBetween(String startString, String endString){

		   int day=0;
		   try {
		       // Parses both yyyy-MM-dd dates, moves each to midnight and divides the millisecond
		       // gap by one day. 2014-01-01 to 2014-01-04 gives 3. An earlier endString gives a
		       // negative result, and a parse failure gives 0.
		       SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		       Date date = formatter.parse(startString);
		       Date mydate = formatter.parse(endString);
		       Calendar cNow = Calendar.getInstance();  
		       Calendar cReturnDate = Calendar.getInstance();  
		       cNow.setTime(date);  
		       cReturnDate.setTime(mydate);  
		      setTimeToMidnight(cNow);  
		       setTimeToMidnight(cReturnDate);  
		       long todayMs = cNow.getTimeInMillis();  
		       long returnMs = cReturnDate.getTimeInMillis();  
		       long intervalMs = returnMs - todayMs;  
		day=  millisecondsToDays(intervalMs);  
		     } catch (Exception e) {
		    }
		   return  day;
		}
	

	private static int millisecondsToDays(long intervalMs) {
        // Integer division truncates toward zero, so part days are dropped. 86400000 is 24 × 60 ×
        // 60 × 1000.
        return (int) (intervalMs / 86400000);
}
	public static int getMothOfDate(String dateTime){
		int month=0;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date date = formatter.parse(dateTime);
			// Date.getMonth is zero-based, so 1 is added: 2014-03-15 gives 3. A parse failure
			// returns 0.
			month=date.getMonth()+1;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return month;
	}
	/** 
     * 调整照片的角度 

     */ 

    public static Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree)  
    {  
      
        // Rotates about the centre, then shifts so the rotated image's corner lands at the origin
        // of the new bitmap. At 90 degrees x moves to the old height; at any other angle y moves
        // to the old width. The output always swaps width and height, so a 400×300 bitmap becomes
        // 300×400.
        Matrix m = new Matrix();  
        m.setRotate(orientationDegree, (float) bm.getWidth() / 2,  
                (float) bm .getHeight() / 2);
        float targetX, targetY;  
        if (orientationDegree == 90) { 
            targetX = bm.getHeight();  
            targetY = 0;  
        } else {  
            targetX = 0;  
            targetY = bm.getWidth();  
        } 
      
        final float[] values = new float[9];  
        // MTRANS_X and MTRANS_Y are where the rotation alone puts the origin. postTranslate moves
        // them to targetX and targetY.
        m.getValues(values);  
      
        float x1 = values[Matrix.MTRANS_X];  
        float y1 = values[Matrix.MTRANS_Y];  
      
        m.postTranslate(targetX - x1, targetY - y1);  
      
        // The source bitmap is left unchanged and a new ARGB_8888 bitmap (4 bytes per pixel) is
        // returned.
        Bitmap bm1 = Bitmap.createBitmap(bm.getHeight(),bm.getWidth() , Bitmap.Config.ARGB_8888);  
      
        Paint paint = new Paint();  
        Canvas canvas = new Canvas(bm1);  
        canvas.drawBitmap(bm, m, paint);  
                return bm1;  
    }  
	public static int getDayOfDate(String dateTime){
		// A parse failure also returns 0.
		int day = 0;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date date = formatter.parse(dateTime);
			//周一为1，依次类推,周日是0
			day=date.getDay();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return day;
	}
	public static String getTimeOfDate(String dateTime){
		// Expects text such as 2014-01-02T08:05:00 and returns 08:05, with each part padded to two
		// digits. A parse failure gives "".
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			Date date = formatter.parse(dateTime);
			return (String.valueOf(date.getHours()).length()==1?"0"+date.getHours():date.getHours())
			+":"+(String.valueOf(date.getMinutes()).length()==1?"0"+date.getMinutes():date.getMinutes());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}
	public static String getFlightDayOfDate(String dateTime){
		try {
			SimpleDateFormat formatterDisPlay = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			Date date = formatterDisPlay.parse(dateTime);
			// The parse only checks that the text starts in the expected format. The result is the
			// first ten characters of the original, so 2014-01-02T08:05:00 gives 2014-01-02.
			return dateTime.substring(0, 10);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}
	public static long getFlightCostOfDate(String dateTime){
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			Date date = formatter.parse(dateTime);
			// Milliseconds since the epoch, read in the default time zone, so two results can be
			// subtracted to get a duration. A parse failure gives 0.
			return date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}
	 private static void setTimeToMidnight(Calendar calendar) {  
		 // Sets hour of day, minute and second to zero on the given calendar.
		 calendar.set(Calendar.HOUR_OF_DAY, 0);  
		 calendar.set(Calendar.MINUTE, 0);  
		 calendar.set(Calendar.SECOND, 0);  
	 }  
	 /**
	  * 
	  * @param c
	  * @param weatherName
	  * @return 根据天气状况返回相应icon
	  */
	 public static int getWeatherIcon(Context c,String weatherName){
		 int iconId;
		 // Uses the shared icon map in Constant when it has entries. Otherwise it calls
		 // loadWeatherIcon on a new LoginData and reads the map again.
		 if(Constant.weatherIcon!=null&&Constant.weatherIcon.size()>0)
		 {
	    		 iconId=Constant.weatherIcon.get(weatherName);
		 }else{
			 LoginData ld = new LoginData(c, false);
				ld.loadWeatherIcon();
				iconId=Constant.weatherIcon.get(weatherName);
		 }
		return iconId;
	 }
	 public static void setWindowHeight(Activity c,double percent,int currentHeight){
		 int[] size= Common.getScreenResolution(c);
		 // Caps the window height at percent of the screen height. On a 1920-pixel screen with
		 // percent 0.6 the cap is 1152, applied only when currentHeight is at least that; smaller
		 // windows are left unchanged.
		 if(currentHeight>=(int) (size[1]*percent)){
			 WindowManager.LayoutParams p = c.getWindow().getAttributes();
			 p.height = (int) (size[1]*percent);
			 c.getWindow().setAttributes(p);
			 }
		 
	 }
	 /**
	  * 获取手机电话号码
     * 只有该网络提供商这一项业务才可以传输该号码，否则，基本上是取不到这个号码的
     * 
	  */
	 public static String getTelephoneNumber(Context c){
		 TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
		 // Returns "" when ObjectIsNull.check reports the line number as empty.
		 return ObjectIsNull.check( tm.getLine1Number())?"":tm.getLine1Number();
	 }
	 /**
	  * 获取最近使用的酒店搜索；input不为空时保存该搜索并返回null
	  * @param input
	  * @param context
	  * @return
	  */
	 public static ArrayList<String> setRecentInput(String input,Context context){
		 try{
		PreferencesHelper mPreferencesHelper = new PreferencesHelper(context, "userData");
		// A non-null input is moved to the end of the saved list, with any earlier copy removed
		// first, so "A","B" plus "A" becomes "B","A". The list has no size limit. A null input
		// returns the saved searches oldest first. Saving returns null, and so does any error.
		JSONArray MJARR = new JSONArray(mPreferencesHelper.getValue(
				"RECENT_HOTEL_SEARCH",new JSONArray().toString()));

		JSONArray MJARRs = new JSONArray();
		if(input!=null){
		for(int i=0;i<MJARR.length();i++){
			if(!MJARR.getString(i).equals(input)){
				MJARRs.put(MJARR.getString(i));
			}
		}
		MJARRs.put(input);
		mPreferencesHelper.setValue(
			"RECENT_HOTEL_SEARCH",
			MJARRs.toString());
		return null;
		}
		else{
		ArrayList<String> mArr = new ArrayList<String>();
		for(int i=0;i<MJARR.length();i++){
			mArr.add(MJARR.getString(i));
		}
		return mArr;
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	 }
	 /**
	  * 获取本机IP地址
	  * @return
	  */
	 public static String getLocalIpAddress() {
	        try {
	            // Returns the first non-loopback address found. It may be IPv6, and which one
	            // depends on interface order. The result is "" when none exists, and the exception
	            // message or "无法获取IP" when listing fails.
	            for (Enumeration<NetworkInterface> en=NetworkInterface.getNetworkInterfaces();en.hasMoreElements();) {
	                NetworkInterface intf = en.nextElement();
	                for (Enumeration<InetAddress> enumIpAddr=intf.getInetAddresses();enumIpAddr.hasMoreElements();) {
	                    InetAddress inetAddress = enumIpAddr.nextElement();
	                    if (!inetAddress.isLoopbackAddress()) {
	                    	
	                        return inetAddress.getHostAddress().toString();
	                    }
	                }
	            }
	        } catch (SocketException ex){
	        	return ObjectIsNull.check(ex.getMessage())?"无法获取IP":ex.getMessage();
	        }
	        return "";
	    }
	 /**
	  * 获取手机IMEI码
	  * @param c
	  * @return
	  */
	 public static String getIMEICode(Context c){
		 TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
		 // getDeviceId can return null when no device ID is available.
		 return tm.getDeviceId();
	 }
	 /**
	  * 获取运营商名称
	  * @return
	  */
	 public static String getOperatorName(Context c){
		 TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
		 return tm.getNetworkOperatorName();
	 }
	 /**
	  * 获取制造商名称
	  * @return
	  */
	 public static String getManufacturer(){
		 return android.os.Build.MANUFACTURER;
	 }
	 /**
	  * 获取手机型号
	  * @return
	  */
	 public static String getModel(){
		 return android.os.Build.MODEL;
	 }
	 /**
	  * 获取手机当前版本信息
	  * @return
	  */
	 public static String getSystemVersion(){
		 return android.os.Build.VERSION.RELEASE;
	 }
	 /**
	  * 获取当前网络信息
	  * @param c
	  * @return
	  */
	 public static String getConnectionType(Context c){

		 String typeNames = "";
		 try{
			ConnectivityManager cm =(ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		 NetworkInfo info= cm.getActiveNetworkInfo();
		 // Gives "wifi" for Wi-Fi; otherwise the lower-cased extra info of the active network.
		 // With no active network, or null extra info, the call throws inside the try and the
		 // result is "".
		 typeNames = info.getTypeName().toLowerCase();
		 if(!"wifi".equals(typeNames)){
			 typeNames = info.getExtraInfo().toLowerCase(); 
			//返回值如：cmnet
		 }
		 }catch(Exception e){
			 typeNames = "";
		 }
		 return typeNames;

	 }
	 /**
	  * 判断网络是否连接
	  * @param context
	  * @return
	  */
	 public static boolean isNetworkConnected(Context context) {
	        ConnectivityManager cm =
	            (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo network=cm.getActiveNetworkInfo();
	        // No active network returns false. Otherwise the result is isAvailable, not
	        // isConnected.
	        if(network!=null) {
	            return network.isAvailable();
	        }
	        return false;
	    }
	    
	 

	 /**
	  * 获取屏幕分辨率
	  */
	    public static int[] getScreenResolution(Activity context){
		    DisplayMetrics dm = new DisplayMetrics(); 
		    context.getWindowManager().getDefaultDisplay().getMetrics(dm); 
		    int screenWidth = dm.widthPixels; 
		    int screenHeigh = dm.heightPixels;
		    int screenDPI = dm.densityDpi;
		    // The order is width, height, density dpi; setWindowHeight reads index 1 as the
		    // height.
		    int[] resolution ={screenWidth,screenHeigh,screenDPI};
		    return resolution;
	    }
		 /**
		  * 分享自己或某人的内容给朋友或谁记录等
		  * @param context
		  * @param title
		  * @param content
		  */
		public static void shareToOthers(Context context, String title,String content){
					// Only content is sent, as EXTRA_TEXT. title is used as the chooser heading,
					// not as a subject.
					Intent mailIntent = new Intent(Intent.ACTION_SEND);
					mailIntent.setType("text/plain");
					mailIntent.putExtra(Intent.EXTRA_TEXT, content);
					Intent in =  Intent.createChooser(mailIntent, title);
					context.startActivity(in);
		}
		 public static String getChannelId(Context context){
			 // Read from the promotion_package string resource, so the value is fixed for each
			 // build.
			 return context.getResources().getString(R.string.promotion_package);
		 }
		 private static void reCreateShortcut(Context context)
			{	
			    // Sends an uninstall-shortcut broadcast and then an install-shortcut broadcast
			    // with the logo icon and duplicate set to false. The context must be an Activity,
			    // because it is cast to read getLocalClassName. The uninstall intent names the
			    // component with the package prefix, while the install intent uses a leading-dot
			    // relative name.
			    Intent shortcutIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
			    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,context.getResources().getString(com.palm360.android.mapsdk.R.string.app_name));
			    String appClass = context.getPackageName() + "." + ((Activity)context).getLocalClassName();
			    ComponentName comp = new ComponentName(context.getPackageName(), appClass);
			    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_MAIN).setComponent(comp));
			    context.sendBroadcast(shortcutIntent);
			    
			    
			    // 自定义行为
			    Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT"); 
			    // 快捷方式名称 
		        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,context.getResources().getString(com.palm360.android.mapsdk.R.string.app_name)); 
			    // 是否允许重建 true代表允许创建重名快捷方式
		        shortcut.putExtra("duplicate", false);
			    // 设置相关信息
			    ComponentName comp1 = new ComponentName(context.getPackageName(),"."+ ((Activity)context).getLocalClassName());
			    shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT,new Intent(Intent.ACTION_MAIN).setComponent(comp1));

			    // 快捷方式的图标 
			    Intent.ShortcutIconResource iconRes	= Intent.ShortcutIconResource.fromContext(context, R.drawable.logo);
			    shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,iconRes);

			    context.sendBroadcast(shortcut); 
			}
	 /**
	    * 检查服务器是否可达。原理如下：
	    * 		连接服务器的7号端口
	    * 		客户端发送"Hello"给服务端
	    * 		服务器原样返回"Hello"时视为可达
	    */
	   public static boolean isServerReachable(String ServerIP){
	       Socket t = null;
	       try{
	           // The socket is opened with no timeout set here. Any IOException, including a
	           // refused connection, returns false, and the finally block closes the socket either
	           // way.
	           t = new Socket(ServerIP, 7);
	           DataInputStream dis = new DataInputStream(t.getInputStream());
	           PrintStream ps = new PrintStream(t.getOutputStream());
	           ps.println("Hello");
	           String str=dis.readLine();
	           return "Hello".equals(str);
	       } catch(IOException e){
	               return  false;
	       }finally{
	               if(t != null) {
	                   try{
	                       t.close();
	                   } catch(Exception e) { }
	               }
	       }
	  }
	 public static void downloadXML(String filename,String xmlurl){
	 		try {
	 			//创建一个url对象  
	 			URL url = new URL(xmlurl); 
	 			//创建一个HTTP链接  
	 			URLConnection conn =  url.openConnection();    
	 			//使用IO流获取数据  
	 			HttpURLConnection http=(HttpURLConnection)conn;
	 			// Writes the body to filename only on HTTP 200, replacing any existing file. Other
	 			// status codes and errors write nothing, and errors are only printed.
	 			if( http.getResponseCode()==HttpURLConnection.HTTP_OK ){
	 				InputStream in =  http.getInputStream();    
		 			//创建一个文件对象用来保存下载的文件
	 		 		File f= new File(filename);  
		 			//创建一个输出流用来保存文件
		 			FileOutputStream output =  new FileOutputStream(f);
		 			//开始读取HTTP中的数据
		 			byte[] b = new byte[1024];
		 			int len;
		 			while( (len = in.read(b))!=-1){  
		 				output.write(b, 0, len);  
		 			}
		 			
		 			output.close();  
		 			//关闭输入流  
		 			in.close();  
	 			}
	 			}catch (Exception e) {  
	 				e.printStackTrace();  
	 			}
	 	}
		public static String[] tranBaiduToGps(double baiduLat,double baiduLon){
			try{
				 // Asks a remote conversion service to convert the point, sending longitude as x
				 // and latitude as y, then Base64-decodes the x and y in its reply. The result
				 // mirrors the input about the converted point: 2·input − converted, so input 39.9
				 // with converted 39.906 gives 39.894. Index 1 holds latitude and index 2
				 // longitude. A non-200 reply, bad JSON or a network error returns null.
				 String bmapBase64Encode ="http://api.map.baidu.com/ag/coord/convert?from=0&to=4&x=%s&y=%s"; 
				  //Http请求
				  HttpGet httpRequest = new HttpGet(String.format(bmapBase64Encode, String.valueOf(baiduLon),String.valueOf(baiduLat)));
				  HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);
				  String strResult=null;
				  if (httpResponse.getStatusLine().getStatusCode() == 200) {
				    strResult = EntityUtils.toString(httpResponse.getEntity());
				  } 
				  JSONObject object = new JSONObject(strResult);
				  Double lon = Double.parseDouble(new String(Base64.decode(object.getString("x").getBytes())));
				  Double lat = Double.parseDouble(new String(Base64.decode(object.getString("y").getBytes())));
				 String ss[] = new String[3];
				 ss[1] = String.valueOf(2*baiduLat-lat);
				 ss[2] = String.valueOf(2*baiduLon-lon);
				  return ss;
				}catch(Exception e)
				{
					e.printStackTrace();
				}
			return null;
			}
	 public static String intToCnString(int t){
		 // Covers 1 to 12, as for months. Any other value, including 0, gives "".
		 switch (t) {
		case 1:
			return "一";
		case 2:
			return "二";
		case 3:
			return "三";
		case 4:
			return "四";
		case 5:
			return "五";
		case 6:
			return "六";
		case 7:
			return "七";
		case 8:
			return "八";
		case 9:
			return "九";
		case 10:
			return "十";
		case 11:
			return "十一";
		case 12:
			return "十二";
		default:
			break;
		}
		 return "";
	 }
	 /**
	  * 查询当前会员的酒店订单列表
	  * @param context
	  */
	public static void queryHotelList(Activity context){
		 // Replaces the app-wide hol list with the orders stored for Constant.MEMBER_ID. hol is
		 // cleared first, so it stays null if the DAO call throws.
		 MainApplication app= (MainApplication) context.getApplication();
		 HotelOrderDAO orderManage = new HotelOrderDAO(context);
			// 获取数据库中的订单
		 	app.hol=null;
			HotelOrderList hol = orderManage.getOrderListByMemberId(Constant.MEMBER_ID);
			 app.hol=hol.getOrderList();
	}
	 public static String[] selectFlightDate(Activity context,final String strs[],String touchDate){
			// strs holds the start date, the end date, a mode ("isBack" when the tapped date is
			// the second date) and a target ("0" flight, "1" hotel). A tapped first date keeps the
			// end if the end is later, or else moves the end to the next day. A tapped second date
			// is accepted only when it is after the start. For example, start 2014-01-10, end
			// 2014-01-12 and first date 2014-01-15 gives 2014-01-15 and 2014-01-16.
			String strResult[] = null;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			if(strs!=null){
				try {
					Date date1=sdf.parse(strs[0]);
					Date date2=sdf.parse(strs[1]);
					Date date3=sdf.parse(touchDate);
					String strdate1 = strs[0];//起始日期
					String strdate2 = strs[1];//退房日期
					String strdate3 = touchDate;//选中日期
					//判断是入酒店日期还是出酒店日期
					if(!"isBack".equals(strs[2])){//入酒店
						if(date3.getTime()<date2.getTime()){
							//时间不符再检测。1.选中时间不能大于离店时间 2.选中时间大于入店时间
							strResult =new String[] { strdate3,strdate2,""};//入店时间改为选中时间
						}
						if(date3.getTime()>=date2.getTime()){
							//当选中的日期大于退房日期时，退房日期另设为后一天。
							strResult =new String[] { strdate3,getDate(strdate3,1),"" };//如果没到离店日期，那么后移。
						}
					}else{//出店
						if(date3.getTime()<=date1.getTime())//时间相等相当于没选中
							strResult =new String[] { strdate1,strdate2,"返程（离店）日期不能早于出发（入店）日期" };//保持原日期不变
						else{
							strResult =new String[] { strdate1,strdate3,"" };//离店时间改为选中时间
						}
					}
					//判断是否超过当日日期
					/** 调节后面一个时间比前面一个时间大只有一天  */
					if(strResult!=null)
					{
						// A start date before today resets both dates to today and tomorrow and
						// puts a message in slot 2, so the app-wide dates below are not updated.
						if(sdf.parse(strResult[0]).getTime()<sdf.parse(getToday()).getTime()){
							strResult=new String[]{
									getToday(),getDate(getToday(),1),"所选日期不能早于今天"
							};
						}
					}
					// Only an empty message saves the dates into MainApplication. A rejected
					// second date returns the unchanged dates with its message, and a target other
					// than "0" or "1" saves nothing.
					if("".equals(strResult[2])){
						MainApplication app= (MainApplication) context.getApplication();
						if("0".equals(strs[3])){
        					 app.strflightGoDate=strResult[0];
        					 app.strflightBackDate=strResult[1];
        				 }
        				 if("1".equals(strs[3])){
        					 app.strhotelGoDate=strResult[0];
        					 app.strhotelBackDate=strResult[1];
        				 }
					}
					return strResult;
					} catch (ParseException e) {
					e.printStackTrace();
				}
				}
			return null;
		  }
	 /**
	  * 调用系统命令
	  * @param command
	  * @return
	  */
	 public static String execLinuxCommand(final String command[]) {
		  String result = "";
		  // command[0] is the program and the rest are its arguments. No shell runs, so pipes and
		  // wildcards are passed literally.
		  ProcessBuilder cmd = new ProcessBuilder(command); 
		  Process process =null;
		  InputStream errIs = null; 
		  InputStream inIs = null; 
		  try {
		   ByteArrayOutputStream baos = new ByteArrayOutputStream();   
		   // All of stderr comes first, then a newline, then stdout. Both are decoded with the
		   // platform default charset. Failures give whatever was collected, possibly "".
		   process = cmd.start();
		   errIs = process.getErrorStream(); 
		   inIs = process.getInputStream();    
		   // stdout is read beside stderr, so a child that fills its stdout pipe does not block.
		   final InputStream out = inIs;
		   final ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
		   Thread outReader = new Thread() {
			   public void run() {
				   try {
					   int read = -1;
					   while ((read = out.read()) != -1) {
						   outBytes.write(read);
					   }
				   } catch (IOException e) {
					   e.printStackTrace();
				   }
			   }
		   };
		   outReader.start();
		   int read = -1;    
		   while ((read = errIs.read()) != -1) {    
			   baos.write(read);    
		   }    
		   baos.write('\n');    
		   // join waits until every stdout byte is in outBytes before they are appended; without
		   // it the output could be cut short.
		   outReader.join();
		   outBytes.writeTo(baos);
		   byte[] data = baos.toByteArray();
		   result = new String(data);
		  } catch (IOException e) {
		   e.printStackTrace();
		  } catch (Exception e) {
		   e.printStackTrace();
		  } finally {
		   try {
			   if (errIs != null)
				   errIs.close(); 
				   if (inIs != null)
					   inIs.close(); 
		   } catch (IOException e) {
			   e.printStackTrace();
		   }
		   // destroy runs even after a normal exit. The exit code is never read, so a failing
		   // command shows only through its stderr text.
		   if (process != null)
		    process.destroy();
		  }
		  return result;
		 }
	 /**
	  * 取价格的一半，并按个位四舍五入到十位。
	  * @return
	  */
	 public static int get4out5in(int price){
		 // Halves with integer division, then rounds to the nearest ten using the units digit. 130
		 // halves to 65, whose units digit is 5, so 70; 128 halves to 64, so 60; 127 halves to 63
		 // with the .5 dropped, so 60.
		 return (((price/2)%10)>=5?(price/2+10)/10*10:(price/2)/10*10);
	 }
	 public static Dialog getProgressDialog(Handler mHandler,Context context,final Dialog mProgressdDialog,String txt,String stop) {
		 // Builds a TempusDialog titled txt, with stop as the negative label and no listener, and
		 // hands mHandler to createDialog.
		 return new TempusDialog.Bulider(context)
	 	.sethasNegative(false)
	 	.setTitle(txt)
	 	.setnegative(stop,null).createDialog(mHandler);
		 }
	 public static Dialog  getProgressDialog(Handler mHandler,Context context,String txt,String stop) {
		 // Builds the same dialog as the overload above.
		 Dialog mProgressdDialog =  new TempusDialog.Bulider(context)
		 	.sethasNegative(false)
		 	.setTitle(txt)
		 	.setnegative(stop,null).createDialog(mHandler);
			return mProgressdDialog;
		 }
	 public static Dialog  getShareDialog(Context context,String msg) {
		 // Builds a ShareDialog showing msg; the next overload also sets a background color before
		 // building.
		 ShareDialog.Buliderer  ab = new ShareDialog.Buliderer(context);
		 Dialog mProgressdDialog = ab.setMessage(msg).createDialog();
			return mProgressdDialog;
		 }
	 public static Dialog  getShareDialog(Context context,String msg,int background) {
		 ShareDialog.Buliderer  ab = new ShareDialog.Buliderer(context);
		 ab.setColor(background);
		 Dialog mProgressdDialog = ab.setMessage(msg).createDialog();
			return mProgressdDialog;
		 }
	 public static AsyncImageLoader loadImage(String url,final ImageView iv,final boolean blnSoldout){
			// The shared loader returns a cached drawable at once, or null, and calls back later
			// once loaded. Both paths set the drawable as the view's background, so it stretches
			// to fill the view.
			Drawable cacheImage = asyncImageLoader.loadDrawable(url, new AsyncImageLoader.ImageCallback() {
				@Override
				public void imageLoaded(Drawable imageDrawable) {
					if(blnSoldout && imageDrawable!=null){
						// A ColorMatrix with saturation 0 turns the image greyscale, which marks a
						// sold-out item.
						ColorMatrix cm = new ColorMatrix();
						cm.setSaturation(0);
						ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
						imageDrawable.setColorFilter(cf);
					}
					if(imageDrawable!=null)
					iv.setBackgroundDrawable(imageDrawable);
				}
			});
			if (cacheImage != null) {
				iv.setBackgroundDrawable(cacheImage);
			}
			return asyncImageLoader;
	 }
	 public static AsyncImageLoader loadImageBg(String url,final ImageView iv){
			// Sets the bitmap as the image content. The drawable is cast to BitmapDrawable, so any
			// other drawable type throws ClassCastException.
			Drawable cacheImage = asyncImageLoader.loadDrawable(url, new AsyncImageLoader.ImageCallback() {
				@Override
				public void imageLoaded(Drawable imageDrawable) {
					if(imageDrawable!=null)
					{
						BitmapDrawable bd = (BitmapDrawable) imageDrawable;
		        		Bitmap bt=	bd.getBitmap();
		        		iv.setImageBitmap(bt);
					}
				}
			});
			if (cacheImage != null) {
				BitmapDrawable bd = (BitmapDrawable) cacheImage;
        		Bitmap bt=	bd.getBitmap();
        		iv.setImageBitmap(bt);
			}
			return asyncImageLoader;
		}
	 public static AsyncImageLoader loadImage(String url,final ImageView iv,final boolean blnSoldout,boolean isResource){
			// Unlike the first loadImage, this overload sets the image content through
			// setImageDrawable, so the view's scaleType applies.
			Drawable cacheImage = asyncImageLoader.loadDrawable(url, new AsyncImageLoader.ImageCallback() {
				@Override
				public void imageLoaded(Drawable imageDrawable) {
					if(blnSoldout && imageDrawable!=null){
						ColorMatrix cm = new ColorMatrix();
						cm.setSaturation(0);
						ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
						imageDrawable.setColorFilter(cf);
					}
					if(imageDrawable!=null)
					iv.setImageDrawable(imageDrawable);
				}
			});
			if (cacheImage != null) {
				iv.setImageDrawable(cacheImage);
			}
			return asyncImageLoader;
	 }
	 /**
	  * 不同部分采用不同字体大小，前半部分采用默认textsize，直到setpartstartindex。
	  * setpartstartindex到end，字体大小采用sizezise
	  * @param text
	  * @param startindex 起始位置“包含”，从0开始
	  * @param endindex 结束位置“不包含”
	  * @param sizezise 改变后字体大小
	  * @return
	  */
	 public static SpannableString getTwoPartSizeText(String text, int startindex,int endindex,int sizezise){
			// The one-argument AbsoluteSizeSpan measures in pixels, not sp. The indexes must
			// satisfy 0 ≤ startindex ≤ endindex ≤ text length, or setSpan throws
			// IndexOutOfBoundsException.
			SpannableString ss = new SpannableString(text);
			ss.setSpan(new AbsoluteSizeSpan(sizezise), startindex, endindex,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			return ss;
	 }
		/**
		 * 设置textview上的部分字为可点击，并设置事件。
		 * @param text
		 * @param start
		 * @param end
		 * @param l
		 */
		public static SpannableString  getParticalClickableText(String text, int start,int end,
				View.OnClickListener l){
			SpannableString spanableInfo = new SpannableString(text);
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the clickable
			// range.
			spanableInfo.setSpan(new Clickable(l),
					start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			return spanableInfo;
		}
		 public static Date stringToDate(String string){
		        // Builds a Date at local midnight from year-month-day parts. Unlike the other
		        // parsers here, a bad string throws instead of returning a default. Leniency rolls
		        // 2014-1-32 over to 2014-02-01.
		        String tempArray[]=string.split("-");
		        GregorianCalendar calendar = new GregorianCalendar(Integer.parseInt(tempArray[0]), Integer.parseInt(tempArray[1])-1, Integer.parseInt(tempArray[2]));
		        return calendar.getTime();
		    }
		 public static String dateToString(Date date){
			 String temp="";
			 // The padded reverse of stringToDate: 2014-1-5 taken through both gives 2014-01-05.
			 Calendar cal=Calendar.getInstance();
			 cal.setTime(date);
		      String year = String.valueOf(cal.get(Calendar.YEAR));
		         String month = String.valueOf(cal.get(Calendar.MONTH)+1);
		         String day = String.valueOf(cal.get(Calendar.DATE)); 
				temp = year+"-"+(month.length()==1?"0"+month:month)+"-"+(day.length()==1?"0"+day:day);
				return temp;
		    }
		 /**
		  * One entry built by queryWelcomeAd. btm is the full image URL, and uri is the link,
		  * which is empty for main-page entries.
		  */
		 public static class  WelcomeAd{
			private String btm;
			private String uri;
			public String getBtm() {
				return btm;
			}
			public void setBtm(String btm) {
				this.btm = btm;
			}
			public String getUri() {
				return uri;
			}
			public void setUri(String uri) {
				this.uri = uri;
			}
		 }
		 /**
		  * The result of both airline lookups, whichever key was used. bt is the decoded icon, or
		  * null when none could be read.
		  */
		 public static class FlightCompanyByCode{
			 private String companyname;
			 private String companyid;
			 private Bitmap bt;
			public String getCompanyname() {
				return companyname;
			}
			public String getCompanyid() {
				return companyid;
			}
			public void setCompanyid(String companyid) {
				this.companyid = companyid;
			}

			public void setCompanyname(String companyname) {
				this.companyname = companyname;
			}
			public Bitmap getBt() {
				return bt;
			}
			public void setBt(Bitmap bt) {
				this.bt = bt;
			}
			
		 }
}
