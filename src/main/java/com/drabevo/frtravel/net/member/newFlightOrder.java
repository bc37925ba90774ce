/*
 * Wraps two SOAP calls to the newFlightOrder web service: one lists a member's flight orders
 * between two dates, the other loads one order's detail with its passengers, their insurance and
 * its flight segments. Both build a single "in0" SoapObject in the service namespace, send it
 * through WebserviceUtil to the endpoint built in the constructor, and copy each returned property
 * through Common.ObjectToString into model beans. Neither method lets an exception escape its try
 * block; failures show up as an empty code in the returned bean. The Context given to the
 * constructor is kept for reading the merchant and token values on every call.
 */
package com.drabevo.frtravel.net.member;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.hotel.WebserviceUtil;
import com.drabevo.frtravel.model.flight.OrderFlightListInfo;
import com.drabevo.frtravel.model.flight.searchOrderListOutput;
import com.drabevo.frtravel.model.newflight.Passengerbean;
import com.drabevo.frtravel.model.newflight.insuranceBean;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class newFlightOrder {
	private String methodQueryOrder="orderDetails";
	private String namespace="http://flightOrderBean.bean.newFlight.ws.drabevo.com";
	private String methodQueryFlightOrderList="orderListInfo"; 
	/**
	 * Relative path; the constructor prepends the server_ip string resource, so after construction
	 * this field holds the full endpoint used by both methods.
	 */
	private String url="/xfirews/newFlightOrder";
	/**
	 * Kept so each request reads the merchant value and SOAP token through Constant at call time.
	 */
	private Context context;
	public newFlightOrder(Context c){
		this.url=c.getResources().getString(R.string.server_ip)+this.url;
		this.context=c;
	}
	
	
	//				机票订单查询
	public searchOrderListOutput getFlightList(String startDate,String endDate){
		// This object is returned in every case. On any exception the result code is set to ""
		// and the message to "", so the caller shows its own error text.
		searchOrderListOutput response=new searchOrderListOutput();
		try{
			List<SoapObject> saoplist=new ArrayList<SoapObject>();
			SoapObject in0=new SoapObject(this.namespace,"in0");
			// Properties are added in alphabetical order, which is also their order inside the in0
			// element sent to the server.
			in0.addProperty("endDate", endDate);
			in0.addProperty("memberChant", Constant.GET_MEMBERCHENT(context));
			// MEMBER_ID is read as a static field, not through the Context like the merchant and
			// token values.
			in0.addProperty("memberID", Constant.MEMBER_ID);
			in0.addProperty("soapToken", Constant.GET_SOAPTOKEN(context));
			in0.addProperty("startDate", startDate);
			saoplist.add(in0);
			
			System.out.println("嘎嘎"+in0.toString());
			System.out.println(this.url+"  "+this.methodQueryFlightOrderList);
			WebserviceUtil service=new WebserviceUtil();
			SoapObject flightListObject=service.getSoapObject(this.namespace, this.methodQueryFlightOrderList, this.url, saoplist);
			System.out.println("咩哈哈"+flightListObject.toString());
			response.setResultCode(Common.ObjectToString(flightListObject.getProperty("resultCode")));
			response.setResultMessage(Common.ObjectToString(flightListObject.getProperty("resultMessage")));
			// Orders are parsed only for the code "00000"; any other code leaves the order list
			// unset while the server's code and message are still returned.
			if ("00000".equals(response.getResultCode())) {
				SoapObject orderList=(SoapObject) flightListObject.getProperty("orderList");
				
				ArrayList<OrderFlightListInfo> OLB=new ArrayList<OrderFlightListInfo>();
				// Each child of orderList becomes one OrderFlightListInfo in the same order, e.g.
				// two children give a two-element list; a child that is not a SoapObject throws
				// ClassCastException, the catch blanks the code, and the partial list is never set
				// on the response.
				for(int i=0;i<orderList.getPropertyCount();i++){
					SoapObject obj=(SoapObject) orderList.getProperty(i);
					OrderFlightListInfo mOrderListBean=new OrderFlightListInfo();
					mOrderListBean.setArriveCity(Common.ObjectToString(obj.getProperty("arriveCity")));
					mOrderListBean.setFlightNo(Common.ObjectToString(obj.getProperty("flightNo")));
					mOrderListBean.setOrderDate(Common.ObjectToString(obj.getProperty("orderDate")));
					mOrderListBean.setOrderID(Common.ObjectToString(obj.getProperty("orderID")));
					mOrderListBean.setPayState(Common.ObjectToString(obj.getProperty("payState")));
					mOrderListBean.setTakeOffCity(Common.ObjectToString(obj.getProperty("takeOffCity")));
					mOrderListBean.setTakeOffTime(Common.ObjectToString(obj.getProperty("takeOffTime")));
					mOrderListBean.setTotalPrice(Common.ObjectToString(obj.getProperty("totalPrice")));
					OLB.add(mOrderListBean);
				}
				response.setOrderList(OLB);
			}
			
		}
		
		catch (Exception e) {
			response.setResultCode("");
			response.setResultMessage("");
				
			}finally{
				
			}
		
		return response;
	}
	
	
		//				机票订单查询详细订单信息
		public OrderDetailsInfo getTicketOrderDeatail(String orderID){
				OrderDetailsInfo outBean=new OrderDetailsInfo();
				try{
					List<SoapObject> saoplist=new ArrayList<SoapObject>();
					SoapObject in0=new SoapObject(this.namespace,"in0");
					// This call sends the merchant value as memberChantID, while the list call
					// sends it as memberChant.
					in0.addProperty("memberChantID", Constant.GET_MEMBERCHENT(context));
					in0.addProperty("orderID", orderID);
					in0.addProperty("soapToken", Constant.GET_SOAPTOKEN(context));
					saoplist.add(in0);
					System.out.println(in0.toString());
					WebserviceUtil service=new WebserviceUtil();
					SoapObject orderObject=service.getSoapObject(this.namespace, this.methodQueryOrder, this.url, saoplist);
					System.out.println(orderObject.toString());
					outBean.setCode(Common.ObjectToString(orderObject.getProperty("code")));
					// Only a "00000" code fills the bean; msg is read only inside this branch, so
					// for other codes it stays unset.
					if (outBean.getCode().equals("00000")) {
						outBean.setAddress(Common.ObjectToString(orderObject.getProperty("address")));
						outBean.setFlightType(Common.ObjectToString(orderObject.getProperty("flightType")));
						outBean.setIsNeedPost(Common.ObjectToString(orderObject.getProperty("isNeedPost")));
						outBean.setLinkMobile(Common.ObjectToString(orderObject.getProperty("linkMobile")));
						outBean.setOrderPrice(Common.ObjectToString(orderObject.getProperty("orderPrice")));
						outBean.setLinkName(Common.ObjectToString(orderObject.getProperty("linkName")));
						outBean.setMsg(Common.ObjectToString(orderObject.getProperty("msg")));
						outBean.setPostCode(Common.ObjectToString(orderObject.getProperty("postCode")));
						SoapObject orderListObject=(SoapObject) orderObject.getProperty("orderDetails");
						SoapObject pbObj=(SoapObject) orderObject.getProperty("passgengerList");
						ArrayList<Passengerbean> pbeans=new ArrayList<Passengerbean>();
						
						for(int j=0;j<pbObj.getPropertyCount();j++){
							SoapObject soapObj=(SoapObject) pbObj.getProperty(j);
							Passengerbean pbean=new Passengerbean();
							pbean.setBirthday(Common.ObjectToString(soapObj.getProperty("birthday")));
							pbean.setCardNo(Common.ObjectToString(soapObj.getProperty("cardNo")));
							pbean.setCardType(Common.ObjectToString(soapObj.getProperty("cardType")));
							pbean.setGender(Common.ObjectToString(soapObj.getProperty("gender")));
							pbean.setName(Common.ObjectToString(soapObj.getProperty("name")));
							pbean.setPassengerType(Common.ObjectToString(soapObj.getProperty("passengerType")));
							// The passenger is added before its insurance is parsed; the list
							// holds the same object, so setInsurance below still shows through the
							// list.
							pbeans.add(pbean);
							// Insurance is parsed only when its string form is non-empty,
							// otherwise the passenger's insurance is never set; each insurance
							// child yields one insuranceBean, e.g. two children give two num and
							// unitPrice entries.
							if (!"".equals(Common.ObjectToString(soapObj.getProperty("insurance")))) {
								SoapObject insurance=(SoapObject) soapObj.getProperty("insurance");
								ArrayList<insuranceBean> inbs=new ArrayList<insuranceBean>();
								for(int k=0;k<insurance.getPropertyCount();k++){
									insuranceBean inb=new insuranceBean();
									SoapObject ins=(SoapObject) insurance.getProperty(k);
									inb.setNum(Common.ObjectToString(ins.getProperty("num")));
									inb.setUnitPrice(Common.ObjectToString(ins.getProperty("unitPrice")));
									inbs.add(inb);
								}
								pbean.setInsurance(inbs);
							}
						}
							// Passengers are stored before the flight segments are parsed, so an
							// exception in the segment loop leaves the passenger list in the bean
							// while the catch blanks the code.
							outBean.setPassgengerList(pbeans);
							ArrayList<OrderFlightDetail> flist=new ArrayList<OrderFlightDetail>();
							for(int i=0;i<orderListObject.getPropertyCount();i++){
								SoapObject obj=(SoapObject) orderListObject.getProperty(i);
								OrderFlightDetail flight=new OrderFlightDetail();
								flight.setAirCode(Common.ObjectToString(obj.getProperty("airCode")));
								flight.setArriveAirport(Common.ObjectToString(obj.getProperty("arriveAirport")));
								flight.setArriveTime(Common.ObjectToString(obj.getProperty("arriveTime")));
								flight.setFlightNo(Common.ObjectToString(obj.getProperty("flightNo")));
								flight.setOrgAirport(Common.ObjectToString(obj.getProperty("orgAirport")));
								flight.setPlanety(Common.ObjectToString(obj.getProperty("planety")));
								flight.setTakeOffDate(Common.ObjectToString(obj.getProperty("takeOffDate")));
								flight.setTakeOffTime(Common.ObjectToString(obj.getProperty("takeOffTime")));
								flist.add(flight);
							}
							outBean.setOrderDetails(flist);
					}else{
						// A code other than "00000" is replaced by "", so by the code alone a
						// caller cannot tell a server-side code from a failed call.
						outBean.setCode("");
					}
				}catch (Exception e) {
					outBean.setCode("");
					// Unlike the branch above, an exception also puts its message into msg.
					outBean.setMsg(e.getMessage());
					}
				return outBean;
				
			}
	
	}
