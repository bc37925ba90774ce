/*
 * Activity that hosts a HoldView and drives it through click handlers. onCreate initializes the
 * view, and onStart installs the prime panel. Tapping a panel's text adds the next panel, and its
 * close text removes one.
 */
package com.beltara;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;

public class MainActivity extends Activity{
	
	private HoldView mHoldView;
	private View primeView;
	private View newView1;
	private View newView2;
	private TextView textView;
	private TextView close;
	private TextView textView1;
	private TextView close1;
	private TextView close2;
			
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mHoldView = (HoldView)findViewById(R.id.mHoldView);
		// Must run before any other HoldView call.
		mHoldView.initHoldView(this);
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		// onStart runs again on every return to the activity; setPrimeView then returns null, and
		// getPrimeView still gives the first panel.
		mHoldView.setPrimeView(R.layout.primeview);
		primeView = mHoldView.getPrimeView();
		textView = (TextView)primeView.findViewById(R.id.textView);
		close = (TextView)primeView.findViewById(R.id.close);
		textView.setOnClickListener(clickListener);
		close.setOnClickListener(clickListener);


	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.textView:
				mHoldView.addNewView(R.layout.newview1);
				newView1 = mHoldView.getNewView(1);
				// The activity-wide lookup also searches the panels inside HoldView, so ids from
				// newview1 are found once it is added.
				textView1 = (TextView)findViewById(R.id.textView1);
				close1 = (TextView)findViewById(R.id.close1);
				textView1.setOnClickListener(clickListener);
				close1.setOnClickListener(clickListener);
				break;
			case R.id.close:
				// Index 1 is the first added panel; the guard avoids getNewView's exception when
				// only the prime exists.
				if(mHoldView.getNewViewCount() > 1)
					mHoldView.removeNewViewByIndex(1);
				break;
			case R.id.textView1:
				mHoldView.addNewView(R.layout.newview2);
				// When newview2 was not added, the count is at most 2 and its ids are not looked
				// up.
				if(mHoldView.getNewViewCount() <= 2)
					break;
				newView2 = mHoldView.getNewView(2);
				textView1 = (TextView)findViewById(R.id.textView2);
				close2 = (TextView)findViewById(R.id.close2);
				close2.setOnClickListener(clickListener);
				break;
			case R.id.close1:
				if(mHoldView.getNewViewCount() > 2)
					mHoldView.removeNewViewByIndex(2);
				break;
			case R.id.close2:
				// Removal goes by layout id because addNewView records the layout id it was given.
				mHoldView.removeNewViewById(R.layout.newview2);
				break;
			}	
		}
	};
	
}
