/*
 * Part of the travel back-end replacement: writes reply elements.
 */
package backend;

public class Out {

	/** <name>value</name>, the value escaped; null writes an empty element. */
	public static String el(String name, Object value) {
		return "<" + name + ">" + (value == null ? "" : escape(value.toString())) + "</" + name + ">";
	}

	/** <name>inner...</name>, the inner parts already XML. */
	public static String obj(String name, String... inner) {
		StringBuilder sb = new StringBuilder("<").append(name).append('>');
		for (String s : inner) {
			sb.append(s);
		}
		return sb.append("</").append(name).append('>').toString();
	}

	/** Writes name/value pairs as elements: el(k1,v1) + el(k2,v2) ... */
	public static String els(Object... nameValues) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i + 1 < nameValues.length; i += 2) {
			sb.append(el(String.valueOf(nameValues[i]), nameValues[i + 1]));
		}
		return sb.toString();
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
