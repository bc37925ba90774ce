/*
 * Places one marker view per hotel entry on a MapView, each showing a price and a star image. A
 * tap fills a shared popup with that hotel's name and address, anchors the popup at the marker's
 * point and centers the map there. getGeoList builds entries in the order the constructor reads
 * them: point, name, address, star, price, hotel.
 */
package com.drabevo.hotel;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.drabevo.frtravel.Feiren_HD.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 当地图显示酒店时添加气球，记录酒店信息
 *
 */
public class HotelLItems {

	@SuppressWarnings("unchecked")
	public HotelLItems(Context context , ArrayList<ArrayList<Object>>  arrs , 
			MapView MMapview ,View MPopview){
		Iterator  it = arrs.iterator();
		TextView onmap_price;
		ImageView onmap_star;
		
		while (it.hasNext()) {
			final ArrayList<Object> geoPoints = (ArrayList<Object>) it.next();
	
			// Each entry gets its own inflated marker, while name and address belong to the one
			// shared popup.
			final View mImView = ((Activity)context).getLayoutInflater().inflate(R.layout.hotelonmap, null);
			final TextView name = ((TextView)MPopview.findViewById(R.id.name));
			final TextView address = ((TextView)MPopview.findViewById(R.id.address));
			onmap_price = (TextView)mImView.findViewById(R.id.onmap_price);
			onmap_star = (ImageView)mImView.findViewById(R.id.onmap_star);
			
			try{
				// Star text "3" gives index 2 and star3; text outside 1 to 5, or not a number,
				// throws, and the catch hides the star and shows onmap_temp.
				int i = Integer.parseInt( (String) geoPoints.get(3)  )-1;
				onmap_star.setBackgroundResource(
	                	new int[]{
	                			R.drawable.star1,
								R.drawable.star2,
								R.drawable.star3,
								R.drawable.star4,	
						        R.drawable.star5
				}[i] );
			}catch (Exception e) {
				onmap_star.setVisibility(View.GONE);
				mImView.findViewById(R.id.onmap_temp).setVisibility(View.VISIBLE);
				e.printStackTrace();
			}
			onmap_price.setText( (String) geoPoints.get(4) );
			
            // 81 = 底部居中
            MMapview.addView(
            		mImView, 
                    new MapView.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT,
                            (GeoPoint) geoPoints.get(0),
                            81)
            );
            
            mImView.setOnClickListener( new OnClickListener(){
				public void onClick(View V) {
					// With a null hotel, the popup keeps the tag set by an earlier tap.
					if( geoPoints.get(5) != null){
						MPopview.setTag( (HotelInfo) geoPoints.get(5)  );
					}
					address.setText( (String) geoPoints.get(2) );
					name.setText( (String) geoPoints.get(1) );
					// The popup is re-anchored at this marker's point; bringing the popup to the
					// front after the marker keeps it on top.
					MMapview.updateViewLayout( 
							MPopview ,
							new MapView.LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT,
									(GeoPoint) geoPoints.get(0),
									81)
					);
					MPopview.setVisibility( View.VISIBLE );				
					MMapview.getController().setCenter((GeoPoint) geoPoints.get(0));
					MMapview.bringChildToFront(mImView);
					MMapview.bringChildToFront(MPopview);
				}
            });
		}
	}
	
	/**
	 * Appends one entry to arr and returns that same list.
	 */
	public static ArrayList<ArrayList<Object>> getGeoList(
			ArrayList<ArrayList<Object>>    arr , 
			GeoPoint geop ,String name ,String strlocation ,String star ,String price ,HotelInfo temp){
		ArrayList<Object> oo = new ArrayList<Object>();
		
		oo.add(geop);
		oo.add(name);
		oo.add(strlocation);
		oo.add(star);
		oo.add(price);
		oo.add(temp);
		arr.add(oo);
		
		return arr;
	}
}
