/*
 * Client for a hotel-review SOAP web service: it checks whether a member may review a hotel or an
 * order, posts a review, uploads a review photo and fetches reviews. Each method builds its
 * parameters and hands them to WebserviceUtil.getSoapObject with the shared namespace, an
 * operation name and the endpoint url. It then reads named properties from the returned SoapObject
 * through Common.ObjectToString. The url is completed once in the constructor from a string
 * resource, so an instance needs a Context. Every method catches its exceptions and maps them to a
 * failure value: 0, an uploadImageResponse holding false, or null for getcomments.
 */
package com.drabevo.net.hotel;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.hotel.WebserviceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.ksoap2.serialization.SoapObject;

/**
 * 酒店点评
 */
public class HotelComment {
	// request type:根据酒店查询
	public static final int QUERY_COMMENT_BY_HOTEL = 0;
	// request type:评论ID查询
	public static final int QUERY_COMMENT_BY_COMMENTID = 1;
	// request type:会员ID查询
	public static final int QUERY_COMMENT_BY_MEMBERID = 2;
	// request type:订单ID查询
	public static final int QUERY_COMMENT_BY_ORDERID = 3;

	/**
	 * These match the 1 and 0 literals that hotelCanComment, orderCanComment and submitComment
	 * return.
	 */
	public static final int RESULT_SUCESS = 1;
	public static final int RESULT_FAILED = 0;
	// chargeMyFeel 0，所有评论
	public static final String getCommentResPonse_ACTION_ALL = "0";
	// 1，推荐的评论
	public static final String getCommentResPonse_ACTION_RECOMMEND = "1";
	// 2，不推荐的评论
	public static final String getCommentResPonse_ACTION_UNRECOMMEND = "2";

	/**
	 * Used both as the namespace of each request SoapObject and as the namespace argument of every
	 * getSoapObject call.
	 */
	private String namespace = "http://bean.talkHotelandHotelOrder.ws.drabevo.com";
	private String methodHotelCanComment = "HotelCanComment";
	private String methodOrderCanComment = "orderCanComment";
	private String methodGetcomments = "getcomments";
	private String methodComment = "Comment";// 上传评论
	private String methodUploadImage = "UploadImage";// 上传评论图片
	/**
	 * Only the path. The constructor prefixes the server address to it.
	 */
	private String url = "/xfirews/hotelComment";

	/**
	 * The server_ip resource is concatenated directly with no separator added, because the path
	 * already starts with a slash. After construction url holds the full endpoint for all calls.
	 */
	public HotelComment(Context context) {
		this.url = context.getResources().getString(R.string.server_ip) + url;
	}

	/**
	 * Returns 1 only when canCommentFlag converts to exactly the string "true". The check is
	 * case-sensitive, so "True" yields 0. Any other value, a missing flag, or an exception during
	 * the call or the read also yields 0. The member id is not a parameter: the value of the
	 * static Constant.MEMBER_ID at call time is sent.
	 */
	public int hotelCanComment(String hotelId) {
		int result = 0;
		try {
			// LinkedHashMap keeps insertion order, so anything iterating it sees hotelId before
			// memberId.
			LinkedHashMap<String, String> saoplist = new LinkedHashMap<String, String>();
			saoplist.put("hotelId", hotelId);
			saoplist.put("memberId", Constant.MEMBER_ID);
			WebserviceUtil mWebserviceUtil = new WebserviceUtil();
			SoapObject soap = mWebserviceUtil.getSoapObject(namespace,
					methodHotelCanComment, url, saoplist);
			if ("true".equals(Common.ObjectToString(soap
					.getProperty("canCommentFlag")))) {
				result = 1;
			}
		} catch (Exception e) {
			result = 0;
		}
		return result;
	}

	/**
	 * Same decision rule as hotelCanComment, but only the order id is sent, under the lowercase
	 * key "orderid".
	 */
	public int orderCanComment(String orderID) {
		int result = 0;
		try {
			LinkedHashMap<String, String> saoplist = new LinkedHashMap<String, String>();
			saoplist.put("orderid", orderID);
			WebserviceUtil mWebserviceUtil = new WebserviceUtil();
			SoapObject soap = mWebserviceUtil.getSoapObject(namespace,
					methodOrderCanComment, url, saoplist);
			if ("true".equals(Common.ObjectToString(soap
					.getProperty("canCommentFlag")))) {
				result = 1;
			}
		} catch (Exception e) {
			result = 0;
		}
		return result;
	}

