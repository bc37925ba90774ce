package com.drabevo.frtravel.app.aapad;

import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.drabevo.tftpay.pluginlib.ITempusCallInfo;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.model.newflight.canbinClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightListPad extends TempusActivity implements OnClickListener,ITempusCallInfo {
	private boolean blnNeedBack;
	private SimpleDateFormat sdf;

	private String name;
	private ListView shipAddressList;
	private Resources r;
	private HoldView mHoldView;
	private LinearLayout hsv;
	ListView fd_addpeople_list;
	private Set<String> sc;
	private Set<String> s;
	private Map<String, ?> history_people;
	private Map<String, ?> history_people_con;
	private Map<String, ?> history_people_ship;
	ShipListAdapter mShipListAdapter;
	private ConListAdapter mConListAdapter;
	private PeopleListAdapter mPeopleListAdapter;
	// 联系人listview
	ListView conList;

	// 选中人物的ID
	private ArrayList<String> selected_name;
	Date date;

	// 选中的配送地址
	private String selcted_id;
	private int selcted_position, selcted_position_con;

	// cardActivity
	CardAdapter cardAdapter;
	public String[] data;
	private int cardSelected;

	TextView fpeoaddTypeValue, fpeoaddCardtypeValue, fpeoaddCardOrBirth, fpeoaddChildDayValue, fpeoaddChildMonthValue, fpeoaddChildYearValue,
			pay_type_value, fpeoGirl, fpeoBoy;

	private int card_type, peotype, peotypeAdd;
	private boolean FIRST_INIT;
	private Map<Integer, Boolean> keypress;
	ImageView fpeoArrow, fpeoArrowChild, fpeoBoyImg, fpeoGirlImg;
	private int payInput;
	EditText fpeoaddNumber;
	RelativeLayout fpeoaddCardtype, fpeoChildbirth;
	private PreferencesHelper mPreferencesHelper;

	class CardAdapter extends BaseAdapter {
		TextView tv;

		/**
		 * The given view must be a TextView. It receives the text of the chosen row.
		 */
		public CardAdapter(View v) {
			tv = (TextView) v;
		}

		@Override
		public int getCount() {
			return data.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Only this adapter reuses convertView. The holder keeps the lookups out of every
			// bind.
			if (convertView == null) {
				viewHoder vh = new viewHoder();
				LinearLayout re = (LinearLayout) LayoutInflater.from(FlightListPad.this).inflate(R.layout.flight_peocard_item_pad, null);
				TextView tv = (TextView) re.findViewById(R.id.choice_activ_tv_pad);
				RadioButton rb = (RadioButton) re.findViewById(R.id.choice_activ_radio_pad);
				vh.tv = tv;
				vh.rb = rb;
				convertView = re;
				convertView.setTag(vh);
			}
			viewHoder vh = (viewHoder) convertView.getTag();
			vh.tv.setText(data[position]);

			// The radio is set both ways because recycled rows carry the previous check state.
			if (position == cardSelected) {
				vh.rb.setChecked(true);
			} else {
				vh.rb.setChecked(false);
			}

			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					cardSelected = position;
					cardAdapter.notifyDataSetChanged();
					// The chooser view is removed before the target field is updated.
					mHoldView.removeNewView();
					tv.setText(data[position]);

					// One adapter class serves several choosers. Comparing the target TextView
					// tells which field the chosen row belongs to.
					if (tv.equals(pay_type_value)) {
						// The pay list is shown in reverse order, so the row index is flipped. For
						// example, with 3 entries, position 0 gives payInput 2 and position 2
						// gives 0.
						payInput = data.length - position - 1;
						Log.i("FlightListPad", "---payInput is---" + payInput);
					} else if (tv.equals(fpeoaddTypeValue) && position > 0) {
						fpeoBoyImg.setVisibility(View.VISIBLE);
						fpeoGirlImg.setVisibility(View.VISIBLE);
						fpeoBoy.setVisibility(View.VISIBLE);
						fpeoGirl.setVisibility(View.VISIBLE);

						fpeoaddChildYearValue.setVisibility(View.VISIBLE);
						fpeoaddChildMonthValue.setVisibility(View.VISIBLE);
						fpeoaddChildDayValue.setVisibility(View.VISIBLE);
						fpeoArrowChild.setVisibility(View.VISIBLE);
						fpeoaddCardOrBirth.setText("出生日期");
						fpeoaddCardtype.setClickable(false);
						fpeoChildbirth.setClickable(true);
						fpeoaddCardtypeValue.setVisibility(View.GONE);
						fpeoArrow.setVisibility(View.GONE);
						fpeoaddNumber.setVisibility(View.GONE);

						peotypeAdd = position;
						Log.i("FlightListPad", "---peotype111---" + peotypeAdd);
						performBirth(peotypeAdd);
					} else {
						fpeoBoyImg.setVisibility(View.GONE);
						fpeoGirlImg.setVisibility(View.GONE);
						fpeoBoy.setVisibility(View.GONE);
						fpeoGirl.setVisibility(View.GONE);

						fpeoaddChildYearValue.setVisibility(View.GONE);
						fpeoaddChildMonthValue.setVisibility(View.GONE);
						fpeoaddChildDayValue.setVisibility(View.GONE);
						fpeoArrowChild.setVisibility(View.GONE);
						fpeoaddCardtypeValue.setVisibility(View.VISIBLE);
						fpeoArrow.setVisibility(View.VISIBLE);
						fpeoaddNumber.setVisibility(View.VISIBLE);
						fpeoaddCardOrBirth.setText("证件号码");
						fpeoaddCardtype.setClickable(true);
						fpeoChildbirth.setClickable(false);
						peotypeAdd = position;
						// This branch also runs for passenger-type position 0, so card_type is
						// overwritten with 0 there too.
						card_type = position;
					}
					Log.i("FlightListPad", "---peotype333---" + peotypeAdd);
				}
			});
			return convertView;
		}
	}

	class PeopleListAdapter extends BaseAdapter {
		private JSONObject MJO;

		@Override
		public int getCount() {
			return history_people.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public void setDeafaultPotion() {

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LayoutInflater mLayoutInflater = LayoutInflater.from(FlightListPad.this);

			// Default ticks are worked out only until the first row tap clears FIRST_INIT. After
			// that, keypress keeps whatever the taps made it.
			if (FIRST_INIT) {
				if (selected_name.size() == 0 && position == 0) {
					try {
						Log.i("FlightListPad", "---88---" + Integer.toString(history_people.size() - 1 - position));
						Log.i("FlightListPad", "---88value---" + mPreferencesHelper.getValue(Integer.toString(history_people.size() - 1 - position)));
						// Saved passengers are stored under string keys, and rows are read in
						// reverse key order. For example, with 5 saved people, position 0 reads
						// key "4" and position 4 reads key "0".
						MJO = new JSONObject(mPreferencesHelper.getValue(Integer.toString(history_people.size() - 1 - position)));
						peotype = Integer.parseInt(MJO.getString("peotype"));
						// With nothing selected yet, the first row is pre-ticked only when its
						// peotype is "0". Any read or parse failure leaves it unticked.
						if (MJO.getString("peotype").equals("0")) {
							keypress.put(position, true);
						} else {
							keypress.put(position, false);
						}
					} catch (Exception e1) {
						keypress.put(position, false);
					}
				} else {
					keypress.put(position, false);
				}
				// Rows whose key is already in selected_name are always ticked, overriding the
				// default above.
				if (selected_name.size() > 0) {
					for (String iterable_element : selected_name) {
						if (iterable_element.equals(Integer.toString(history_people.size() - 1 - position))) {
							keypress.put(position, true);
						}
					}
				}
			}

			// Rows are inflated fresh on every call and convertView is ignored. Listeners and
			// checked state are therefore rebuilt on each bind.
			LinearLayout ll = (LinearLayout) mLayoutInflater.inflate(R.layout.fd_addflightpeo_item_pad, null);
			final TextView name = (TextView) ll.findViewById(R.id.fd_add_flight_peo_name_tv);
			final TextView id = (TextView) ll.findViewById(R.id.fd_add_flight_peo_id_tv);
			RadioButton checkb = (RadioButton) ll.findViewById(R.id.fd_add_flight_peo_checkBox);
			// keypress must already hold an entry for this position here, since unboxing a missing
			// value throws.
			checkb.setChecked(FlightListPad.this.keypress.get(position));
			checkb.setSelected(FlightListPad.this.keypress.get(position));
			LinearLayout ll_sele = (LinearLayout) ll.findViewById(R.id.fd_add_flight_peo_sele_linear);
			RelativeLayout ll_edit = (RelativeLayout) ll.findViewById(R.id.fd_add_flight_peo_edit_rela);
			ll_edit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mHoldView.addNewView(R.layout.flight_peoaddoredit_pad);
					Intent intent = new Intent();
					intent.putExtra("name", name.getText().toString());
					intent.putExtra("idcard", id.getText().toString());
					intent.putExtra("id", Integer.toString(history_people.size() - 1 - position));
					intent.putExtra("request", "edit");
					intent.putExtra("blnNeedBack", blnNeedBack);
					Log.i("FlightListPad", "---before del id is 0?---" + Integer.toString(history_people.size() - 1 - position));
					initialPeopleEdit(intent);

				}

			});
			ll_sele.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					FIRST_INIT = false;
					String str = null;
					// The key is dropped from selected_name so the bind loop below no longer
					// forces this row back to ticked. From now on the toggle decides its state.
					for (String iterable_element : selected_name) {
						if (iterable_element.equals(Integer.toString(history_people.size() - 1 - position))) {
							str = iterable_element;
						}
					}
					if (str != null) {
						selected_name.remove(str);
					}
					// The tick toggles only when setIsSupportBabyTK(position) returns true.
					if (setIsSupportBabyTK(position)) {
						try {
							MJO = new JSONObject(mPreferencesHelper.getValue(Integer.toString(history_people.size() - 1 - position)));
							Date date = sdf.parse(MJO.getString("birthday"));
							peotype = Integer.parseInt(MJO.getString("peotype"));
							// A failed birthday check returns before toggling, but the key has
							// already been removed from selected_name above. A JSON or date parse
							// failure still falls through to the toggle.
							if (!checkBirthday(date)) {
								Toast.makeText(FlightListPad.this, "婴儿或儿童年龄超出范围，不能预订", 100).show();
								return;
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (ParseException e) {
							e.printStackTrace();
						}

						keypress.put(position, !keypress.get(position));
						mPeopleListAdapter.notifyDataSetChanged();
						// Setting the adapter again makes the list rebuild every row, not only the
						// visible ones.
						fd_addpeople_list.setAdapter(mPeopleListAdapter);
					}

				}
			});

			// Only the pass where i equals position does any work, so this is a single bind of the
			// current row.
			for (int i = 0; i < history_people.size(); i++) {
				if (i == position) {
					for (String iterable_element : selected_name) {
						if (iterable_element.equals(Integer.toString(history_people.size() - 1 - position))) {
							keypress.put(position, true);
							checkb.setChecked(keypress.get(position));
							checkb.setSelected(keypress.get(position));
						}
					}
					try {
						Log.i("FlightListPad", "---123---" + history_people.size() + ", " + Integer.toString(history_people.size() - 1 - position)
								+ ", " + position);
						Log.i("FlightListPad", "---123value---" + mPreferencesHelper.getValue(Integer.toString(history_people.size() - 1 - position)));
						JSONObject MJO = new JSONObject(mPreferencesHelper.getValue(Integer.toString(history_people.size() - 1 - position)));
						peotype = Integer.parseInt(MJO.getString("peotype"));
						name.setText((String) MJO.get("name"));
						if (peotype == 0) {
							// cardtype is stored as a string index into the certification_type
							// array.
							id.setText(r.getStringArray(R.array.certification_type)[Integer.parseInt((String) MJO.get("cardtype"))]
									+ " " + (String) MJO.get("idcard"));
						} else {
							id.setText("出生日期： " + (String) MJO.get("birthday"));
						}
					} catch (JSONException e) {
					}
				}
			}
			return ll;
		}
	}

	class ShipListAdapter extends BaseAdapter {
		@Override
		public int getCount() {

			return history_people_ship.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LinearLayout ll = (LinearLayout) LayoutInflater.from(FlightListPad.this).inflate(R.layout.fd_ship_address_item_pad, null);
			final TextView name = (TextView) ll.findViewById(R.id.fd_add_flight_peo_name_tv);
			final TextView phone = (TextView) ll.findViewById(R.id.fd_add_flight_peo_id_tv);
			RadioButton checkb = (RadioButton) ll.findViewById(R.id.fd_add_flight_peo_checkBox);

			if (position == selcted_position) {
				checkb.setChecked(true);
			} else {
				checkb.setChecked(false);
			}
			LinearLayout ll_sele = (LinearLayout) ll.findViewById(R.id.fd_add_flight_peo_sele_linear);
			RelativeLayout ll_edit = (RelativeLayout) ll.findViewById(R.id.fd_add_flight_peo_edit_rela);
			ll_edit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mHoldView.addNewView(R.layout.flight_dispatch_newadd_pad);
					Intent intent = new Intent();
					intent.putExtra("name", name.getText().toString());
					// The row-to-key mapping relies on the iteration order of s. The bind loop
					// below must walk s in the same order, or edits go to another address.
					intent.putExtra("id", (String) s.toArray()[position]);
					Log.i("FlightListPad", "---ship del id---" + (String) s.toArray()[position]);
					intent.putExtra("request", "edit");
					initialDispatchEdit(intent);

				}

			});
			ll_sele.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					selcted_position = position;
					// The chosen address is kept both by position, for the radio state, and by its
					// key in s.
					selcted_id = s.toArray()[position].toString();
					mShipListAdapter.notifyDataSetChanged();
					shipAddressList.setAdapter(mShipListAdapter);
				}
			});

			// Walk s to its position-th element. Sets have no index access, so this is linear in
			// the number of addresses.
			int i = 0;
			for (String element : s) {
				if (i == position) {
					try {
						JSONObject MJO = new JSONObject(history_people_ship.get(element).toString());
						name.setText((String) MJO.get("name"));
						phone.setText((String) MJO.get("phone") + " " + (String) MJO.get("adress"));
					} catch (JSONException e) {
					}
				}
				i++;
			}
			return ll;
		}
	}

	class ConListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return history_people_con.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			LinearLayout ll = (LinearLayout) LayoutInflater.from(FlightListPad.this).inflate(R.layout.fd_addflightcon_item_pad, null);
			final TextView name = (TextView) ll.findViewById(R.id.fd_add_flight_peo_name_tv);
			final TextView phone = (TextView) ll.findViewById(R.id.fd_add_flight_peo_id_tv);
			RadioButton checkb = (RadioButton) ll.findViewById(R.id.fd_add_flight_peo_checkBox);

			if (position == selcted_position_con) {
				checkb.setChecked(true);
			} else {
				checkb.setChecked(false);
			}
			LinearLayout ll_sele = (LinearLayout) ll.findViewById(R.id.fd_add_flight_peo_sele_linear);
			RelativeLayout ll_edit = (RelativeLayout) ll.findViewById(R.id.fd_add_flight_peo_edit_rela);
			ll_edit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mHoldView.addNewView(R.layout.flight_contactaoe_pad);
					Intent intent = new Intent();
					// The contact id uses the reversed index. For example, with 3 contacts,
					// position 0 sends id "2".
					intent.putExtra("id", Integer.toString(history_people_con.size() - 1 - position));
					intent.putExtra("name", name.getText().toString());
					intent.putExtra("phone", phone.getText().toString());
					intent.putExtra("request", "edit");
					initialContactEdit(intent);

				}

			});
			ll_sele.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					selcted_position_con = position;
					mConListAdapter.notifyDataSetChanged();
					conList.setAdapter(mConListAdapter);
				}
			});

			int i = 0;
			// Display order comes from iterating sc, as with the address list.
			for (String element : sc) {
				if (i == position) {
					try {
						JSONObject MJO = new JSONObject(history_people_con.get(element).toString());
						name.setText((String) MJO.get("name"));
						phone.setText("电话 " + (String) MJO.get("phone"));
					} catch (JSONException e) {
					}
				}
				i++;
			}
			return ll;
		}
	}

	/**
	 * Holds the text and radio of one card row so getView skips findViewById on recycled rows.
	 */
	class viewHoder {
		public TextView tv;
		public RadioButton rb;
	}

	/**
	 * Highlights the tapped cabin among the first size children of hsv. size must not exceed hsv's
	 * child count, or getChildAt returns null.
	 */
	private class MyOnClickListener implements OnClickListener {
		private int pos;
		private LinearLayout ll;
		private int size;
		private canbinClass canbinItem;

		public MyOnClickListener(canbinClass canbinItem, View view, int pos, int size) {
			this.canbinItem = canbinItem;
			this.ll = (LinearLayout) view;
			this.pos = pos;
			this.size = size;
		}

		@Override
		public void onClick(View v) {

			// 高亮选中的舱位，其余恢复灰色
			for (int i = 0; i < size; i++) {
				if (pos == i) {
					hsv.getChildAt(i).setBackgroundColor(r.getColor(R.color.white1));
				} else {
					hsv.getChildAt(i).setBackgroundColor(r.getColor(R.color.normal_gray));
				}
			}

			Log.i("FlightListPad", "---canbin.getItems---" + canbinItem.getCount());
			tranferCanbinItem(canbinItem, pos);

		}
	}

}
