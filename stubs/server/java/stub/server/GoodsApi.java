package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: browsing goods. A goods item's consults, collecting and the
 * user's collection, and reports on goods.
 */
class GoodsApi implements Api {
	private final Store store;

	GoodsApi(Server server) {
		this.store = server.store();
	}

	@Override
	public Map<String, Object> call(String name, Map<String, String> p, String base) {
		if (name.equals("good_comment_list")) {
			return consults(Server.arg(p, "shop_id"), Server.arg(p, "page"), base);
		} else if (name.equals("good_collect")) {
			return collect(Server.arg(p, "uid"), Server.arg(p, "shop_id"), Server.arg(p, "shop_type"));
		} else if (name.equals("my_collect")) {
			return collection(Server.arg(p, "uid"), Server.arg(p, "page"), base);
		} else if (name.equals("good_report")) {
			return report(p);
		}
		return null;
	}

	/** The comments on a goods item, oldest first, each with its writer's name and avatar. */
	private Map<String, Object> consults(String shopId, String page, String base) {
		Store.Good g = store.good(shopId);
		if (g == null) {
			return Server.fail("商品不存在");
		}
		List<Object> data = new ArrayList<Object>();
		for (Store.Comment c : Server.page(g.comments, page)) {
			Store.User u = store.user(c.user_id);
			Map<String, String> m = new LinkedHashMap<String, String>();
			m.put("user_id", c.user_id);
			m.put("name", u == null ? "" : Server.str(u.name));
			m.put("head_image", u == null ? "" : Server.pic(base, u.head_image));
			m.put("time", c.time);
			m.put("content", c.content);
			data.add(m);
		}
		return Server.ok(data);
	}

	/** shop_type "1" adds the goods to the user's collection, "2" takes it out; either may be repeated. */
	private Map<String, Object> collect(String uid, String shopId, String type) {
		Store.User user = store.user(uid);
		if (user == null) {
			return Server.fail("请先登录");
		} else if (store.good(shopId) == null) {
			return Server.fail("商品不存在");
		} else if (type.equals("1")) {
			if (!user.collects.contains(shopId)) {
				user.collects.add(0, shopId);
			}
		} else {
			user.collects.remove(shopId);
		}
		return Server.done();
	}

	/** The goods the user collected, last collected first, sold ones marked. */
	private Map<String, Object> collection(String uid, String page, String base) {
		Store.User user = store.user(uid);
		if (user == null) {
			return Server.fail("请先登录");
		}
		List<Store.Good> goods = new ArrayList<Store.Good>();
		for (String shopId : user.collects) {
			if (store.good(shopId) != null) {
				goods.add(store.good(shopId));
			}
		}
		List<Object> data = new ArrayList<Object>();
		for (Store.Good g : Server.page(goods, page)) {
			data.add(Server.listItem(g, base));
		}
		return Server.ok(data);
	}

	/** Keeps a user's report on a goods item. */
	private Map<String, Object> report(Map<String, String> p) {
		if (store.user(Server.arg(p, "uid")) == null) {
			return Server.fail("请先登录");
		} else if (store.good(Server.arg(p, "shop_id")) == null) {
			return Server.fail("商品不存在");
		} else if (Server.arg(p, "content").trim().equals("")) {
			return Server.fail("内容不能为空");
		}
		Store.Report r = new Store.Report();
		r.uid = Server.arg(p, "uid");
		r.shop_id = Server.arg(p, "shop_id");
		r.content = Server.arg(p, "content");
		r.time = CommonApi.now();
		store.reports.add(r);
		return Server.done();
	}
}
