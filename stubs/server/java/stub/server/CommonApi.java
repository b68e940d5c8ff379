package stub.server;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

/**
 * Stand-in for the app's server: the lookups several screens share (schools, price ranges, found areas,
 * the service phone), points earned, and comments on goods.
 */
class CommonApi implements Api {
	private final Server server;
	private final Store store;

	CommonApi(Server server) {
		this.server = server;
		this.store = server.store();
	}

	@Override
	public Map<String, Object> call(String name, Map<String, String> p, String base) {
		if (name.equals("getschool")) {
			return Server.ok(store.schools);
		} else if (name.equals("getrange")) {
			return Server.ok(store.ranges);
		} else if (name.equals("found_type")) {
			return Server.ok(store.found_types);
		} else if (name.equals("get_service_info")) {
			return Server.ok(Collections.singletonMap("tel", store.service_tel));
		} else if (name.equals("gain_integral")) {
			return gainPoints(Server.arg(p, "uid"), Server.arg(p, "type"));
		} else if (name.equals("comment")) {
			return comment(p);
		} else if (name.equals("good_detail")) {
			return goodDetail(Server.arg(p, "shop_id"), Server.arg(p, "uid"), base);
		}
		return null;
	}

	/** Type "1" a share (5 points), "3" the daily sign-in (10 points, once a day). */
	private Map<String, Object> gainPoints(String uid, String type) {
		Store.User user = store.user(uid);
		if (user == null) {
			return Server.fail("请先登录");
		}
		String title = type.equals("3") ? "每日签到" : "分享商品";
		String today = now().substring(0, 10);
		for (Store.Record r : user.records) {
			if (type.equals("3") && r.title.equals(title) && r.time.startsWith(today)) {
				return Server.fail("今天已经签到过了");
			}
		}
		int score = type.equals("3") ? 10 : 5;
		Store.Record record = new Store.Record();
		record.title = title;
		record.score = String.valueOf(score);
		record.time = now();
		user.records.add(0, record);
		user.points = String.valueOf(Integer.parseInt(user.points) + score);
		return Server.done();
	}

	/** One goods item with its seller, as the detail and edit screens read it; each view counts a scan. */
	private Map<String, Object> goodDetail(String shopId, String uid, String base) {
		Store.Good g = store.good(shopId);
		if (g == null) {
			return Server.fail("商品不存在");
		}
		g.scan = String.valueOf(Integer.parseInt(g.scan) + 1);
		Map<String, Object> m = server.goodsItem(g, base);
		Store.Type type = store.type(g.type_id);
		Store.User viewer = store.user(uid);
		m.put("school_id", g.school_id);
		m.put("sort", type == null ? "" : type.type);
		m.put("sort_id", g.type_id);
		m.put("image_s", Server.pics(base, g.images_s));
		m.put("web_url", base + "/api/index.php/good_detail?shop_id=" + g.shop_id);
		m.put("scan", g.scan);
		m.put("deal", "1".equals(g.sold) ? "1" : "0");
		m.put("collect_state", viewer != null && viewer.collects.contains(g.shop_id) ? "2" : "1");
		return Server.ok(m);
	}

	/** A comment on a goods item (content_id), to one user (user_id) or to all (""). */
	private Map<String, Object> comment(Map<String, String> p) {
		Store.Good good = store.good(Server.arg(p, "content_id"));
		if (store.user(Server.arg(p, "uid")) == null) {
			return Server.fail("请先登录");
		} else if (good == null) {
			return Server.fail("商品不存在");
		} else if (Server.arg(p, "content").trim().equals("")) {
			return Server.fail("内容不能为空");
		}
		Store.Comment c = new Store.Comment();
		c.user_id = Server.arg(p, "uid");
		c.to = Server.arg(p, "user_id");
		c.content = Server.arg(p, "content");
		c.time = now();
		good.comments.add(c);
		return Server.done();
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}
}
