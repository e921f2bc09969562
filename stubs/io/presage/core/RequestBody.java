// Stand-in for the Ogury SDK's request: where, of what type, with which headers and body.
package io.presage.core;

import java.io.InputStream;

public final class RequestBody {
    public static final String DEFAULT_TYPE = "application/octet-stream";

    public final String url;
    public final String type;
    public final RequestHeaders headers;
    public final InputStream body;

    public RequestBody(String url, String type, RequestHeaders headers, InputStream body) {
        this.url = url;
        this.type = type;
        this.headers = headers;
        this.body = body;
    }
}
