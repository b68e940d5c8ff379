package stub.server;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;

/**
 * Stand-in for the app's server: its in-memory store, seeded from seed.json beside this file.
 * Field names are the JSON keys of the seed and, where they match, of the replies. Every value is a
 * String, as the app reads them. Pictures are names of seed colours or absolute URLs (uploads).
 */
public class Store {

	public static class School {
		public String school_id, school, time;
	}

	public static class Type {
		public String type_id, type;
	}

	/** A price range; its bounds are read from its text, e.g. "50-200元" or "200元以上". */
	public static class Range {
		public String range_id, range;
	}

	/** A banner; position is the getad type (1 home/found, 2 HandNight); url is a page name or a shop_id. */
	public static class Ad {
		public String position, image, url, type, title;
	}

	/** A Found-tab plate; scans counts visits to its topic list. */
	public static class Plate {
		public String plate_id, image, title, detail, scans;
	}

	/** A topic in a plate; top "1" pinned, jing "1" featured; replies are its floors after the opening post. */
	public static class Topic {
		public String topic_id, plate_id, user_id, title, content, time, top, jing;
		public List<String> images;
		public List<Reply> replies;
	}

	/** A reply to a topic (and, in topic_info, its opening post). */
	public static class Reply {
		public String user_id, content, time;
		public List<String> images;
	}

	public static class Page {
		public String title, body;
	}

	public static class Medal {
		public String type, name, page;
	}

	public static class PointsGood {
		public String shop_id, image, name, score, detail;
	}

	/** password is the lower-case hex MD5 the app sends; real_name "1" = verified; medal "0".."8". */
	public static class User {
		public String uid, tel, password, name, sex, school_id, time, address, alipay, head_image, real_name, medal,
				points, device_tocken;
		public List<Record> records;
		/** shop_ids this user collected. */
		public List<String> collects;
		/** The real-name application sent through identity, null before one. */
		public Identity identity;
		/** Medal applications: medal type to state ("2" under review). */
		public Map<String, String> badges;
	}

	/** A real-name application: name, ID-card number and the URLs of the card's two sides. */
	public static class Identity {
		public String name, card_no, card_z, card_f;
	}

	/** A comment on a goods item from user_id, to another user (to) or to all (to "" or absent). */
	public static class Comment {
		public String user_id, to, content, time;
	}

	/** A line of a user's points history. */
	public static class Record {
		public String title, score, time;
	}

	/** A goods item; sold "1" once sold; images full size, images_s small (the same when not given). */
	public static class Good {
		public String shop_id, user_id, type_id, detail, price, current_price, school_id, time, scan, sold;
		public List<String> images, images_s;
		public List<Comment> comments;
	}

	/** A system message to one user (uid) or to all (uid "" or absent). */
	public static class Notice {
		public String uid, title, time, content;
	}

	/**
	 * An order of shop_id by buyer uid. order_id is the app's handle, order_number the one shown and paid.
	 * sell_state / buy_state are the codes the seller's and the buyer's lists show; "0" while unpaid.
	 */
	public static class Order {
		public String order_id, order_number, shop_id, uid, name, address, tel, price, mark, time, sell_state,
				buy_state;
	}

	public String start_image, service_tel;
	public Map<String, String> version, pictures;
	public Map<String, Page> pages;
	public List<School> schools;
	public List<Type> types, found_types;
	public List<Range> ranges;
	public List<Ad> ads;
	public List<Plate> plates;
	public List<Medal> medals;
	public List<PointsGood> points_goods;
	public List<User> users;
	public List<Good> goods;
	public List<Notice> notices = new ArrayList<Notice>();
	/** Seed private messages by shop_id, added to that goods item's comments at load. */
	public Map<String, List<Comment>> chats;
	public List<Order> orders;
	public List<Topic> topics;
	/** Next id handed out for new users, goods, uploads and the like. */
	public int next_id;

