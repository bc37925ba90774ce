/*
 * Replacement for the travel company's back end, which can't be had: a small HTTP server on this
 * machine that answers the SOAP 1.1 operations under /xfirews/<service> and the plain GETs the app
 * makes. Each *Service class of this package registers the operations of one area; every answer is
 * computed from the request and the data set in data/, and what members create is kept while it
 * runs. Start: java -cp target/classes backend.BackEnd [port] (R.string.server_ip points here).
 */
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class BackEnd {

	public static final int PORT = 8090;

	/** This server as the app reaches it, for the picture and page links in the replies. */
	static final String BASE = "http://127.0.0.1:" + PORT;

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

	private final Map<String, Get> gets = new HashMap<String, Get>();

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

	/** Registers a GET for every path that starts with the prefix (the longest matching prefix answers). */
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
				String prefix = "";
				for (String p : gets.keySet()) {
					prefix = path.startsWith(p) && p.length() > prefix.length() ? p : prefix;
				}
				reply = prefix.isEmpty() ? null : gets.get(prefix).answer(path, query(ex.getRequestURI().getRawQuery()));
				if (reply == null) {
					status = 404;
					reply = new byte[0];
				}
				type = path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html;charset=UTF-8" : "text/plain;charset=GBK";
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

	/** The rows of a data file: each line that is not blank or a comment (#), split at '|'. */
	static List<String[]> lines(String name) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : new String(data(name), StandardCharsets.UTF_8).split("\n")) {
			if (!line.startsWith("#") && !line.trim().isEmpty()) {
				rows.add(line.trim().split("\\|", -1));
			}
		}
		return rows;
	}

	/** A number of a request or of the data (a leading "￥" allowed); 0 when it is none. */
	static double num(String s) {
		try {
			return Double.parseDouble(s.trim().replace("￥", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The items of a page (the first is 1) of the given size; none past the end. */
	static <T> List<T> page(List<T> all, int page, int size) {
		int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
		return all.subList(from, Math.min(all.size(), from + size));
	}

	/** The clock now in the given pattern, e.g. today as "yyyy-MM-dd". */
	static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** Nights from check-in (incl.) to check-out (excl.), both yyyy-MM-dd, at most 60. */
	static List<String> nights(String in, String out) throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		List<String> list = new ArrayList<String>();
		Calendar c = Calendar.getInstance();
		c.setTime(f.parse(in));
		Date end = f.parse(out);
		while (c.getTime().before(end) && list.size() < 60) {
			list.add(f.format(c.getTime()));
			c.add(Calendar.DATE, 1);
		}
		return list;
	}

	/** A plain picture: a PNG of one colour. */
	static byte[] png(int width, int height, int rgb) throws IOException {
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bos);
		return bos.toByteArray();
	}
}
