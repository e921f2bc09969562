// Stand-in for the Ogury SDK's request parameters: the timeout of a request.
package io.presage.core;

public final class RequestParams {
    public final int timeoutMs;

    public RequestParams(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
