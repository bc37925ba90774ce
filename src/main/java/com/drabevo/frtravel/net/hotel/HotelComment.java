/*
 * Client for the hotel comment SOAP service. It checks whether a member or an order may comment,
 * submits comment text, uploads comment images and reads comment lists. Each method builds its
 * parameters either as a LinkedHashMap of plain strings or as a list holding one "in0" SoapObject.
 * It passes them with a method name to WebserviceUtil.getSoapObject against the url built in the
 * constructor, then reads named properties from the reply. Errors become return values:
 * RESULT_FAILED for the int methods, a false uploadImageResponse for uploads, and null for
 * getcomments.
 */
package com.drabevo.frtravel.net.hotel;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.hotel.WebserviceUtil;
import com.drabevo.net.hotel.CommentInput;
import com.drabevo.net.hotel.getCommentResPonse;
import com.drabevo.net.hotel.hotelCommentImage;
import com.drabevo.net.hotel.hotelCommentReply;
import com.drabevo.net.hotel.hotelComments;
import com.drabevo.net.hotel.uploadImageResponse;
import com.drabevo.net.hotel.uploadImgInput;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.ksoap2.serialization.SoapObject;

public class HotelComment {
	private String namespace = "http://bean.talkHotelandHotelOrder.ws.drabevo.com";
	private String methodHotelCanComment = "HotelCanComment";
	private String methodOrderCanComment = "orderCanComment";
	private String methodGetcomments = "getcomments";
	private String methodComment = "Comment";
	private String methodUploadImage = "UploadImage";

	private String url = "/xfirews/hotelComment";

	// 0-根据酒店编号 1-根据评论编号 2-根据会员编号 3-根据订单号
	public static final int QUERY_COMMENT_BY_HOTEL = 0;
	public static final int QUERY_COMMENT_BY_COMMENTID = 1;
	public static final int QUERY_COMMENT_BY_MEMBERID = 2;
	public static final int QUERY_COMMENT_BY_ORDERID = 3;

	// 评论结果0-失败 1-成功
	public static final int RESULT_FAILED = 0;
	public static final int RESULT_SUCESS = 1;

	// 根据评论状态 0-全部 1-推荐 2-不推荐

	public static final String getCommentResPonse_ACTION_ALL = "0";
	public static final String getCommentResPonse_ACTION_RECOMMEND = "1";
	public static final String getCommentResPonse_ACTION_UNRECOMMEND = "2";

	public HotelComment(Context c) {
		// Runs once per instance, so url becomes the server_ip resource followed by the service
		// path.
		this.url = c.getResources().getString(R.string.server_ip) + this.url;
	}

	// 判断会员能否评论某酒店 canCommentFlag为true时返回RESULT_SUCESS
	public int hotelCanComment(String hotelId) {
		// Only a reply whose canCommentFlag reads exactly "true" changes this. Any exception,
		// including one from a null reply, is caught and leaves RESULT_FAILED.
		int result = HotelComment.RESULT_FAILED;// 定义变量-是否可以评论
		SoapObject object;

		try {
			// Insertion order is kept, so hotelId is sent before memberId. The member is whatever
			// Constant.MEMBER_ID holds at call time, not a parameter.
			LinkedHashMap<String, String> saoplist = new LinkedHashMap<String, String>();

			saoplist.put("hotelId", hotelId); // <!-酒店id -->
			saoplist.put("memberId", Constant.MEMBER_ID);// <!-用户id-->
			// 获取数据
			object = new WebserviceUtil().getSoapObject(namespace,
					methodHotelCanComment, url, saoplist);
			// The comparison is case-sensitive, so a flag of "True" or "1" counts as failure.
			if ("true".equals(Common.ObjectToString(object
					.getProperty("canCommentFlag")))) {

				result = HotelComment.RESULT_SUCESS;
			}

		} catch (Exception e) {
		}
		return result;
	}

