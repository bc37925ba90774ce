/*
 * Stand-in for ksoap2's SoapSerializationEnvelope: getResponse() answers the first child of the
 * reply's response element, as a SoapObject (nested element), a SoapPrimitive (text) or an empty
 * SoapObject that prints as "anyType{}".
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {

	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public Object getResponse() {
		if (!(bodyIn instanceof SoapObject)) {
			return null;
		}
		SoapObject in = (SoapObject) bodyIn;
		return in.getPropertyCount() == 0 ? null : in.getProperty(0);
	}
}
