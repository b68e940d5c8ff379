package stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

/**
 * Stand-in for the app's server: the Found tab's plates and the topics in them, their replies, and a
 * user's own topics and replies.
 */
class TopicApi implements Api {
	private final Store store;

	TopicApi(Server server) {
		this.store = server.store();
	}

	@Override
	public Map<String, Object> call(String name, Map<String, String> p, String base) {
		if (name.equals("plate_list")) {
			return plates(Server.arg(p, "page"), base);
		} else if (name.equals("topic_list")) {
			return topicList(Server.arg(p, "plate_id"), Server.arg(p, "type"), Server.arg(p, "page"), base);
		} else if (name.equals("topic_info")) {
			return topicInfo(Server.arg(p, "topic_id"), Server.arg(p, "page"), base);
		} else if (name.equals("topic_sub")) {
			return publish(p);
		} else if (name.equals("topic_comment")) {
			return reply(p);
		} else if (name.equals("my_topic")) {
			List<Store.Topic> mine = new ArrayList<Store.Topic>();
			for (Store.Topic t : store.topics) {
				if (t.user_id.equals(Server.arg(p, "uid"))) {
					mine.add(t);
				}
			}
			return topicRows(mine, "1", Server.arg(p, "page"), base);
		} else if (name.equals("my_topic_comment")) {
			return myReplies(Server.arg(p, "uid"), Server.arg(p, "page"), base);
		}
		return null;
	}

	/** Plates with their topic count, topics posted today and visits. */
	private Map<String, Object> plates(String page, String base) {
		String today = CommonApi.now().substring(0, 10);
		List<Object> data = new ArrayList<Object>();
		for (Store.Plate plate : Server.page(store.plates, page)) {
			int count = 0;
			int todays = 0;
			for (Store.Topic t : store.topics) {
				if (t.plate_id.equals(plate.plate_id)) {
					count++;
					todays += t.time.startsWith(today) ? 1 : 0;
				}
			}
			Map<String, String> m = new LinkedHashMap<String, String>();
			m.put("plate_id", plate.plate_id);
			m.put("image", Server.pic(base, plate.image));
			m.put("title", plate.title);
			m.put("detail", plate.detail);
			m.put("today", String.valueOf(todays));
			m.put("scans", Server.str(plate.scans));
			m.put("topic", String.valueOf(count));
			data.add(m);
		}
		return Server.ok(data);
	}

	/** A plate's topics: type "1" pinned first, then newest posted; "2" latest replied first. Page 1 counts a visit. */
	private Map<String, Object> topicList(String plateId, String type, String page, String base) {
		Store.Plate plate = store.plate(plateId);
		if (page.equals("1")) {
			plate.scans = String.valueOf(Integer.parseInt(Server.str(plate.scans).equals("") ? "0" : plate.scans) + 1);
		}
		List<Store.Topic> found = new ArrayList<Store.Topic>();
		for (Store.Topic t : store.topics) {
			if (t.plate_id.equals(plateId)) {
				found.add(t);
			}
		}
		return topicRows(found, type, page, base);
	}

	private Map<String, Object> topicRows(List<Store.Topic> topics, final String type, String page, String base) {
		List<Store.Topic> sorted = new ArrayList<Store.Topic>(topics);
		Collections.sort(sorted, new Comparator<Store.Topic>() {
			public int compare(Store.Topic a, Store.Topic b) {
				int byTop = type.equals("2") ? 0 : "1".equals(b.top) ? ("1".equals(a.top) ? 0 : 1) : ("1".equals(a.top) ? -1 : 0);
				int byTime = type.equals("2") ? active(b).compareTo(active(a)) : b.time.compareTo(a.time);
				return byTop != 0 ? byTop : byTime != 0 ? byTime : Integer.parseInt(b.topic_id) - Integer.parseInt(a.topic_id);
			}
		});
		List<Object> data = new ArrayList<Object>();
		for (Store.Topic t : Server.page(sorted, page)) {
			Store.User u = store.user(t.user_id);
			Map<String, String> m = new LinkedHashMap<String, String>();
			m.put("topic_id", t.topic_id);
			m.put("image", Server.pic(base, u.head_image));
			m.put("title", t.title);
			m.put("user_name", Server.str(u.name));
			m.put("time", t.time);
			m.put("comments", String.valueOf(t.replies.size()));
			m.put("top", Server.str(t.top));
			m.put("pic", t.images.isEmpty() ? "0" : "1");
			m.put("jing", Server.str(t.jing));
			data.add(m);
		}
		return Server.ok(data);
	}

