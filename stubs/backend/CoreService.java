/*
 * Part of the travel back-end replacement (see BackEnd): the plain GETs of the app's start — the
 * version file and the update package, the holiday calendar, the airline list and the airline
 * logos. Text is sent in GBK, as the client decodes it.
 */
package backend;

import java.nio.charset.Charset;

public class CoreService {

	private static final Charset GBK = Charset.forName("GBK");

	/** The newest version the server offers (named 1.<code-10>); the app's manifest has versionCode 12 (no update). */
	public static volatile int verCode = 12;

	/** 1: the update must be installed (the app downloads at once). */
	public static volatile int forceUpdate = 0;

	/** false: the update package is missing (404). */
	public static volatile boolean apkPublished = true;

	/** Airlines: code, name, logo colour. */
	private static final String[][] AIRLINES = { { "CA", "中国国际航空", "C62828" }, { "MU", "东方航空", "1565C0" },
			{ "CZ", "南方航空", "0277BD" }, { "HU", "海南航空", "EF6C00" }, { "ZH", "深圳航空", "AD1457" },
			{ "3U", "四川航空", "F9A825" }, { "MF", "厦门航空", "2E7D32" } };

	/** Public holidays: date, name. */
	private static final String[][] HOLIDAYS = { { "2026-01-01", "元旦" }, { "2026-02-17", "春节" },
			{ "2026-04-05", "清明" }, { "2026-05-01", "劳动节" }, { "2026-06-19", "端午" }, { "2026-09-25", "中秋" },
			{ "2026-10-01", "国庆" }, { "2027-01-01", "元旦" }, { "2027-02-06", "春节" } };

	static void register(BackEnd b) {
		b.get("/update/", (path, query) -> path.endsWith(".apk") && apkPublished ? ("APK " + path).getBytes(GBK) : null);
		b.get("/update/version.json", (path, query) -> version().getBytes(GBK));
		b.get("/update/calendar.json", (path, query) -> calendar().getBytes(GBK));
		b.get("/flightcompany/list.json", (path, query) -> airlines().getBytes(GBK));
		b.get("/flightcompany/logo/", (path, query) -> logo(path));
	}

	static String version() {
		return "[{\"verCode\":\"" + verCode + "\",\"verName\":\"1." + (verCode - 10) + "\",\"apkname\":\"frtravel_" + verCode
				+ "\",\"forceUpdate\":\"" + forceUpdate + "\",\"updateFunctions\":\"酒店搜索更快;新增航班动态\"}]";
	}

	static String calendar() {
		StringBuilder sb = new StringBuilder("[");
		for (String[] h : HOLIDAYS) {
			sb.append(sb.length() > 1 ? "," : "").append("{\"data\":\"").append(h[0]).append("\",\"index\":\"")
					.append(h[1]).append("\"}");
		}
		return sb.append("]").toString();
	}

	/** Element 0 is a heading the app skips; imgUrl is "logo/<code>.png" below flight_company_icon. */
	static String airlines() {
		StringBuilder sb = new StringBuilder("[{\"imgUrl\":\"\",\"companycode\":\"\",\"companyname\":\"不限\"}");
		for (String[] a : AIRLINES) {
			sb.append(",{\"imgUrl\":\"logo/").append(a[0].toLowerCase()).append(".png\",\"companycode\":\"")
					.append(a[0]).append("\",\"companyname\":\"").append(a[1]).append("\"}");
		}
		return sb.append("]").toString();
	}

	/** A solid logo in the airline's colour; unknown names answer 404. */
	static byte[] logo(String path) throws Exception {
		for (String[] a : AIRLINES) {
			if (path.endsWith("/" + a[0].toLowerCase() + ".png")) {
				return BackEnd.png(32, 32, Integer.parseInt(a[2], 16));
			}
		}
		return null;
	}
}
