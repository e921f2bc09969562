// Stand-in for the ad SDK's server: serves the config and network order of each app key from a
// data file, refuses unknown keys with 400, and keeps every report and tracking request it receives.
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkServer {
    public static final String PATH = "/sdk/android/1.0/";

    /** A report as received: its path after the base URL and its JSON body. */
    public static final class Report {
        public final String path;
        public final JSONObject body;

        Report(String path, JSONObject body) {
            this.path = path;
            this.body = body;
        }
    }

    public final JSONObject data;
    public final List<Report> reports = Collections.synchronizedList(new ArrayList<Report>());
    /** When above 0, every request is answered with this status (the server is down). */
    public volatile int forcedStatus = 0;
    private final HttpServer server;

    public SdkServer(File dataFile, int port) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** The base URL to give the SDK through its "bribetra.sdk.baseUrl" setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public List<Report> reports(String path) {
        List<Report> found = new ArrayList<>();
        synchronized (reports) {
            for (Report report : reports) {
                if (report.path.equals(path)) {
                    found.add(report);
                }
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(PATH.length());
            String text = read(exchange.getRequestBody());
            // A tracking request (an ad's own URL, such as a VAST event) comes without a body
            JSONObject body = new JSONObject(text.isEmpty() ? "{}" : text);
            if (forcedStatus > 0) {
                answer(exchange, forcedStatus, "{}");
            } else if (path.equals("network_order")) {
                JSONObject app = data.getJSONObject("apps").optJSONObject(body.getJSONObject("s").optString("pk"));
                JSONObject order = app == null ? null : app.getJSONObject("orders").optJSONObject(body.optString("at"));
                if (order == null) {
                    answer(exchange, 400, "{}");
                } else {
                    answer(exchange, 200, new JSONObject().put("config", app.getJSONObject("config")).put("order", order).toString());
                }
            } else {
                reports.add(new Report(path, body));
                answer(exchange, 200, "{}");
            }
        } catch (JSONException | RuntimeException e) {
            answer(exchange, 400, "{}");
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