	private static String active(Store.Topic t) {
		return t.replies.isEmpty() ? t.time : t.replies.get(t.replies.size() - 1).time;
	}

	/** The opening post then the replies, ten floors a page, each carrying the topic's title. */
	private Map<String, Object> topicInfo(String topicId, String page, String base) {
		Store.Topic t = store.topic(topicId);
		List<Store.Reply> floors = new ArrayList<Store.Reply>();
		Store.Reply first = new Store.Reply();
		first.user_id = t.user_id;
		first.content = t.content;
		first.time = t.time;
		first.images = t.images;
		floors.add(first);
		floors.addAll(t.replies);
		List<Object> data = new ArrayList<Object>();
		for (Store.Reply r : Server.page(floors, page)) {
			Map<String, Object> m = floor(r, base);
			m.put("title", t.title);
			m.put("user_id", r.user_id);
			data.add(m);
		}
		return Server.ok(data);
	}

	private Map<String, Object> floor(Store.Reply r, String base) {
		Store.User u = store.user(r.user_id);
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("head_image", Server.pic(base, u.head_image));
		m.put("user_name", Server.str(u.name));
		m.put("content", r.content);
		m.put("time", r.time);
		m.put("images", Server.pics(base, r.images));
		return m;
	}

	/** A new topic (title, content, images as a JSON array of URLs) in plate. */
	private Map<String, Object> publish(Map<String, String> p) {
		if (store.user(Server.arg(p, "uid")) == null) {
			return Server.fail("请先登录");
		} else if (Server.arg(p, "title").trim().equals("") || Server.arg(p, "content").trim().equals("")) {
			return Server.fail("标题和内容不能为空");
		}
		Store.Topic t = new Store.Topic();
		t.topic_id = store.newId();
		t.plate_id = Server.arg(p, "plate");
		t.user_id = Server.arg(p, "uid");
		t.title = Server.arg(p, "title");
		t.content = Server.arg(p, "content");
		t.time = CommonApi.now();
		t.images = images(Server.arg(p, "images"));
		t.replies = new ArrayList<Store.Reply>();
		store.topics.add(t);
		return Server.done();
	}

	/** A reply (content, images) to topic. */
	private Map<String, Object> reply(Map<String, String> p) {
		Store.Topic t = store.topic(Server.arg(p, "topic"));
		if (store.user(Server.arg(p, "uid")) == null) {
			return Server.fail("请先登录");
		} else if (Server.arg(p, "content").trim().equals("")) {
			return Server.fail("内容不能为空");
		}
		Store.Reply r = new Store.Reply();
		r.user_id = Server.arg(p, "uid");
		r.content = Server.arg(p, "content");
		r.time = CommonApi.now();
		r.images = images(Server.arg(p, "images"));
		t.replies.add(r);
		return Server.done();
	}

	/** The user's replies, newest first, each with the topic it answers. */
	private Map<String, Object> myReplies(String uid, String page, String base) {
		List<Store.Reply> mine = new ArrayList<Store.Reply>();
		final Map<Store.Reply, String> topicOf = new LinkedHashMap<Store.Reply, String>();
		for (Store.Topic t : store.topics) {
			for (Store.Reply r : t.replies) {
				if (r.user_id.equals(uid)) {
					mine.add(r);
					topicOf.put(r, t.topic_id);
				}
			}
		}
		Collections.sort(mine, new Comparator<Store.Reply>() {
			public int compare(Store.Reply a, Store.Reply b) {
				return b.time.compareTo(a.time);
			}
		});
		List<Object> data = new ArrayList<Object>();
		for (Store.Reply r : Server.page(mine, page)) {
			Map<String, Object> m = floor(r, base);
			m.put("topic_id", topicOf.get(r));
			data.add(m);
		}
		return Server.ok(data);
	}

	private static List<String> images(String json) {
		String[] urls = json.equals("") ? null : new Gson().fromJson(json, String[].class);
		List<String> list = new ArrayList<String>();
		if (urls != null) {
			Collections.addAll(list, urls);
		}
		return list;
	}
}
