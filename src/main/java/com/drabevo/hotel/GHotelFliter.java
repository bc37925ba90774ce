/*
 * Lets the user pick a price range and one of six star rows, then returns the choice to the
 * calling activity. initView hooks the six row layouts and the reset and finish buttons to
 * onClick. initStar unchecks every box, checks the clicked row's box and records its index in
 * starCheck. Finish packs the choice into the DATA extra and closes with RESULT_OK.
 */
package com.drabevo.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;

/**
 * 酒店筛选
 *
 */
public class GHotelFliter extends TempusActivity implements
		View.OnClickListener {
	private EditText price_high;
	private EditText price_low;
	private int[] stars;
	private CheckBox[] cks;
	 /**
	  * Index 0 to 5 of the chosen row in stars. It stays 0 if no row is clicked, so finishing
	  * without a pick reports the first row.
	  */
	 private int starCheck=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ghotel_fliter);
		initView();
	}
	void initView(){
		stars = new int[]{R.id.lay1,R.id.lay2,R.id.lay3,R.id.lay4,R.id.lay5,R.id.lay6};
		cks=new CheckBox[6];
		for(int i=0;i<stars.length ;i++){
			findViewById(stars[i]).setOnClickListener(this);
			
			LinearLayout lay=(LinearLayout)findViewById(stars[i]);
			// Each row layout must hold its CheckBox as its first child, or this cast fails.
			cks[i]=(CheckBox)lay.getChildAt(0);
		}
		price_high=(EditText)findViewById(R.id.price_high);
		price_low=(EditText)findViewById(R.id.price_low);

	
	findViewById(R.id.reset).setOnClickListener(this);
	findViewById(R.id.finish).setOnClickListener(this);
		
	}
	void initStar(int id){
		for(int i=0;i<stars.length ;i++){
			cks[i].setChecked(false);
			if(id==stars[i]){
				cks[i].setChecked(true);
				starCheck=i;
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.lay1:
			initStar(R.id.lay1);
			break;
		case R.id.lay2:
			initStar(R.id.lay2);
			break;
		case R.id.lay3:
			initStar(R.id.lay3);
			break;
		case R.id.lay4:
			initStar(R.id.lay4);
			break;
		case R.id.lay5:
			initStar(R.id.lay5);
			break;
		case R.id.lay6:
			initStar(R.id.lay6);
			break;
		case R.id.reset:
			// Reset selects the first star row and blanks both price fields.
			initStar(R.id.lay1);
			price_low.setText("");
			price_high.setText("");
					
			break;
		 
		case R.id.finish:
			Intent intent = new Intent();
			// A blank price field is sent as 0.
			String strh = price_high.getText().toString().trim();
			if("".equals(strh))
				strh="0";
			
			String strl = price_low.getText().toString().trim();
			if("".equals(strl))
				strl="0";
			// 结果格式: 最低价,最高价,星级下标
			intent.putExtra("DATA", strl+","+strh+","+starCheck);
	        setResult(RESULT_OK, intent);
	        GHotelFliter.this.finish();
	       
			break;
		 
			
		}
	}

	
}
