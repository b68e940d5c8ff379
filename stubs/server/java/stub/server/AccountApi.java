package stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's server: the account (SMS codes, register, log in and out, passwords) and the
 * points and medals of a user (points record, points shop, medal applications). SMS is not sent: a
 * code is printed to the log and kept in Store.codes.
 */
class AccountApi implements Api {
	private final Store store;
	private final Random random = new Random();
	/** The calls made for a logged-in user (uid). */
	private static final List<String> USER_CALLS = Arrays.asList("logout", "changepassword", "my_points",
			"points_good_convert", "my_badge");

	AccountApi(Server server) {
		this.store = server.store();
	}

	@Override
	public Map<String, Object> call(String name, Map<String, String> p, String base) {
		String tel = Server.arg(p, "tel");
		Store.User user = store.user(Server.arg(p, "uid"));
		if (name.equals("getrecode")) {
			return sendCode(tel, Server.arg(p, "type"));
		} else if (name.equals("verifycode")) {
			return checkCode(Server.arg(p, "type"), tel, Server.arg(p, "recode")) ? Server.done()
					: Server.fail("验证码错误");
		} else if (name.equals("regist")) {
			return register(p, tel);
		} else if (name.equals("login")) {
			return login(store.userByTel(tel), Server.arg(p, "password"), Server.arg(p, "device_tocken"), base);
		} else if (name.equals("forgetpassword")) {
			if (store.userByTel(tel) == null || !checkCode("2", tel, Server.arg(p, "recode"))) {
				return Server.fail("验证码错误");
			}
			store.codes.remove("2:" + tel);
			store.userByTel(tel).password = Server.arg(p, "password");
			return Server.done();
		} else if (name.equals("points_good_list")) {
			return shopList(Server.arg(p, "page"), base);
		} else if (!USER_CALLS.contains(name)) {
			return null;
		} else if (user == null) {
			return Server.fail("请先登录");
		} else if (name.equals("logout")) {
			user.device_tocken = "";
			return Server.done();
		} else if (name.equals("changepassword")) {
			if (!user.password.equals(Server.arg(p, "password"))) {
				return Server.fail("原密码错误");
			}
			user.password = Server.arg(p, "new_password");
			return Server.done();
		} else if (name.equals("my_points")) {
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("total", user.points);
			data.put("record", Server.page(user.records, Server.arg(p, "page")));
			return Server.ok(data);
		} else if (name.equals("points_good_convert")) {
			return exchange(user, Server.arg(p, "shop_id"));
		}
		// my_badge: the app sends the medal type to apply for under page ("" to list only).
		return medals(user, Server.arg(p, "page"), base);
	}

	private Map<String, Object> login(Store.User user, String password, String token, String base) {
		if (user == null || !user.password.equals(password)) {
			return Server.fail("手机号或密码错误");
		}
		user.device_tocken = token;
		Map<String, String> data = new LinkedHashMap<String, String>();
		data.put("uid", user.uid);
		data.put("head_image", Server.pic(base, user.head_image));
		return Server.ok(data);
	}

	private Map<String, Object> shopList(String page, String base) {
		List<Object> data = new ArrayList<Object>();
		for (Store.PointsGood g : Server.page(store.points_goods, page)) {
			Map<String, String> m = new LinkedHashMap<String, String>();
			m.put("shop_id", g.shop_id);
			m.put("image", Server.pic(base, g.image));
			m.put("name", g.name);
			m.put("score", g.score);
			m.put("detail", g.detail);
			data.add(m);
		}
		return Server.ok(data);
	}

	/** Type "1" to register a new phone, "2" to reset the password of a known one. */
	private Map<String, Object> sendCode(String tel, String type) {
		Store.User user = store.userByTel(tel);
		if (tel.length() != 11) {
			return Server.fail("请输入11位手机号码");
		} else if (type.equals("1") && user != null) {
			return Server.fail("该手机号已注册");
		} else if (type.equals("2") && user == null) {
			return Server.fail("该手机号未注册");
		}
		String code = String.valueOf(1000 + random.nextInt(9000));
		store.codes.put(type + ":" + tel, code);
		System.out.println("[server] SMS to " + tel + ": 验证码 " + code);
		return Server.done();
	}

	private boolean checkCode(String type, String tel, String code) {
		return !code.equals("") && code.equals(store.codes.get(type + ":" + tel));
	}

	/** Step 2 of registering sends the step-1 code again; school is the school's id, time the year. */
	private Map<String, Object> register(Map<String, String> p, String tel) {
		if (!checkCode("1", tel, Server.arg(p, "recode"))) {
			return Server.fail("验证码错误");
		} else if (store.userByTel(tel) != null) {
			return Server.fail("该手机号已注册");
		} else if (Server.arg(p, "user_name").trim().equals("")) {
			return Server.fail("请输入昵称");
		}
		store.codes.remove("1:" + tel);
		Store.User u = new Store.User();
		u.uid = store.newId();
		u.tel = tel;
		u.password = Server.arg(p, "password");
		u.name = Server.arg(p, "user_name");
		u.sex = Server.arg(p, "sex");
		u.school_id = Server.arg(p, "school");
		u.time = Server.arg(p, "time");
		u.address = u.alipay = u.head_image = u.device_tocken = "";
		u.real_name = u.medal = u.points = "0";
		u.records = new ArrayList<Store.Record>();
		u.collects = new ArrayList<String>();
		u.badges = new ConcurrentHashMap<String, String>();
		store.users.add(u);
		Map<String, String> data = new LinkedHashMap<String, String>();
		data.put("uid", u.uid);
		data.put("head_image", "");
		return Server.ok(data);
	}

	/** Takes the item's points from the user, with a negative line in the points record. */
	private Map<String, Object> exchange(Store.User user, String shopId) {
		Store.PointsGood good = null;
		for (Store.PointsGood g : store.points_goods) {
			if (g.shop_id.equals(shopId)) {
				good = g;
			}
		}
		int left = Integer.parseInt(user.points) - Integer.parseInt(good.score);
		if (left < 0) {
			return Server.fail("积分不足");
		}
		Store.Record record = new Store.Record();
		record.title = "兑换" + good.name;
		record.score = "-" + good.score;
		record.time = CommonApi.now();
		user.records.add(0, record);
		user.points = String.valueOf(left);
		return Server.done();
	}

	/** The eight medals with this user's state; a medal type in apply is applied for first (state "2"). */
	private Map<String, Object> medals(Store.User user, String apply, String base) {
		List<Object> status = new ArrayList<Object>();
		for (Store.Medal m : store.medals) {
			if (m.type.equals(apply)) {
				user.badges.put(m.type, "2");
			}
			Map<String, String> s = new LinkedHashMap<String, String>();
			s.put("type", m.type);
			s.put("state", user.badges.containsKey(m.type) ? user.badges.get(m.type) : "0");
			s.put("help_url", Server.page(base, m.page));
			status.add(s);
		}
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("status", status);
		return Server.ok(data);
	}
}
