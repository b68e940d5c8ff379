package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the app's server (http://203.0.113.10 and .1, /api/index.php/NAME): a JDK HttpServer on
 * 127.0.0.1 answering every call from the in-memory Store. Replies are {result, msg, data} with string
 * values; lists come ten a page. Pictures are served under /pic/ (solid colours from the seed) and
 * /upload/ (files sent to pic_upload), web pages under /page/, all on the host the request came to.
 * By itself: main(port). In tests: Server.start(0), port(), store(), stop().
 */
public class Server implements HttpHandler {

	private static final String JSON = "application/json; charset=utf-8";
	static final int PAGE_SIZE = 10;

	private final HttpServer http;
	private final Store store;
	private final Gson gson = new Gson();
	/** The endpoint groups, each in its own file; asked in turn after the start and home endpoints here. */
	private final List<Api> apis = new ArrayList<Api>();

	private Server(HttpServer http, Store store) {
		this.http = http;
		this.store = store;
		apis.add(new CommonApi(this));
		apis.add(new AreaApi(this));
		apis.add(new PublishApi(this));
		apis.add(new MessageApi(this));
		apis.add(new GoodsApi(this));
		apis.add(new ProfileApi(this));
		apis.add(new OrderApi(this));
		apis.add(new TopicApi(this));
		apis.add(new AccountApi(this));
	}

	/** Starts on 127.0.0.1 at port (0 = a free one) with a fresh store from the seed. */
	public static Server start(int port) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		Server server = new Server(http, Store.load());
		http.createContext("/", server);
		http.start();
		System.out.println("[server] listening on http://127.0.0.1:" + server.port());
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public Store store() {
		return store;
	}

