/*
 * Carries one payment order request: card and holder fields, order number and amount, device and
 * contact fields, and the segments being paid for as SegmentsInput objects. It is built through
 * one of two constructors. The shorter constructor leaves trueName, CvnNum, cardExpYear,
 * cardExpMonth and bankNo null until their setters are called. toString renders the fields as one
 * line and passes bankCardNo, certNo, CvnNum and both expiry fields through mask first.
 */
package com.drabevo.frtravel.model.pay;

import java.util.ArrayList;
import java.util.List;

public class PayOrderRequestDemo {
	private String bankCardNo;
	private String certType;
	private String certNo;
	private String payName;
	private String prdOrdNo;
	private String reserved;
	private String tftpayType;
	private String personSize;
	/**
	 * Both constructors assign this field from their argument, so this empty list is always
	 * replaced, and a null argument leaves the field null.
	 */
	private List<SegmentsInput>segmentsInput=new ArrayList<SegmentsInput>();
	private String imei;
	private String mobile;
	private String pid;
	//应用产品 标识
	private String whichProduct;
	private String ordAmt;
	/**
	 * Lists every field except ordAmt. Card and identity numbers show only their last digits;
	 * the verification code and expiry are hidden.
	 */
	@Override
	public String toString() {
		// segmentsInput prints through the list's own toString, which calls SegmentsInput.toString
		// on each element.
		return "PayOrderRequestDemo [bankCardNo=" + mask(bankCardNo, 4)
				+ ", certType=" + certType + ", certNo=" + mask(certNo, 4)
				+ ", payName=" + payName + ", prdOrdNo=" + prdOrdNo
				+ ", reserved=" + reserved + ", tftpayType=" + tftpayType
				+ ", personSize=" + personSize + ", segmentsInput="
				+ segmentsInput + ", imei=" + imei + ", mobile=" + mobile
				+ ", pid=" + pid + ", whichProduct=" + whichProduct
				+ ", trueName=" + trueName
				+ ", CvnNum=" + mask(CvnNum, 0) + ", cardExpYear=" + mask(cardExpYear, 0)
				+ ", cardExpMonth=" + mask(cardExpMonth, 0) + ", bankNo=" + bankNo + "]";
	}

	/**
	 * Returns null for null. Otherwise it returns "****" followed by at most keep trailing
	 * characters, and never more than half the value.
	 */
	private static String mask(String value, int keep) {
		if (value == null) {
			return null;
		}
		// Halving the length limits how much of a short value shows. "12345678" with keep 4 gives
		// min(4, 4) = 4 and "****5678", while "123" gives min(4, 1) = 1 and "****3".
		int shown = Math.min(keep, value.length() / 2);
		// With keep 0 the result is "****" whatever the length, so the length is not shown either;
		// an empty value also gives "****".
		return "****" + value.substring(value.length() - shown);
	}
	
	/**
	 * Shorter form: sets fourteen fields and leaves the five card-holder fields declared further
	 * down null.
	 */
	public  PayOrderRequestDemo(String bankCardNo, String certType,
			String certNo, String payName, String prdOrdNo, String reserved,
			String tftpayType, String personSize, List<SegmentsInput> segmentsInput,
			String imei, String mobile, String pid,String whichProduct,
			String ordAmt) {
			this.bankCardNo=bankCardNo;
			this.certType=certType;
			this.certNo=certNo;
			this.payName=payName;
			this.prdOrdNo=prdOrdNo;
			this.reserved=reserved;
			this.tftpayType=tftpayType;
			this.personSize=personSize;
			this.segmentsInput=segmentsInput;
			this.imei=imei;
			this.mobile=mobile;
			this.pid=pid;
			this.whichProduct=whichProduct;
			this.ordAmt=ordAmt;
	}
	
	/**
	 * Longer form: the same arguments in the same order, with trueName, CvnNum, cardExpYear,
	 * cardExpMonth and bankNo inserted before ordAmt, which stays last.
	 */
	public PayOrderRequestDemo(String bankCardNo, String certType,
			String certNo, String payName, String prdOrdNo, String reserved,
			String tftpayType, String personSize, List<SegmentsInput> segmentsInput,
			String imei, String mobile, String pid,String whichProduct,
			String trueName,String CvnNum,String cardExpYear,String cardExpMonth,String bankNo,String ordAmt) {
			super();
			this.bankCardNo = bankCardNo;
			this.certType = certType;
			this.certNo = certNo;
			this.payName = payName;
			this.prdOrdNo = prdOrdNo;
			this.reserved = reserved;
			this.tftpayType = tftpayType;
			this.personSize = personSize;
			this.segmentsInput = segmentsInput;
			this.imei = imei;
			this.mobile = mobile;
			this.pid = pid;
			this.whichProduct = whichProduct;
			this.trueName = trueName;
			this.CvnNum = CvnNum;
			this.cardExpYear = cardExpYear;
			this.cardExpMonth = cardExpMonth;
			this.bankNo = bankNo;
			this.ordAmt=ordAmt;
	
	}
	public String getTrueName() {
		return trueName;
	}
	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}
	public String getCvnNum() {
		return CvnNum;
	}
	public void setCvnNum(String cvnNum) {
		CvnNum = cvnNum;
	}
	public String getCardExpYear() {
		return cardExpYear;
	}
	public void setCardExpYear(String cardExpYear) {
		this.cardExpYear = cardExpYear;
	}
	public String getCardExpMonth() {
		return cardExpMonth;
	}
	public void setCardExpMonth(String cardExpMonth) {
		this.cardExpMonth = cardExpMonth;
	}
	public String getBankNo() {
		return bankNo;
	}
	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}
	/**
	 * Java lets these fields sit after the constructors and accessors that use them. Only the
	 * longer constructor or the setters above fill them in.
	 */
	private String trueName;
	private String CvnNum;
	private String cardExpYear;
	private String cardExpMonth;
	private String bankNo;

	
	public String getBankCardNo() {
		return bankCardNo;
	}
	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}
	public String getCertType() {
		return certType;
	}
	public void setCertType(String certType) {
		this.certType = certType;
	}
	public String getCertNo() {
		return certNo;
	}
	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}
	public String getPayName() {
		return payName;
	}
	public void setPayName(String payName) {
		this.payName = payName;
	}
	public String getPrdOrdNo() {
		return prdOrdNo;
	}
	public void setPrdOrdNo(String prdOrdNo) {
		this.prdOrdNo = prdOrdNo;
	}
	public String getReserved() {
		return reserved;
	}
	public void setReserved(String reserved) {
		this.reserved = reserved;
	}
	public String getTftpayType() {
		return tftpayType;
	}
	public void setTftpayType(String tftpayType) {
		this.tftpayType = tftpayType;
	}
	public String getPersonSize() {
		return personSize;
	}
	public void setPersonSize(String personSize) {
		this.personSize = personSize;
	}
	public List<SegmentsInput> getSegmentsInput() {
		return segmentsInput;
	}
	public void setSegmentsInput(List<SegmentsInput> segmentsInput) {
		this.segmentsInput = segmentsInput;
	}
	public String getImei() {
		return imei;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getWhichProduct() {
		return whichProduct;
	}
	public void setWhichProduct(String whichProduct) {
		this.whichProduct = whichProduct;
	}

	/**
	 * The amount is held as a String and is not checked or parsed anywhere in this class.
	 */
	public String getOrdAmt() {
		return ordAmt;
	}
	public void setOrdAmt(String ordAmt) {
		this.ordAmt = ordAmt;
	}
	
}
