// Stand-in for the query-string builder of the HTTP client embedded in the Audience Network SDK.
package com.facebook.ads.impl.embedded.http;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class QueryStringBuilder {
    public final Map<String, String> FwmIziMH0aaGK5UQmsh1bn = new LinkedHashMap<>();

    public String Wpcsr5rwW4ci79kv() {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : FwmIziMH0aaGK5UQmsh1bn.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
        }
        return query.toString();
    }
}
