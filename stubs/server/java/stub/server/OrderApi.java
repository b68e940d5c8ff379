package stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: orders. good_buy prefills an order form, good_pay records the order
 * unpaid ("0"): payment happens in the payment app and nothing here marks it paid. Once paid the seller
 * sees code 1 and the buyer 2; order_sub moves the codes on as ACTIONS says; my_order and order_info
 * show each side its own code.
 */
class OrderApi implements Api {
	/** order_sub state: who may do it, from which of their codes, the seller's and buyer's new codes ("" = kept). */
	private static final String[][] ACTIONS = {
		{"1", "buyer", " 2 ", "3", "4"},     // confirm receipt
		{"2", "buyer", " 2 ", "8", "7"},     // ask for a refund
		{"3", "seller", " 3 ", "5", ""},     // withdraw the money
		{"4", "seller", " 8 ", "9", "10"},   // confirm the refund
		{"5", "seller", " 8 ", "11", "12"},  // refuse the refund
		{"6", "buyer", " 10 13 ", "", "14"}, // withdraw the refund
	};

	private final Store store;

	OrderApi(Server server) {
		this.store = server.store();
	}

	@Override
	public Map<String, Object> call(String name, Map<String, String> p, String base) {
		if (name.equals("good_buy")) {
			return goodBuy(Server.arg(p, "uid"), Server.arg(p, "shop_id"), base);
		} else if (name.equals("good_pay")) {
			return goodPay(p);
		} else if (name.equals("my_order")) {
			return myOrders(Server.arg(p, "uid"), Server.arg(p, "type"), Server.arg(p, "page"), base);
		} else if (name.equals("order_sub")) {
			return orderSub(Server.arg(p, "order_id"), Server.arg(p, "uid"), Server.arg(p, "state"));
		} else if (name.equals("order_info")) {
			return orderInfo(Server.arg(p, "uid"), Server.arg(p, "order_id"), Server.arg(p, "type"), base);
		}
		return null;
	}

	/** Why uid may not buy the goods g, or null. */
	private String cannotBuy(String uid, Store.Good g) {
		if (store.user(uid) == null) {
			return "请先登录";
		} else if (g == null) {
			return "商品不存在";
		} else if (g.user_id.equals(uid)) {
			return "不能购买自己的商品";
		} else if ("1".equals(g.sold)) {
			return "该商品已售出";
		}
		return null;
	}

	/** The order form: the buyer's name, address and phone, the goods, and a new order number. */
	private Map<String, Object> goodBuy(String uid, String shopId, String base) {
		Store.Good g = store.good(shopId);
		String refusal = cannotBuy(uid, g);
		if (refusal != null) {
			return Server.fail(refusal);
		}
		Store.User u = store.user(uid);
		Map<String, String> m = new LinkedHashMap<String, String>();
		m.put("receiver", Server.str(u.name));
		m.put("address", Server.str(u.address));
		m.put("tel", Server.str(u.tel));
		m.put("image", g.images.isEmpty() ? "" : Server.pic(base, g.images.get(0)));
		m.put("detail", g.detail);
		m.put("current_price", g.current_price);
		m.put("price", g.price);
		m.put("order_number", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.newId());
		return Server.ok(m);
	}

	/** Records the order, unpaid; paying again for the same order number rewrites it. */
	private Map<String, Object> goodPay(Map<String, String> p) {
		String uid = Server.arg(p, "uid");
		Store.Good g = store.good(Server.arg(p, "shop_id"));
		String refusal = cannotBuy(uid, g);
		if (refusal != null) {
			return Server.fail(refusal);
		} else if (Server.arg(p, "name").equals("") || Server.arg(p, "address").equals("")
				|| Server.arg(p, "tel").equals("")) {
			return Server.fail("请填写收货人、收货地址和联系电话");
		} else if (!Server.arg(p, "price").equals(g.current_price)) {
			return Server.fail("价格有误");
		}
		Store.Order o = null;
		for (Store.Order each : store.orders) {
			if (each.order_number.equals(Server.arg(p, "order_number"))) {
				o = each;
			}
		}
		if (o == null) {
			o = new Store.Order();
			o.order_id = store.newId();
			o.order_number = Server.arg(p, "order_number");
			store.orders.add(0, o);
		}
		o.shop_id = g.shop_id;
		o.uid = uid;
		o.name = Server.arg(p, "name");
		o.address = Server.arg(p, "address");
		o.tel = Server.arg(p, "tel");
		o.price = g.current_price;
		o.mark = Server.arg(p, "mark");
		o.time = CommonApi.now();
		o.sell_state = "0";
		o.buy_state = "0";
		return Server.done();
	}

