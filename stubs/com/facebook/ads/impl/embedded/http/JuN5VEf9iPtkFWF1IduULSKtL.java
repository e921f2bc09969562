// Stand-in for the HTTP request of the HTTP client embedded in the Audience Network SDK.
package com.facebook.ads.impl.embedded.http;

public class JuN5VEf9iPtkFWF1IduULSKtL {
    public final String url;
    public final byte[] body;

    public JuN5VEf9iPtkFWF1IduULSKtL(String url, byte[] body) {
        this.url = url;
        this.body = body;
    }
}
