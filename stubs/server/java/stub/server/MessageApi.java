package stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: messages. Private messages are the goods comments made to one user
 * (Store.Comment with a "to"); a conversation is the comments between two users on one goods item.
 * System messages are the store's notices, to one user or to all.
 */
class MessageApi implements Api {
	private final Store store;

	MessageApi(Server server) {
		this.store = server.store();
	}

	@Override
	public Map<String, Object> call(String name, Map<String, String> p, String base) {
		if (name.equals("comment_list")) {
			return conversations(Server.arg(p, "uid"), Server.arg(p, "page"), base);
		} else if (name.equals("message_info")) {
			return thread(p, base);
		} else if (name.equals("system_message")) {
			return notices(Server.arg(p, "uid"), Server.arg(p, "page"));
		}
		return null;
	}

	/** uid's conversations, newest first, each with the other user's avatar and the last message. */
	private Map<String, Object> conversations(String uid, String page, String base) {
		if (store.user(uid) == null) {
			return Server.fail("请先登录");
		}
		Map<String, Map<String, String>> last = new LinkedHashMap<String, Map<String, String>>();
		for (Store.Good g : store.goods) {
			for (Store.Comment c : g.comments) {
				String other = uid.equals(c.user_id) ? Server.str(c.to) : uid.equals(c.to) ? c.user_id : "";
				if (!other.equals("") && store.user(other) != null) {
					Map<String, String> m = new LinkedHashMap<String, String>();
					m.put("content_id", g.shop_id);
					m.put("user_id", other);
					m.put("head_images", Server.pic(base, store.user(other).head_image));
					m.put("content", c.content);
					m.put("time", c.time);
					last.remove(g.shop_id + "/" + other);
					last.put(g.shop_id + "/" + other, m);
				}
			}
		}
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>(last.values());
		Collections.reverse(rows);
		Collections.sort(rows, new Newest());
		return Server.ok(Server.page(rows, page));
	}

	/** The messages between uid and user_id on content_id, oldest first; pages count back from the newest ten. */
	private Map<String, Object> thread(Map<String, String> p, String base) {
		String uid = Server.arg(p, "uid");
		String other = Server.arg(p, "user_id");
		Store.Good good = store.good(Server.arg(p, "content_id"));
		if (store.user(uid) == null) {
			return Server.fail("请先登录");
		} else if (good == null || store.user(other) == null) {
			return Server.fail("会话不存在");
		}
		List<Store.Comment> all = new ArrayList<Store.Comment>();
		for (Store.Comment c : good.comments) {
			if (uid.equals(c.user_id) && other.equals(c.to) || other.equals(c.user_id) && uid.equals(c.to)) {
				all.add(c);
			}
		}
		int pages = Math.max(1, (all.size() + Server.PAGE_SIZE - 1) / Server.PAGE_SIZE);
		int n;
		try {
			n = Math.min(Math.max(Integer.parseInt(Server.arg(p, "page")), 1), pages);
		} catch (NumberFormatException e) {
			n = pages;
		}
		List<Map<String, String>> content = new ArrayList<Map<String, String>>();
		for (Store.Comment c : all.subList(Math.max(all.size() - (pages - n + 1) * Server.PAGE_SIZE, 0), all.size() - (pages - n) * Server.PAGE_SIZE)) {
			Map<String, String> m = new LinkedHashMap<String, String>();
			m.put("time", c.time);
			// "1" (the app's left bubble) for what uid wrote, "2" for the other user's.
			m.put("type", uid.equals(c.user_id) ? "1" : "2");
			m.put("content", c.content);
			m.put("head_image", Server.pic(base, store.user(c.user_id).head_image));
			content.add(m);
		}
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("pagecount", String.valueOf(pages));
		data.put("messagecontent", content);
		return Server.ok(data);
	}

	/** Notices to uid or to all ("" uid), newest first. */
	private Map<String, Object> notices(String uid, String page) {
		if (store.user(uid) == null) {
			return Server.fail("请先登录");
		}
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Store.Notice n : store.notices) {
			if (Server.str(n.uid).equals("") || n.uid.equals(uid)) {
				Map<String, String> m = new LinkedHashMap<String, String>();
				m.put("title", n.title);
				m.put("time", n.time);
				m.put("content", n.content);
				rows.add(m);
			}
		}
		Collections.sort(rows, new Newest());
		return Server.ok(Server.page(rows, page));
	}

	/** Latest time first. */
	static class Newest implements Comparator<Map<String, String>> {
		@Override
		public int compare(Map<String, String> a, Map<String, String> b) {
			return b.get("time").compareTo(a.get("time"));
		}
	}
}
