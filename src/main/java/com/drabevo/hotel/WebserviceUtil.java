/*
 * Builds SOAP 1.1 requests with ksoap2, sends them over HTTP and returns the response body as a
 * SoapObject. Each public overload first overwrites the shared namespace, method, URL, action and
 * parameter fields, then runs one of two private senders. Child objects come from a list, and
 * string properties come from an ordered map. An empty reply becomes an object with an empty
 * "info" property, and a non-object reply is wrapped as "info" text. Errors yield null. A proxy is
 * used only off Wi-Fi when the system reports one.
 */
package com.drabevo.hotel;

import android.net.Proxy;
import android.util.Log;

import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;

import java.net.InetSocketAddress;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebserviceUtil {

	/**
	 * These fields hold per-call state that every public call replaces, so one instance carries
	 * only the latest request.
	 */
	private String NAMESPACE = "http://entity.question.trade.cococ.cc";

	private String METHOD_NAME = "QueryFAQInput";

	private String URL = "";


	private List<SoapObject> SAOPLIST;

	private LinkedHashMap<String, String> SAOPMAP;

	private String SOAP_ACTION;

	/**
	 * 超时值
	 */
	private int timeout = 1000 * 180;



	/**
	 * 通过List获取WS请求数据
	 */
	public SoapObject getSoapObject(String namespace, String methodname, String url,
			List<SoapObject> saoplist) {


		this.NAMESPACE = namespace;

		this.METHOD_NAME = methodname;

		this.SAOPLIST = saoplist;

		this.URL = url;

		// The SOAPAction header is namespace, slash, method, e.g. ".../QueryFAQInput".
		this.SOAP_ACTION = NAMESPACE + "/" + METHOD_NAME;

		return getSoapObject();
	}

	/**
	 * 获取无参数的WS请求数据
	 */
	public SoapObject getSoapObject(String namespace, String methodname, String url) {


		this.NAMESPACE = namespace;

		this.METHOD_NAME = methodname;

		// Cleared here so a parameterless call does not resend the list from an earlier call.
		this.SAOPLIST = null;

		this.URL = url;

		this.SOAP_ACTION = NAMESPACE + "/" + METHOD_NAME;

		return getSoapObject();
	}


	/**
	 * 通过LinkedHashMap获取WS请求数据
	 */
	public SoapObject getSoapObject(String namespace, String methodname,
			String url, LinkedHashMap<String, String> saopmap) {

		this.NAMESPACE = namespace;

		this.METHOD_NAME = methodname;

		this.SAOPMAP = saopmap;

		this.URL = url;

		this.SOAP_ACTION = NAMESPACE + "/" + METHOD_NAME;

		return getSoapObjectMap();
	}

	private SoapObject getSoapObject() {
		SoapObject SoapObject = null;

		try {
			SoapObject soapRequest = new SoapObject(NAMESPACE, METHOD_NAME);
			// 向SoapObject 中添加请求数据
			if (SAOPLIST != null) {
				for (int i = 0; i < SAOPLIST.size(); i++) {
					soapRequest.addSoapObject(SAOPLIST.get(i));
				}
			}
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope( SoapEnvelope.VER11);
			
			// Registers base64 marshalling so byte arrays can be serialized in this envelope; the
			// map variant does not register it.
			new MarshalBase64().register(envelope); // 序列化
			
			envelope.bodyOut = soapRequest;
			// The ksoap2 dotNet flag adjusts the encoding to what .NET services expect.
			envelope.dotNet = true;

			HttpTransportSE ht = getHttpTransportSE(URL);
			ht.debug = true;// 使用调试功能
			Log.d("before invoke "+METHOD_NAME, Common.getTodayTotal());
			System.out.println(SOAP_ACTION+"????????");
			ht.call(SOAP_ACTION, envelope);
			Log.d("after invoke "+METHOD_NAME, Common.getTodayTotal());
			Object response = envelope.getResponse();
			if (response != null) {
				
				try {
					// "anyType{}" is how ksoap2 prints an empty element, so it is treated like an
					// empty string.
					if ("anyType{}".equals(response.toString()) || "".equals(response.toString())) {
						SoapObject s = new SoapObject(NAMESPACE, METHOD_NAME);
						s.addProperty("info", "");
						return s;
					}
					// A primitive reply fails this cast and is caught below, then wrapped as the
					// "info" property.
					SoapObject = (SoapObject) response;
					
				} catch (Exception e) {
					SoapObject so = new SoapObject(NAMESPACE, METHOD_NAME);
					so.addProperty("info", response.toString());
					return so;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("报错了", e.toString());
		} catch (Throwable e) {
			// 其他错误直接返回
		}
		// Null here means the call threw or the response was null.
		return SoapObject;
	}



	private SoapObject getSoapObjectMap() {

		SoapObject SoapObject = null;
		try {
			SoapObject soapRequest = new SoapObject(NAMESPACE, METHOD_NAME);
			// Properties are added in the map's insertion order, and each value is sent as a
			// string.
			Iterator<?> i = SAOPMAP.keySet().iterator();
			// 向SoapObject 中添加请求数据
			while (i.hasNext()) {
				Object obj = i.next();
				soapRequest.addProperty(obj.toString(), SAOPMAP.get(obj));
			}
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			envelope.bodyOut = soapRequest;
			envelope.dotNet = true;

			HttpTransportSE ht = getHttpTransportSE(URL);
			Log.d("before invoke "+METHOD_NAME, Common.getTodayTotal());
			ht.call(SOAP_ACTION, envelope);
			Log.d("after invoke "+METHOD_NAME, Common.getTodayTotal());
			Object response = envelope.getResponse();
			if (response != null) {
				
				try {
					if ("anyType{}".equals(response.toString()) || "".equals(response.toString())) {
						SoapObject s = new SoapObject(NAMESPACE, METHOD_NAME);
						s.addProperty("info", "");
						return s;
					}
					SoapObject = (SoapObject) response;
					
				} catch (Exception e) {
					SoapObject so = new SoapObject(NAMESPACE, METHOD_NAME);
					so.addProperty("info", response.toString());
					return so;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("测试"+METHOD_NAME, e.toString());
		} catch (Throwable e) {
			// 其他错误直接返回
		}
		return SoapObject;
	}
	/**
	 * 判断是否可直接连接（wifi或无代理）
	 */
	public boolean isGprsNet(){
		String proxyHost = Proxy.getDefaultHost();
		String connType = Common.getConnectionType(Constant.applicationContext);
		// Direct connection when the connection type is "wifi" or no system proxy host is set;
		// otherwise the caller routes through that proxy.
		if("wifi".equals(connType) || proxyHost == null){
			return true;
		}
		else{
			return false;
		}
	}
	/**
	 * 返回HttpTransportSE，需要时使用代理
	 */
	public HttpTransportSE getHttpTransportSE(String url){
		HttpTransportSE  ht;
		// Off Wi-Fi with a proxy configured, requests go through an HTTP proxy built from the
		// system default host and port.
		if(!isGprsNet()){		
			InetSocketAddress sa = new InetSocketAddress(  
					Proxy.getDefaultHost(),Proxy.getDefaultPort());
			java.net.Proxy p = new java.net.Proxy(java.net.Proxy.Type.HTTP, sa);  				
			ht = new HttpTransportSE(p, url, timeout);
        }
		else{
			ht = new HttpTransportSE(url, timeout);
		}	
		return ht;
	}

}
