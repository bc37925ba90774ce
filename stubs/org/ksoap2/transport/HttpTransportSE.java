/*
 * Stand-in for ksoap2's HttpTransportSE: a small SOAP 1.1 client. call() writes the envelope from
 * the SoapObject tree of bodyOut, POSTs it with the SOAPAction header and parses the reply into
 * SoapObjects: an element with child elements becomes a SoapObject, a text element a
 * SoapPrimitive, an empty element an empty SoapObject ("anyType{}"). A SOAP fault throws.
 */
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class HttpTransportSE {

	/**
	 * Ignored in this stub; ksoap2 keeps the request and response text when it is set.
	 */
	public boolean debug;

	private final Proxy proxy;

	private final String url;

	private final int timeout;

	public HttpTransportSE(String url, int timeout) {
		this(null, url, timeout);
	}

	public HttpTransportSE(Proxy proxy, String url, int timeout) {
		this.proxy = proxy;
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws Exception {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<v:Envelope xmlns:v=\"").append(SoapEnvelope.ENV).append("\"><v:Header /><v:Body>");
		write(xml, (SoapObject) envelope.bodyOut, true);
		xml.append("</v:Body></v:Envelope>");
		byte[] body = xml.toString().getBytes("UTF-8");

		URL u = new URL(url);
		HttpURLConnection c = (HttpURLConnection) (proxy == null ? u.openConnection() : u.openConnection(proxy));
		c.setConnectTimeout(timeout);
		c.setReadTimeout(timeout);
		c.setDoOutput(true);
		c.setRequestMethod("POST");
		// A null action is passed on as is, where ksoap2 sends an empty quoted string.
		c.setRequestProperty("SOAPAction", soapAction);
		// No User-Agent or Connection header is set, unlike ksoap2.
		c.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		c.setFixedLengthStreamingMode(body.length);
		OutputStream os = c.getOutputStream();
		os.write(body);
		os.close();
		int code = c.getResponseCode();
		InputStream is = code >= 400 ? c.getErrorStream() : c.getInputStream();
		if (is == null) {
			throw new IOException("HTTP request failed, HTTP status: " + code);
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = is.read(buf)) > 0;) {
			bos.write(buf, 0, n);
		}
		is.close();
		c.disconnect();

		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(bos.toByteArray()));
		Element bodyElement = first(doc.getDocumentElement(), "Body");
		Element reply = bodyElement == null ? null : first(bodyElement, null);
		if (reply == null) {
			throw new IOException("HTTP request failed, HTTP status: " + code);
		}
		// A fault throws an IOException here; ksoap2 puts a SoapFault in bodyIn, which getResponse
		// then throws.
		if ("Fault".equals(local(reply))) {
			Element fs = first(reply, "faultstring");
			throw new IOException(fs == null ? "SOAP fault" : fs.getTextContent());
		}
		envelope.bodyIn = read(reply);
	}

	private static void write(StringBuilder xml, SoapObject so, boolean top) {
		if (top) {
			xml.append("<n0:").append(so.getName()).append(" xmlns:n0=\"").append(escape(so.getNamespace())).append("\">");
		} else {
			xml.append('<').append(so.getName()).append('>');
		}
		for (int i = 0; i < so.getPropertyCount(); i++) {
			Object v = so.getProperty(i);
			if (v instanceof SoapObject) {
				write(xml, (SoapObject) v, false);
			} else {
				String n = so.getPropertyName(i);
				xml.append('<').append(n).append('>');
				xml.append(v == null ? "" : escape(v.toString()));
				xml.append("</").append(n).append('>');
			}
		}
		xml.append(top ? "</n0:" : "</").append(so.getName()).append('>');
	}

	private static Object read(Element e) {
		boolean hasChild = false;
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			hasChild |= n.getNodeType() == Node.ELEMENT_NODE;
		}
		String text = e.getTextContent();
		if (!hasChild && text.length() > 0) {
			return new SoapPrimitive(text);
		}
		SoapObject so = new SoapObject(e.getNamespaceURI(), local(e));
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				so.addProperty(local(n), read((Element) n));
			}
		}
		return so;
	}

	private static Element first(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && (localName == null || localName.equals(local(n)))) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String local(Node n) {
		return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
