package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's server: a user's profile (the Mine header, the base info and its edit, a
 * personal page), the avatar change and the real-name application.
 */
class ProfileApi implements Api {
	private final Store store;

	ProfileApi(Server server) {
		this.store = server.store();
	}

	@Override
	public Map<String, Object> call(String name, Map<String, String> p, String base) {
		if (!name.equals("my_home") && !name.equals("my_info") && !name.equals("my_info_sub")
				&& !name.equals("upload_head") && !name.equals("identity")) {
			return null;
		}
		Store.User user = store.user(Server.arg(p, "uid"));
		if (user == null) {
			return Server.fail("用户不存在");
		} else if (name.equals("my_home")) {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("head_image", Server.pic(base, user.head_image));
			m.put("name", Server.str(user.name));
			return Server.ok(m);
		} else if (name.equals("my_info")) {
			return Server.ok(info(user, base));
		} else if (name.equals("my_info_sub")) {
			return saveInfo(user, p);
		} else if (name.equals("upload_head")) {
			user.head_image = Server.arg(p, "head_image");
			return Server.done();
		}
		return identity(user, p);
	}

	private Map<String, Object> info(Store.User user, String base) {
		Store.School school = store.school(user.school_id);
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("name", Server.str(user.name));
		m.put("sex", Server.str(user.sex));
		m.put("tel", Server.str(user.tel));
		m.put("school", school == null ? "" : school.school);
		m.put("school_id", Server.str(user.school_id));
		m.put("time", Server.str(user.time));
		m.put("address", Server.str(user.address));
		m.put("alipay", Server.str(user.alipay));
		m.put("head_image", Server.pic(base, user.head_image));
		return m;
	}

	/** Name and phone are needed; sex is 男, 女 or "". */
	private Map<String, Object> saveInfo(Store.User user, Map<String, String> p) {
		if (Server.arg(p, "name").trim().equals("") || Server.arg(p, "tel").trim().equals("")) {
			return Server.fail("昵称和手机号不能为空");
		}
		user.name = Server.arg(p, "name");
		user.tel = Server.arg(p, "tel");
		user.sex = Server.arg(p, "sex");
		user.school_id = Server.arg(p, "school_id");
		user.time = Server.arg(p, "time");
		user.alipay = Server.arg(p, "alipay");
		user.address = Server.arg(p, "address");
		return Server.done();
	}

	/** The card number comes under user_id; the application waits for review (real_name stays). */
	private Map<String, Object> identity(Store.User user, Map<String, String> p) {
		if (Server.arg(p, "name").trim().equals("") || Server.arg(p, "user_id").length() != 18) {
			return Server.fail("请填写姓名和18位身份证号");
		}
		Store.Identity id = new Store.Identity();
		id.name = Server.arg(p, "name");
		id.card_no = Server.arg(p, "user_id");
		id.card_z = Server.arg(p, "card_z");
		id.card_f = Server.arg(p, "card_f");
		user.identity = id;
		return Server.done();
	}
}
