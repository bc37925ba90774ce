/*
 * Stand-in for ksoap2's SoapEnvelope (ksoap2 is not served by any registry): the SOAP 1.1 envelope
 * that HttpTransportSE writes and reads. Only the members the project calls.
 */
package org.ksoap2;

public class SoapEnvelope {

	public static final int VER11 = 110;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** The request: a SoapObject whose name and namespace are the operation's. */
	public Object bodyOut;

	/** The reply: the SoapObject of the body's first element (the operation's response). */
	public Object bodyIn;

	public SoapEnvelope(int version) {
	}
}
