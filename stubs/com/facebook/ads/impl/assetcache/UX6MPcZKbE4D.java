// Stand-in for the Audience Network SDK's precache listener (all assets cached, or not).
package com.facebook.ads.impl.assetcache;

public interface UX6MPcZKbE4D {
    void a();

    void b();
}
