// Stand-in for the Ogury SDK's HTTP client: it posts the body and reports the status.
package io.presage.core;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class HttpClient {
    public static void send(RequestParams params, RequestBody request, ResponseCallback callback) {
        HttpURLConnection connection = null;
        try (InputStream in = request.body) {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(params.timeoutMs);
            connection.setReadTimeout(params.timeoutMs);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", request.type);
            for (Map.Entry<String, String> header : request.headers.values.entrySet()) {
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            callback.onResponse(new HttpResponse(connection.getResponseCode()));
        } catch (Exception e) {
            callback.onError(e, -1);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public interface ResponseCallback {
        void onResponse(HttpResponse response);

        void onError(Exception exception, int statusCode);
    }
}
