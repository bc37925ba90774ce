/*
 * An activity that shows a hotel's rooms as five tabs (overview, pictures, details, reviews, map)
 * on a ViewPager, under a header with the dates, rating, stars and location. The query parameters
 * arrive in the intent under "DATA". doquery fetches the room list and the hotel detail on a
 * background thread and hands the result to mHandler, which fills the overview fragment and the
 * header. Changing dates or guests in the sub-activities updates hli, and setHli queries again.
 * The fields data, detail and hli are shared by the handler, the page listener and the result
 * callbacks.
 */
package com.drabevo.hotel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.aapad.DateSelectorPad;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.model.gloablbean.CheckInPerson;
import com.drabevo.frtravel.model.gloablbean.HotelRoomInfo;
import com.drabevo.frtravel.model.gloablbean.InterHotelRoomTypes;
import com.drabevo.frtravel.model.gloablbean.hotelDetailOutput;
import com.drabevo.frtravel.model.gloablbean.hotelRoomInputParamters;
import com.drabevo.frtravel.model.gloablbean.hotelRoomOutputParamters;
import com.drabevo.frtravel.model.gloablbean.submitHotelOrderInput;
import com.drabevo.frtravel.net.globalhotel.GlobalHotelDao;
import com.drabevo.uitl.PointDialog;

import java.util.ArrayList;

public class GhotelRoomList extends FragmentActivity implements View.OnClickListener{
	/**
	 * Request codes for the two date pickers. onActivityResult uses them to tell the check-in
	 * result from the check-out result.
	 */
	protected static final int LAY1_LIVE_IN_DATE = 40;
	protected static final int LAY1_LIVE_OUT_DATE = 50;
	// 概述,图片,详情,评论,地图
	private GhotelGaishuFragment gaishufra;
	private GhotelPicFragment picFra;
	private GhotelDetailFragment GhotelDetailfra;
	private GhotelDaoDaoFragment GhotelDaoDaoFra;
	private SupportMapFragment GhotelMapFra;
	