	// 判断订单能否评论 canCommentFlag为true时返回RESULT_SUCESS
	public int orderCanComment(String orderID) {
		int result = HotelComment.RESULT_FAILED;// 定义变量-是否可以评论
		SoapObject object;

		try {
			LinkedHashMap<String, String> saoplist = new LinkedHashMap<String, String>();

			// Only the order id is sent; unlike hotelCanComment, no member id is added.
			saoplist.put("orderid", orderID); // <!-订单id -->

			// 获取数据
			object = new WebserviceUtil().getSoapObject(namespace,
					methodOrderCanComment, url, saoplist);
			if ("true".equals(Common.ObjectToString(object
					.getProperty("canCommentFlag")))) {

				result = HotelComment.RESULT_SUCESS;
			}

		} catch (Exception e) {
		}
		return result;
	}

	// 提交评论 只做上传酒店评论内容，不包含图片
	public int submitComment(CommentInput mCommentInput) {
		// Stays RESULT_FAILED unless resultOfRequest reads exactly "true"; exceptions are caught
		// and leave it unchanged.
		int result = HotelComment.RESULT_FAILED;// 定义变量
		SoapObject object;

		try {
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			// All fields travel as properties of one in0 object, in the order the service reads
			// them.
			SoapObject in0 = new SoapObject(namespace, "in0");
			in0.addProperty("memberid", mCommentInput.getMemberid());// <!--评论者编号-->
			in0.addProperty("hotelid", mCommentInput.getCommentImage());// <!--酒店编号
			in0.addProperty("orderid", mCommentInput.getOrderid());// <!--订单号-->
			in0.addProperty("recommend", mCommentInput.getRecommend());// <!--是否推荐-->
			in0.addProperty("roomhygiene", mCommentInput.getRoomhygiene());// <!--房间卫生评分
																			// -->
			in0.addProperty("surroundings", mCommentInput.getSurroundings());// <!--周边环境评分-->
			in0.addProperty("hotelservice", mCommentInput.getHotelservice());// <!--酒店服务评分-->
			in0.addProperty("equipment", mCommentInput.getEquipment());// <!--房间设施评分-->
			in0.addProperty("journeyType", mCommentInput.getJourneyType());// <!--行程类别
			in0.addProperty("caption", mCommentInput.getCaption());// <!--标题-->
			in0.addProperty("content", mCommentInput.getContent());// <!--内容-->

			// 图片名称，以JSON数组提交
			JSONArray mJSONArray = new JSONArray();
			for (String imagesName : mCommentInput.getImagesName()) {
				mJSONArray.put(imagesName);
			}

			in0.addProperty("imagesName", mJSONArray.toString());

			saoplist.add(in0);
			// 获取数据
			object = new WebserviceUtil().getSoapObject(namespace,
					methodComment, url, saoplist);
			if ("true".equals(Common.ObjectToString(object
					.getProperty("resultOfRequest")))) {// 是否成功true- 成功 false-失败
				result = HotelComment.RESULT_SUCESS;
			}

		} catch (Exception e) {
		}
		return result;
	}

	// 提交评论图片
	public uploadImageResponse submitCommentPic(uploadImgInput muploadImgInput) {
		// Always assigned before return, either from the reply or in the catch block, so this
		// method never returns null.
		uploadImageResponse muploadImageResponse;
		try {
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			System.out.println(muploadImgInput);
			SoapObject in0 = new SoapObject(namespace, "in0");// 图片信息
			// in2 is nested inside in0 as its bys property, so only in0 goes into the parameter
			// list.
			SoapObject in2 = new SoapObject(namespace, "in2");// 图片用途信息
			in0.addProperty("hotelId", muploadImgInput.getHotelId());
			in0.addProperty("fileName", muploadImgInput.getFileName());

			in2.addProperty("by", muploadImgInput.getBy());
			in0.addProperty("bys", in2);
			saoplist.add(in0);
			// 获取数据
			SoapObject object = new WebserviceUtil().getSoapObject(namespace,
					methodUploadImage, url, saoplist);

			String ResponHead = Common.ObjectToString(object
					.getProperty("responHead"));// 上传是否成功
			// Boolean.parseBoolean ignores case, so "TRUE" also succeeds. Any other responHead
			// gives a failed response with no image url, and imageUrl is read only on success.
			if (Boolean.parseBoolean(ResponHead) != true) {
				muploadImageResponse = new uploadImageResponse(
						Boolean.parseBoolean(ResponHead), null);
			} else {
				String ImageUrl = Common.ObjectToString(object
						.getProperty("imageUrl"));// 图片的访问路径

				muploadImageResponse = new uploadImageResponse(
						Boolean.parseBoolean(ResponHead), ImageUrl);
			}

		} catch (Exception e) {
			// Any exception produces the same result as a server-side failure: false and no url.
			muploadImageResponse = new uploadImageResponse(false, null);
		}

		return muploadImageResponse;
	}