	/**
	 * Sends one "in0" complex object to the Comment operation. Returns 1 only if resultOfRequest
	 * reads as exactly "true". It does not write the outcome back into the input's ResultOfRequest
	 * field.
	 */
	public int submitComment(CommentInput mCommentInput) {
		int result = 0;
		try {
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			SoapObject in0 = new SoapObject(namespace, "in0");
			in0.addProperty("memberid", mCommentInput.getMemberid());
			in0.addProperty("hotelid", mCommentInput.getCommentImage());
			in0.addProperty("orderid", mCommentInput.getOrderid());
			in0.addProperty("recommend", mCommentInput.getRecommend());
			in0.addProperty("roomhygiene", mCommentInput.getRoomhygiene());
			in0.addProperty("surroundings", mCommentInput.getSurroundings());
			in0.addProperty("hotelservice", mCommentInput.getHotelservice());
			in0.addProperty("equipment", mCommentInput.getEquipment());
			in0.addProperty("journeyType", mCommentInput.getJourneyType());
			in0.addProperty("caption", mCommentInput.getCaption());
			in0.addProperty("content", mCommentInput.getContent());
			// The image names are not sent as a SOAP array. They become one JSON text property;
			// for example the names a and b are sent as the string ["a","b"].
			JSONArray mJSONArray = new JSONArray();
			for (String ImagesName : mCommentInput.getImagesName()) {
				mJSONArray.put(ImagesName);
			}
			in0.addProperty("imagesName", mJSONArray.toString());
			saoplist.add(in0);
			WebserviceUtil mWebserviceUtil = new WebserviceUtil();
			SoapObject soap = mWebserviceUtil.getSoapObject(namespace,
					methodComment, url, saoplist);
			if ("true".equals(Common.ObjectToString(soap
					.getProperty("resultOfRequest")))) {
				result = 1;
			} else {
				result = 0;
			}
		} catch (Exception e) {
			result = 0;
		}
		return result;
	}

	/**
	 * 上传照片
	 */
	public uploadImageResponse submitCommentPic(uploadImgInput muploadImgInput) {
		// Declared without a value. Each branch below, including the catch, assigns it before the
		// return.
		uploadImageResponse result;
		try {
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			System.out.println(muploadImgInput);
			SoapObject in0 = new SoapObject(namespace, "in0");
			// The bytes travel in a separate "in2" object under "by", nested inside in0 as "bys",
			// so the request shape is in0{hotelId, fileName, bys{by}}.
			SoapObject in2 = new SoapObject(namespace, "in2");
			in0.addProperty("hotelId", muploadImgInput.getHotelId());
			in0.addProperty("fileName", muploadImgInput.getFileName());
			in2.addProperty("by", muploadImgInput.getBy());
			in0.addProperty("bys", in2);
			saoplist.add(in0);
			WebserviceUtil mWebserviceUtil = new WebserviceUtil();
			SoapObject soap = mWebserviceUtil.getSoapObject(namespace,
					methodUploadImage, url, saoplist);
			String ResponHead = Common.ObjectToString(soap
					.getProperty("responHead"));
			// Boolean.parseBoolean ignores case, so unlike the can-comment checks "TRUE" counts as
			// success here. imageUrl is read only on success, and a failed result carries a null
			// url.
			if (!Boolean.parseBoolean(ResponHead)) {
				result = new uploadImageResponse(
						Boolean.parseBoolean(ResponHead), null);

			} else {
				String ImageUrl = Common.ObjectToString(soap
						.getProperty("imageUrl"));
				result = new uploadImageResponse(
						Boolean.parseBoolean(ResponHead), ImageUrl);

			}
		} catch (Exception e) {
			// A thrown exception produces the same false result as a failure reported by the
			// server, so callers cannot tell them apart.
			result = new uploadImageResponse(false, null);
		}
		return result;
	}

