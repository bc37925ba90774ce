/*
 * Stand-in for the Baidu map SDK's MKSearch. Only reverseGeocode is answered, without network:
 * the nearest city of a small table of city centres, given to the listener's onGetAddrResult on
 * the main looper (as the SDK answers later, never inside the call).
 */
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

public class MKSearch {
	/** city, district, street, street number, latitude, longitude of the centre */
	private static final String[][] CITIES = {
			{ "北京市", "东城区", "东长安街", "1号", "39.9042", "116.4074" },
			{ "上海市", "黄浦区", "人民大道", "200号", "31.2304", "121.4737" },
			{ "广州市", "越秀区", "府前路", "1号", "23.1291", "113.2644" },
			{ "深圳市", "福田区", "福中三路", "1号", "22.5431", "114.0579" },
			{ "天津市", "和平区", "南京路", "1号", "39.1256", "117.1909" },
			{ "重庆市", "渝中区", "人民路", "1号", "29.5630", "106.5516" },
			{ "成都市", "青羊区", "人民中路", "1号", "30.5728", "104.0668" },
			{ "杭州市", "上城区", "延安路", "1号", "30.2741", "120.1551" },
			{ "南京市", "玄武区", "中山路", "1号", "32.0603", "118.7969" },
			{ "武汉市", "江岸区", "沿江大道", "1号", "30.5928", "114.3055" },
			{ "西安市", "莲湖区", "西大街", "1号", "34.3416", "108.9398" },
			{ "厦门市", "思明区", "中山路", "1号", "24.4798", "118.0894" },
			{ "昆明市", "五华区", "东风西路", "1号", "24.8801", "102.8329" },
			{ "三亚市", "吉阳区", "解放路", "1号", "18.2528", "109.5119" },
			{ "哈尔滨市", "道里区", "中央大街", "1号", "45.8038", "126.5350" } };

	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public int reverseGeocode(final GeoPoint pt) {
		final MKAddrInfo info = new MKAddrInfo();
		info.geoPt = pt;
		double lat = pt.getLatitudeE6() / 1e6, lon = pt.getLongitudeE6() / 1e6;
		double best = Double.MAX_VALUE;
		String[] city = CITIES[0];
		for (String[] c : CITIES) {
			double dLat = Double.parseDouble(c[4]) - lat;
			double dLon = (Double.parseDouble(c[5]) - lon) * Math.cos(Math.toRadians(lat));
			double d = dLat * dLat + dLon * dLon;
			if (d < best) {
				best = d;
				city = c;
			}
		}
		info.addressComponents = new MKGeocoderAddressComponent();
		info.addressComponents.city = city[0];
		info.addressComponents.district = city[1];
		info.addressComponents.street = city[2];
		info.addressComponents.streetNumber = city[3];
		info.strAddr = city[0] + city[1] + city[2] + city[3];
		final MKSearchListener l = listener;
		handler.post(new Runnable() {
			public void run() {
				if (l != null) {
					l.onGetAddrResult(info, 0);
				}
			}
		});
		return 0;
	}
}
