/*
 * Submits a flight ticket order to a SOAP order service and returns its result. submitOrder
 * flattens a SubmitOrderInputbean into an "in0" element of scalar properties. It adds a nested
 * backOrderInfo element only when a return leg is present, then a passengers element with one
 * Passengerbean per passenger and, inside each, an insurance list. The response is copied into a
 * submitOrderOutPut; any exception produces that same output type carrying a fixed failure
 * message.
 */
package com.drabevo.frtravel.net.flight;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.hotel.WebserviceUtil;
import com.drabevo.frtravel.model.newflight.Passengerbean;
import com.drabevo.frtravel.model.newflight.SubmitOrderBackInputbean;
import com.drabevo.frtravel.model.newflight.SubmitOrderInputbean;
import com.drabevo.frtravel.model.newflight.insuranceBean;
import com.drabevo.frtravel.model.newflight.submitOrderOutPut;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class FlightNewOrderDao {

	/**
	 * Every element of the request, including nested passenger and insurance elements, is created
	 * in this namespace.
	 */
	private String namespace = "http://flightOrderBean.bean.newFlight.ws.drabevo.com";
	/**
	 * Made into a full URL by the constructor, by prefixing the server_ip string resource.
	 */
	private String url = "/xfirews/newFlightOrder";
	private String methodNewFlightOrder = "submitFlightOrder";
	/**
	 * Kept so submitOrder can ask Constant for the client code when the request is built.
	 */
	private Context context;

	public FlightNewOrderDao(Context ctx) {
		url = ctx.getResources().getString(R.string.server_ip)+url;
		context = ctx;
	}
	/**
	 * 提交新版飞机票订单
	 */
	public submitOrderOutPut submitOrder(SubmitOrderInputbean pb) {
		// Returned in every case; on failure it carries the failure text in resultMessage.
		submitOrderOutPut suborderoutput = new submitOrderOutPut();
		try {
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			SoapObject reverse = new SoapObject(namespace, "in0");
			reverse.addProperty("adultPrice", pb.getAdultPrice());
			reverse.addProperty("airCode", pb.getAirCode());
			reverse.addProperty("allTotalPrice", pb.getAllTotalPrice());
			reverse.addProperty("arriveCity", pb.getArriveCity());
			reverse.addProperty("arrivetime", pb.getArrivetime());
			reverse.addProperty("canbinInfo", pb.getCanbinInfo());
			reverse.addProperty("chdClassCode", pb.getChdClassCode());
			reverse.addProperty("chdFule", pb.getChdFule());
			reverse.addProperty("chdTax", pb.getChdTax());
			reverse.addProperty("childPrice", pb.getChildPrice());
			reverse.addProperty("childSellPrice", pb.getChildSellPrice());
			reverse.addProperty("classCode", pb.getClassCode());
			// Not taken from the order bean. The client code is worked out from the stored context
			// on every submission.
			reverse.addProperty("client_Code", Constant.getFlightOrderType(context));
			reverse.addProperty("deliveryMethod", pb.getDeliveryMethod());
			reverse.addProperty("departCity", pb.getDepartCity());
			reverse.addProperty("discount", pb.getDiscount());
			reverse.addProperty("distributionaddress", pb.getDistributionaddress()); //配送地址
			reverse.addProperty("email", pb.getEmail());
			reverse.addProperty("endorseInfo", pb.getEndorseInfo());
			reverse.addProperty("flightDate", pb.getFlightDate());
			reverse.addProperty("flightNo", pb.getFlightNo());
			reverse.addProperty("flightType", pb.getFlightType());
			reverse.addProperty("fuel", pb.getFuel());
			reverse.addProperty("infantPrice", pb.getInfantPrice());
			reverse.addProperty("infantSellPrice", pb.getInfantSellPrice());
			reverse.addProperty("isBulidTFT", pb.getIsBulidTFT());
			reverse.addProperty("isNeedItinerary", pb.getIsNeedItinerary());//是否要行程单
			reverse.addProperty("isneedPs", pb.getIsneedPs());
			reverse.addProperty("linkName", pb.getLinkName());
			reverse.addProperty("linkaddress", pb.getLinkaddress()); 
			reverse.addProperty("linkmobel", pb.getLinkmobel());
			reverse.addProperty("memberID", pb.getMemberID());
			reverse.addProperty("planesty", pb.getPlanesty());
			reverse.addProperty("psfees", pb.getPsfees());
			reverse.addProperty("recipients", pb.getRecipients()); //收件人
			reverse.addProperty("refundInfo", pb.getRefundInfo());
			reverse.addProperty("rerouteInfo", pb.getRerouteInfo());
			reverse.addProperty("sellPrice", pb.getSellPrice());
			reverse.addProperty("sequence", pb.getSequence());
			reverse.addProperty("takeOfftime", pb.getTakeOfftime());
			reverse.addProperty("tax", pb.getTax());
			reverse.addProperty("yCanbinPrice", pb.getyCanbinPrice());

			// The return-leg element is always created but added to the request only inside the
			// null check below. A one-way order sends no backOrderInfo element.
			SoapObject orderBeanObject = new SoapObject(namespace,
					"backOrderInfo");
			SubmitOrderBackInputbean backinputinfo = pb.getBackOrderInfo();
			// The return leg carries only flight and price fields. Contact, delivery, passenger
			// and member details are sent once, at the top level of in0.
			if (backinputinfo != null) {
				orderBeanObject.addProperty("adultPrice", backinputinfo.getAdultPrice());
				orderBeanObject.addProperty("airCode", backinputinfo.getAirCode());
				orderBeanObject.addProperty("arriveCity", backinputinfo.getArriveCity());
				orderBeanObject.addProperty("arrivetime", backinputinfo.getArrivetime()); //到达时间
				orderBeanObject.addProperty("canbinInfo", backinputinfo.getCanbinInfo());
				orderBeanObject.addProperty("chdClassCode", backinputinfo.getChdClassCode());
				orderBeanObject.addProperty("chdFule", backinputinfo.getChdFule());
				orderBeanObject.addProperty("chdTax", backinputinfo.getChdTax());
				orderBeanObject.addProperty("childPrice", backinputinfo.getChildPrice());
				orderBeanObject.addProperty("childSellPrice", backinputinfo.getChildSellPrice());
				orderBeanObject.addProperty("classCode", backinputinfo.getClassCode());
				orderBeanObject.addProperty("departCity", backinputinfo.getDepartCity());
				orderBeanObject.addProperty("discount", backinputinfo.getDiscount());
				orderBeanObject.addProperty("endorseInfo", backinputinfo.getEndorseInfo());
				orderBeanObject.addProperty("flightDate", backinputinfo.getFlightDate());
				orderBeanObject.addProperty("flightNo", backinputinfo.getFlightNo());
				orderBeanObject.addProperty("fuel", backinputinfo.getFuel());
				orderBeanObject.addProperty("infantPrice", backinputinfo.getInfantPrice());
				orderBeanObject.addProperty("infantSellPrice", backinputinfo.getInfantSellPrice());
				orderBeanObject.addProperty("planesty", backinputinfo.getPlanesty());
				orderBeanObject.addProperty("refundInfo", backinputinfo.getRefundInfo());
				orderBeanObject.addProperty("rerouteInfo", backinputinfo.getRerouteInfo());
				orderBeanObject.addProperty("sellPrice", backinputinfo.getSellPrice());
				orderBeanObject.addProperty("sequence", backinputinfo.getSequence());
				orderBeanObject.addProperty("takeOfftime", backinputinfo.getTakeOfftime());//返程日期
				orderBeanObject.addProperty("tax", backinputinfo.getTax());
				orderBeanObject.addProperty("yCanbinPrice", backinputinfo.getyCanbinPrice());
				reverse.addSoapObject(orderBeanObject);
			}
			// Passenger elements are added after backOrderInfo, so in the message they appear
			// after all scalar fields and after the return leg.
			SoapObject pblistobj = new SoapObject(namespace,"passengers");
			// getPassengers() is called on each pass and must not be null; a null list throws, and
			// the catch turns it into the failure message. An empty list still sends an empty
			// passengers element.
			for (int i = 0; i < pb.getPassengers().size(); i++) {
				SoapObject personBeanObject = new SoapObject(namespace,"Passengerbean");
				//乘客
				Passengerbean passenger = pb.getPassengers().get(i);
				personBeanObject.addProperty("birthday", passenger.getBirthday());
				personBeanObject.addProperty("cardNo", passenger.getCardNo());
				personBeanObject.addProperty("cardType", passenger.getCardType());
				personBeanObject.addProperty("gender", passenger.getGender());
				personBeanObject.addProperty("name", passenger.getName());
				personBeanObject.addProperty("passengerType", passenger.getPassengerType());
				personBeanObject.addProperty("totalPrice", passenger.getTotalPrice());
				//保险
				SoapObject inslistobj = new SoapObject(namespace,"insurance");
				for(int j = 0; j < passenger.getInsurance().size(); j++){
					SoapObject insuranceBeanObject = new SoapObject(namespace,"insuranceBean");
					insuranceBean ins = passenger.getInsurance().get(j);
					insuranceBeanObject.addProperty("num", ins.getNum());
					insuranceBeanObject.addProperty("unitPrice",ins.getUnitPrice());
					inslistobj.addSoapObject(insuranceBeanObject);
				}
				personBeanObject.addSoapObject(inslistobj);
				pblistobj.addSoapObject(personBeanObject);
			}
			// Added only after every passenger is built, so a failure while building any passenger
			// means nothing is sent.
			reverse.addSoapObject(pblistobj);
			// The request list holds exactly one parameter, in0, which carries the whole order.
			saoplist.add(reverse);
			WebserviceUtil connection = new WebserviceUtil();
			SoapObject response = connection.getSoapObject(namespace,
					methodNewFlightOrder, url, saoplist);
			// Order number, merchant fields and total price come back only when the call and this
			// parsing succeed.
			suborderoutput.setResultCode(Common.ObjectToString(response.getProperty("resultCode")));
			suborderoutput.setResultMessage(Common.ObjectToString(response.getProperty("resultMessage")));
			suborderoutput.setMemerChantID(Common.ObjectToString(response.getProperty("memerChantID")));
			suborderoutput.setMemerChantNo(Common.ObjectToString(response.getProperty("memerChantNo")));
			suborderoutput.setOrderID(Common.ObjectToString(response.getProperty("orderID")));
			suborderoutput.setTotalPrice(Common.ObjectToString(response.getProperty("totalPrice")));
			// The outbound and return price shares are stored as the strings the service returns,
			// with no arithmetic done here.
			suborderoutput.setGoParPrice(Common.ObjectToString(response.getProperty("goParPrice"))); //去程价格比例
			suborderoutput.setBackParPrice(Common.ObjectToString(response.getProperty("backParPrice"))); //返程价格比例
		} catch (Exception ex) {
			// Fields already copied from the response before an exception keep their values; only
			// resultMessage is replaced.
			suborderoutput.setResultMessage("订单提交失败！");
		} finally {

		}
		return suborderoutput;
	}
}
