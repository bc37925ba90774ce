package com.drabevo.frtravel.app.aapad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.drabevo.tftpay.pluginlib.ITempusCallInfo;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.flight.FlightNewListAdapter;
import com.drabevo.frtravel.app.util.CheckInput;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.ExitApplication;
import com.drabevo.frtravel.app.util.MapCreator;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.model.flight.FlightSelectedInfo;
import com.drabevo.frtravel.model.newflight.segementInfo;
import com.drabevo.hotel.DateDialog;
import com.drabevo.hotel.onDateSelcetor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Booking screen for tablets. Each sub-form (contact, passenger, itinerary mailing, type or card
 * pickers, prompts) is pushed onto mHoldView as an overlay and popped when it closes. Saved
 * records live in PreferencesHelper stores, keyed by the strings "0" to "n-1".
 */
public class FlightListPad extends TempusActivity implements View.OnClickListener,ITempusCallInfo{
	//----------定义---------------------
	private HoldView mHoldView ;
	private Context context;
	private Resources r;
	public String[] data;
	//-------联系人-----------
	private PreferencesHelper mPreferencesHelperContact;
	PreferencesHelper mPreferencesHelperCon;
	PreferencesHelper mPreferencesHelperShip;
	TextView contact_type_value;
	ShipListAdapter mShipListAdapter;
	private ConListAdapter mConListAdapter;
	private Map<String, ?> history_people_con;
	private Set<String> sc;
	private int selcted_position_con;
	private String sele_id_con;
	private EditText conAddName;
	private EditText conAddNum;

	//---------乘机人--------
	private PeopleListAdapter mPeopleListAdapter;
	private PreferencesHelper mPreferencesHelper;
	private PreferencesHelper mPreferencesHelperPeo;
	PreferencesHelper mPreferencesHelperPA,mPreferencesHelperPE;
	TextView passenger_type_value;
	EditText fpeoaddName,fpeoaddNumber;
	TextView fpeoaddDel;
	ImageView fpeoBoyImg,fpeoGirlImg;
	TextView fpeoaddChildYearValue,fpeoaddChildMonthValue,fpeoaddChildDayValue;
	private Map<String, ?> history_people;
	private Map<Integer, Boolean> keypress;
	private ArrayList<String> selected_name,flightPeoInfos;//选中的乘机人id，选中的乘机人信息
	private int card_type;
	private String[] dateStr;
	private boolean isHasAdult;
	private Dialog dateDialog;
	private String strContactName;
	private String strContactMobile;
	private boolean blnNeedBack;
	private String  strContactID;
	