	/**
	 * Filled by initRequest from the guest list and exposed through getRequest. It starts empty.
	 */
	private submitHotelOrderInput request=new submitHotelOrderInput();
	private CheckBox[] ckTitles;
	private TextView[] titles;
	private ArrayList<Fragment> fragments;
	private Handler mHandler;
	/**
	 * Stays null until a query succeeds. Page switches hand the current value to the fragments,
	 * null included.
	 */
	public ArrayList<HotelRoomInfo> data;
	private hotelRoomInputParamters hli;
	private hotelDetailOutput detail;
	private ViewPager vp;
	private TextView holr_livein,ghotel_classnum;
	private TextView holr_liveout,fram1_daodaotext,fram1_pingfentxt,hol_tv_location;
	private ImageView fram1_daodaoimg;
	private LinearLayout hotel_star;
	private LinearLayout ghotel_check_class;
	private GoogleMap map;
	private Dialog mProgressdDialog;
	public submitHotelOrderInput getRequest() {
		return request;
	}
	public void setRequest(submitHotelOrderInput request) {
		this.request = request;
	}
	public hotelRoomInputParamters getHli() {
		return hli;
	}
	/**
	 * Each call starts a full new query and shows a new progress dialog, even when the same object
	 * is passed back.
	 */
	public void setHli(hotelRoomInputParamters hli) {
		this.hli = hli;
		doquery();
	}
	/**
	 * Builds one room entry per CheckInPerson, copying the adult count, child count and child
	 * ages. Two entries give a room count of "2". The previous room list in request is replaced,
	 * not merged.
	 */
	public void initRequest(ArrayList<CheckInPerson> person){
		ArrayList<InterHotelRoomTypes> mInterHotelRoomTypess = new ArrayList<InterHotelRoomTypes>();
		for (int i = 0; i < person.size(); i++) {
			InterHotelRoomTypes rooms = new InterHotelRoomTypes();
			rooms.setAdultNum(person.get(i).getNumberOfAdults());
			rooms.setChildNum(person.get(i).getNumberOfChildren());
			rooms.setChildAge(person.get(i).getChildAges());
			mInterHotelRoomTypess.add(rooms);
		}
		request.setInterRoomInfo(mInterHotelRoomTypess);
		request.setRoomNum(person.size()+"");
	}
	public ArrayList<HotelRoomInfo> getData() {
		return data;
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ghotel_roomlist);
        // The "DATA" extra must be present, because toString is called on it straight away.
        hli=(hotelRoomInputParamters) this.getIntent().getSerializableExtra("DATA");
        System.out.println(hli.toString());
        // Created on the main thread, so both cases update views safely. what 1 carries the room
        // list; what 2 means no match, and the overview gets null data; both fill the header.
        mHandler=new Handler(){
        	public void handleMessage(Message msg) {
        		switch (msg.what) {
				case 1:
					mProgressdDialog.cancel();
					data=(ArrayList<HotelRoomInfo>) msg.obj;
					gaishufra.setData(data,hli,detail);
					setContent();
					break;
				case 2:
					mProgressdDialog.cancel();
					gaishufra.setData(null,hli,detail);
					setContent();
					break;
				}
        	};
        };
        // initView must run before doquery, because the handler uses gaishufra and the header
        // views it creates. doquery creates mProgressdDialog before starting the thread, so the
        // handler can cancel it.
        initView();
        doquery();
    }
	/**
	 * Called on every query result. It rewrites the header from hli and re-attaches the click
	 * listeners, which replace the earlier ones.
	 */
	void setContent() {
		initdate();
		fram1_daodaotext.setText("好评度："+hli.getDaodaopoint());
		hol_tv_location.setText(hli.getCitylocation());
		try {
			// The star text is parsed and truncated to pick a label. For example, "3.0" gives 3,
			// which selects the fourth label and fills three stars.
			fram1_pingfentxt.setText(
				"星级："+new String[] { "经济型", "一星级", "二星级", "三星级","四星级", "五星级" }
						[(int) Double.parseDouble(hli.getStars())]);
			setStar((int)Double.parseDouble(hli.getStars()),hotel_star);
		} catch (NumberFormatException e) {
			fram1_pingfentxt.setText("星级：");
		}
		ImageLoader.getInstance().displayImage(hli.getDaodaourl(),fram1_daodaoimg);
		ghotel_check_class .setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		holr_livein.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The date now shown is passed as "selectedDate", and the picked date returns
				// through onActivityResult under this request code.
				Intent i = new Intent(GhotelRoomList.this, DateSelectorPad.class);
				i.putExtra("selectedDate", holr_livein.getText().toString());
				startActivityForResult(i, LAY1_LIVE_IN_DATE);
			}
		});
		holr_liveout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(GhotelRoomList.this, DateSelectorPad.class);
				i.putExtra("selectedDate", holr_liveout.getText().toString());
				startActivityForResult(i, LAY1_LIVE_OUT_DATE);
			}
		});
	}
	/**
	 * The row must have at least five children. The first star children get the filled drawable
	 * and the rest get the empty one, so 0 empties all five and 5 fills all five.
	 */
	void setStar(int star,LinearLayout lin){
		for (int i = 0; i < 5; i++) {
			lin.getChildAt(i).setBackgroundResource(i<star?R.drawable.img_star:R.drawable.img_star2);
		}
	}
	void initdate(){
		holr_livein.setText(hli.getCheckInDate());
		holr_liveout.setText(hli.getCheckOutDate());
	}
    void initView(){
    	holr_livein=(TextView)findViewById(R.id.holr_livein);
    	ghotel_classnum=(TextView)findViewById(R.id.ghotel_classnum);
		holr_liveout=(TextView)findViewById(R.id.holr_liveout);
		// 好评度
		fram1_daodaotext=(TextView)findViewById(R.id.fram1_daodaotext);
		// 星级
		fram1_pingfentxt=(TextView)findViewById(R.id.fram1_pingfentxt);
		// 区域名字
		hol_tv_location=(TextView)findViewById(R.id.hol_tv_location);
		// 好评度的图片
		fram1_daodaoimg=(ImageView) findViewById(R.id.fram1_daodaoimg);
		//  星星
		hotel_star=(LinearLayout) findViewById(R.id.hotel_star);
		// 选择每个房间
		ghotel_check_class=(LinearLayout) findViewById(R.id.ghotel_check_class);
    	// Tab i is made of checkbox ckids[i] and layout layids[i]. Each layout's tag holds its
    	// checkbox id so that onClick can find the tab, and the title text is the layout's second
    	// child.
    	ckTitles = new CheckBox[5];
		titles = new TextView[5];
		String []titlestrs={"概述","图片","详情","评论","地图"};
    	int[] ckids={R.id.check_1,R.id.check_2,R.id.check_3,R.id.check_4,R.id.check_5};
    	int[] layids={R.id.rela1,R.id.rela2,R.id.rela3,R.id.rela4,R.id.rela5};
		for (int i = 0; i < 5; i++) {
			ckTitles[i]=(CheckBox) findViewById(ckids[i]);
			RelativeLayout rela=(RelativeLayout) findViewById(layids[i]);
			rela.setOnClickListener(this);
			rela.setTag(ckids[i]);
			titles[i]=(TextView) rela.getChildAt(1);
			titles[i].setText(titlestrs[i]);
		}
		gaishufra=new GhotelGaishuFragment();
		picFra=new GhotelPicFragment();
		GhotelDetailfra =new GhotelDetailFragment();
		GhotelDaoDaoFra=new GhotelDaoDaoFragment();
		GhotelMapFra=SupportMapFragment.newInstance();
		// The list order must match the tab order, because onPageSelected treats index 4 as the
		// map and casts the others to GhotelBaseFragment.
		fragments = new ArrayList<Fragment>();
		fragments.add(gaishufra);
		fragments.add(picFra);
		fragments.add(GhotelDetailfra);
		fragments.add(GhotelDaoDaoFra);
		fragments.add(GhotelMapFra);
		vp=(ViewPager) findViewById(R.id.vPager);
        vp.requestTransparentRegion(vp);
		MyFragmentAdapter myadapter=new MyFragmentAdapter(getSupportFragmentManager(), fragments);
		vp.setAdapter(myadapter);
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				// Clears every tab and then highlights the selected one, so exactly one tab is
				// checked.
				for (int i = 0; i < ckTitles.length; i++) {
					ckTitles[i].setChecked(false);
					titles[i].setTextColor(Color.BLACK);
				}
				ckTitles[index].setChecked(true);
				titles[index].setTextColor(Color.WHITE);
				// The map page places a marker titled with the Chinese and English names and zooms
				// to level 15 at the hotel's coordinates. Any failure, such as a null detail, a
				// missing map or unparsable coordinates, is caught and printed.
				if(index==4){
					//地图
					try {
						System.out.println(detail.getLatitude()+"---------"+detail.getLongitude());
						map=GhotelMapFra.getMap();
						map.addMarker(new MarkerOptions().title(hli.getHotelNameCn()+hli.getHotelNameEn())
								.position(new LatLng(Double.parseDouble(detail.getLatitude()),Double.parseDouble(detail.getLongitude()))));
						map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(detail.getLatitude()),Double.parseDouble(detail.getLongitude())), 15));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					((GhotelBaseFragment)fragments.get(index)).isInit();
					((GhotelBaseFragment)fragments.get(index)).setData(data, hli, detail);
				}
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    	super.onActivityResult(requestCode, resultCode, intent);
    	switch (requestCode) {
    	// The result carries a submitHotelOrderInput under "DATA". Each room is copied into a
    	// CheckInPerson while adults and children are summed, and the counts must be numeric
    	// strings. For example, rooms of 2 adults with 1 child and 1 adult with 0 children show
    	// "2间 3成人1儿童".
    	case 5:
    		if (resultCode == RESULT_OK) {
				submitHotelOrderInput request = (submitHotelOrderInput) intent
						.getSerializableExtra("DATA");
				int index = request.getInterRoomInfo().size();
				int totalAudlt=0;
				int totalChild=0;
				ArrayList<CheckInPerson> person=new ArrayList<CheckInPerson>();
				for (int i = 0; i < request.getInterRoomInfo().size(); i++) {
					CheckInPerson MCheckInPerson=new CheckInPerson();
					InterHotelRoomTypes rooms = request.getInterRoomInfo().get(i);
					MCheckInPerson.setNumberOfAdults(rooms.getAdultNum());
					MCheckInPerson.setNumberOfChildren(rooms.getChildNum());
					MCheckInPerson.setChildAges(rooms.getChildAge());
					person.add(MCheckInPerson);
					totalAudlt+=Integer.parseInt(rooms.getAdultNum());
					totalChild+=Integer.parseInt(rooms.getChildNum());
				}
				ghotel_classnum.setText(index+"间 "+totalAudlt+"成人"+totalChild+"儿童");
				// The guests are stored back into hli, request is rebuilt from them, and setHli
				// then runs a new query.
				hli.setPerson(person);
				initRequest(hli.getPerson());
				setHli(hli);
			}
    		break;
		case LAY1_LIVE_IN_DATE:
			// Choosing check-in also overwrites check-out with Common.getDate(ret, 1). Both dates
			// are then copied from the text views into hli before the query runs again.
			if (resultCode == RESULT_OK && holr_livein!=null) {
				String ret = intent.getStringExtra("date");
				holr_livein.setText(ret);
				holr_liveout.setText(Common.getDate(ret, 1));
				String strCheckInDate = holr_livein.getText().toString();
				String strCheckOutDate = holr_liveout.getText().toString();
				hli.setCheckInDate(strCheckInDate);
				hli.setCheckOutDate(strCheckOutDate);
				setHli(hli);
			}
			break;
		case LAY1_LIVE_OUT_DATE:
			// Only check-out changes here. Check-in is read back from its text view, so both dates
			// in hli stay consistent with the header.
			if (resultCode == RESULT_OK&&holr_livein!=null) {
				String ret = intent.getStringExtra("date");
				holr_liveout.setText(ret);
				String strCheckInDate = holr_livein.getText().toString();
				String strCheckOutDate = holr_liveout.getText().toString();
				hli.setCheckInDate(strCheckInDate);
				hli.setCheckOutDate(strCheckOutDate);
				setHli(hli);
			}
			break;
		}
    };
	/**
	 * The room list and the detail are fetched one after the other on the thread. detail is
	 * assigned before the message is sent, so the handler sees it. An empty message string means
	 * success and sends what 1 with the rooms. Any other message, null included, sends what 2,
	 * whose text the handler does not read.
	 */
	void doquery() {
		mProgressdDialog = new PointDialog(this);
		mProgressdDialog.show();
		new Thread() {
			public void run() {
				super.run();
				GlobalHotelDao ghd=new GlobalHotelDao(GhotelRoomList.this);
				hotelRoomOutputParamters result = ghd.queryRoomList(hli);
				detail=ghd.queryHotelDatail(hli.getHotelID());
				if ("".equals(result.getMessage())) {
					mHandler.obtainMessage(1,result.getRoomList()).sendToTarget();
				} else {
					mHandler.obtainMessage(2,"暂无符合条件的房型，请更改条件查询").sendToTarget();
				}
			}
		}.start();
	}
	@Override
	public void onClick(View v) {
		// The tag is the checkbox id set in initView, unboxed here.
		initCheck((Integer)v.getTag());
	}
	/**
	 * Matches the tab by checkbox id and moves the pager to it. setCurrentItem then fires
	 * onPageSelected when the page actually changes, which reloads that page's data.
	 */
	void initCheck(int id){
		for (int i = 0; i < 5; i++) {
			ckTitles[i].setChecked(false);
			titles[i].setTextColor(Color.BLACK);
			if(ckTitles[i].getId()==id){
				titles[i].setTextColor(Color.WHITE);
				ckTitles[i].setChecked(true);
				vp.setCurrentItem(i);
			}
		}
	}
    /**
     * 定义Adapter
     *
     */
    class MyFragmentAdapter extends FragmentStatePagerAdapter{
    	/**
    	 * Holds the pre-created fragments. getItem hands back these same instances, so the pager
    	 * shows whatever state the activity has given them.
    	 */
    	private ArrayList<Fragment> gbf;
    	
        public MyFragmentAdapter(FragmentManager fm,ArrayList<Fragment> gbf) {
            super(fm);
            this.gbf=gbf;
        }

        @Override
        public Fragment getItem(int position) {
            return gbf.get(position);
        }

        @Override
        public int getCount() {
            return gbf.size();
        }
    }
}
