// Stand-in for the app's web services (catalogue, movie service, media service with its renderer,
// thumbnails), served on 127.0.0.1: port 443 (https) and port 80 (http). The hosts reach it through
// the hosts file and trust store in stubs/, named in surefire's argLine and the README. The
// renderer is a plain stand-in: the "video" is a text listing of the session's values followed by
// its images, not a real movie.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StubServices {

	/** What the movie service holds for one session. */
	public static final class Session {
		public final String item;
		public final Map<String, String> texts = new ConcurrentHashMap<>();
		public final List<String> places = new ArrayList<>();
		public final Map<String, byte[]> images = new LinkedHashMap<>();
		public volatile boolean rendered;

		Session(String item) {
			this.item = item;
		}
	}

	/** Names of the values an item's steps send: text vars, places, image vars. */
	private static final class Needs {
		final List<String> texts = new ArrayList<>();
		int places;
		final List<String> images = new ArrayList<>();
	}

	public static final Map<String, Session> sessions = new ConcurrentHashMap<>();
	private static final AtomicInteger nextSession = new AtomicInteger(1000);
	private static final Map<String, Needs> items = new HashMap<>();
	private static String catalogue;
	private static HttpServer http;
	private static HttpsServer https;

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Stand-in services on 127.0.0.1:80 and :443; Ctrl-C ends them.");
		Thread.currentThread().join();
	}

	/** Starts both servers once per process. */
	public static synchronized void start() throws Exception {
		if (http != null) {
			return;
		}
		catalogue = new String(Files.readAllBytes(Paths.get(System.getProperty("stubs.catalogue", "stubs/catalogue.json"))), StandardCharsets.UTF_8);
		readItems(new JSONObject(catalogue));
		InetAddress local = InetAddress.getByName("127.0.0.1");

		https = HttpsServer.create(new InetSocketAddress(local, 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls()));
		https.createContext("/mobile/android/catalog/json/catalog3", exchange -> send(exchange, 200, catalogue));
		https.start();

		http = HttpServer.create(new InetSocketAddress(local, 80), 0);
		http.createContext("/", StubServices::handle);
		http.start();
	}

	private static SSLContext tls() throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		char[] password = "changeit".toCharArray();
		try (FileInputStream in = new FileInputStream(System.getProperty("stubs.keystore", "stubs/keystore.p12"))) {
			keys.load(in, password);
		}
		KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		factory.init(keys, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(factory.getKeyManagers(), null, null);
		return context;
	}

	private static void readItems(JSONObject json) throws Exception {
		JSONArray categories = json.getJSONArray("categories");
		for (int c = 0; c < categories.length(); c++) {
			JSONArray list = categories.getJSONObject(c).getJSONArray("items");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				Needs needs = new Needs();
				JSONArray steps = item.getJSONArray("steps");
				for (int s = 0; s < steps.length(); s++) {
					JSONObject step = steps.getJSONObject(s);
					String type = step.getString("type");
					JSONObject vars = step.optJSONObject("vars");
					if ("text".equals(type)) {
						needs.texts.addAll(keys(vars));
					} else if ("googlemaps".equals(type)) {
						needs.places += keys(vars).size();
					} else if ("image".equals(type)) {
						needs.images.add(step.getString("var"));
					}
				}
				items.put(item.getString("id"), needs);
			}
		}
	}

	private static List<String> keys(JSONObject object) {
		List<String> keys = new ArrayList<>();
		if (object != null) {
			object.keys().forEachRemaining(key -> keys.add((String) key));
		}
		return keys;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		Session session = query.get("s") == null ? null : sessions.get(query.get("s"));
		if (path.startsWith("/placeholder/")) {
			sendBytes(exchange, 200, placeholder(path));
		} else if (path.equals("/set/s/mobile/")) {
			String item = query.get("p");
			String id = "0";
			if (item != null && items.containsKey(item)) {
				id = String.valueOf(nextSession.incrementAndGet());
				sessions.put(id, new Session(item));
			}
			send(exchange, 200, id);
		} else if (session == null) {
			send(exchange, 404, "unknown session");
		} else if (path.equals("/set/text/")) {
			session.texts.put(query.get("id"), query.get("text"));
			send(exchange, 200, "1");
		} else if (path.equals("/set/googlemaps/")) {
			synchronized (session) {
				session.places.add(query.get("c"));
			}
			send(exchange, 200, "1");
		} else if (path.equals("/set/image/")) {
			byte[] image = exchange.getRequestBody().readAllBytes();
			synchronized (session) {
				session.images.put(query.get("id"), image);
			}
			send(exchange, 200, "1");
		} else if (path.equals("/set/isSet/")) {
			send(exchange, 200, isSet(session) ? "1" : "0");
		} else if (path.equals("/download/mobile/movie/")) {
			session.rendered = true;
			send(exchange, 200, "");
		} else if (path.equals("/download/mobile/movie/get/")) {
			send(exchange, 200, session.rendered ? "http://media.example/download/mobile/movie/file/?s=" + query.get("s") : "no url found");
		} else if (path.equals("/download/mobile/movie/file/") && session.rendered) {
			sendBytes(exchange, 200, render(session));
		} else if (path.equals("/download/mobile/") && "true".equals(query.get("img")) && !session.images.isEmpty()) {
			synchronized (session) {
				sendBytes(exchange, 200, session.images.values().iterator().next());
			}
		} else {
			send(exchange, 404, "not found");
		}
	}

	private static boolean isSet(Session session) {
		Needs needs = items.get(session.item);
		synchronized (session) {
			return session.texts.keySet().containsAll(needs.texts) && session.places.size() >= needs.places
					&& session.images.keySet().containsAll(needs.images);
		}
	}

	private static byte[] render(Session session) throws IOException {
		ByteArrayOutputStream video = new ByteArrayOutputStream();
		StringBuilder text = new StringBuilder("item " + session.item + "\n");
		session.texts.forEach((key, value) -> text.append("text ").append(key).append('=').append(value).append('\n'));
		synchronized (session) {
			session.places.forEach(place -> text.append("place ").append(place).append('\n'));
			video.write(text.toString().getBytes(StandardCharsets.UTF_8));
			for (byte[] image : session.images.values()) {
				video.write(image);
			}
		}
		return video.toByteArray();
	}

	/** A plain image whose colour comes from its name. */
	private static byte[] placeholder(String path) throws IOException {
		BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
		Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				image.setRGB(x, y, color.getRGB());
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> values = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return values;
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		sendBytes(exchange, status, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void sendBytes(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
