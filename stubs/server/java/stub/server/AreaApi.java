package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: the found areas (news, and the service requests of the out-school
 * deal, second-hand and old-for-new forms, types 3, 4 and 5) and the feedback of the settings.
 */
class AreaApi implements Api {
	private final Store store;

	AreaApi(Server server) {
		this.store = server.store();
	}

	@Override
	public Map<String, Object> call(String name, Map<String, String> p, String base) {
		if (name.equals("consultation_list")) {
			return news(Server.arg(p, "page"), base);
		} else if (name.equals("found_detail")) {
			return dealDetail(Server.arg(p, "uid"), Server.arg(p, "type"), base);
		} else if (name.equals("other_transaction_sub")) {
			return submitDeal(p);
		} else if (name.equals("feedback")) {
			return feedback(Server.arg(p, "uid"), Server.arg(p, "content"));
		}
		return null;
	}

	private Map<String, Object> news(String page, String base) {
		List<Object> data = new ArrayList<Object>();
		for (Store.News n : Server.page(store.news, page)) {
			Map<String, String> m = new LinkedHashMap<String, String>();
			m.put("image", Server.pic(base, n.image));
			m.put("title", n.title);
			m.put("detail", n.detail);
			m.put("scans", n.scans);
			m.put("time", n.time);
			m.put("web_url", Server.page(base, n.page));
			data.add(m);
		}
		return Server.ok(data);
	}

	/** The user's last request of the type; before the first one, name, tel and school from the profile. */
	private Map<String, Object> dealDetail(String uid, String type, String base) {
		Store.User user = store.user(uid);
		if (user == null) {
			return Server.fail("请先登录");
		}
		Store.Deal deal = lastDeal(uid, type);
		if (deal == null) {
			deal = new Store.Deal();
			deal.school_id = Server.str(user.school_id);
			deal.name = Server.str(user.name);
			deal.tel = Server.str(user.tel);
			deal.detail = "";
			Store.School school = store.school(deal.school_id);
			deal.time = school == null ? "" : school.time;
		}
		Store.School school = store.school(deal.school_id);
		Map<String, String> m = new LinkedHashMap<String, String>();
		m.put("school", school == null ? "" : school.school);
		m.put("school_id", deal.school_id);
		m.put("name", deal.name);
		m.put("service_time", deal.time);
		m.put("tel", deal.tel);
		m.put("detail", deal.detail);
		m.put("web_url", Server.page(base, "found_" + type));
		return Server.ok(m);
	}

	private Map<String, Object> submitDeal(Map<String, String> p) {
		Store.Deal deal = new Store.Deal();
		deal.uid = Server.arg(p, "uid");
		deal.type = Server.arg(p, "type");
		deal.school_id = Server.arg(p, "school_id");
		deal.name = Server.arg(p, "name").trim();
		deal.tel = Server.arg(p, "tel").trim();
		deal.detail = Server.arg(p, "detail").trim();
		deal.time = Server.arg(p, "time");
		if (store.user(deal.uid) == null) {
			return Server.fail("请先登录");
		} else if (store.school(deal.school_id) == null) {
			return Server.fail("请选择学校");
		} else if (deal.name.equals("") || deal.tel.equals("")) {
			return Server.fail("请填写姓名和电话");
		} else if (deal.detail.equals("")) {
			return Server.fail("请描述您的物品");
		}
		synchronized (store.deals) {
			store.deals.add(deal);
		}
		return Server.done();
	}

	private Map<String, Object> feedback(String uid, String content) {
		if (store.user(uid) == null) {
			return Server.fail("请先登录");
		} else if (content.trim().equals("")) {
			return Server.fail("内容不能为空");
		}
		Store.Feedback f = new Store.Feedback();
		f.uid = uid;
		f.content = content;
		f.time = CommonApi.now();
		synchronized (store.feedbacks) {
			store.feedbacks.add(f);
		}
		return Server.done();
	}

	/** The user's last request of the type, or null. */
	private Store.Deal lastDeal(String uid, String type) {
		synchronized (store.deals) {
			for (int i = store.deals.size() - 1; i >= 0; i--) {
				Store.Deal d = store.deals.get(i);
				if (d.uid.equals(uid) && d.type.equals(type)) {
					return d;
				}
			}
		}
		return null;
	}
}
