// Stand-in for the video search site the app scrapes: result pages filtered by the query over a
// catalogue data file, each video's page with links to its files, the files and the thumbnails
// (for the catalogue's videos only).
package searchsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchSite {
    public static final int PAGE_SIZE = 10;
    public final JSONArray catalogue;
    private final HttpServer server;

    public SearchSite(File catalogueFile, int port) throws IOException, JSONException {
        catalogue = new JSONArray(new String(Files.readAllBytes(catalogueFile.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give the app through its "videotube.searchSite" setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
            if (path.equals("/results")) {
                answer(exchange, 200, "text/html", results(query).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/watch") && video(query.get("v")) != null) {
                answer(exchange, 200, "text/html", watch(video(query.get("v"))).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && video(path.substring(7, path.lastIndexOf('.'))) != null) {
                // Each file is the catalogue's size in zero bytes, so a download has the expected
                // length but none of the media a real site would send.
                answer(exchange, 200, "application/octet-stream", new byte[video(path.substring(7, path.lastIndexOf('.'))).getInt("size")]);
            } else if (path.startsWith("/thumbs/") && video(path.substring(8, path.lastIndexOf('.'))) != null) {
                // Every video gets the same 16 by 9 grey PNG, unlike a real site, where thumbnails
                // differ per video.
                BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 16 * 9; x++) {
                    image.setRGB(x % 16, x / 16, Color.GRAY.getRGB());
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                answer(exchange, 200, "image/png", png.toByteArray());
            } else {
                answer(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (JSONException | RuntimeException e) {
            answer(exchange, 500, "text/plain", new byte[0]);
        }
    }

    /** The page of videos whose title or description holds every word of the query. */
    private String results(Map<String, String> query) throws JSONException {
        String[] words = query.getOrDefault("search_query", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        StringBuilder html = new StringBuilder("<html><body>");
        int found = 0;
        for (int i = 0; i < catalogue.length(); i++) {
            JSONObject video = catalogue.getJSONObject(i);
            String text = (video.getString("title") + " " + video.getString("description")).toLowerCase(Locale.ROOT);
            boolean match = true;
            for (String word : words) {
                match &= text.contains(word);
            }
            if (match && found++ / PAGE_SIZE == page - 1) {
                String id = video.getString("id");
                html.append("<div class=\"result\"><div class=\"thumb\"><img src=\"/thumbs/").append(id).append(".png\"></div>")
                        .append("<a class=\"title\" href=\"/watch?v=").append(id).append("\">").append(video.getString("title"))
                        .append("</a><p class=\"desc\">").append(video.getString("description")).append("</p></div>");
            }
        }
        return html.append("</body></html>").toString();
    }

    private String watch(JSONObject video) throws JSONException {
        String id = video.getString("id");
        StringBuilder html = new StringBuilder("<html><body><h1>").append(video.getString("title")).append("</h1>");
        JSONArray formats = video.getJSONArray("formats");
        for (int i = 0; i < formats.length(); i++) {
            html.append("<a class=\"format\" data-ext=\"").append(formats.getString(i)).append("\" href=\"/files/")
                    .append(id).append('.').append(formats.getString(i)).append("\">").append(formats.getString(i)).append("</a>");
        }
        return html.append("</body></html>").toString();
    }

    private JSONObject video(String id) throws JSONException {
        for (int i = 0; i < catalogue.length(); i++) {
            if (catalogue.getJSONObject(i).getString("id").equals(id)) {
                return catalogue.getJSONObject(i);
            }
        }
        return null;
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