	private int peotypeAdd;
	private String namePE;
	private String idcardPE;
	private String namePA;
	private String idcardPA;
	private String birthday;
	private SimpleDateFormat sdf;
	Date date ;
	//-------报销行程单-----
	RelativeLayout shipFree,shipNofree;
	TextView shipNewAdd;
	private boolean blnPriceASC;
	private boolean blnTimeASC;
	ImageView shipNoneedImg,shipNeedImg;
	EditText dispatchName,dispatchTel,dispatchAddress,dispatchCode;
	TextView dispatchDel;
	TextView ship_type_value;
	private Intent intentDel;
	Intent intentShipDel;
	private FlightNewListAdapter adapter;
	private boolean isBaoxiao;
	private boolean[] ship_type;
	private List<segementInfo> flightInfos;
	private String adress;
	private String tkReceiver;
	private String tkPhone;
	private String strPostcode;
	private String selcted_id;
	private ListView shipAddressList;
	private PreferencesHelper mPreferencesHelperAdress;
	private Map<String, ?> history_people_ship;
	private Set<String> s;
	FlightSelectedInfo chooseDoneFsi;
	TextView foPayPrice;
	RelativeLayout rela_select_people;
	Intent intentContact;
	LinearLayout rela_show_people;
	//筛选
		private TextView[] tvs;
		private String[] strs;
		private ImageView ivSortPrice;
		private ImageView ivSortTime;
		ImageView rb_isbuy_baoxian;
		private boolean isNeedSubmit;
		private Boolean isBaoxian;
		private boolean FIRST_INIT;
		private int flt_selected;
		
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pad_fd_back:
			// Unregisters this activity from ExitApplication before finishing, so a later app-wide
			// exit does not try to close it again.
			ExitApplication.getInstance().remove((Activity) context);
			((Activity) context).finish();
			break;
	case R.id.pad_con_cancel:
	case R.id.pad_contactaoe_cancel:
	case R.id.pad_dispatch_newadd_cancel:
	case R.id.pad_dispatch_cancel:
	case R.id.pad_nameprompt_back:
	case R.id.pad_fo_back:
	case R.id.pad_peoaoe_cancel:
	case R.id.pad_peo_cancel:
	case R.id.pad_typeorcard_cancel:
	case R.id.pad_shipfreeprompt_back:
	case R.id.pad_shipnofreeprompt_back:
			// All cancel and back buttons only pop the top overlay and leave the saved data
			// untouched.
			mHoldView.removeNewView();
			break;
		//---联系人-----
		case R.id.pad_con_done:
			Intent datac = new Intent();
			if(mPreferencesHelperCon.getSize() == 0){
				Toast.makeText(FlightListPad.this, "您尚未选择添加联系人", 100).show();
			}else {
				// Picks the key at the selected list position from the store's key set.
				// selcted_position_con must be smaller than the number of stored contacts.
				sele_id_con = (String) sc.toArray()[selcted_position_con];
				datac.putExtra("selected", sele_id_con);
				mHoldView.removeNewView();

				strContactID = datac.getStringExtra("selected");
				
				String str = mPreferencesHelperContact.getValue(strContactID);
				try {
					JSONObject MJO = new JSONObject(str);
					strContactName = MJO.getString("name");
					strContactMobile = MJO.getString("phone");
					contact_type_value.setText(strContactName+" "+strContactMobile);
					setTextColor(contact_type_value, true);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.pad_con_add:
			mHoldView.addNewView(R.layout.flight_contactaoe_pad);
			Intent intentca = new Intent();
			intentca.putExtra("name", "");
			intentca.putExtra("phone", "");
			intentca.putExtra("request","add");
			initialContactAdd(intentca);
			break;
		case R.id.pad_contactaoe_done:
			if (CheckInput.isEmpty(conAddName.getText().toString())) {
                DialogHelper.showErrorDialog(this, new StringBuilder(String.valueOf(r.getString(R.string.ho_contact_person_c))).append(r.getString(R.string.cannot_empty)).toString(), true);
                return;
            }else if (!CheckInput.isMobileNumber(conAddNum.getText().toString())) {
                DialogHelper.showErrorDialog(this, new StringBuilder(String.valueOf(r.getString(R.string.ho_contact_mobile_c))).append(r.getString(R.string.format_error)).toString(), true);
                return;
            }else {
            	
            	// Edit mode overwrites the record under its existing id. Any other request,
            	// including a missing intent, appends a new record.
            	if(intentContact!=null&&intentContact.getStringExtra("request").equals("edit")){
                	MapCreator mMapCreator = new MapCreator();
                	mPreferencesHelperCon.setValue(intentContact.getStringExtra("id"), new JSONObject(mMapCreator.FpMapCreatorContact(conAddName.getText().toString(), conAddNum.getText().toString())).toString());
                }
                else {
                	MapCreator mMapCreator = new MapCreator();
                	// New keys equal the current size: with keys "0", "1" and "2" stored, the next
                	// one is "3". This only works while keys stay contiguous, which is why every
                	// removal is followed by renameId().
                	mPreferencesHelperCon.setValue(Integer.toString(mPreferencesHelperCon.getSize()), new JSONObject(mMapCreator.FpMapCreatorContact(conAddName.getText().toString(), conAddNum.getText().toString())).toString());
    			}
            	mHoldView.removeNewView() ;
	
				// Reload the map and key set before notifying, so the adapter reads the changed
				// data.
				history_people_con = mPreferencesHelperCon.getAll();
				sc = history_people_con.keySet();
				mConListAdapter.notifyDataSetChanged();
            }
			break;
		case R.id.pad_contactaoe_del:
        	
			Log.i("FlightListPad", "---con del---"+intentContact.getStringExtra("id"));
        	mPreferencesHelperCon.remove(intentContact.getStringExtra("id"));
        	// Renumbers the remaining keys to close the gap, so the size-based keys used when
        	// adding stay unique.
        	mPreferencesHelperCon.renameId();
	    	mHoldView.removeNewView();

	        history_people_con = mPreferencesHelperCon.getAll();
			sc = history_people_con.keySet();
			mConListAdapter.notifyDataSetChanged();
			break;
			//---报销行程单---新增
		case R.id.pad_dispatch_newadd_done:
			if (CheckInput.isEmpty(dispatchName.getText().toString().trim())) {
                DialogHelper.showErrorDialog(this, new StringBuilder(String.valueOf(r.getString(R.string.fo_receiver_c))).append(r.getString(R.string.cannot_empty)).toString(), true);
                return;
            }else if (!CheckInput.isMobileNumber(dispatchTel.getText().toString().trim())) {
            	DialogHelper.showErrorDialog(this, new StringBuilder(String.valueOf(r.getString(R.string.ho_receive_mobile_c))).append(r.getString(R.string.format_error)).toString(), true);
                return;
            }else if (CheckInput.isEmpty(dispatchAddress.getText().toString().trim())) {
                DialogHelper.showErrorDialog(this, new StringBuilder(String.valueOf(r.getString(R.string.fo_address_c))).append(r.getString(R.string.cannot_empty)).toString(), true);
                return;
            }else if (!CheckInput.isPostcode(dispatchCode.getText().toString().trim())) {
            	DialogHelper.showErrorDialog(this, new StringBuilder(String.valueOf(r.getString(R.string.pi_postcode_c))).append(r.getString(R.string.format_error)).toString(), true);
                return;
            }else{
            	// The delete button is hidden only in add mode. When it is visible, the form edits
            	// the record whose id came in intentShipDel.
            	if(dispatchDel.getVisibility()==View.GONE){
            		MapCreator mMapCreator = new MapCreator();
                	mPreferencesHelperShip.setValue(Integer.toString(mPreferencesHelperShip.getSize()), new JSONObject(mMapCreator.FpMapCreatorAdress(dispatchName.getText().toString(), dispatchTel.getText().toString(), dispatchAddress.getText().toString(), dispatchCode.getText().toString())).toString());
            	}else{
            		MapCreator mMapCreator = new MapCreator();
                	mPreferencesHelperShip.setValue(intentShipDel.getStringExtra("id"), new JSONObject(mMapCreator.FpMapCreatorAdress(dispatchName.getText().toString(), dispatchTel.getText().toString(), dispatchAddress.getText().toString(), dispatchCode.getText().toString())).toString());
            	}
            }
			// Only reached after every field has passed validation; each failed check returns
			// above.
			mHoldView.removeNewView();

			history_people_ship = mPreferencesHelperShip.getAll();
			s = history_people_ship.keySet();
			mShipListAdapter.notifyDataSetChanged();
			break;
		case R.id.pad_dispatch_del:
			mPreferencesHelperShip.remove(intentShipDel.getStringExtra("id"));
        	mPreferencesHelperShip.renameId();
	    	mHoldView.removeNewView() ;
			history_people_ship = mPreferencesHelperShip.getAll();
			s = history_people_ship.keySet();
			mShipListAdapter.notifyDataSetChanged();
			break;
		case R.id.pad_dispatch_done:
			// Choosing "need itinerary" requires at least one stored address. With no addresses
			// and "no need" chosen, the form closes with shipping off.
			if (mPreferencesHelperShip.getSize() == 0&&shipNeedImg.getVisibility()==View.VISIBLE) {
				Toast.makeText(this, "您尚未选择添加地址", 100).show();
			}else{
				Intent datad = new Intent();
				if (mPreferencesHelperShip.getSize() == 0) {
					datad.putExtra("is_ship",false);
				}else{
				datad.putExtra("ship_type",getShipType());
				// The list position is counted from the opposite end of the stored keys. With 5
				// addresses and selcted_id "1", the stored key is "3".
				datad.putExtra("selcted_id",String.valueOf(mPreferencesHelperShip.getSize() - Integer.parseInt(selcted_id) - 1));	
				datad.putExtra("is_ship", shipNeedImg.getVisibility()==View.VISIBLE ? true : false);
				}
				mHoldView.removeNewView() ;

				// No stored addresses always means no mailing, whatever was toggled.
				isBaoxiao = datad.getBooleanExtra("is_ship", false);
				
				if (datad.getBooleanExtra("is_ship", false)) {
					ship_type = datad.getBooleanArrayExtra("ship_type");
					ship_type_value.setText("邮寄行程单");
					setTextColor(ship_type_value, true);
					try {
						// The address fields are read from mPreferencesHelperAdress using the key
						// converted above. A JSON error leaves the previous receiver, phone,
						// address and postcode in place.
						String str2 = mPreferencesHelperAdress.getValue(datad.getStringExtra("selcted_id"));
						JSONObject MJO = new JSONObject(str2);
						strPostcode = MJO.getString("emscode");
						adress = MJO.getString("adress");
						tkReceiver = MJO.getString("name");
						tkPhone = MJO.getString("phone");
					} catch (JSONException e) {
						
					}
				}else {
					ship_type_value.setText("不需要报销行程单");
					setTextColor(ship_type_value, false);
				}
				// Recomputed because the shipping choice is part of the payable amount built by
				// initPrice().
				foPayPrice.setText("￥" + initPrice());
			}
			break;
		case R.id.pad_dispatch_noneed:
			shipNoneedImg.setVisibility(View.VISIBLE);
			shipNeedImg.setVisibility(View.GONE);
			shipFree.setVisibility(View.GONE);
			shipNofree.setVisibility(View.GONE);
			shipNewAdd.setVisibility(View.GONE);
			shipAddressList.setVisibility(View.GONE);
			break;
		case R.id.pad_dispatch_need:
			shipNoneedImg.setVisibility(View.GONE);
			shipNeedImg.setVisibility(View.VISIBLE);
			shipFree.setVisibility(View.VISIBLE);
			shipNofree.setVisibility(View.VISIBLE);
			shipNewAdd.setVisibility(View.VISIBLE);
			shipAddressList.setVisibility(View.VISIBLE);
			// setTogg() runs only when the shipping options become visible.
			setTogg();
			break;
		case R.id.pad_dispatch_free:
			setShipType(true,false);
			break;
		case R.id.pad_dispatch_free_pro:
			mHoldView.addNewView(R.layout.flight_shipfree_prompt_pad);
			initialFreePrompt();
			break;
		case R.id.pad_dispatch_nofree:
			setShipType(false,true);
			break;
		case R.id.pad_dispatch_nofree_pro:
			mHoldView.addNewView(R.layout.flight_shipnofree_prompt_pad);
			initialNofreePrompt();
			break;
		case R.id.pad_dispatch_newadd:
			mHoldView.addNewView(R.layout.flight_dispatch_newadd_pad);
			Intent intentd = new Intent();
			intentd.putExtra("name", "");
			intentd.putExtra("adress_phone", "");
			intentd.putExtra("adress","");
			intentd.putExtra("ems_code", "");
			intentd.putExtra("request","add");
			initialDispatchAdd(intentd);
			break;
			//------乘机人-----
		case R.id.pad_peoaoe_name_prompt:
			mHoldView.addNewView(R.layout.flight_name_prompt_pad);
			initialPeoplePrompt();
			break;
		case R.id.pad_peoaoe_type:
			mHoldView.addNewView(R.layout.flight_peotypeorcard_pad);
			initialType();
			break;
		case R.id.pad_peoaoe_cardtype:
			mHoldView.addNewView(R.layout.flight_peotypeorcard_pad);
			initialCard();
			break;
		case R.id.pad_peoaoe_boyimg:
			fpeoBoyImg.setBackgroundResource(R.drawable.img_for);fpeoGirlImg.setBackgroundResource(R.drawable.img_for2);
			break;
		case R.id.pad_peoaoe_girlimg:
			fpeoBoyImg.setBackgroundResource(R.drawable.img_for2);fpeoGirlImg.setBackgroundResource(R.drawable.img_for);
			break;
		case R.id.pad_peoaoe_childbirth:
			DateDialog.Bulider ab = new DateDialog.Bulider(this);
			dateDialog = ab.createDialog(null);
			ab.setMonDateSelcetor(new onDateSelcetor() {
				
				@Override
				public void ondatechange(String date) {
					// Expects the picker to return three "-"-separated parts, year first, then
					// month, then day.
					dateStr = date.split("-");
					fpeoaddChildYearValue.setText(dateStr[0]+"年");
					fpeoaddChildMonthValue.setText(dateStr[1]+"月");
					fpeoaddChildDayValue.setText(dateStr[2]+"日");
					
				}
			});
			dateDialog.show();
			break;
		//--新增乘机人
		case R.id.pad_peo_add:
			mHoldView.addNewView(R.layout.flight_peoaddoredit_pad);
			Intent intent1 = new Intent();
			intent1.putExtra("name", "");
			intent1.putExtra("idcard", "");
			intent1.putExtra("request","add");
			initialPeopleAdd(intent1);
			break;
		case R.id.pad_peo_done:
			Intent data = new Intent();
			if(mPreferencesHelper.getSize() == 0){
				Toast.makeText(FlightListPad.this, "您尚未选择添加联系人", 100).show();
			}else {
				ArrayList<String> mList = new ArrayList<String>();
				// List index i maps to stored key size-1-i: with 4 passengers, row 0 is key "3".
				// keypress must hold an entry for every index, or unboxing it fails.
				for (int i = 0; i < history_people.size(); i++) {
					if(keypress.get(i)){
						mList.add(Integer.toString(history_people.size()-1-i));
						try {
							 
								JSONObject MJSO = new JSONObject(mPreferencesHelper.getValue(Integer.toString(history_people.size()-1-i)));
								// peotype 0 is an adult. At least one adult must be selected
								// before children or infants are accepted.
								if (Integer.parseInt(MJSO.getString("peotype"))==0) {
									isHasAdult = true;
								}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				if (mList.size() == 0) {
					Toast.makeText(FlightListPad.this, "请选择乘机人", 100).show();
				}else{
					if (!isHasAdult) {
						Toast.makeText(FlightListPad.this, "婴儿或儿童需要要成人陪伴", 100).show();
					}else {
						data.putExtra("selected",mList);//将mList带出一起传进
						mHoldView.removeNewView();
						ArrayList<String>  flightPeoInfosTem = new ArrayList<String>();
						// With the same count, compare each newly selected record to the previous
						// snapshot. Any difference, or a different count, marks the order for
						// resubmission.
						if(data.getStringArrayListExtra("selected").size()==selected_name.size()){
							int arraySize = 0;
							for (String info : data.getStringArrayListExtra("selected") ) {
								flightPeoInfosTem.add(mPreferencesHelperPeo.getValue(info));
								if (flightPeoInfos.contains(mPreferencesHelperPeo.getValue(info))) {
									arraySize++;
								}
							}
							if (arraySize != selected_name.size()) {
								isNeedSubmit = true;
							}
							// The snapshot is replaced only in the same-count branch.
							flightPeoInfos = flightPeoInfosTem;
						}else {
							isNeedSubmit = true;
						}
						selected_name = data.getStringArrayListExtra("selected");//获取选中所有id
						foPayPrice.setText("￥" + initPrice());
						findViewById(R.id.fd_tv_addpeo_pad).setVisibility(View.GONE);
						ViewGroup.LayoutParams LP = rela_select_people.getLayoutParams();
						// 59 px per passenger row, with at least one row of height. For example, 3
						// passengers give 177.
						LP.height = selected_name.size() < 2 ? 59 : selected_name.size() * 59;
						rela_select_people.setLayoutParams(LP);
						// Keeps the first child, the header row, and drops the rows from the
						// previous selection before they are rebuilt.
						rela_show_people.removeViews(1, rela_show_people.getChildCount() - 1);
						setBaoXianText(isBaoxian);
						if( selected_name.size() == 0){
							passenger_type_value.setVisibility(View.VISIBLE);
							passenger_type_value.setText("请选择登机人");
							setTextColor(passenger_type_value, false);
							setTextColor(tvs[2], false);
							setTextColor(tvs[3], false);
						}else {
							
						
						for (int position = 0; position < selected_name.size(); position++) {
							String string = (String) selected_name.toArray()[position];
						passenger_type_value.setVisibility(View.GONE);
						try {
							LinearLayout llll = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.fd_addpeopele_show_pad, null);
							llll.setLayoutParams(new  ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 59));
							llll.setGravity(Gravity.CENTER_VERTICAL);
							TextView tv = (TextView) llll.findViewById(R.id.fd_tv_addpeo_pad);
							JSONObject MJO3 = new JSONObject(mPreferencesHelperPeo.getValue(string));
							tv.setText(MJO3.getString("name")+" "+MJO3.getString("idcard"));
							// Children ("1") and infants ("2") are listed with their birthday
							// instead of their document number.
							if("1".equals(MJO3.getString("peotype"))){
								tv.setText(MJO3.getString("name")+" "+MJO3.getString("birthday"));
								setTextColor(tv, true);
								setTextColor(tvs[2], true);
								setTextColor(tvs[3], true);
							}
							if("2".equals(MJO3.getString("peotype"))){
								tv.setText(MJO3.getString("name") +" "+MJO3.getString("birthday"));
								setTextColor(tv, true);
								setTextColor(tvs[2], true);
								setTextColor(tvs[3], true);
							}
							// A single passenger is shown inline rather than as a row. The return
							// leaves onClick, so the second price refresh is skipped; the price
							// was already updated above.
							if(selected_name.size() == 1){
								passenger_type_value.setVisibility(View.VISIBLE);
								passenger_type_value.setText(MJO3.getString("name")+" "+MJO3.getString("idcard"));
								setTextColor(passenger_type_value, true);
								setTextColor(tvs[2], true);
								setTextColor(tvs[3], true);
								return;
							}

							rela_show_people.addView(llll);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						}
						foPayPrice.setText("￥" + initPrice());
					}
				}
			}
			}
			break;
		// A hidden delete button means add mode; otherwise the form edits the passenger in
		// intentDel.
		case R.id.pad_peoaoe_done:
			if (fpeoaddDel.getVisibility() == View.GONE) {
				if(!checkName(fpeoaddName)){
					return;
				}
				Log.i("FlightListPad", "---peotype444---"+peotypeAdd);
				// The ID-card format is checked only for an adult (peotype 0) using card type 0.
				// Other combinations accept any number.
				if (peotypeAdd != 0 || !(card_type == 0)) {
				}else {
					if (!CheckInput.isIdCardNo(fpeoaddNumber.getText().toString())) {
						Toast.makeText(FlightListPad.this, "身份证输入错误", 150).show();
						return;
					}else if (CheckInput.isEmpty(fpeoaddNumber.getText().toString())) {
						Toast.makeText(FlightListPad.this, "请输入正确的证件号码", 150).show();
		                return;
		            }
				}
				initDate();
				if (date != null) {
					 Log.i("FlightListPad", "---birthday111---"+date.getYear());
					 // Date.getYear() returns the year minus 1900. If the date was built with a
					 // full year, getYear() gives 2014, and setting it to 2014-1900=114 restores
					 // 2014.
					 date.setYear(date.getYear()-1900);
				}
	              birthday = date != null ? sdf.format(date) : "";
				  Log.i("FlightListPad", "---birthday 2014-02-26 ?---"+birthday);
				  try{
		         		    // If date is null, getTime() throws. The exception is caught and the
		         		    // record is saved with an empty birthday.
		         		    if(date.getTime() > System.currentTimeMillis())
		         		    {
		         		        //如果时间不满足，弹出提示
		         		    	Toast.makeText(FlightListPad.this, "所选日期晚于今天", 100).show();
		         		        return;
		         		    }
	                }catch (Exception e) {
						e.printStackTrace();
					}
			namePA = fpeoaddName.getText().toString();
    		idcardPA = fpeoaddNumber.getText().toString();
    		 String aa = Integer.toString(mPreferencesHelperPA.getSize());
    		// card_type indexes R.array.certification_type, so it must be within that array's
    		// bounds.
    		mPreferencesHelperPA.setValue(aa, new JSONObject(MapCreator.FpMapCreatorPeople(namePA, Integer.toString(card_type), idcardPA, Integer.toString(peotypeAdd), birthday, getResources().getStringArray(R.array.certification_type)[card_type])).toString());
    		Log.i("FlightListPad", "---77---"+mPreferencesHelperPA.getValue(aa));

    		mHoldView.removeNewView();

    		// The stored list has changed, so the current selection is cleared and the list
    		// reloaded.
    		FIRST_INIT = true;
        	selected_name = new ArrayList<String>();
	        history_people = mPreferencesHelper.getAll();
			mPeopleListAdapter.notifyDataSetChanged();
			}else {
	
				if(!checkName(fpeoaddName)){
					return;
				}
				if (peotypeAdd != 0 || !(card_type == 0)) {
				}else {
					if (!CheckInput.isIdCardNo(fpeoaddNumber.getText().toString())) {
							Toast.makeText(FlightListPad.this, "身份证输入错误", 150).show();
							return;
					}else if (CheckInput.isEmpty(fpeoaddNumber.getText().toString())) {
						Toast.makeText(FlightListPad.this, "请输入正确的证件号码", 150).show();
		                return;
		            }
				}
				initDate();
				if (date != null) {
					 Log.i("FlightListPad", "---birthday222---"+date.getYear());
					 date.setYear(date.getYear()-1900);
				}
                birthday = date != null ? sdf.format(date) : "";
                Log.i("FlightListPad", "---birthday333---"+birthday);
       		 	try{
	                   if(date.getTime() > System.currentTimeMillis())
		         		    {
		         		        //如果时间不满足，弹出提示
		         		    	Toast.makeText(FlightListPad.this, "所选日期晚于今天", 100).show();
		         		        return;
		         		    }
	           	}catch(Exception e){
            		e.printStackTrace();
            	}
			// An edit removes the old record, renumbers, then appends. The edited passenger
			// therefore moves to the last key.
			mPreferencesHelperPE.remove(intentDel.getStringExtra("id"));
	    	mPreferencesHelperPE.renameId();
	    	namePE = fpeoaddName.getText().toString();
    		idcardPE = fpeoaddNumber.getText().toString();		
    		mPreferencesHelperPE.setValue(Integer.toString(mPreferencesHelperPE.getSize()), new JSONObject(MapCreator.FpMapCreatorPeople(namePE, Integer.toString(card_type), idcardPE, Integer.toString(peotypeAdd), birthday,getResources().getStringArray(R.array.certification_type)[card_type])).toString());
    		Log.i("FlightListPad", "---99---"+mPreferencesHelperPE.getValue(Integer.toString(mPreferencesHelperPE.getSize())));
    		mHoldView.removeNewView(); 
    		
    		FIRST_INIT = true;
        	selected_name = new ArrayList<String>();
	        history_people = mPreferencesHelper.getAll();
			mPeopleListAdapter.notifyDataSetChanged();
		}
	
			break;
		case R.id.pad_peoeaoe_del:
	    	Log.i("FlightListPad", "---del id is---"+intentDel.getStringExtra("id"));
	    	mPreferencesHelperPE.remove(intentDel.getStringExtra("id"));
	    	mPreferencesHelperPE.renameId();
			mHoldView.removeNewView() ;
	
			FIRST_INIT = true;
	        history_people = mPreferencesHelper.getAll();
			Log.i("FlightListPad", "---after del history_people---" + history_people.size());

			// Deleting shifts every index, so the old checkbox states and selection no longer
			// match and are discarded.
			keypress = new HashMap<Integer, Boolean>();
			selected_name = new ArrayList<String>();

			mPeopleListAdapter.notifyDataSetChanged();
			break;
			
		case R.id.padfl_tv_sort_time://时间排序
			// Sorts flightInfos in place, so the adapter and later sorts see the new order.
			List<segementInfo> sortFlight = (List<segementInfo>) flightInfos;
			for (int i = 0; i < sortFlight.size(); i++) {
				// setSort picks the field that segementInfo's natural ordering compares, and must
				// run before Collections.sort.
				sortFlight.get(i).setSort("time");
	        }
			// blnTimeASC true means this click sorts descending. The flag flips afterwards, so
			// clicks alternate.
			if(blnTimeASC){
				this.ivSortTime.setBackgroundDrawable(r.getDrawable(R.drawable.btn_below_ckeck));
				Collections.sort(sortFlight);
				Collections.reverse(sortFlight);
			}else{
				this.ivSortTime.setBackgroundDrawable(r.getDrawable(R.drawable.btn_above_ckeck));
				Collections.sort(sortFlight);
			}

			adapter.setAdapter(sortFlight);
			adapter.setCount(sortFlight.size());
			adapter.notifyDataSetChanged();
			
			blnTimeASC=!blnTimeASC;
			// Resets the price arrow to its unselected look, keeping its current direction.
			if(blnPriceASC){
				this.ivSortPrice.setBackgroundDrawable(r.getDrawable(R.drawable.btn_above_normal));
			}else{
				this.ivSortPrice.setBackgroundDrawable(r.getDrawable(R.drawable.btn_below_normal));
			}
			
			break;
		case R.id.padfl_tv_sort_price://价格排序
			List<segementInfo> sortFlight2 = (List<segementInfo>) flightInfos;
			for (int i = 0; i < sortFlight2.size(); i++) {
				sortFlight2.get(i).setSort("price");
	        }
			// Same toggle as time sorting: a true flag yields descending order, then flips.
			if(blnPriceASC){
				this.ivSortPrice.setBackgroundDrawable(r.getDrawable(R.drawable.btn_below_normal));
				Collections.sort(sortFlight2);
				Collections.reverse(sortFlight2);
			}else{
				this.ivSortPrice.setBackgroundDrawable(r.getDrawable(R.drawable.btn_above_normal));
				Collections.sort(sortFlight2);
			}

			adapter.setAdapter(sortFlight2);
			adapter.setCount(sortFlight2.size());
			adapter.notifyDataSetChanged();
			
			blnPriceASC=!blnPriceASC;
			if(blnTimeASC){
				this.ivSortTime.setBackgroundDrawable(r.getDrawable(R.drawable.btn_above_ckeck));
			}else{
				this.ivSortTime.setBackgroundDrawable(r.getDrawable(R.drawable.btn_below_ckeck));
			}
			
			break;
		case R.id.padfl_tv_ac_filter://航司筛选
			
			LinkedHashMap<String, String> notLimit = new LinkedHashMap<String , String>();
		    notLimit.put("companyname", r.getString(R.string.not_limit));
		    notLimit.put("companycode", "");
			
			ArrayList<String> map = Common.getFlightCompanyList(this);
			List<String> lAirlineCompany = new ArrayList<String>();
			// Entry 0 is the "no limit" choice, and entry i otherwise takes company i-1.
			for (int i = 0; i < map.size(); i++) {
				if(i==0)
				lAirlineCompany.add("不限");
				else
				lAirlineCompany.add(map.get(i-1));
			}
			
			strs = lAirlineCompany.toArray(new String[0]);
			Log.i("FlightListPad", "---strs---" + strs);
			Intent mIntent = new Intent(this,FlightFilterPad.class);
			mIntent.putExtra("flts",flt_selected);
			mIntent.putExtra("strs",strs);
			// Request code 8 identifies this filter's result. flt_selected carries the current
			// choice so the filter screen can preselect it.
			startActivityForResult(mIntent,8);
			
			break;
		case R.id.pad_fl_iv_left:
			changDatePaker(R.id.pad_fl_iv_left, null);
			break;
		case R.id.pad_fl_iv_right:
			changDatePaker(R.id.pad_fl_iv_right, null);
			break;
			
		case R.id.padfd_tv_order:
			launchActivity(chooseDoneFsi);
			break;
			//======乘机人======
		case R.id.padfo_select_people:
			mHoldView.addNewView(R.layout.flight_people_pad);
			Intent t_int = new Intent();
			t_int.putExtra("ishasChild", isHasBabyTK(1));
			t_int.putExtra("ishasBaby", isHasBabyTK(2));
			t_int.putExtra("blnNeedBack", blnNeedBack);
			initialPeople(t_int);
			break;
		case R.id.padfo_select_contact:
			mHoldView.addNewView(R.layout.flight_con_pad);
			Intent c_int = new Intent();
			// The previously chosen contact is passed only after one has been picked.
			if(strContactID!=null){
				c_int.putExtra("pre_sele",strContactID);
			}
			initialContact(c_int);
			break;
		case R.id.padfo_is_buy_baoxian:
			// Toggling insurance changes the order contents, so it forces resubmission and a new
			// price.
			isBaoxian=!isBaoxian;
			if(isBaoxian){
				this.rb_isbuy_baoxian.setBackgroundResource(R.drawable.icon_is);
			}else{
				this.rb_isbuy_baoxian.setBackgroundResource(R.drawable.icon_no);
			}
			setBaoXianText(isBaoxian);
			isNeedSubmit = true;
			foPayPrice.setText("￥" + initPrice());
			break;
		case R.id.padfo_ship_ticket:
			mHoldView.addNewView(R.layout.flight_dispatch_pad);
			initialDispatch(isBaoxiao);
			break;
		case R.id.padfo_selct_paytype:
			mHoldView.addNewView(R.layout.flight_peotypeorcard_pad);
			initialPay();
			break;
		case R.id.padfo_pay:
			if (!checkInputPay()) {
				return;
			} else {
				// isNeedSubmit is set whenever passengers or insurance change. Only then does
				// doSubmit() run; otherwise payOrder() is called directly.
				if (isNeedSubmit) {
					doSubmit();
				} else {
					payOrder();
				}
			}
			break;
		}
	}
}
