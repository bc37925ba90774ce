/*
 * Sends the flight-service SOAP requests and turns each reply into the app's model beans. The
 * requests cover flight search, order list, order save, order detail, child cabin lookup, flight
 * status with weather, low-price trend and desired-price application. Every public method builds
 * an "in0" SoapObject in the shared namespace and wraps it in a list. It passes that list to
 * WebserviceUtil.getSoapObject with a method name and the instance url, then copies named reply
 * properties through Common.ObjectToString. The constructor must run first because it turns the
 * relative url into the full service address. Failure handling differs by method: some put an
 * error text in the bean, some store the exception message, and the last three return null.
 */
package com.drabevo.frtravel.net.flight;

import android.content.Context;
import android.util.Log;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.hotel.WebserviceUtil;
import com.drabevo.frtravel.model.flight.ChdCwinfo;
import com.drabevo.frtravel.model.flight.Flightesdynamicsbean;
import com.drabevo.frtravel.model.flight.InputBookTicketBean;
import com.drabevo.frtravel.model.flight.InputQueryChdFlight;
import com.drabevo.frtravel.model.flight.InputQueryTicketOrder;
import com.drabevo.frtravel.model.flight.InputQueryTicketOrderList;
import com.drabevo.frtravel.model.flight.InputqueryFlightServicFlightQuery;
import com.drabevo.frtravel.model.flight.OrderListInfo;
import com.drabevo.frtravel.model.flight.OutOrderInfoSave;
import com.drabevo.frtravel.model.flight.OutQueryFlight;
import com.drabevo.frtravel.model.flight.OutQueryOrderInfo;
import com.drabevo.frtravel.model.flight.OutQueryOrderListBean;
import com.drabevo.frtravel.model.flight.OutTransferBean;
import com.drabevo.frtravel.model.flight.OutputQueryChdFilght;
import com.drabevo.frtravel.model.flight.OutqueryFlightServicBerthInfo;
import com.drabevo.frtravel.model.flight.OutqueryFlightServicFlightBean;
import com.drabevo.frtravel.model.flight.OutqueryFlightServicFlightInfo;
import com.drabevo.frtravel.model.flight.PassengerBean;
import com.drabevo.frtravel.model.flight.PersonBean;
import com.drabevo.frtravel.model.flight.ToFromFlightBean;
import com.drabevo.frtravel.model.flight.queryDynamicsInput;
import com.drabevo.frtravel.model.flight.queryDynamicsOutput;
import com.drabevo.frtravel.net.flightguess.PriceTrendInput;
import com.drabevo.frtravel.net.flightguess.PriceTrendOutput;
import com.drabevo.frtravel.net.flightguess.TrendLowprice;
import com.drabevo.frtravel.net.flightguess.applyDesirePriceInput;
import com.drabevo.frtravel.net.flightguess.applyDesirePriceOutput;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class FlightDAO {
	//机票
	private String namespace = "http://bean.flight.ws.drabevo.com";
	/**
	 * Remote operation names passed to getSoapObject together with the namespace; queryDepAndArr
	 * uses its own local name instead of a field.
	 */
	private String methodQueryFlight = "queryFlightServic";
	private String methodQueryOrder = "queryTicketOrder";
	private String methodQueryOrderList = "queryOrderList";
	private String methodSubmitOrder = "saveBookTicket";
	/**
	 * Only the path part; each instance starts from this initializer, and the constructor prefixes
	 * the server address exactly once.
	 */
	private String url = "/xfirews/flightWebService";
	private String methodQueryChildFlight = "queryChdFlightServic";//机票儿童航班
	private String methodQuerylowPriceTrend="lowPriceTrend";//低价趋势
	private String methodApplyDesirePrice="applyDesirePrice";//申请期望价格
	
	/**
	 * Reads the server_ip string resource and puts it in front of the path, so every call made
	 * through this instance goes to that server. A null context or missing resource fails here,
	 * before any request is built.
	 */
	public FlightDAO(Context context){
		url = context.getResources().getString(R.string.server_ip) + url;
	}
	
	/**
	 * Builds in0 from eight search fields and calls queryFlightServic. It copies the header
	 * fields, then one OutqueryFlightServicFlightInfo per child of flightInfos, with transfers and
	 * cabin (berth) rows nested inside. Because the finally block returns, the same bean is always
	 * returned and no exception reaches the caller. If flightInfos is null, the bean carries only
	 * the header fields and no flight list is set.
	 */
	public OutqueryFlightServicFlightBean getFlightList(InputqueryFlightServicFlightQuery model){
		OutqueryFlightServicFlightBean outbeans = new OutqueryFlightServicFlightBean();
		try {
			// getSoapObject takes a list of parameter objects; here it holds only in0.
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			SoapObject in0 = new SoapObject(namespace,"in0");
			in0.addProperty("airline", model.getAirline());
			in0.addProperty("classType", model.getClassType());
			in0.addProperty("flagType", model.getFlagType());
			in0.addProperty("leaveDate", model.getLeaveDate());
			in0.addProperty("optiontype", model.getOptiontype());
			in0.addProperty("reachCity", model.getReachCity());
			in0.addProperty("takeoffCity", model.getTakeoffCity());
			in0.addProperty("timeslot", model.getTimeslot());
			
			saoplist.add(in0);
			
			WebserviceUtil wsutil = new WebserviceUtil();
			SoapObject s = wsutil.getSoapObject(namespace, methodQueryFlight, url, saoplist);
			
			// retcode is read before the other headers, so it is already set if a later read
			// throws and the catch replaces msg.
			outbeans.setRetcode(Common.ObjectToString(s.getProperty("retcode")));		
			
			outbeans.setFlagType(Common.ObjectToString(s.getProperty("flagType")));
			outbeans.setFlightdate(Common.ObjectToString(s.getProperty("flightdate")));
			outbeans.setTakeoffCity(Common.ObjectToString(s.getProperty("takeoffCity")));
			outbeans.setReachCity(Common.ObjectToString(s.getProperty("reachCity")));
			outbeans.setPsfees(Common.ObjectToString(s.getProperty("psfees")));
			outbeans.setMsg(Common.ObjectToString(s.getProperty("msg")));
			
			// flightInfos is a container whose children are read by index, one per flight. The
			// cast throws if the property is a primitive, and that is handled by the catch below.
			SoapObject flightInfosObject = (SoapObject) s.getProperty("flightInfos");
			List<OutqueryFlightServicFlightInfo> outFlightList = new ArrayList<OutqueryFlightServicFlightInfo>();
			// Declared outside the loop and overwritten for each flight, so it always holds the
			// current flight's transfer value when tested below.
			String transfer="";
			if(flightInfosObject!=null){
				for(int i=0;i < flightInfosObject.getPropertyCount();i++){
					OutqueryFlightServicFlightInfo outflight = new OutqueryFlightServicFlightInfo();
					SoapObject soapObj = (SoapObject)flightInfosObject.getProperty(i);
					
					 outflight.setFltno(Common.ObjectToString(soapObj.getProperty("fltno")));
					 outflight.setYcabinprice(Common.ObjectToString(soapObj.getProperty("ycabinprice")));//全价
					 outflight.setAirways(Common.ObjectToString(soapObj.getProperty("airways")));
					 outflight.setDeptime(Common.ObjectToString(soapObj.getProperty("deptime")));
					 outflight.setArrtime(Common.ObjectToString(soapObj.getProperty("arrtime")));
					 outflight.setTakeoffCity(Common.ObjectToString(soapObj.getProperty("takeoffCity")));
					 outflight.setReachCity(Common.ObjectToString(soapObj.getProperty("reachCity")));
					 outflight.setPlanesty(Common.ObjectToString(soapObj.getProperty("planesty")));//机型
					 outflight.setMeal(Common.ObjectToString(soapObj.getProperty("meal")));
					 transfer = Common.ObjectToString(soapObj.getProperty("transfer"));
					 outflight.setTransfer(transfer);
					
					 outflight.setTax(Common.ObjectToString(soapObj.getProperty("tax")));//机建油建

					 outflight.setFuel(Common.ObjectToString(soapObj.getProperty("fuel")));//机建油建
					 outflight.setOrgAirportName(Common.ObjectToString(soapObj.getProperty("orgAirportName")));
					 outflight.setDscAirportName(Common.ObjectToString(soapObj.getProperty("dscAirportName")));
					 
					 //中转信息
					 if(!"0".equals(transfer)){
						 SoapObject transferBeansObject = (SoapObject) soapObj.getProperty("transferBeans");
						 // Guards against a missing transferBeans property even when transfer says
						 // there are stops.
						 if(transferBeansObject!=null){
							 List<OutTransferBean> transferBeans = new ArrayList<OutTransferBean>(); 
							 for(int j=0;j<transferBeansObject.getPropertyCount();j++){
									SoapObject transferObject = (SoapObject) transferBeansObject.getProperty(j);
									OutTransferBean transferBean  = new OutTransferBean();
									transferBean.setReachtime(Common.ObjectToString(transferObject.getProperty("reachtime")));
									transferBean.setLeavetime(Common.ObjectToString(transferObject.getProperty("leavetime")));
									transferBean.setTransfercity(Common.ObjectToString(transferObject.getProperty("transfercity")));
									transferBeans.add(transferBean);
							 }
							 outflight.setTransferBeans(transferBeans);
						 }
					 }

					 // berthInfos holds the cabin/price rows for this flight, one child per cabin.
					 SoapObject obj = (SoapObject) soapObj.getProperty("berthInfos");
					 
					 // When Common.IsStringNull reports the berth container as empty, continue
					 // skips the add below. Such a flight is left out of outFlightList even though
					 // its fields and transfers were already filled.
					 if(Common.IsStringNull(obj)){continue;}
					 
					 List<OutqueryFlightServicBerthInfo> berthinfos = new ArrayList<OutqueryFlightServicBerthInfo>();
					 
					 // Each child becomes one OutqueryFlightServicBerthInfo, and each price field
					 // stays the string form the server sent.
					 for(int j=0; j < obj.getPropertyCount(); j++){
						 SoapObject obj1 = (SoapObject)obj.getProperty(j);
						 OutqueryFlightServicBerthInfo  bm = new OutqueryFlightServicBerthInfo(); 
						 
						 	bm.setBackcash(Common.ObjectToString(obj1.getProperty("backcash")));//返现
							bm.setAllPrice(Common.ObjectToString(obj1.getProperty("allPrice")));//全价
							bm.setPrice(Common.ObjectToString(obj1.getProperty("price")));
							bm.setDiscount(Common.ObjectToString(obj1.getProperty("discount")));
							bm.setCabin(Common.ObjectToString(obj1.getProperty("cabin")));//舱位
							bm.setCount(Common.ObjectToString(obj1.getProperty("count")));
							bm.setTjstate(Common.ObjectToString(obj1.getProperty("tjstate")));//推荐
							bm.setClasstype(Common.ObjectToString(obj1.getProperty("classtype")));
							bm.setTgqinfo(Common.ObjectToString(obj1.getProperty("tgqinfo")));
							bm.setChildprice(Common.ObjectToString(obj1.getProperty("childprice")));
							bm.setBabyprice(Common.ObjectToString(obj1.getProperty("babyprice")));
							bm.setTkprice(Common.ObjectToString(obj1.getProperty("tkprice")));
							bm.setOtaPolicyid(Common.ObjectToString(obj1.getProperty("otaPolicyid")));//otaPolicyid
							bm.setOtaPolicyPoint(Common.ObjectToString(obj1.getProperty("otaPolicyPoint")));//otaPolicyPoint
							bm.setYjprice(Common.ObjectToString(obj1.getProperty("yjprice")));
							bm.setSellprice(Common.ObjectToString(obj1.getProperty("sellprice")));//售价
						 berthinfos.add(bm);
					 }
					 // The berth list is attached only after all rows parse, so a failure mid-loop
					 // leaves this flight without cabins and without a place in the result.
					 outflight.setBerthInfos(berthinfos);
	
					 outFlightList.add(outflight);
				}
				// The list is set on the bean only after every flight is processed; an exception
				// inside the loop leaves flightInfos unset.
				outbeans.setFlightInfos(outFlightList);	
				// This return still passes through finally, whose own return yields the same
				// object.
				return outbeans;
			}
		}catch (Exception e) {
			// Replaces the server msg with a fixed error text. retcode and any header fields read
			// before the failure are kept.
			outbeans.setMsg("获取航班列表时发生错误！");
		}finally{
			// Returning from finally discards any exception still in flight, so callers must judge
			// success from retcode and msg, never from a thrown error.
			return outbeans;
		}
	}
	
	/**
	 * Asks queryOrderList for the member card's orders in the begin/end time window. in0 is built
	 * outside the try, so a null input makes this method throw to the caller instead of setting
	 * msg.
	 */
	public OutQueryOrderListBean getOrderList(InputQueryTicketOrderList input){
		OutQueryOrderListBean outbean = new OutQueryOrderListBean();
		// Collects the text stored as msg in finally; it stays empty for a "0" retcode that parses
		// fully.
		String message = "";
		List<SoapObject> saoplist = new ArrayList<SoapObject>();
		SoapObject in0 = new SoapObject(namespace,"in0");
		in0.addProperty("memberCardNo", input.getMemberCardNo());
		in0.addProperty("orderTimebegin", input.getOrderTimebegin());
		in0.addProperty("orderTimeend", input.getOrderTimeend());
		saoplist.add(in0);
		try {
			WebserviceUtil wsutil = new WebserviceUtil();
			SoapObject s = wsutil.getSoapObject(namespace,methodQueryOrderList, url, saoplist);
			
			String code= Common.ObjectToString(s.getProperty("retcode"));
			outbean.setRetcode(code);
			// The server message is kept only for a non-"0" retcode. A "0" reply that parses fully
			// ends with msg set to "".
			if(!"0".equals(code)){
				message = Common.ObjectToString(s.getProperty("msg"));
			}
			
			// orderinfoInfos must be present. If it is null, getPropertyCount throws, the catch
			// sets the error text, and orderinfoInfos on the bean stays unset while retcode keeps
			// its value.
			SoapObject orderList = (SoapObject)s.getProperty("orderinfoInfos");
			List<OrderListInfo>  oinfolist= new ArrayList<OrderListInfo>();
			for(int i = 0; i < orderList.getPropertyCount(); i++) {
				SoapObject soapObj = (SoapObject) orderList.getProperty(i);
				OrderListInfo o = new OrderListInfo();
				o.setOrderdate(Common.ObjectToString(soapObj.getProperty("orderdate")));
				o.setFlightdate(Common.ObjectToString(soapObj.getProperty("flightdate")));
				o.setFlightno(Common.ObjectToString(soapObj.getProperty("flightno")));
				o.setFormcity(Common.ObjectToString(soapObj.getProperty("formcity")));
				o.setOrderdate(Common.ObjectToString(soapObj.getProperty("orderdate")));
				o.setOrderid(Common.ObjectToString(soapObj.getProperty("orderid")));
				o.setPaystate(Common.ObjectToString(soapObj.getProperty("paystate")));
				o.setTocity(Common.ObjectToString(soapObj.getProperty("tocity")));
				// The reply property is totalprice, but it is stored through setPrice.
				o.setPrice(Common.ObjectToString(soapObj.getProperty("totalprice")));
				oinfolist.add(o);
			}
			// Set only after every order parses, so callers never see a partly filled list.
			outbean.setOrderinfoInfos(oinfolist);
		}
		catch (Exception e) {
			message = "获取订单列表时发生错误！";
		}
		finally{
			// Runs on both paths, so msg ends up holding the server message, "" or the error text.
			outbean.setMsg(message);
		}
		return  outbean;
	}
	
	/**
	 * Always returns the bean. If building or sending fails, message holds an error text and the
	 * fields not yet read stay unset.
	 */
	public OutOrderInfoSave saveOrder(InputBookTicketBean input){
		List<SoapObject> saoplist = new ArrayList<SoapObject>();
		OutOrderInfoSave orderinfo = new OutOrderInfoSave();
		SoapObject in0 = new SoapObject(namespace,"in0");
		try {
			// Every saved order sends the constant "2" for this field, whatever the input holds.
			in0.addProperty("flightCilentType","2" );
			in0.addProperty("flagType", input.getFlagType());
			in0.addProperty("payment",input.getPayment()); //支付方式
			in0.addProperty("flightDate", input.getFlightDate()); //航班日期
			in0.addProperty("takeoffCity", input.getTakeoffCity());
			in0.addProperty("reachCity", input.getReachCity());
			in0.addProperty("flightNo", input.getFlightNo());
			in0.addProperty("ycabinprice", input.getYcabinprice());
			in0.addProperty("deptime", input.getDeptime());
			in0.addProperty("arrtime", input.getArrtime());
			in0.addProperty("planesty", input.getPlanesty());//飞机型
			in0.addProperty("tax", input.getTax());//机建
			in0.addProperty("fuel", input.getFuel());//燃油
			in0.addProperty("price", input.getPrice());
			in0.addProperty("sellprice",input.getSellprice());//票面价
			in0.addProperty("flightspace",input.getFlightspace());//舱位
			in0.addProperty("childprice",input.getChildprice());//儿童票面价
			in0.addProperty("babyprice",input.getBabyprice());//婴儿
			in0.addProperty("tkprice",input.getTkprice());//同行结算
			in0.addProperty("tgqinfo", input.getTgqinfo());//退改签信息
			in0.addProperty("discount", input.getDiscount());//折扣
			in0.addProperty("memberId",input.getMemberId());//会员ID
			in0.addProperty("linkman", input.getLinkman());//联系人
			in0.addProperty("linkmobel", input.getLinkmobel());//联系人手机号
			in0.addProperty("linkemail",input.getLinkemail() );//联系人邮箱
			in0.addProperty("linkaddress", input.getLinkaddress());//寄件地址
			in0.addProperty("linktelephone",input.getLinktelephone()); //联系人电话
			in0.addProperty("postcode",input.getPostcode()); //邮政编码
			in0.addProperty("remark",input.getRemark()); //订单备注
			in0.addProperty("tripdoc",input.getTripdoc()); //申请行程单
			in0.addProperty("pslx",input.getPslx()); //配送类型
			in0.addProperty("recipient",input.getRecipient()); //收件人
			in0.addProperty("address",input.getAddress()); //地址
			in0.addProperty("memberno",input.getMemberno()); //会员号
			in0.addProperty("telephone",input.getTelephone()); //电话
			// Fixed to "N" for every request; the input has no say in it.
			in0.addProperty("controlSign", "N");//控制标记
			in0.addProperty("canbine",input.getCanbine()); //是否可配
			in0.addProperty("yjfs",input.getYjfs());//yjfs
			in0.addProperty("psfees",input.getPsfees());
			// Policy id and point go through transNull, so an empty-element placeholder copied
			// from an earlier reply is sent back as "".
			in0.addProperty("otaPolicyId",transNull(input.getOtaPolicyId()));//otaPolicyId
			in0.addProperty("otaPolicyPoint",transNull(input.getOtaPolicyPoint()));//otaPolicyPoint
			in0.addProperty("chdCabin",input.getChdCabin());//儿童舱位
			in0.addProperty("chdTax",input.getChdTax());//儿童建税
			in0.addProperty("chdFuel",input.getChdFuel());//儿童燃油
			in0.addProperty("isBuildPay", input.getIsBuildPay());
			
			// The nested toFromFlightBean element is added to in0 only when the input carries one.
			// Without it the request holds the first segment alone.
			SoapObject flightBeanObj = new SoapObject(namespace,"toFromFlightBean");
			ToFromFlightBean flightbean = input.getToFromFlightBean();
			if(flightbean!=null){
				flightBeanObj.addProperty("arrtime", flightbean.getArrtime());
				flightBeanObj.addProperty("babyprice", flightbean.getBabyprice());
				flightBeanObj.addProperty("childfuel", flightbean.getChildfuel());
				flightBeanObj.addProperty("childprice", flightbean.getChildprice());
				flightBeanObj.addProperty("canbine", flightbean.getCanbine());
				flightBeanObj.addProperty("chdCabin", flightbean.getChdCabin());
				flightBeanObj.addProperty("chdTax", flightbean.getChdTax());
				flightBeanObj.addProperty("deptime", flightbean.getDeptime());
				flightBeanObj.addProperty("discount", flightbean.getDiscount());
				flightBeanObj.addProperty("flightDate", flightbean.getFlightDate());
				flightBeanObj.addProperty("flightNo", flightbean.getFlightNo());
				flightBeanObj.addProperty("flightspace", flightbean.getFlightspace());
				flightBeanObj.addProperty("fuel", flightbean.getFuel());
				flightBeanObj.addProperty("planesty", flightbean.getPlanesty());
				flightBeanObj.addProperty("price", flightbean.getPrice());
				flightBeanObj.addProperty("reachCity", flightbean.getReachCity());
				flightBeanObj.addProperty("sellprice", flightbean.getSellprice());
				flightBeanObj.addProperty("takeoffCity", flightbean.getTakeoffCity());
				flightBeanObj.addProperty("tax", flightbean.getTax());
		        flightBeanObj.addProperty("tgqinfo", flightbean.getTgqinfo());
		        flightBeanObj.addProperty("tkprice", flightbean.getTkprice());
		        flightBeanObj.addProperty("ycabinprice", flightbean.getYcabinprice());
		        // The same placeholder cleanup as the outer policy fields, applied to this
		        // segment's own values.
		        flightBeanObj.addProperty("otaPolicyId", transNull(flightbean.getOtaPolicyId()));
		        flightBeanObj.addProperty("otaPolicyPoint", transNull(flightbean.getOtaPolicyPoint()));
		        in0.addSoapObject(flightBeanObj);
			}
			
			
			// The passenger container always goes into the request, with one PersonBean child per
			// passenger in list order. An empty list sends an empty pblist, while a null list
			// throws and ends in the catch.
			SoapObject pblistobj = new SoapObject(namespace,"pblist");
			for(int i=0; i<input.getPblist().size(); i++){
				SoapObject PersonBeanObject = new SoapObject(namespace, "PersonBean");
				PersonBean pb = input.getPblist().get(i);
				PersonBeanObject.addProperty("name", pb.getName());
				PersonBeanObject.addProperty("cardType", pb.getCardType());
				PersonBeanObject.addProperty("fxje", pb.getFxje());
				PersonBeanObject.addProperty("cardNo", pb.getCardNo());
				PersonBeanObject.addProperty("birthday", pb.getBirthday());
				PersonBeanObject.addProperty("secure", pb.getSecure());//保险
				PersonBeanObject.addProperty("secureMoney", pb.getSecureMoney());//保险价格
				PersonBeanObject.addProperty("passengerType", pb.getPassengerType());//乘客类型
				PersonBeanObject.addProperty("memberno", pb.getMemberno());//会员卡号
				PersonBeanObject.addProperty("passengertelephone", pb.getPassengertelephone());//乘客电话
				PersonBeanObject.addProperty("totalprice", pb.getTotalprice());
				pblistobj.addSoapObject(PersonBeanObject);
			}
			in0.addSoapObject(pblistobj);
			
			// in0 joins the parameter list only after all nested objects are attached, so the
			// request is complete before it is sent.
			saoplist.add(in0);
		
			WebserviceUtil wsutil = new WebserviceUtil();
			SoapObject s = wsutil.getSoapObject(namespace,methodSubmitOrder, url, saoplist);
			
			// This reply names its text "message", not the "msg" the other operations read.
			orderinfo.setMessage(Common.ObjectToString(s.getProperty("message")));
			orderinfo.setOrderno(Common.ObjectToString(s.getProperty("orderno")));
			orderinfo.setRegcode(Common.ObjectToString(s.getProperty("regcode")));//支付交易单号
			orderinfo.setMerOrderId(Common.ObjectToString(s.getProperty("merOrderId")));//商户订单号
			orderinfo.setTotalprice(Common.ObjectToString(s.getProperty("totalprice")));
			// The merNo property is stored through setTftBussId.
			orderinfo.setTftBussId(Common.ObjectToString(s.getProperty("merNo")));//天付通商户号
			orderinfo.setPnr(Common.ObjectToString(s.getProperty("pnr")));
		}catch (Exception e) {
			// String.valueOf turns a null exception message into the text "null", so Log.d always
			// receives a non-null string.
			Log.d("", String.valueOf(e.getMessage()));
			orderinfo.setMessage("提交订单时发生错误！");
		}finally{
		// The return in finally hands back the bean even when the catch ran, and it swallows any
		// further exception.
		return orderinfo;
		}
	}
	
	/**
	 * Calls queryTicketOrder for one order and maps the order header, the passenger list and the
	 * flight segments. On any failure retcode becomes "" and msg holds the exception message,
	 * which may be null. Fields already copied before the failure stay in the bean.
	 */
	public OutQueryOrderInfo getTicketOrder(InputQueryTicketOrder input){
		OutQueryOrderInfo outBean = new OutQueryOrderInfo();
		try{
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			SoapObject in0 = new SoapObject(namespace,"in0");
			in0.addProperty("orderId",input.getOrderId() );
			in0.addProperty("queryTime",input.getQueryTime() );
			in0.addProperty("remark",input.getRemark() );
			saoplist.add(in0);
			
			WebserviceUtil wsutil = new WebserviceUtil();
			SoapObject s = wsutil.getSoapObject(namespace,methodQueryOrder , url, saoplist);
			outBean.setMsg(Common.ObjectToString(s.getProperty("msg")));
			outBean.setContacterMobile(Common.ObjectToString(s.getProperty("mobileno")));//联系人电话
			outBean.setOrderid(Common.ObjectToString(s.getProperty("orderid")));//订单编号
			outBean.setRetcode(Common.ObjectToString(s.getProperty("retcode")));//返回编码
			outBean.setOrderdate(Common.ObjectToString(s.getProperty("orderdate")));//订单日期
			outBean.setPaystate(Common.ObjectToString(s.getProperty("paystate")));
			outBean.setTotalprice(Common.ObjectToString(s.getProperty("totalprice")));
			outBean.setSegtype(Common.ObjectToString(s.getProperty("segtype")));
			outBean.setPnr(Common.ObjectToString(s.getProperty("pnr")));
			
			outBean.setLinkman(Common.ObjectToString(s.getProperty("linkman")));//联系人
			outBean.setRecipient(Common.ObjectToString(s.getProperty("recipient")));//收件人
			outBean.setAddress(Common.ObjectToString(s.getProperty("address")));//地址
			outBean.setPostcode(Common.ObjectToString(s.getProperty("postcode")));//邮政编码
			outBean.setTripdoc(Common.ObjectToString(s.getProperty("tripdoc")));//申请行程单
			
			// Both containers are read before either is parsed. Either one being absent makes its
			// loop throw on getPropertyCount, which sends control to the catch.
			SoapObject orderListObject = (SoapObject)s.getProperty("flights");
			
			SoapObject  pbObj =(SoapObject) s.getProperty("passengerBeans");
			
			List<PassengerBean>  pbeans = new ArrayList<PassengerBean>();
			// j is declared outside the loops because the transfer loop further down reuses it.
			// Each loop resets it to 0, so the two uses do not interfere.
			int j;
			for(j=0; j < pbObj.getPropertyCount(); j++){
				SoapObject  soapObj =(SoapObject) pbObj.getProperty(j);
				PassengerBean pbean = new PassengerBean();
				pbean.setFuel(Common.ObjectToString(soapObj.getProperty("fuel")));
				pbean.setTax(Common.ObjectToString(soapObj.getProperty("tax")));
				pbean.setSecureMoney(Common.ObjectToString(soapObj.getProperty("secureMoney")));//保险金额
				pbean.setPassengertelephone(Common.ObjectToString(soapObj.getProperty("passengertelephone")));//乘客手机
				pbean.setTicketprice(Common.ObjectToString(soapObj.getProperty("ticketprice")));
				pbean.setPassengername(Common.ObjectToString(soapObj.getProperty("passengername")));//乘客名称
				pbean.setCardno(Common.ObjectToString(soapObj.getProperty("cardno")));//证件号码
				pbean.setYhje(Common.ObjectToString(soapObj.getProperty("yhje")));//优惠金额
				pbean.setFxje(Common.ObjectToString(soapObj.getProperty("fxje")));//返现金额
				pbean.setZjlx(Common.ObjectToString(soapObj.getProperty("zjlx")));//证件类型

				pbeans.add(pbean);
			}
			// Passengers are attached before the flights loop starts, so a failure while parsing
			// flights still leaves the passenger list on the bean.
			outBean.setPassengerBeans(pbeans);
			List<OutQueryFlight> flist = new ArrayList<OutQueryFlight>();
			for(int i=0; i<orderListObject.getPropertyCount();i++){
				SoapObject obj = (SoapObject) orderListObject.getProperty(i);
				OutQueryFlight flight = new OutQueryFlight();
				flight.setAirways(Common.ObjectToString(obj.getProperty("airways")));//航空公司
				flight.setCarbin(Common.ObjectToString(obj.getProperty("carbin")));//舱位
				flight.setFlightArrtime(Common.ObjectToString(obj.getProperty("flightArrtime")));//到达时间
				flight.setFlightDeptime(Common.ObjectToString(obj.getProperty("flightDeptime")));
				flight.setFlightSpace(Common.ObjectToString(obj.getProperty("flightspace")));
				flight.setFltno(Common.ObjectToString(obj.getProperty("fltno")));//航班号
				flight.setReachCity(Common.ObjectToString(obj.getProperty("reachCity")));
				flight.setTakeoffCity(Common.ObjectToString(obj.getProperty("takeoffCity")));
				flight.setTakeoffCityCn(Common.ObjectToString(obj.getProperty("takeoffCityCn")));
				flight.setReachCityCn(Common.ObjectToString(obj.getProperty("reachCityCn")));
				flight.setDiscount(Common.ObjectToString(obj.getProperty("discount")));
				// Transfers are optional per segment; when the property is null the segment keeps
				// no transfer list.
				SoapObject soap = (SoapObject) obj.getProperty("transferBeans");//中转信息
				if(soap!=null){
					List<OutTransferBean> transferbeans = new ArrayList<OutTransferBean>(); 
					for(j=0; j<soap.getPropertyCount();j++){
						SoapObject soapObj=(SoapObject)soap.getProperty(j);
						OutTransferBean transferbean = new OutTransferBean();
						transferbean.setReachtime(Common.ObjectToString(soapObj.getProperty("reachtime")));
						transferbean.setLeavetime(Common.ObjectToString(soapObj.getProperty("leavetime")));
						transferbean.setTransfercity(Common.ObjectToString(soapObj.getProperty("transfercity")));
						transferbeans.add(transferbean);
					}
					flight.setTransferBeans(transferbeans);
				}
				flist.add(flight);
			}
			// Flights are attached only once every segment parses.
			outBean.setFlights(flist);
		}catch(Exception e){
			outBean.setRetcode("");
		    outBean.setMsg(e.getMessage());
		}
		
		return outBean;
	}
	
	/**
	 * Calls queryChdFlightServic with the adult flight's airline, class, cities, plane type, price
	 * and date. It returns the child cabin code, tax, price and fuel (rytax) in a ChdCwinfo.
	 * Failure is reported as retcode "" and msg set to the exception message.
	 */
	public OutputQueryChdFilght getChdFilght(InputQueryChdFlight input){
		OutputQueryChdFilght outBean = new OutputQueryChdFilght();
		ChdCwinfo chdCwinfo = new ChdCwinfo();
		try{
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			SoapObject in0 = new SoapObject(namespace,"in0");
			in0.addProperty("aircm",input.getAircm() );
			in0.addProperty("classcode",input.getClasscode() );
			in0.addProperty("ecity",input.getEcity() );
			in0.addProperty("planesty",input.getPlanesty() );
			in0.addProperty("price",input.getPrice() );
			in0.addProperty("scity",input.getScity() );
			in0.addProperty("sdate",input.getSdate() );
			saoplist.add(in0);
			
			WebserviceUtil wsutil = new WebserviceUtil();
			SoapObject s = wsutil.getSoapObject(namespace,methodQueryChildFlight , url, saoplist);
			outBean.setMsg(Common.ObjectToString(s.getProperty("msg")));
			outBean.setRetcode(Common.ObjectToString(s.getProperty("retcode")));
			outBean.setMsg(Common.ObjectToString(s.getProperty("msg")));
			// The child cabin data sits under the property "ch". If it is missing, the first
			// getProperty call on it throws and chdCwinfo is never attached.
			SoapObject chdCwinfoObj = (SoapObject)s.getProperty("ch");
			
			chdCwinfo.setChdclasscode(Common.ObjectToString(chdCwinfoObj.getProperty("chdclasscode")));//儿童舱位
			chdCwinfo.setJjtax(Common.ObjectToString(chdCwinfoObj.getProperty("jjtax")));//儿童机建
			chdCwinfo.setPrice(Common.ObjectToString(chdCwinfoObj.getProperty("price")));
			chdCwinfo.setRytax(Common.ObjectToString(chdCwinfoObj.getProperty("rytax")));
			// Attached only after all four child fields are read.
			outBean.setChdCwinfo(chdCwinfo);
			
		}catch(Exception e){
			outBean.setRetcode("");
		    outBean.setMsg(e.getMessage());
		}
		
		return outBean;
	}
	
	/**
	 * Calls queryDynamicsinfo for an origin/destination pair and maps weather for both ends plus
	 * the flight status list. It returns null on any exception, so callers must check for null
	 * rather than read errCode.
	 */
	public queryDynamicsOutput queryDepAndArr(queryDynamicsInput input){
		queryDynamicsOutput outBean = new queryDynamicsOutput();
		
		try{
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			SoapObject in0 = new SoapObject(namespace,"in0");
			in0.addProperty("orgCity",input.getOrgCity() );
			in0.addProperty("orgCityName",input.getOrgCityName() );
			in0.addProperty("dstCity",input.getDstCity() );
			in0.addProperty("dstCityName",input.getDstCityName() );
			saoplist.add(in0);
			
			 String method = "queryDynamicsinfo";
			WebserviceUtil wsutil = new WebserviceUtil();
			SoapObject s = wsutil.getSoapObject(namespace,method , url, saoplist);
			
			// errCode and errContent are the server's own status; they are copied as they come and
			// not checked here.
			outBean.setErrCode(Common.ObjectToString(s.getProperty("errCode")));
			outBean.setErrContent(Common.ObjectToString(s.getProperty("errContent")));
			// The goweather fields describe the departure side and the toweather fields the
			// arrival side, going by the city order sent.
			outBean.setGoweatherCode(Common.ObjectToString(s.getProperty("goweatherCode")));
			outBean.setGoweatherInfo(Common.ObjectToString(s.getProperty("goweatherInfo")));
			outBean.setGoweatherTemp(Common.ObjectToString(s.getProperty("goweatherTemp")));
			outBean.setToweatherCode(Common.ObjectToString(s.getProperty("toweatherCode")));
			outBean.setToweatherInfo(Common.ObjectToString(s.getProperty("toweatherInfo")));
			outBean.setToweatherTemp(Common.ObjectToString(s.getProperty("toweatherTemp")));
			
			// flightdyinfo must be present; if it is null, getPropertyCount throws and the method
			// returns null.
			SoapObject  flightdyinfo = (SoapObject) s.getProperty("flightdyinfo");
			List<Flightesdynamicsbean> mFlightesdynamicsbeans = new ArrayList<Flightesdynamicsbean>();
			for(int i=0; i<flightdyinfo.getPropertyCount();i++){
				SoapObject obj = (SoapObject) flightdyinfo.getProperty(i);
				Flightesdynamicsbean  flight = new Flightesdynamicsbean();
				flight.setArrActual(Common.ObjectToString(obj.getProperty("arrActual")));
				flight.setArrCity(Common.ObjectToString(obj.getProperty("arrCity")));
				flight.setArrCode(Common.ObjectToString(obj.getProperty("arrCode")));
				flight.setArrEstimated(Common.ObjectToString(obj.getProperty("arrEstimated")));
				flight.setArrScheduled(Common.ObjectToString(obj.getProperty("arrScheduled")));
				flight.setArrTermial(Common.ObjectToString(obj.getProperty("arrTermial")));
				flight.setDepActual(Common.ObjectToString(obj.getProperty("depActual")));
				flight.setDepCity(Common.ObjectToString(obj.getProperty("depCity")));
				flight.setDepCode(Common.ObjectToString(obj.getProperty("depCode")));
				flight.setDepEstimated(Common.ObjectToString(obj.getProperty("depEstimated")));
				flight.setDepEstimated(Common.ObjectToString(obj.getProperty("depEstimated")));
				flight.setDepScheduled(Common.ObjectToString(obj.getProperty("depScheduled")));
				flight.setDepTerminal(Common.ObjectToString(obj.getProperty("depTerminal")));
				flight.setFlightNo(Common.ObjectToString(obj.getProperty("flightNo")));
				flight.setFlightState(Common.ObjectToString(obj.getProperty("flightState")));
				flight.setRate(Common.ObjectToString(obj.getProperty("rate")));
				mFlightesdynamicsbeans.add(flight);
			}
			outBean.setFlightdyinfo(mFlightesdynamicsbeans);
		}catch(Exception e){
			// Discards any fields already copied, so a failure yields null rather than a partly
			// filled bean.
			outBean = null;
		}
		return outBean;
	}
	
	/**
	 * Calls lowPriceTrend for a date and city pair and maps the reply into one TrendLowprice per
	 * entry of "list". It returns null on any exception.
	 */
	public PriceTrendOutput getlowPriceTrend(PriceTrendInput input){
		PriceTrendOutput outBean = new PriceTrendOutput();
		
		try{
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			SoapObject in0 = new SoapObject(namespace,"in0");
			in0.addProperty("date",input.getDate() );
			in0.addProperty("fromCity",input.getFromCity() );
			in0.addProperty("toCity",input.getToCity() );
			saoplist.add(in0);
			
			WebserviceUtil wsutil = new WebserviceUtil();
			SoapObject s = wsutil.getSoapObject(namespace,methodQuerylowPriceTrend ,url, saoplist);
			
			
			// code is copied as it comes; an empty or error code still leads into the list parse
			// below.
			outBean.setCode(Common.ObjectToString(s.getProperty("code")));
			
			// Each child holds one date's lowest price: sellDate with lowestPrice. A missing list
			// makes the method return null.
			SoapObject  trendList = (SoapObject) s.getProperty("list");
			List<TrendLowprice> trendLowprices = new ArrayList<TrendLowprice>();
			for(int i=0; i<trendList.getPropertyCount();i++){
				SoapObject obj = (SoapObject) trendList.getProperty(i);
				TrendLowprice  trendLowprice = new TrendLowprice();
				trendLowprice.setLowestPrice(Common.ObjectToString(obj.getProperty("lowestPrice")));
				trendLowprice.setSellDate(Common.ObjectToString(obj.getProperty("sellDate")));
				trendLowprices.add(trendLowprice);
			}
			outBean.setList(trendLowprices);
		}catch(Exception e){
			outBean = null;
		}
		return outBean;
	}
	
	/**
	 * Submits a desired-price request through applyDesirePrice and maps the two reply fields,
	 * orderCount and orderState. On any exception it returns null and prints the message to
	 * standard output.
	 */
	public applyDesirePriceOutput getDesirePrice(applyDesirePriceInput input){
		// Runs before the try, so a null input throws from here to the caller instead of producing
		// null.
		System.out.println(input.toString());
		applyDesirePriceOutput outBean = new applyDesirePriceOutput();
		
		try{
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			SoapObject in0 = new SoapObject(namespace,"in0");
			in0.addProperty("bookTime",input.getBookTime() );
			in0.addProperty("flightlinetype",input.getFlightlinetype() );
			in0.addProperty("orgCity",input.getOrgCity() );
			in0.addProperty("arrCity",input.getArrCity() );
			in0.addProperty("orgTime",input.getOrgTime() );
			in0.addProperty("arrTime",input.getArrTime() );
			in0.addProperty("airComp",input.getAirComp() );
			in0.addProperty("personNumber",input.getPersonNumber() );
			in0.addProperty("flightTime",input.getFlightTime() );
			in0.addProperty("psgRemark",input.getPsgRemark() );
			in0.addProperty("empno",input.getEmpno() );
			in0.addProperty("empname",input.getEmpname() );
			in0.addProperty("cusmoble",input.getCusmoble() );
			in0.addProperty("specialOffer",input.getSpecialOffer() );
			saoplist.add(in0);
			
			WebserviceUtil wsutil = new WebserviceUtil();
			SoapObject s = wsutil.getSoapObject(namespace,methodApplyDesirePrice ,url, saoplist);
			// Only these two reply properties are read; nothing else in the reply is checked.
			outBean.setOrderCount(Common.ObjectToString(s.getProperty("orderCount")));
			outBean.setOrderState(Common.ObjectToString(s.getProperty("orderState")));
			System.out.print(outBean.toString());
			
		}catch(Exception e){
			// Drops the bean so callers see null and not a half-filled result.
			outBean = null;
			System.out.println(e.getMessage());
		}
		return outBean;
	}
	
	/**
	 * Maps the exact text "anyType{}", which is how ksoap2 prints an empty SoapObject, to "".
	 * Every other value passes through unchanged, including null. For example "anyType{}" becomes
	 * "", while "12" stays "12".
	 */
	private String transNull(String value){
		return "anyType{}".equals(value) ? "" : value; 
	}
}
