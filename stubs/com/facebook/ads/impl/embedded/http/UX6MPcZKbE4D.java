// Stand-in for the HTTP client embedded in the Audience Network SDK (GET, or POST with a body).
package com.facebook.ads.impl.embedded.http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class UX6MPcZKbE4D {
    public final Map<String, String> WzgcZWLSpR = new HashMap<>();

    /** Sends the request with the given headers; the answer's status code. */
    public int Wpcsr5rwW4ci79kv(HttpRequest request, Map<String, String> headers) throws IOException {
        WzgcZWLSpR.putAll(headers);
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            for (Map.Entry<String, String> header : WzgcZWLSpR.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body);
                }
            }
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