	// 获取评论列表 Action: 0-根据酒店编号 1-根据评论编号 2-根据会员编号 3-根据订单号
	public getCommentResPonse getcomments(String hotelId, int Action,
			String chargeMyFeel) {
		try {
			String queryAction = null;

			// Maps Action to the in0 property name that carries the id. For example,
			// QUERY_COMMENT_BY_MEMBERID (2) makes in0 start with memberid set to the hotelId
			// argument.
			switch (Action) {// 0-根据酒店编号 1-根据评论编号 2-根据会员编号 3-根据订单号

			case QUERY_COMMENT_BY_HOTEL:
				queryAction = "hotelid";
				break;
			case QUERY_COMMENT_BY_COMMENTID:
				queryAction = "commentsid";
				break;
			case QUERY_COMMENT_BY_MEMBERID:
				queryAction = "memberid";
				break;
			case QUERY_COMMENT_BY_ORDERID:
				queryAction = "orderid";
				break;
			default:
				break;
			}
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			SoapObject in0 = new SoapObject(namespace, "in0");
			// The selected property goes first, and commentsid, memberid and orderid follow as
			// empty strings. So for Action 1 to 3 the chosen name appears twice: once with the id
			// and once empty.
			in0.addProperty(queryAction, hotelId);// 根据4个分类进行查询 酒店编号 评论id
													// 会员编号 订单号
			in0.addProperty("commentsid", "");
			in0.addProperty("memberid", "");
			in0.addProperty("orderid", "");
			in0.addProperty("chargeMyFeel", chargeMyFeel);// 评论筛选条件
			saoplist.add(in0);
			// 获取数据
			SoapObject object5 = new WebserviceUtil().getSoapObject(namespace,
					methodGetcomments, url, saoplist);
			// Parsing happens only when responseHead parses as true; otherwise the else branch
			// returns a response with a false flag and null list and counts.
			if (Boolean.parseBoolean(Common.ObjectToString(object5
					.getProperty("responseHead")))) {
				ArrayList<hotelComments> mHCS = new ArrayList<hotelComments>();
				SoapObject hotelcommentslist = (SoapObject) object5
						.getProperty("hotelcomments");

				// Each child of hotelcomments becomes one hotelComments. Its images and comReply
				// children are converted first so they can be passed to its constructor.
				for (int i = 0; i < hotelcommentslist.getPropertyCount(); i++) {
					SoapObject hotelcomments = (SoapObject) hotelcommentslist
							.getProperty(i);

					SoapObject images = (SoapObject) hotelcomments
							.getProperty("images");// 评论图片集合
					List<hotelCommentImage> hotelCommentImages = new ArrayList<hotelCommentImage>();
					// An images node with no children gives an empty image list, not null; replies
					// below work the same way.
					for (int j = 0; j < images.getPropertyCount(); j++) {
						SoapObject mimages = (SoapObject) images.getProperty(j);
						hotelCommentImage mhotelCommentImage = new hotelCommentImage(
								Common.ObjectToString(mimages
										.getProperty("imageid")),
								Common.ObjectToString(mimages
										.getProperty("commentsid")),
								Common.ObjectToString(mimages
										.getProperty("imageName")),
								Common.ObjectToString(mimages
										.getProperty("graphImageUrl")),
								Common.ObjectToString(mimages
										.getProperty("bigImageUrl")),
								Common.ObjectToString(mimages
										.getProperty("thumbnailImagUrl")),
								Common.ObjectToString(mimages
										.getProperty("notes")));
						hotelCommentImages.add(mhotelCommentImage);
					}
					// Each reply keeps its own commentsid, so it can be matched to its comment
					// after the lists are flattened.
					SoapObject mhotelCommentReplyobj = (SoapObject) hotelcomments
							.getProperty("comReply");// 评论回复
					List<hotelCommentReply> comReply = new ArrayList<hotelCommentReply>();
					for (int k = 0; k < mhotelCommentReplyobj.getPropertyCount(); k++) {
						SoapObject mReply = (SoapObject) mhotelCommentReplyobj
								.getProperty(k);
						hotelCommentReply mhotelCommentReply = new hotelCommentReply(
								Common.ObjectToString(mReply
										.getProperty("replyid")),
								Common.ObjectToString(mReply
										.getProperty("commentsid")),
								Common.ObjectToString(mReply
										.getProperty("datetime")),
								Common.ObjectToString(mReply
										.getProperty("content")),
								Common.ObjectToString(mReply
										.getProperty("username")));
						comReply.add(mhotelCommentReply);
					}

					// Arguments are positional and must follow the hotelComments constructor's
					// order: scalar fields, then content, the image and reply lists, and likePoint
					// last.
					hotelComments mhotelComments = new hotelComments(
							Common.ObjectToString(hotelcomments
									.getProperty("commentsId")),
							Common.ObjectToString(hotelcomments
									.getProperty("hotelId")),
							Common.ObjectToString(hotelcomments
									.getProperty("orderid")),
							Common.ObjectToString(hotelcomments
									.getProperty("datetime")),
							Common.ObjectToString(hotelcomments
									.getProperty("commentUserId")),
							Common.ObjectToString(hotelcomments
									.getProperty("recommend")),
							Common.ObjectToString(hotelcomments
									.getProperty("roomhygiene")),
							Common.ObjectToString(hotelcomments
									.getProperty("surroundings")),
							Common.ObjectToString(hotelcomments
									.getProperty("hotelService")),
							Common.ObjectToString(hotelcomments
									.getProperty("equipMent")),
							Common.ObjectToString(hotelcomments
									.getProperty("journeytype")),
							Common.ObjectToString(hotelcomments
									.getProperty("replyStatus")),
							Common.ObjectToString(hotelcomments
									.getProperty("caption")),
							Common.ObjectToString(hotelcomments
									.getProperty("content")), hotelCommentImages,
							comReply, Common.ObjectToString(hotelcomments
									.getProperty("likePoint")));
					mHCS.add(mhotelComments);
				}
				// responseHead is parsed again for the flag. getAgreement, disAgreement and
				// getPositivePoint are passed through as strings, unconverted.
				getCommentResPonse mgetCommentResPonse = new getCommentResPonse(
						Boolean.parseBoolean(Common.ObjectToString(object5
								.getProperty("responseHead"))), mHCS,
						Common.ObjectToString(object5
								.getProperty("getAgreement")),
						Common.ObjectToString(object5
								.getProperty("disAgreement")),
						Common.ObjectToString(object5
								.getProperty("getPositivePoint"))/* 好评度 */);
				// DDurl is set after construction, in both branches, so a failed response still
				// carries it.
				mgetCommentResPonse.setDDurl(Common.ObjectToString(object5
						.getProperty("DDurl")));
				return mgetCommentResPonse;
			} else {
				getCommentResPonse mgetCommentResPonse = new getCommentResPonse(
						false, null, null, null, null);
				mgetCommentResPonse.setDDurl(
						Common.ObjectToString(object5.getProperty("DDurl"))
						);
				return mgetCommentResPonse;
			}

		} catch (Exception e) {
			// Any exception, such as a cast failure when a node is not a SoapObject, returns null.
			// Callers must check for null as well as the response flag.
			e.printStackTrace();
			return null;
		}
	}

}
