/*
 * Shows a single-choice list of flight class names passed in by the caller and returns the tapped
 * entry. The caller supplies the names as the "strs" extra and the current index as "pre_sele".
 * The adapter draws a checked radio button only at the stored index. A tap stores the new index
 * and returns it as "selected", with its name as "classType", under RESULT_OK.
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

public class FlightClassFilterPad extends TempusActivity{
	
	/**
	 * Index into strs of the highlighted row; it comes from "pre_sele", which defaults to 0, so
	 * the first row is checked when the extra is absent.
	 */
	private int selcted_position=0;
	private String[] strs;
	private ListView list;
	private FilterAdapter mFilterAdapter;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.flight_class_filter_pad);
		
		//定义对话框位置和大小
		WindowManager.LayoutParams p = getWindow().getAttributes();  	
		p.alpha=1;		
		p.dimAmount=0;	
		p.x=100;
		// Offsets the window from its default position; alpha 1 and dimAmount 0 keep it opaque
		// without dimming what lies behind.
		p.y=30;
		getWindow().setAttributes(p);
		
		selcted_position=getIntent().getIntExtra("pre_sele", 0);
		// Must be a non-null array, since getCount reads its length; an empty array shows no rows.
		strs=getIntent().getStringArrayExtra("strs");
		
		list=(ListView) findViewById(R.id.flight_filter_view);
		// Multiple choice mode is set, but checked state is drawn from selcted_position alone, so
		// at most one radio button appears checked.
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
			// Inflates a fresh row on each call rather than reusing convertView.
			LinearLayout ll=(LinearLayout) LayoutInflater.from(FlightClassFilterPad.this).inflate(R.layout.flight_newplane_item_pad, null);
			TextView pname=(TextView) ll.findViewById(R.id.flight_newplane_name);
			
			RadioButton checkb=(RadioButton) ll.findViewById(R.id.flight_newplane_item_checkBox);
          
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
					// The index is stored before strs is read, so classType always matches the
					// returned index.
					selcted_position=position;
					mFilterAdapter.notifyDataSetChanged();
					list.setAdapter(mFilterAdapter);
					Intent data=new Intent();
					data.putExtra("selected", selcted_position);
					data.putExtra("classType", strs[selcted_position]);
					setResult(RESULT_OK, data);
					FlightClassFilterPad.this.finish();
				}
			});
            
            // Only the pass where i equals position sets text, so row 2 of four entries shows
            // strs[2].
            for(int i=0;i<strs.length;i++)
            {
            	if(i==position)
            		pname.setText(strs[i]);
            }
            return ll;
		}
		
	}
}