	public void stop() {
		http.stop(0);
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String host = ex.getRequestHeaders().getFirst("Host");
		String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
		try {
			if (path.startsWith("/api/index.php/")) {
				api(ex, path.substring(path.lastIndexOf('/') + 1), base);
			} else if (path.startsWith("/pic/") && store.pictures.containsKey(name(path))) {
				send(ex, 200, "image/png", png(store.pictures.get(name(path)), 64, 64));
			} else if (path.startsWith("/upload/") && store.uploads.containsKey(name(path).split("_")[0])) {
				byte[] file = store.uploads.get(name(path).split("_")[0]);
				send(ex, 200, imageType(file), file);
			} else if (path.startsWith("/page/") && store.pages.containsKey(name(path))) {
				sendPage(ex, store.pages.get(name(path)));
			} else {
				send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private void api(HttpExchange ex, String name, String base) throws IOException {
		byte[] body = readAll(ex.getRequestBody());
		String type = str(ex.getRequestHeaders().getFirst("Content-Type"));
		String servicePage = "service_" + str(ex.getRequestURI().getQuery()).replace("type=", "");
		if (name.equals("service_info") && store.pages.containsKey(servicePage)) {
			// service_info?type=N is a web page, opened in the app's WebView.
			sendPage(ex, store.pages.get(servicePage));
			return;
		} else if (name.equals("pic_upload")) {
			// The app reads this reply byte by byte as chars, so it must stay ASCII.
			send(ex, 200, JSON, ascii(gson.toJson(upload(type, body, base))).getBytes(StandardCharsets.US_ASCII));
			return;
		}
		Map<String, String> p = new LinkedHashMap<String, String>();
		parse(ex.getRequestURI().getRawQuery(), p);
		if (!type.startsWith("multipart/")) {
			parse(new String(body, StandardCharsets.UTF_8), p);
		}
		System.out.println("[server] " + name + " " + p);
		Map<String, Object> reply = call(name, p, base);
		if (reply == null) {
			send(ex, 404, JSON, gson.toJson(fail("没有这个接口: " + name)).getBytes(StandardCharsets.UTF_8));
		} else {
			send(ex, 200, JSON, gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** One case per endpoint; null for a name it does not know. */
	private Map<String, Object> call(String name, Map<String, String> p, String base) {
		if (name.equals("getstartimage")) {
			return ok(Collections.singletonMap("url", pic(base, store.start_image)));
		} else if (name.equals("version_update")) {
			return ok(store.version);
		} else if (name.equals("getad")) {
			return ads(arg(p, "type"), base);
		} else if (name.equals("good_type")) {
			return ok(store.types);
		} else if (name.equals("goods_list")) {
			return goodsList(p, base);
		}
		for (Api api : apis) {
			Map<String, Object> reply = api.call(name, p, base);
			if (reply != null) {
				return reply;
			}
		}
		return null;
	}

	/** Banners for a position (1 home/found, 2 HandNight), at most ten (the app has ten dots). */
	private Map<String, Object> ads(String position, String base) {
		List<Object> data = new ArrayList<Object>();
		for (Store.Ad ad : store.ads) {
			if (ad.position.equals(position) && data.size() < 10) {
				Map<String, String> m = new LinkedHashMap<String, String>();
				m.put("image", pic(base, ad.image));
				// type 1 opens url in a WebView, type 2 opens the goods whose shop_id is url.
				m.put("url", ad.type.equals("1") ? page(base, ad.url) : ad.url);
				m.put("type", ad.type);
				m.put("title", ad.title);
				data.add(m);
			}
		}
		return ok(data);
	}

	/** Unsold goods filtered by type_id (0 = all), key in the detail, school_id and range_id, sorted, paged. */
	private Map<String, Object> goodsList(Map<String, String> p, String base) {
		String typeId = arg(p, "type_id");
		String key = arg(p, "key").toLowerCase();
		String schoolId = arg(p, "school_id");
		Store.Range range = store.range(arg(p, "range_id"));
		// The category screen sends the chosen range's text, not its id.
		for (Store.Range r : store.ranges) {
			if (r.range.equals(arg(p, "range_id"))) {
				range = r;
			}
		}
		double[] bounds = range == null ? null : bounds(range.range);
		List<Store.Good> found = new ArrayList<Store.Good>();
		for (Store.Good g : store.goods) {
			double price = Double.parseDouble(g.current_price);
			if (!"1".equals(g.sold) && (typeId.equals("") || typeId.equals("0") || typeId.equals(g.type_id))
					&& (schoolId.equals("") || schoolId.equals(g.school_id)) && g.detail.toLowerCase().contains(key)
					&& (bounds == null || price >= bounds[0] && price < bounds[1])) {
				found.add(g);
			}
		}
		Collections.sort(found, new GoodsOrder(arg(p, "sort")));
		List<Object> data = new ArrayList<Object>();
		for (Store.Good g : page(found, arg(p, "page"))) {
			data.add(goodsItem(g, base));
		}
		return ok(data);
	}

	/** A goods item as the lists show it, with its seller's name, avatar, medal and real-name mark. */
	Map<String, Object> goodsItem(Store.Good g, String base) {
		Store.User u = store.user(g.user_id);
		Store.School s = store.school(g.school_id);
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("shop_id", g.shop_id);
		m.put("user_id", g.user_id);
		m.put("head_image", pic(base, u.head_image));
		m.put("user_name", str(u.name));
		m.put("time", g.time);
		m.put("price", g.price);
		m.put("current_price", g.current_price);
		m.put("detail", g.detail);
		m.put("school", s == null ? "" : s.school);
		m.put("comment", String.valueOf(g.comments.size()));
		m.put("images", pics(base, g.images));
		m.put("medal", u.medal == null ? "0" : u.medal);
		m.put("real_name", str(u.real_name));
		return m;
	}

	/** A goods item as the collection and my-goods lists show it; price is the current price. */
	static Map<String, String> listItem(Store.Good g, String base) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		m.put("shop_id", g.shop_id);
		m.put("image", g.images_s.isEmpty() ? "" : pic(base, g.images_s.get(0)));
		m.put("detail", g.detail);
		m.put("price", g.current_price);
		m.put("time", g.time);
		m.put("sold", "1".equals(g.sold) ? "1" : "0");
		return m;
	}

	/** Keeps one multipart part named "file" and answers its two URLs (full size and small: the same file). */
	private Map<String, Object> upload(String type, byte[] body, String base) {
		byte[] file = null;
		String fileName = "";
		int b = type.indexOf("boundary=");
		if (b >= 0) {
			String delim = "--" + type.substring(b + "boundary=".length()).replace("\"", "").trim();
			int start = indexOf(body, delim.getBytes(StandardCharsets.ISO_8859_1), 0);
			while (start >= 0 && file == null) {
				int head = start + delim.length() + 2;
				int data = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
				int next = indexOf(body, ("\r\n" + delim).getBytes(StandardCharsets.ISO_8859_1), Math.max(data, head));
				if (data < 0 || next < 0) {
					break;
				}
				String headers = new String(body, head, data - head, StandardCharsets.UTF_8);
				if (headers.contains("name=\"file\"")) {
					file = Arrays.copyOfRange(body, data + 4, next);
					Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
					fileName = m.find() ? m.group(1) : "";
				}
				start = next + 2;
			}
		}
		Map<String, String> urls = new LinkedHashMap<String, String>();
		if (file == null || file.length == 0) {
			System.out.println("[server] pic_upload: no file");
			urls.put("image_h", "");
			urls.put("image_l", "");
			Map<String, Object> reply = fail("上传失败");
			reply.put("data", urls);
			return reply;
		}
		String id = store.newId();
		store.uploads.put(id, file);
		String ext = fileName.toLowerCase().replaceAll("^.*?(\\.[a-z0-9]+)?$", "$1");
		urls.put("image_h", base + "/upload/" + id + "_h" + (ext.equals("") ? ".jpg" : ext));
		urls.put("image_l", base + "/upload/" + id + "_l" + (ext.equals("") ? ".jpg" : ext));
		System.out.println("[server] pic_upload " + fileName + " (" + file.length + " bytes) -> " + id);
		return ok(urls);
	}

	/** Newest first, or by current price: sort "2" rising, "3" falling. */
	static class GoodsOrder implements Comparator<Store.Good> {
		final String sort;

		GoodsOrder(String sort) {
			this.sort = sort;
		}

		@Override
		public int compare(Store.Good a, Store.Good b) {
			int byPrice = Double.compare(Double.parseDouble(a.current_price), Double.parseDouble(b.current_price));
			if (sort.equals("2")) {
				return byPrice;
			} else if (sort.equals("3")) {
				return -byPrice;
			}
			int byTime = b.time.compareTo(a.time);
			return byTime != 0 ? byTime : Integer.parseInt(b.shop_id) - Integer.parseInt(a.shop_id);
		}
	}

	static Map<String, Object> ok(Object data) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("result", "1");
		m.put("msg", "");
		m.put("data", data);
		return m;
	}

	/** Success with no data, as GetBaseBean replies carry it: status 1 beside result "1". */
	static Map<String, Object> done() {
		Map<String, Object> m = ok(null);
		m.remove("data");
		m.put("status", 1);
		return m;
	}

	static Map<String, Object> fail(String msg) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("result", "0");
		m.put("status", 0);
		m.put("msg", msg);
		return m;
	}

	/** Page n (from 1) of ten; past the end an empty list. */
	static <T> List<T> page(List<T> all, String page) {
		int n;
		try {
			n = Integer.parseInt(page);
		} catch (NumberFormatException e) {
			n = 1;
		}
		int from = Math.max(n - 1, 0) * PAGE_SIZE;
		return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
	}

	/** Bounds of a price range text: "50-200元" is [50, 200), "200元以上" is [200, ∞), "50元以下" is [0, 50). */
	static double[] bounds(String text) {
		List<Double> n = new ArrayList<Double>();
		Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
		while (m.find()) {
			n.add(Double.valueOf(m.group()));
		}
		if (n.size() > 1) {
			return new double[]{n.get(0), n.get(1)};
		} else if (text.contains("以下")) {
			return new double[]{0, n.get(0)};
		}
		return new double[]{n.get(0), Double.MAX_VALUE};
	}

	/** A picture name of the seed becomes its URL here; a URL (an upload) stays; "" stays. */
	static String pic(String base, String v) {
		return v == null || v.equals("") || v.startsWith("http") ? str(v) : base + "/pic/" + v + ".png";
	}

	static List<String> pics(String base, List<String> names) {
		List<String> urls = new ArrayList<String>();
		for (String v : names) {
			urls.add(pic(base, v));
		}
		return urls;
	}

	static String page(String base, String v) {
		return v.startsWith("http") ? v : base + "/page/" + v;
	}

	static String arg(Map<String, String> p, String key) {
		return str(p.get(key));
	}

	static String str(String v) {
		return v == null ? "" : v;
	}

	/** Last path segment without its extension: /pic/lamp.png is lamp. */
	static String name(String path) {
		String last = path.substring(path.lastIndexOf('/') + 1);
		return last.indexOf('.') >= 0 ? last.substring(0, last.indexOf('.')) : last;
	}

	static void parse(String form, Map<String, String> p) throws IOException {
		if (form == null || form.equals("")) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	static String ascii(String s) {
		StringBuilder b = new StringBuilder();
		for (char c : s.toCharArray()) {
			b.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		}
		return b.toString();
	}

	static int indexOf(byte[] data, byte[] what, int from) {
		for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
			int j = 0;
			while (j < what.length && data[i + j] == what[j]) {
				j++;
			}
			if (j == what.length) {
				return i;
			}
		}
		return -1;
	}

	static String imageType(byte[] f) {
		if (f.length > 3 && f[0] == (byte) 0x89 && f[1] == 'P') {
			return "image/png";
		} else if (f.length > 3 && f[0] == 'G' && f[1] == 'I') {
			return "image/gif";
		}
		return "image/jpeg";
	}

	/** A solid w x h PNG of colour "#rrggbb". */
	static byte[] png(String colour, int w, int h) throws IOException {
		int rgb = Integer.parseInt(colour.substring(1), 16);
		byte[] raw = new byte[h * (1 + 3 * w)];
		for (int i = 0; i < raw.length; i++) {
			int x = i % (1 + 3 * w);
			raw[i] = x == 0 ? 0 : (byte) (rgb >> (8 * (2 - (x - 1) % 3)));
		}
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		DeflaterOutputStream deflater = new DeflaterOutputStream(z);
		deflater.write(raw);
		deflater.close();
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(header);
		d.writeInt(w);
		d.writeInt(h);
		d.write(new byte[]{8, 2, 0, 0, 0});
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(out, "IHDR", header.toByteArray());
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(StandardCharsets.US_ASCII));
		crc.update(data);
		d.writeInt(data.length);
		d.write(type.getBytes(StandardCharsets.US_ASCII));
		d.write(data);
		d.writeInt((int) crc.getValue());
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	static void sendPage(HttpExchange ex, Store.Page page) throws IOException {
		send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><meta name=\"viewport\""
				+ " content=\"width=device-width\"><title>" + page.title + "</title></head><body><h3>" + page.title
				+ "</h3>" + page.body + "</body></html>").getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
