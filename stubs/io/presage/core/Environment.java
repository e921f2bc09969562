// Stand-in for the Ogury SDK's environment: the request parameters of events, storage and uploads.
package io.presage.core;

public final class Environment {
    private static final Environment INSTANCE = new Environment();
    private final RequestParams params = new RequestParams(15000);

    public static Environment get() {
        return INSTANCE;
    }

    public RequestParams eventParams() {
        return params;
    }

    public RequestParams storageParams() {
        return params;
    }

    public RequestParams uploadParams() {
        return params;
    }
}
