/*
 * Shows a single-choice list of airline names and returns the tapped entry to the calling
 * activity. The caller passes the names as "strs" and the current index as "flts". Each row's
 * radio button is checked only when its index matches the stored one. A tap returns the index as
 * "selected" and the name as "airlineCompany" with RESULT_OK, then closes.
 */
package com.drabevo.frtravel.app.aapad;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;

public class FlightFilterPad extends TempusActivity{

    /**
     * Highlighted row index, taken from the "flts" extra and defaulting to 0, so the first entry
     * is checked when none is given.
     */
    private int selcted_position=0;
    private String[] strs;
    private ListView list;
    private FilterAdapter mFilterAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.date_flight_filter_pad);
		//定义对话框位置和大小
		WindowManager.LayoutParams p = getWindow().getAttributes();  	
		p.alpha=1;		
		p.dimAmount=0;	
		// A negative x shifts the window left of its default gravity position; y lifts it
		// slightly.
		p.x=-300;
		p.y=-20;
		getWindow().setAttributes(p);
		
		selcted_position=getIntent().getIntExtra("flts", 0);
		// Must not be null, because getCount reads its length; the returned name is looked up here
		// by index.
		strs=getIntent().getStringArrayExtra("strs");
		
		list=(ListView) findViewById(R.id.flight_filter_view);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		mFilterAdapter=new FilterAdapter();
		list.setAdapter(mFilterAdapter);
		
	}
	class FilterAdapter extends BaseAdapter{

		@Override
		public int getCount() {
            return strs.length;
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
			LinearLayout ll=(LinearLayout) LayoutInflater.from(FlightFilterPad.this).inflate(R.layout.flight_newplane_item_pad, null);
			TextView pname=(TextView) ll.findViewById(R.id.flight_newplane_name);
			RadioButton checkb=(RadioButton) ll.findViewById(R.id.flight_newplane_item_checkBox);
            // Checked state comes only from selcted_position, so multiple choice mode never shows
            // more than one checked row.
            if(position==selcted_position)
            {
            	checkb.setChecked(true);
            }
            else
            	checkb.setChecked(false);
            RelativeLayout ll_sele=(RelativeLayout) ll.findViewById(R.id.flight_newplane_choice);
            ll_sele.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The index is updated first so that the returned name and index describe the
					// same row.
					selcted_position=position;
					mFilterAdapter.notifyDataSetChanged();
					list.setAdapter(mFilterAdapter);
					Intent data=new Intent();
					data.putExtra("selected", selcted_position);
					data.putExtra("airlineCompany", strs[selcted_position]);
					setResult(RESULT_OK, data);
					FlightFilterPad.this.finish();
				}
			});
            // Sets the row label to strs[position]; for example, position 0 shows the first
            // airline.
            for(int i=0;i<strs.length;i++)
            {
            	if(i==position)
            		pname.setText(strs[i]);
            }
			return ll;
		}
		
	}
}
