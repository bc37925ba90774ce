/*
 * Part of the travel back-end replacement (see BackEnd): members (login, register, passwords,
 * info), cash account (balance, cash-back and get-cash records, get-cash applications, bank cards),
 * usual travellers, scores, the member's default hotel and flight search settings and the FAQ.
 * Members start from data/member.txt; what they change is kept while the server runs.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MemberService {

	static final String MEMBER = "member";

	/** One member: the fields of the login reply, plus its password and account records. */
	static class Member {
		String hyid, hyzcm, sj, password, xm = "", email = "", zjhm = "", lxdz = "", yzbm = "", hydj = "1",
				zjlx = "", xb = "", szsf = "", szdq = "";
		final List<String[]> backCash = new ArrayList<String[]>();
		final List<String[]> getCash = new ArrayList<String[]>();
		final List<Map<String, String>> cards = new ArrayList<Map<String, String>>();
		final List<Map<String, String>> guests = new ArrayList<Map<String, String>>();
		final List<String[]> scores = new ArrayList<String[]>();
		Map<String, String> flightSet, hotelSet;
	}

	static final Map<String, Member> members = new LinkedHashMap<String, Member>();

	static int nextId = 2000;

	static void register(BackEnd b) {
		load();
		b.soap(MEMBER, "loginMember", MemberService::login);
		b.soap(MEMBER, "regMember", MemberService::regMember);
		b.soap(MEMBER, "updateMenberPassword", r -> {
			Member m = members.get(r.get("hyid"));
			if (m == null) {
				return Out.el("out", "会员不存在");
			}
			m.password = r.get("hass");
			return Out.el("out", "");
		});
		b.soap(MEMBER, "getNewPwd", r -> {
			Member m = byName(r.get("in0"));
			if (m == null) {
				return Out.obj("out", Out.els("code", "1", "msg", "该手机号未注册"));
			}
			m.password = m.sj.substring(m.sj.length() - 6);
			return Out.obj("out", Out.els("code", "0", "msg", ""));
		});
		b.soap(MEMBER, "preCheckRegister", r -> {
			Member m = byName(r.get("memberinfo"));
			return m == null ? Out.obj("out", Out.els("code", "1", "message", "", "hydj", ""))
					: Out.obj("out", Out.els("code", "0", "message", m.hyid, "hydj", m.hydj));
		});
		b.soap(MEMBER, "updateMember", r -> {
			Node in = r.child("in0");
			Member m = members.get(in.get("hyid"));
			if (m == null) {
				return Out.el("out", "会员不存在");
			}
			m.xm = in.get("xm");
			m.email = in.get("email");
			m.lxdz = in.get("lxdz");
			m.yzbm = in.get("yzbm");
			m.zjhm = in.get("zjhm");
			m.zjlx = in.get("zjlx");
			m.xb = in.get("xb");
			m.szsf = in.get("szsf");
			m.szdq = in.get("szdq");
			return Out.el("out", "");
		});
		b.soap(MEMBER, "queryBalance", r -> {
			Member m = members.get(r.get("in0"));
			return m == null ? notFound() : Out.obj("out", Out.els("code", "0", "message", "", "balance", money(balance(m))));
		});
		b.soap(MEMBER, "queryReturnMoney", r -> {
			Member m = members.get(r.get("in0"));
			if (m == null) {
				return notFound();
			}
			StringBuilder sb = new StringBuilder();
			double balance = 0;
			for (String[] c : m.backCash) {
				balance += Double.parseDouble(c[5]);
				sb.append(Out.obj("BackCash", Out.els("exchargeDate", c[0], "businessType", c[1], "consumeType", c[2],
						"orderId", c[3], "income", c[5], "balance", money(balance), "remark", c[6])));
			}
			return Out.obj("out", Out.els("code", "0", "message", ""), Out.obj("list", sb.toString()));
		});
		b.soap(MEMBER, "queryGetCash", r -> {
			Member m = members.get(r.get("in0"));
			if (m == null) {
				return notFound();
			}
			StringBuilder sb = new StringBuilder();
			for (String[] g : m.getCash) {
				sb.append(Out.obj("GetCash", Out.els("bankName", g[0], "cardNo", g[1], "date", g[2], "money", g[3],
						"charger", g[4], "rate", g[5], "moneySJ", g[6], "status", g[7], "remark", g[8])));
			}
			return Out.obj("out", Out.els("code", "0", "message", ""), Out.obj("list", sb.toString()));
		});
		b.soap(MEMBER, "applyGetCash", r -> {
			Node in = r.child("in0");
			Member m = members.get(in.get("memberId"));
			if (m == null) {
				return Out.el("out", "会员不存在");
			}
			Map<String, String> card = null;
			for (Map<String, String> c : m.cards) {
				if (c.get("id").equals(in.get("bankId")) && !"3".equals(c.get("state"))) {
					card = c;
				}
			}
			double money = Double.parseDouble(in.get("money"));
			if (card == null) {
				return Out.el("out", "请选择银行卡");
			}
			if (money <= 0 || money > balance(m)) {
				return Out.el("out", "取现金额超过可用余额");
			}
			m.getCash.add(new String[] { card.get("bankName"), card.get("cardNo"), BackEnd.now("yyyy-MM-dd HH:mm:ss"), money(money),
					in.get("charger"), in.get("rate"), in.get("moneySJ"), "1", in.get("remark") });
			return Out.el("out", "");
		});
		b.soap(MEMBER, "addBankCard", r -> {
			Node in = r.child("in0");
			Member m = members.get(in.get("memberId"));
			if (m == null) {
				return Out.el("out", "会员不存在");
			}
			Map<String, String> card = fields(in);
			card.put("id", String.valueOf(nextId++));
			defaultCard(m, card);
			m.cards.add(card);
			return Out.el("out", "");
		});
		b.soap(MEMBER, "updateBankCard", r -> {
			Node in = r.child("in0");
			for (Member m : members.values()) {
				for (Map<String, String> c : m.cards) {
					if (c.get("id").equals(in.get("id"))) {
						if ("3".equals(in.get("state"))) {
							c.put("state", "3");
						} else {
							String id = c.get("id"), memberId = c.get("memberId");
							c.putAll(fields(in));
							c.put("id", id);
							c.put("memberId", memberId);
							defaultCard(m, c);
						}
						return Out.el("out", "");
					}
				}
			}
			return Out.el("out", "银行卡不存在");
		});
		b.soap(MEMBER, "queryBankCard", r -> {
			Member m = members.get(r.get("in0"));
			if (m == null) {
				return notFound();
			}
			StringBuilder sb = new StringBuilder();
			for (Map<String, String> c : m.cards) {
				if (!"3".equals(c.get("state"))) {
					sb.append(Out.obj("BankCard", els(c)));
				}
			}
			return Out.obj("out", Out.els("code", "0", "message", ""), Out.obj("list", sb.toString()));
		});
		b.soap(MEMBER, "queryGuest", r -> {
			Member m = members.get(r.get("in0"));
			if (m == null) {
				return Out.obj("out", Out.el("message", "会员不存在"), Out.obj("list"));
			}
			StringBuilder sb = new StringBuilder();
			for (Map<String, String> g : m.guests) {
				sb.append(Out.obj("Guest", els(g)));
			}
			return Out.obj("out", Out.el("message", ""), Out.obj("list", sb.toString()));
		});
		b.soap(MEMBER, "addGuest", r -> {
			Node in = r.child("in0");
			Member m = members.get(in.get("hyid"));
			if (m == null) {
				return Out.obj("out", Out.els("message", "会员不存在", "clkid", ""));
			}
			Map<String, String> g = fields(in);
			g.put("clkid", String.valueOf(nextId++));
			m.guests.add(g);
			return Out.obj("out", Out.els("message", "", "clkid", g.get("clkid")));
		});
		b.soap(MEMBER, "updateGuest", r -> {
			Node in = r.child("in0");
			Map<String, String> g = guest(in.get("clkid"));
			if (g == null) {
				return Out.el("out", "旅客不存在");
			}
			g.putAll(fields(in));
			return Out.el("out", "");
		});
		b.soap(MEMBER, "delGuest", r -> {
			Member m = byName(r.get("loginName"));
			Map<String, String> g = guest(r.get("clkid"));
			if (m == null || g == null || !m.guests.remove(g)) {
				return Out.el("out", "旅客不存在");
			}
			return Out.el("out", "");
		});
		b.soap(MEMBER, "queryScore", r -> {
			Node in = r.child("in0");
			Member m = members.get(in.get("hyid"));
			if (m == null) {
				return Out.obj("out", Out.els("code", "1", "message", "会员不存在", "totalCount", "0"), Out.obj("list"));
			}
			StringBuilder sb = new StringBuilder();
			for (String[] s : BackEnd.page(m.scores, Integer.parseInt(in.get("pageNum")), Integer.parseInt(in.get("countNum")))) {
				sb.append(Out.obj("Score", Out.els("scoreDate", s[0], "orderType", s[1], "orderNo", s[2], "score", s[3],
						"scoreAvailable", s[4], "validity", s[5])));
			}
			return Out.obj("out", Out.els("code", "0", "message", "", "totalCount", m.scores.size()), Out.obj("list", sb.toString()));
		});
		// default flight search of a member
		b.soap("flightSetting", "queryFlightByMemberId", r -> {
			Member m = members.get(r.get("in0"));
			return m == null || m.flightSet == null ? Out.el("out", "") : Out.obj("out", Out.obj("FlightSet", els(m.flightSet)));
		});
		b.soap("flightSetting", "addFlight", r -> saveSetting(r, true, true));
		b.soap("flightSetting", "updateFlight", r -> saveSetting(r, true, false));
		// frequent hotel city of a member
		b.soap("hotelSetting", "queryHotelSetByMemberId", r -> {
			Member m = members.get(r.get("in0"));
			return m == null || m.hotelSet == null ? Out.el("out", "") : Out.obj("out", Out.obj("HotelSet", els(m.hotelSet)));
		});
		b.soap("hotelSetting", "addHotelSet", r -> saveSetting(r, false, true));
		b.soap("hotelSetting", "updateHotelSet", r -> saveSetting(r, false, false));
		// answered questions, paged
		b.soap("faq", "queryQuestion", r -> {
			Node in = r.child("in0");
			List<String[]> questions = BackEnd.lines("faq.txt");
			StringBuilder sb = new StringBuilder();
			for (String[] q : BackEnd.page(questions, Integer.parseInt(in.get("currentPageIndex")), Integer.parseInt(in.get("pageSize")))) {
				sb.append(Out.obj("Question", Out.els("title", q[0], "content", q[1])));
			}
			return Out.obj("out", Out.el("count", questions.size()), Out.obj("result", sb.toString()));
		});
	}

	/** The member with that id, login name or mobile number, or null. */
	static synchronized Member byName(String name) {
		for (Member m : members.values()) {
			if (m.hyid.equals(name) || m.hyzcm.equals(name) || m.sj.equals(name)) {
				return m;
			}
		}
		return null;
	}

	private static synchronized String login(Node r) {
		Node in = r.child("in0");
		Member m = byName(in.get("usernames"));
		if (m == null || !m.password.equals(in.get("password"))) {
			return Out.obj("out", Out.els("code", "1", "msg", m == null ? "用户名不存在" : "密码错误"), memberEl(new Member()));
		}
		return Out.obj("out", Out.els("code", "0", "msg", ""), memberEl(m));
	}

	private static synchronized String regMember(Node r) {
		Node in = r.child("in0");
		String mobile = in.get("mobileMember");
		if (mobile.isEmpty()) {
			return Out.obj("out", Out.els("code", "2", "msg", "手机号码不能为空", "hyid", "", "hydj", ""));
		}
		if (byName(mobile) != null) {
			return Out.obj("out", Out.els("code", "1", "msg", "该手机号已注册", "hyid", "", "hydj", ""));
		}
		Member m = new Member();
		m.hyid = String.valueOf(nextId++);
		m.hyzcm = mobile;
		m.sj = mobile;
		m.password = in.get("password");
		m.email = in.get("email");
		members.put(m.hyid, m);
		return Out.obj("out", Out.els("code", "0", "msg", "", "hyid", m.hyid, "hydj", m.hydj));
	}

	private static String memberEl(Member m) {
		return Out.obj("member", Out.els("lxdz", m.lxdz, "szdq", m.szdq, "zjhm", m.zjhm, "zjlx", m.zjlx, "xb", m.xb,
				"hyid", m.hyid, "sj", m.sj, "xm", m.xm, "yzbm", m.yzbm, "szsf", m.szsf, "hyzcm", m.hyzcm, "hydj", m.hydj,
				"email", m.email));
	}

	private static String saveSetting(Node r, boolean flight, boolean add) {
		Node in = r.child("in0");
		Member m = members.get(in.get("memberid"));
		if (m == null) {
			return Out.el("out", add ? "" : "会员不存在");
		}
		Map<String, String> set = fields(in);
		String idName = flight ? "fid" : "hsid";
		Map<String, String> old = flight ? m.flightSet : m.hotelSet;
		if (add) {
			set.put(idName, String.valueOf(nextId++));
		} else if (old == null || !old.get(idName).equals(in.get(idName))) {
			return Out.el("out", "设置不存在");
		}
		if (flight) {
			m.flightSet = set;
		} else {
			m.hotelSet = set;
		}
		return Out.el("out", add ? set.get(idName) : "");
	}

	private static Map<String, String> guest(String clkid) {
		for (Member m : members.values()) {
			for (Map<String, String> g : m.guests) {
				if (g.get("clkid").equals(clkid)) {
					return g;
				}
			}
		}
		return null;
	}

	/** A new default card ("1") makes the member's other cards normal ("2"). */
	private static void defaultCard(Member m, Map<String, String> card) {
		if ("1".equals(card.get("state"))) {
			for (Map<String, String> c : m.cards) {
				if (c != card && "1".equals(c.get("state"))) {
					c.put("state", "2");
				}
			}
		}
	}

	private static double balance(Member m) {
		double sum = 0;
		for (String[] c : m.backCash) {
			sum += Double.parseDouble(c[5]);
		}
		for (String[] g : m.getCash) {
			if (!"3".equals(g[7])) {
				sum -= Double.parseDouble(g[3]);
			}
		}
		return sum;
	}

	private static String notFound() {
		return Out.obj("out", Out.els("code", "1", "message", "会员不存在"), Out.obj("list"));
	}

	private static Map<String, String> fields(Node in) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (Node c : in.children) {
			map.put(c.name, c.text);
		}
		return map;
	}

	private static String els(Map<String, String> map) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : map.entrySet()) {
			sb.append(Out.el(e.getKey(), e.getValue()));
		}
		return sb.toString();
	}

	private static String money(double d) {
		return String.format(java.util.Locale.ROOT, "%.2f", d);
	}

	private static void load() {
		members.clear();
		try {
			for (String[] f : BackEnd.lines("member.txt")) {
				if (f[0].equals("member")) {
					Member m = new Member();
					m.hyid = f[1];
					m.hyzcm = f[2];
					m.sj = f[3];
					m.password = f[4];
					m.xm = f[5];
					m.email = f[6];
					m.zjhm = f[7];
					m.zjlx = f[7].isEmpty() ? "" : "0";
					m.lxdz = f[8];
					m.yzbm = f[9];
					m.hydj = f[10];
					members.put(m.hyid, m);
				} else if (f[0].equals("backcash")) {
					members.get(f[1]).backCash.add(new String[] { f[2], f[3], f[4], f[5], "", f[6], f[7] });
				} else if (f[0].equals("getcash")) {
					members.get(f[1]).getCash.add(new String[] { f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10] });
				} else if (f[0].equals("score")) {
					Member m = members.get(f[1]);
					java.util.Calendar c = java.util.Calendar.getInstance();
					c.set(2026, 10, 30);
					int avail = 0;
					for (int i = 0; i < Integer.parseInt(f[2]); i++) {
						avail += 10;
						String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
						m.scores.add(new String[] { date, i % 2 == 0 ? "1" : "2", "S" + date.replace("-", "") + i, "10",
								String.valueOf(avail), "2027-12-31" });
						c.add(java.util.Calendar.DATE, -1);
					}
				} else if (f[0].equals("guest")) {
					Map<String, String> g = new LinkedHashMap<String, String>();
					g.put("clkid", String.valueOf(nextId++));
					g.put("hyid", f[1]);
					g.put("lkxm", f[2]);
					g.put("sj", f[3]);
					g.put("zjhm", f[4]);
					g.put("zjlx", f[5]);
					members.get(f[1]).guests.add(g);
				}
			}
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