	/**
	 * hotelID is the lookup value for whichever key highGradeAction selects, not always a hotel
	 * id. The selected key is added first and then the other id keys as empty strings. Example:
	 * QUERY_COMMENT_BY_MEMBERID sends in0{memberid=value, commentsid="", orderid="",
	 * chargeMyFeel}, and no hotelid key at all. Returns null if anything throws.
	 */
	public getCommentResPonse getcomments(String hotelID, int highGradeAction,
			String chargeMyFeel) {
		getCommentResPonse mgetCommentResPonse;
		try {
			String queryAction = null;
			switch (highGradeAction) {
			case QUERY_COMMENT_BY_COMMENTID:
				queryAction = "commentsid";
				break;
			case QUERY_COMMENT_BY_ORDERID:
				queryAction = "orderid";
				break;
			case QUERY_COMMENT_BY_MEMBERID:
				queryAction = "memberid";
				break;
			// With no break, this case falls into default, whose break has no further effect.
			case QUERY_COMMENT_BY_HOTEL:
				queryAction = "hotelid";
			default:
				break;
			}
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			SoapObject in0 = new SoapObject(namespace, "in0");
			in0.addProperty(queryAction, hotelID);
			if (!"commentsid".equals(queryAction))
				in0.addProperty("commentsid", "");
			if (!"memberid".equals(queryAction))
				in0.addProperty("memberid", "");
			if (!"orderid".equals(queryAction))
				in0.addProperty("orderid", "");
			// The getCommentResPonse_ACTION_* constants above supply values for this filter.
			in0.addProperty("chargeMyFeel", chargeMyFeel);
			saoplist.add(in0);
			WebserviceUtil mWebserviceUtil = new WebserviceUtil();
			SoapObject commentResponse = mWebserviceUtil.getSoapObject(
					namespace, methodGetcomments, url, saoplist);
			// The key here is responseHead, not the responHead key that submitCommentPic reads.
			if (Boolean.parseBoolean(Common.ObjectToString(commentResponse
					.getProperty("responseHead")))) {
				ArrayList<hotelComments> mHCS = new ArrayList<hotelComments>();
				// Each child of hotelcomments is one review. Every review must contain images and
				// comReply children, even empty ones, because the casts and getPropertyCount calls
				// run unconditionally. A missing one throws, and the whole method then returns
				// null.
				SoapObject hotelcommentslist = (SoapObject) commentResponse
						.getProperty("hotelcomments");
				for (int i = 0; i < hotelcommentslist.getPropertyCount(); i++) {
					SoapObject hotelcomments = (SoapObject) hotelcommentslist
							.getProperty(i);
					SoapObject images = (SoapObject) hotelcomments
							.getProperty("images");
					List<hotelCommentImage> hotelCommentImages = new ArrayList<hotelCommentImage>();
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
					SoapObject mhotelCommentReplyobj = (SoapObject) hotelcomments
							.getProperty("comReply");
					List<hotelCommentReply> comReply = new ArrayList<hotelCommentReply>();
					for (int k = 0; k < mhotelCommentReplyobj
							.getPropertyCount(); k++) {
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
					// Every field is converted to a String, including the scores. The service keys
					// differ in case from one another (hotelService, equipMent, journeytype), so
					// they must match the response exactly. The image and reply lists go in just
					// before likePoint.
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
									.getProperty("content")),
							hotelCommentImages, comReply, Common
									.ObjectToString(hotelcomments
											.getProperty("likePoint")));
					mHCS.add(mhotelComments);

				}
				// This branch only runs when responseHead is true, so the flag stored here is
				// always true. The agreement counts come from the top-level response, and the list
				// adapter parses the first two as integers.
				mgetCommentResPonse = new getCommentResPonse(Boolean
						.parseBoolean(Common.ObjectToString(commentResponse
								.getProperty("responseHead"))), mHCS, Common
						.ObjectToString(commentResponse
								.getProperty("getAgreement")), Common
						.ObjectToString(commentResponse
								.getProperty("disAgreement")), Common
						.ObjectToString(commentResponse
								.getProperty("getPositivePoint")));
				// DDurl is read in both branches, so a response with a false head still carries
				// it.
				mgetCommentResPonse
						.setDDurl(Common.ObjectToString(commentResponse
								.getProperty("DDurl")));
			} else {
				// The failure response has a null review list and null counts.
				mgetCommentResPonse = new getCommentResPonse(false, null, null,
						null, null);
				mgetCommentResPonse
						.setDDurl(Common.ObjectToString(commentResponse
								.getProperty("DDurl")));
			}
		} catch (Exception e) {
			// A null return means an exception occurred, which callers must check separately from
			// a response whose head is false.
			e.printStackTrace();
			mgetCommentResPonse = null;
		}

		return mgetCommentResPonse;

	}

}