	/** Paid orders where uid sells (type "1") or buys ("2"), newest first, with that side's code. */
	private Map<String, Object> myOrders(String uid, String type, String page, String base) {
		if (store.user(uid) == null) {
			return Server.fail("请先登录");
		}
		List<Store.Order> mine = new ArrayList<Store.Order>();
		for (Store.Order o : store.orders) {
			if (!o.sell_state.equals("0") && !seller(o).equals("") && (type.equals("1") ? seller(o) : o.uid).equals(uid)) {
				mine.add(o);
			}
		}
		Collections.sort(mine, new Comparator<Store.Order>() {
			@Override
			public int compare(Store.Order a, Store.Order b) {
				return b.time.compareTo(a.time);
			}
		});
		List<Object> data = new ArrayList<Object>();
		for (Store.Order o : Server.page(mine, page)) {
			Store.Good g = store.good(o.shop_id);
			Map<String, String> m = new LinkedHashMap<String, String>();
			m.put("order_id", o.order_id);
			m.put("detail", g.detail);
			m.put("price", o.price);
			m.put("state", type.equals("1") ? o.sell_state : o.buy_state);
			m.put("image", g.images.isEmpty() ? "" : Server.pic(base, g.images.get(0)));
			data.add(m);
		}
		return Server.ok(data);
	}

	/** The seller of the order's goods; "" (nobody) once the goods are gone. */
	private String seller(Store.Order o) {
		Store.Good g = store.good(o.shop_id);
		return g == null ? "" : g.user_id;
	}

	/** One step of ACTIONS, by the party it belongs to, from a code it may follow. */
	private Map<String, Object> orderSub(String orderId, String uid, String action) {
		Store.Order o = store.order(orderId);
		if (o == null || o.sell_state.equals("0") || seller(o).equals("")) {
			return Server.fail("订单不存在");
		}
		String[] a = ACTIONS[Integer.parseInt(action) - 1];
		boolean seller = a[1].equals("seller");
		String party = seller ? seller(o) : o.uid;
		if (!party.equals(uid)) {
			return Server.fail("无权操作该订单");
		} else if (!a[2].contains(" " + (seller ? o.sell_state : o.buy_state) + " ")) {
			return Server.fail("订单当前状态不能进行此操作");
		}
		o.sell_state = a[3].equals("") ? o.sell_state : a[3];
		o.buy_state = a[4].equals("") ? o.buy_state : a[4];
		return Server.done();
	}

	/** An order as its seller (type "1") or buyer ("2") sees it; only they may. */
	private Map<String, Object> orderInfo(String uid, String orderId, String type, String base) {
		Store.Order o = store.order(orderId);
		if (o == null || seller(o).equals("") || !(type.equals("1") ? seller(o) : o.uid).equals(uid)) {
			return Server.fail("订单不存在");
		}
		Store.Good g = store.good(o.shop_id);
		Store.School s = store.school(g.school_id);
		Map<String, String> m = new LinkedHashMap<String, String>();
		m.put("name", o.name);
		m.put("address", o.address);
		m.put("tel", o.tel);
		m.put("detail", g.detail);
		m.put("pri_price", g.price);
		m.put("price", o.price);
		m.put("order_number", o.order_number);
		m.put("time", o.time);
		m.put("status", type.equals("1") ? o.sell_state : o.buy_state);
		m.put("shop_id", g.shop_id);
		m.put("school", s == null ? "" : s.school);
		m.put("mark", o.mark);
		m.put("images", g.images.isEmpty() ? "" : Server.pic(base, g.images.get(0)));
		return Server.ok(m);
	}
}
