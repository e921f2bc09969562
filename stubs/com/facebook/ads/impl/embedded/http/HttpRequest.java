// Stand-in for the HTTP request of the HTTP client embedded in the Audience Network SDK.
package com.facebook.ads.impl.embedded.http;

public class HttpRequest {
    public final String url;
    public final byte[] body;

    public HttpRequest(String url, byte[] body) {
        this.url = url;
        this.body = body;
    }
}
