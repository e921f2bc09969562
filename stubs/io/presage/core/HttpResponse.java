// Stand-in for the Ogury SDK's HTTP response.
package io.presage.core;

public final class HttpResponse {
    public final int statusCode;

    public HttpResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}
