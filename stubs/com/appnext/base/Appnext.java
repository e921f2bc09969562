// Stand-in for the Appnext SDK: keeps the parameters the app sets (such as the user's consent).
package com.appnext.base;

import java.util.HashMap;
import java.util.Map;

public final class Appnext {
    public static final Map<String, String> params = new HashMap<>();

    public static void setParam(String key, String value) {
        params.put(key, value);
    }
}
