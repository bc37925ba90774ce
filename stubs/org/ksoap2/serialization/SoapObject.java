/*
 * Stand-in for ksoap2's SoapObject: a named element with ordered, named properties (String,
 * SoapPrimitive or nested SoapObject). getProperty(String) throws on a missing name, as the
 * callers rely on; an object with no properties prints as "anyType{}".
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

	private final String namespace;

	private final String name;

	private final List<String> names = new ArrayList<String>();

	private final List<Object> values = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	public SoapObject addProperty(String name, Object value) {
		names.add(name);
		values.add(value);
		return this;
	}

	public SoapObject addSoapObject(SoapObject soapObject) {
		return addProperty(soapObject.getName(), soapObject);
	}

	public Object getProperty(int index) {
		return values.get(index);
	}

	public String getPropertyName(int index) {
		return names.get(index);
	}

	public Object getProperty(String name) {
		int i = names.indexOf(name);
		if (i < 0) {
			throw new RuntimeException("illegal property: " + name);
		}
		return values.get(i);
	}

	public Object getPropertySafely(String name) {
		int i = names.indexOf(name);
		return i < 0 ? null : values.get(i);
	}

	public boolean hasProperty(String name) {
		return names.contains(name);
	}

	public int getPropertyCount() {
		return values.size();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("anyType{");
		for (int i = 0; i < names.size(); i++) {
			sb.append(names.get(i)).append('=').append(values.get(i)).append("; ");
		}
		return sb.append('}').toString();
	}
}
