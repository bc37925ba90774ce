/*
 * Stand-in for ksoap2's MarshalBase64: the project registers it but sends no byte arrays, so
 * registering changes nothing.
 */
package org.ksoap2.serialization;

public class MarshalBase64 {

	public void register(SoapSerializationEnvelope envelope) {
	}
}
