package stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

/**
 * Stand-in for the app's server: publishing goods, editing and deleting them, and a user's own goods.
 */
class PublishApi implements Api {
	private final Store store;
	private final Gson gson = new Gson();

	PublishApi(Server server) {
		this.store = server.store();
	}

	@Override
	public Map<String, Object> call(String name, Map<String, String> p, String base) {
		if (name.equals("good_publish")) {
			Store.Good g = new Store.Good();
			g.user_id = Server.arg(p, "uid");
			g.time = CommonApi.now();
			g.scan = "0";
			g.sold = "0";
			g.comments = new ArrayList<Store.Comment>();
			String error = fill(g, p);
			if (error != null) {
				return Server.fail(error);
			}
			g.shop_id = store.newId();
			store.goods.add(g);
			return Server.done();
		} else if (name.equals("good_edit")) {
			Store.Good g = own(p);
			if (g == null) {
				return Server.fail("只能修改自己未售出的商品");
			}
			Store.Good changed = new Store.Good();
			String error = fill(changed, p);
			if (error != null) {
				return Server.fail(error);
			}
			g.type_id = changed.type_id;
			g.detail = changed.detail;
			g.price = changed.price;
			g.current_price = changed.current_price;
			g.school_id = changed.school_id;
			g.images = changed.images;
			g.images_s = changed.images_s;
			return Server.done();
		} else if (name.equals("my_good")) {
			return myGoods(Server.arg(p, "uid"), Server.arg(p, "page"), base);
		} else if (name.equals("my_good_delete")) {
			Store.Good g = own(p);
			if (g == null) {
				return Server.fail("只能删除自己未售出的商品");
			}
			store.goods.remove(g);
			return Server.done();
		}
		return null;
	}

	/** Checks a publish or edit form and copies it into g; the reason it is refused, or null. */
	private String fill(Store.Good g, Map<String, String> p) {
		if (store.user(Server.arg(p, "uid")) == null) {
			return "请先登录";
		} else if (store.type(Server.arg(p, "type_id")) == null) {
			return "请选择分类";
		} else if (Server.arg(p, "detail").trim().equals("")) {
			return "请输入物品描述";
		}
		g.images = new ArrayList<String>(Arrays.asList(gson.fromJson(Server.arg(p, "images"), String[].class)));
		g.images_s = new ArrayList<String>(Arrays.asList(gson.fromJson(Server.arg(p, "images_s"), String[].class)));
		g.type_id = Server.arg(p, "type_id");
		g.detail = Server.arg(p, "detail");
		g.price = Server.arg(p, "price");
		g.current_price = Server.arg(p, "current_price");
		g.school_id = Server.arg(p, "school_id");
		return null;
	}

	/** The goods shop_id if uid owns it and it is unsold, else null. */
	private Store.Good own(Map<String, String> p) {
		Store.Good g = store.good(Server.arg(p, "shop_id"));
		return g != null && g.user_id.equals(Server.arg(p, "uid")) && !"1".equals(g.sold) ? g : null;
	}

	/** The goods uid published, newest first, sold ones too; price is the current price. */
	private Map<String, Object> myGoods(String uid, String page, String base) {
		if (store.user(uid) == null) {
			return Server.fail("请先登录");
		}
		List<Store.Good> mine = new ArrayList<Store.Good>();
		for (Store.Good g : store.goods) {
			if (g.user_id.equals(uid)) {
				mine.add(g);
			}
		}
		Collections.sort(mine, new Server.GoodsOrder(""));
		List<Object> data = new ArrayList<Object>();
		for (Store.Good g : Server.page(mine, page)) {
			data.add(Server.listItem(g, base));
		}
		return Server.ok(data);
	}
}
