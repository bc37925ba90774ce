/*
 * Replacement for the travel company's back end, which can't be had: a small HTTP server on this
 * machine that answers the SOAP 1.1 operations under /xfirews/<service> and the plain GETs the app
 * makes. Each *Service class of this package registers the operations of one area; every answer is
 * computed from the request and the data set in data/, and what members create is kept while it
 * runs. Start: java -cp target/classes backend.BackEnd [port] (R.string.server_ip points here).
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class BackEnd {

	public static final int PORT = 8090;

	/** A SOAP operation: answers the XML that goes inside <methodResponse>, one child element. */
	public interface Soap {
		String answer(Node request) throws Exception;
	}

	/** A plain GET: answers the bytes of the reply for a path and its query parameters. */
	public interface Get {
		byte[] answer(String path, Map<String, String> query) throws Exception;
	}

	private static BackEnd running;

	private final HttpServer server;

	private final Map<String, Soap> soaps = new HashMap<String, Soap>();

	private final Map<String, Get> gets = new LinkedHashMap<String, Get>();

	/**
	 * Starts the server once per process and hands its requests to this class loader's operations
	 * (each Robolectric sandbox loads this class anew; the one that called last answers, so a test
	 * sees the state it sets). When the port is taken by another process (a back end started by
	 * hand), that one is used and null is returned.
	 */
	public static synchronized BackEnd start(int port) throws IOException {
		synchronized (System.class) {
			if (running == null) {
				HttpServer shared = (HttpServer) System.getProperties().get(HttpServer.class.getName());
				if (shared == null) {
					try {
						shared = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
					} catch (BindException e) {
						return null;
					}
					shared.setExecutor(Executors.newCachedThreadPool());
					shared.createContext("/", ex -> ex.close());
					shared.start();
					System.getProperties().put(HttpServer.class.getName(), shared);
				}
				running = new BackEnd(shared);
			}
			running.server.removeContext("/");
			running.server.createContext("/", running::handle);
			return running;
		}
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
		System.out.println("back end listening on 127.0.0.1:" + running.server.getAddress().getPort());
	}

	private BackEnd(HttpServer server) {
		CoreService.register(this);
		MemberService.register(this);
		HotelService.register(this);
		GlobalHotelService.register(this);
		FlightService.register(this);
		MoreService.register(this);
		this.server = server;
	}

	/** Registers a SOAP operation of the service at /xfirews/<service>. */
	public void soap(String service, String method, Soap op) {
		soaps.put(service + "/" + method, op);
	}

	/** Registers a GET for every path that starts with the prefix. */
	public void get(String pathPrefix, Get get) {
		gets.put(pathPrefix, get);
	}

	private void handle(HttpExchange ex) throws IOException {
		int status = 200;
		byte[] reply;
		String type = "text/xml;charset=utf-8";
		String path = ex.getRequestURI().getPath();
		try {
			if ("POST".equals(ex.getRequestMethod())) {
				Element body = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(ex.getRequestBody()).getDocumentElement();
				Node envelope = Node.of(body);
				Node request = envelope.child("Body").children.get(0);
				String service = path.substring(path.lastIndexOf('/') + 1);
				Soap op = soaps.get(service + "/" + request.name);
				if (op == null) {
					throw new IllegalArgumentException("no operation " + service + "/" + request.name);
				}
				String ns = request.namespace == null ? "" : request.namespace;
				reply = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
						+ "<ns1:" + request.name + "Response xmlns:ns1=\"" + Out.escape(ns) + "\">" + op.answer(request)
						+ "</ns1:" + request.name + "Response></soap:Body></soap:Envelope>").getBytes("UTF-8");
			} else {
				Get get = null;
				for (Map.Entry<String, Get> e : gets.entrySet()) {
					if (path.startsWith(e.getKey()) && (get == null || e.getKey().length() > 0)) {
						get = e.getValue();
					}
				}
				reply = get == null ? null : get.answer(path, query(ex.getRequestURI().getRawQuery()));
				if (reply == null) {
					status = 404;
					reply = new byte[0];
				}
				type = path.endsWith(".png") ? "image/png" : "text/plain;charset=GBK";
			}
		} catch (Exception e) {
			status = 500;
			reply = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
					+ Out.escape(String.valueOf(e)) + "</faultstring></soap:Fault></soap:Body></soap:Envelope>").getBytes("UTF-8");
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
		OutputStream os = ex.getResponseBody();
		os.write(reply);
		os.close();
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null) {
			for (String kv : raw.split("&")) {
				int i = kv.indexOf('=');
				q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
		}
		return q;
	}

	/** Reads a file of data/ beside this class. */
	public static byte[] data(String name) throws IOException {
		InputStream is = BackEnd.class.getResourceAsStream("data/" + name);
		if (is == null) {
			return null;
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = is.read(buf)) > 0;) {
			bos.write(buf, 0, n);
		}
		is.close();
		return bos.toByteArray();
	}
}
