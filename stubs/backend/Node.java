/*
 * Part of the travel back-end replacement: a SOAP request element as a small tree.
 */
package backend;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class Node {

	public final String name;

	public final String namespace;

	public final String text;

	public final List<Node> children = new ArrayList<Node>();

	private Node(String name, String namespace, String text) {
		this.name = name;
		this.namespace = namespace;
		this.text = text;
	}

	static Node of(Element e) {
		String local = e.getLocalName() != null ? e.getLocalName() : e.getNodeName();
		local = local.substring(local.indexOf(':') + 1);
		String ns = e.getNamespaceURI();
		if (ns == null && e.getNodeName().indexOf(':') > 0) {
			ns = e.getAttribute("xmlns:" + e.getNodeName().substring(0, e.getNodeName().indexOf(':')));
		}
		Node n = new Node(local, ns, e.getTextContent().trim());
		for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
			if (c.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
				n.children.add(of((Element) c));
			}
		}
		return n;
	}

	/** The first child of that name, or an empty node. */
	public Node child(String name) {
		for (Node c : children) {
			if (c.name.equals(name)) {
				return c;
			}
		}
		return new Node(name, null, "");
	}

	/** The text of the first child of that name, "" when absent. */
	public String get(String name) {
		return child(name).text;
	}

	/** Every child of that name. */
	public List<Node> all(String name) {
		List<Node> out = new ArrayList<Node>();
		for (Node c : children) {
			if (c.name.equals(name)) {
				out.add(c);
			}
		}
		return out;
	}
}