	/** Uploaded files by id, served at /upload/ID_h.EXT and /upload/ID_l.EXT. */
	public final transient Map<String, byte[]> uploads = new ConcurrentHashMap<String, byte[]>();

	// Found areas and feedback (AreaApi).
	/** A news item of consultation_list; page names its web page. */
	public static class News {
		public String image, title, detail, scans, time, page;
	}

	/** A service request a user sent for a found area (type 3, 4 or 5), newest last. */
	public static class Deal {
		public String uid, type, school_id, name, tel, detail, time;
	}

	public static class Feedback {
		public String uid, content, time;
	}

	public List<News> news;
	public final transient List<Deal> deals = new ArrayList<Deal>();
	public final transient List<Feedback> feedbacks = new ArrayList<Feedback>();

	/** SMS codes getrecode made, by type and phone: "1:13800000009" (1 register, 2 reset password). */
	public final transient Map<String, String> codes = new ConcurrentHashMap<String, String>();
	public static Store load() {
		InputStream in = Store.class.getResourceAsStream("seed.json");
		try {
			Store s = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), Store.class);
			in.close();
			for (User u : s.users) {
				if (u.records == null) {
					u.records = new ArrayList<Record>();
				}
				if (u.collects == null) {
					u.collects = new ArrayList<String>();
				}
				if (u.badges == null) {
					u.badges = new ConcurrentHashMap<String, String>();
				}
			}
			for (Good g : s.goods) {
				if (g.images_s == null) {
					g.images_s = new ArrayList<String>(g.images);
				}
				if (g.comments == null) {
					g.comments = new ArrayList<Comment>();
				}
			}
			if (s.chats != null) {
				for (Map.Entry<String, List<Comment>> e : s.chats.entrySet()) {
					s.good(e.getKey()).comments.addAll(e.getValue());
				}
			}
			for (Topic t : s.topics) {
				t.images = t.images == null ? new ArrayList<String>() : t.images;
				t.replies = t.replies == null ? new ArrayList<Reply>() : t.replies;
				for (Reply r : t.replies) {
					r.images = r.images == null ? new ArrayList<String>() : r.images;
				}
			}
			return s;
		} catch (Exception e) {
			throw new RuntimeException("seed.json", e);
		}
	}

	public synchronized String newId() {
		return String.valueOf(next_id++);
	}

	public User user(String uid) {
		for (User u : users) {
			if (u.uid.equals(uid)) {
				return u;
			}
		}
		return null;
	}

	public User userByTel(String tel) {
		for (User u : users) {
			if (u.tel.equals(tel)) {
				return u;
			}
		}
		return null;
	}

	public Good good(String shopId) {
		for (Good g : goods) {
			if (g.shop_id.equals(shopId)) {
				return g;
			}
		}
		return null;
	}

	public Type type(String typeId) {
		for (Type t : types) {
			if (t.type_id.equals(typeId)) {
				return t;
			}
		}
		return null;
	}

	public Order order(String orderId) {
		for (Order o : orders) {
			if (o.order_id.equals(orderId)) {
				return o;
			}
		}
		return null;
	}

	public School school(String schoolId) {
		for (School s : schools) {
			if (s.school_id.equals(schoolId)) {
				return s;
			}
		}
		return null;
	}

	public Range range(String rangeId) {
		for (Range r : ranges) {
			if (r.range_id.equals(rangeId)) {
				return r;
			}
		}
		return null;
	}

	// Reports on goods (GoodsApi).
	/** A user's report on a goods item. */
	public static class Report {
		public String uid, shop_id, content, time;
	}

	public final List<Report> reports = new ArrayList<Report>();

	public Plate plate(String plateId) {
		for (Plate p : plates) {
			if (p.plate_id.equals(plateId)) {
				return p;
			}
		}
		return null;
	}

	public Topic topic(String topicId) {
		for (Topic t : topics) {
			if (t.topic_id.equals(topicId)) {
				return t;
			}
		}
		return null;
	}
}
