/*
 * Fills the inherited fields from the launching intent: rows from "strs", plus "title", "gaga",
 * "mode" and "tubiao". It then lets the base class bind the title, back button and adapter.
 */
package com.drabevo.flight;

public class FlightChoiceIdCard extends ChoiceActivity {
	
	@Override
	public void initData() {
		try {
	      data=getIntent().getStringArrayExtra("strs");
		} catch (Exception e1) {
			
			e1.printStackTrace();
		}
		try{
		  if(getIntent().getIntArrayExtra("gaga")!=null){
		drawable=getIntent().getIntArrayExtra("gaga");
		}
		  if (getIntent().getStringExtra("title") != null) {
	            title = getIntent().getStringExtra("title");
	      }
		  
		  mode = getIntent().getIntExtra("mode", 0);
		  drawale = getIntent().getIntExtra("tubiao", 0);
		}catch(Exception e){
		 e.printStackTrace();	
		}
		// Called last so that title and data are set before the base class uses them.
		super.initData();
		
        
	}
	@Override
	public void onTouchLine() {
		super.onTouchLine();
	}

	
}
