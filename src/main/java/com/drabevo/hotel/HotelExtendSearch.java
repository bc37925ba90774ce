/*
 * Shows a small bottom-anchored window for refining a hotel search: a keyword box with
 * recent-input suggestions, and two rows that open a pick list of quyu or shangquan entries for
 * the city given in the intent. A typed keyword is returned under "text", and a picked row is
 * returned as its index under "quyu" or "shangquan". The lists come from per-city caches on the
 * application. On a cache miss, a worker thread fetches the list, fills the cache, then posts to
 * mHandler, which swaps data, switches layouts and builds the adapter. data, selected and isFlag
 * are shared by the handler, the adapter and the back button.
 */
package com.drabevo.hotel;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.MainApplication;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.TempusDialog;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class HotelExtendSearch extends TempusActivity implements OnClickListener{
	
	/**
	 * Message codes for mHandler; onClick posts them directly on a cache hit, and the worker
	 * threads post them after filling the cache.
	 */
	protected static final int GO_XINGZHENG = 0;
	protected static final int GO_SHANGQUAN = 1;
	public ChoiceAdapter mChoiceAdapter;
	/**
	 * Entries of the list now shown; starts as an empty array so the adapter reports zero rows,
	 * and the handler replaces it with a cached array.
	 */
	public String[] data;//全部内容
	public ListView lv;//listview,全部数据
	public String title;
	/**
	 * Index of the checked row and the value returned in the result; it is not reset when the
	 * other list opens, so it keeps its last value unless searchHotelName matches an entry.
	 */
	private int selected;//当前选择项
	private LinearLayout linearLayout1;
	private LinearLayout linearLayout2;
	public int drawale = 0;//右边图片icon
	private TextView header_title1;
	/**
	 * Scroll offsets captured when the list stops scrolling and reapplied after a row tap
	 * refreshes the adapter.
	 */
	private int scrolledX,scrolledY;//当滚动到一定位置
	/**
	 * Not assigned anywhere else in this class, so a row tap finishes the activity.
	 */
	private boolean isFinish=true;
	private Dialog mProgressdDialog;
	private Resources r;
	private MainApplication app;
	private String cityId;
	private String searchHotelName;
	/**
	 * Empty while the two-row menu shows; set to "quyu" or "shangquan" when a list opens, which
	 * picks the result key, and cleared by the back button.
	 */
	private String isFlag="";
	private LinearLayout backId;
	private PreferencesHelper mPreferencesHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hs_extend);

		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = getWindow()
				.getAttributes(); // 获取对话框当前的参数值
		// The window takes a fraction of the display: on a 1280 by 800 screen this gives a height
		// of 570 and a width of 422 pixels.
		p.height = (int) (d.getHeight() * 0.713); // 高度设置为屏幕的0.713
		p.width = (int) (d.getWidth() * 0.330); // 宽度设置为屏幕的0.33
		p.alpha = 1.0f; // 设置本身透明度
		p.dimAmount = 0.0f; // 设置黑暗度
		p.x = 92;// 边缘距离
		p.y = 130;// 边缘距离
		p.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(p); // 设置生效

		r = getResources();
		app = (MainApplication) getApplication();
		// cityId is the key into all four application caches; the worker threads read the same
		// extra again from the intent.
		cityId = getIntent().getStringExtra("cityId");
		searchHotelName = getIntent().getStringExtra("searchHotelName");
		findViewById(R.id.rela1).setOnClickListener(this);
		findViewById(R.id.rela2).setOnClickListener(this);
		String from = getIntent().getStringExtra("FROM");
		header_title1 = (TextView) findViewById(R.id.header_title);
		String title = "关键字";
		header_title1.setText(title);
		// Any non-null FROM extra hides lay_buness and changes the header text from the keyword
		// title to the search title.
		if (from != null){
			findViewById(R.id.lay_buness).setVisibility(View.GONE);
			title = "搜索";
			header_title1.setText(title);
		}
		// initData finds the layouts, list and back button that mHandler and the adapter touch, so
		// it must run before any row can be tapped.
		initData();
		
		et = (AutoCompleteTextView) findViewById(R.id.date_selector_et);
		MyArrayAdapter<String> adapter = new MyArrayAdapter<String>(this,
				R.layout.common_list_item, R.id.cli_tv_name, Common.setRecentInput(null,this));
		et.setAdapter(adapter);
		// Suggestions appear after one typed character.
		et.setThreshold(1);
		et.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				boolean handled = false;
				// Only the Done action submits; other actions return false so their default
				// handling still runs.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					go();
					handled = true;
				}
				return handled;
			}
		});
	}

	private AutoCompleteTextView et;
	
	/**
	 * Resets the selection state and shows the two-row menu with the list and back button hidden;
	 * the back button returns to this layout without clearing data or selected.
	 */
	public void initData(){
		isFlag="";
		data = new String[0];
		selected = 0;
		linearLayout1 = (LinearLayout)findViewById(R.id.linearLayout1);
		linearLayout2 = (LinearLayout)findViewById(R.id.linearLayout2);
		lv = (ListView)findViewById(R.id.choice_list);
		header_title1 = (TextView)findViewById(R.id.header_title);
		backId = (LinearLayout)findViewById(R.id.backId);
		backId.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				linearLayout1.setVisibility(View.VISIBLE);
				linearLayout2.setVisibility(View.GONE);
				backId.setVisibility(View.GONE);
				isFlag="";
			}
		});
		linearLayout1.setVisibility(View.VISIBLE);
		linearLayout2.setVisibility(View.GONE);
		backId.setVisibility(View.GONE);
		// Offsets are recorded only when scrolling stops, not on each scroll step.
		lv.setOnScrollListener(new OnScrollListener() {
			@Override  
            public void onScrollStateChanged(AbsListView view, int scrollState) {  
                // 当不滚动时  
                if(scrollState == OnScrollListener.SCROLL_STATE_IDLE){  
                    //获取滚动条的横坐标   
                	scrolledX = lv.getScrollX();  
                    //获取滚动条的纵坐标   
                	scrolledY = lv.getScrollY();  
                    // 记住滚动条的位置
                }  
            }  
            @Override  
            public void onScroll(AbsListView view, int firstVisibleItem,  
                    int visibleItemCount, int totalItemCount) {  
            }  
        });
	}
	
	/**
	 * Created on the main thread, so the worker threads below post here to touch views. The two
	 * GO_ codes show a list; 201 closes the progress dialog and shows the error.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GO_XINGZHENG:
				if (null != mProgressdDialog)
					mProgressdDialog.cancel();
				isFlag="quyu";
				linearLayout1.setVisibility(View.GONE);
				linearLayout2.setVisibility(View.VISIBLE);
				backId.setVisibility(View.VISIBLE);
				// onClick posts this code only after containsKey is true or the fetch has just
				// stored the array. If searchHotelName equals an entry, that row becomes selected;
				// for example, the array [not_limit, A, B] with searchHotelName B sets selected to
				// 2.
				data= app.quyuCache.get(cityId);
				if (searchHotelName != null && data.length>0)
				for (int k = 0; k < data.length; k++) {
					if(searchHotelName.equals(data[k])){
						selected=k ;
						break;
					}
				}
				// A fresh adapter per open makes the list read the new data length.
				mChoiceAdapter = new ChoiceAdapter();
				lv.setAdapter(mChoiceAdapter);
				title="选择行政区";
				if (title != null) {
					header_title1.setText(title);
				}
				break;
			case GO_SHANGQUAN:
				if (null != mProgressdDialog)
					mProgressdDialog.cancel();
				isFlag="shangquan";
				linearLayout1.setVisibility(View.GONE);
				linearLayout2.setVisibility(View.VISIBLE);
				backId.setVisibility(View.VISIBLE);
				// Same steps as the GO_XINGZHENG branch, reading shangquanCache instead.
				data= app.shangquanCache.get(cityId);
				if (searchHotelName != null && data.length>0)
				for (int k = 0; k < data.length; k++) {
					if(searchHotelName.equals(data[k])){
						selected=k ;
						break;
					}
				}
				mChoiceAdapter = new ChoiceAdapter();
				lv.setAdapter(mChoiceAdapter);
				title="选择商圈";
				if (title != null) {
					header_title1.setText(title);
				}
				break;
			case 201:
				if (null != mProgressdDialog)
					mProgressdDialog.cancel();
				Toast.makeText(HotelExtendSearch.this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};

	/**
	 * Accepts the text only when Common.IsStringNo returns false for it; the text is then recorded
	 * for future suggestions, returned under "text", and the activity closes. Otherwise a toast
	 * asks for input and the activity stays open.
	 */
	private void go() {
		Intent nintent = new Intent();
		if( !Common.IsStringNo( et.getText().toString() ) ){
			Common.setRecentInput(et.getText().toString(),this);
			nintent.putExtra("text",et.getText().toString());
			this.setResult(RESULT_OK, nintent);
			finish();
		}else{
			Toast.makeText( this , "您尚未键入任何内容" , Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Rows show data entries, each with a radio button checked only at the selected index; getItem
	 * returns the position, not the text.
	 */
	public class ChoiceAdapter extends BaseAdapter{

		public int getCount() {
			return data.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			// New rows are inflated once and keep their views in a viewHoder tag so recycled rows
			// skip the lookups.
			if(convertView == null){
				viewHoder vh = new viewHoder();
				RelativeLayout re = (RelativeLayout)LayoutInflater.from(HotelExtendSearch.this).inflate(R.layout.choice_item , null);
				TextView tv = (TextView)re.findViewById(R.id.choice_activ_tv);
				RadioButton rb = (RadioButton)re.findViewById(R.id.choice_activ_radio);
				vh.tv = tv;
				vh.rb = rb;
				convertView = re;
				convertView.setTag(vh);
			}
			viewHoder vh = (viewHoder)convertView.getTag();
			vh.tv.setText(data[position]);
			if(position == selected){//如果当前项是选中状态
				vh.rb.setChecked(true);
			}else{
				vh.rb.setChecked(false);
			}
			// The listener is replaced on every bind so a recycled row reports its current
			// position.
			convertView.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					selected = position;
					mChoiceAdapter.notifyDataSetChanged();
					lv.scrollTo(scrolledX, scrolledY);
					Intent intent=new Intent();
					// The result key follows isFlag; when isFlag is empty, setResult is not called
					// here before finishing.
					if (!"".equals(isFlag)) {
						if (isFlag.equals("quyu")) {
							intent.putExtra("quyu", selected);
						} else {
							intent.putExtra("shangquan", selected);
						}
						setResult(RESULT_OK, intent);
					}
					if(isFinish){
						finish();//选完后就直接关闭
					}
				}
			});
			return convertView;
		}

	}
	
	class viewHoder{
		public TextView tv;
		public RadioButton rb;
	}

	/**
	 * On a cache hit the message is posted rather than handled inline, so the list switches on the
	 * next main-loop pass; on a miss the fetch runs first.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rela1:
			if (!app.quyuCache.containsKey(cityId)) {
				bindAdminRegion();
			} else {
				mHandler.obtainMessage(GO_XINGZHENG).sendToTarget();
			}
			break;
		case R.id.rela2:
			if (!app.shangquanCache.containsKey(cityId)) {
				bindShangquan();
			} else {
				mHandler.obtainMessage(GO_SHANGQUAN).sendToTarget();
			}
			break;
		}
	}
	
	/**
	 * 绑定行政区域数据
	 */
	private void bindAdminRegion() {
		// The dialog is built with mHandler and shown before the thread starts; each handler
		// branch cancels it.
		mProgressdDialog = new TempusDialog.Bulider(this).sethasNegative(false)
				.setTitle(r.getString(R.string.progress_query))
				.setnegative(r.getString(R.string.progress_abort), null)
				.createDialog(mHandler);
		mProgressdDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				HotelXMLManager hxm = new HotelXMLManager(HotelExtendSearch.this);
				// Runs off the main thread; an empty message means success, and any other message
				// reaches the user through code 201.
				DistrictResponse response = hxm.getDistrictsByCityId(HotelExtendSearch.this.getIntent().getStringExtra("cityId"));

				if ("".equals(response.getMessage())) {
					List<DistrictBean> districtList = response.getList();
					if(districtList==null){
						districtList = new ArrayList<DistrictBean>();
					}
					// Names and ids are joined with commas, starting with the not_limit label and
					// id -1, then split, so both arrays stay index-aligned with the prepended
					// choice at index 0. With districts A (id 5) and B (id 9), the names become
					// [not_limit, A, B] and the ids [-1, 5, 9], so a returned index of 2 maps to
					// id 9.
					String strDis = r.getString(R.string.not_limit);
					String strDisId = "-1";
					for (int i = 0; i < districtList.size(); i++) {
						strDis += "," + districtList.get(i).getDistrictName();
						strDisId += "," + districtList.get(i).getDistrictId();
					}
					// The caches live on the application object, so later opens for the same city
					// skip the fetch.
					app.quyuCache.put(cityId, strDis.split(","));
					app.quyuCacheIds.put(cityId, strDisId.split(","));
					mHandler.obtainMessage(GO_XINGZHENG).sendToTarget();
				} else {
					mHandler.obtainMessage(201, response.getMessage()).sendToTarget();
				}
			}
		}).start();
	}
	
	/**
	 * 绑定商圈数据
	 */
	private void bindShangquan() {
		// Mirrors bindAdminRegion, but fetches through getDistricts, fills shangquanCache and
		// shangquanIds, and posts GO_SHANGQUAN.
		mProgressdDialog = new TempusDialog.Bulider(this).sethasNegative(false)
				.setTitle(r.getString(R.string.progress_query))
				.setnegative(r.getString(R.string.progress_abort), null)
				.createDialog(mHandler);
		mProgressdDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				HotelXMLManager hxm = new HotelXMLManager(HotelExtendSearch.this);
				ShangquanResponse response = hxm.getDistricts(HotelExtendSearch.this.getIntent().getStringExtra("cityId"));

				if ("".equals(response.getMessage())) {
					List<shangquanBean> districtList = response.getList();
					if(districtList==null){
						districtList = new ArrayList<shangquanBean>();
					}
					String strDis = r.getString(R.string.not_limit);
					String strDisId = "-1";
					for (int i = 0; i < districtList.size(); i++) {
						strDis += "," + districtList.get(i).getShangquanName();
						strDisId += "," + districtList.get(i).getShangquanId();
					}
					app.shangquanCache.put(cityId, strDis.split(","));
					app.shangquanIds.put(cityId, strDisId.split(","));
					mHandler.obtainMessage(GO_SHANGQUAN).sendToTarget();
				} else {
					mHandler.obtainMessage(201, response.getMessage()).sendToTarget();
				}
			}
		}).start();
	}
}
