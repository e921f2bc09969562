/*
 * Collects key-to-Provider pairs in insertion order and wraps them in a MapResult.
 */
package ads.adid.executors;

import ads.common.util.AdLogger;

import java.util.LinkedHashMap;

import javax.inject.Provider;

public final class ProviderMapBuilder {
    public final LinkedHashMap map;

    /**
     * The options argument is not read. The map comes from AdLogger.createMap, sized from
     * expectedSize.
     */
    public ProviderMapBuilder(int expectedSize, Options options) {
        this.map = AdLogger.createMap(expectedSize);
    }

    /**
     * Both arguments are checked for null before insertion. A repeated key replaces the earlier
     * provider but keeps its first position.
     */
    public final ProviderMapBuilder put(Object obj, Provider provider) {
        LinkedHashMap linkedHashMap = this.map;
        AdLogger.checkNotNull(obj, "key");
        AdLogger.checkNotNull(provider, "provider");
        linkedHashMap.put(obj, provider);
        return this;
    }

    public final MapResult build() {
        return new MapResult<>(this.map, null);
    }
}
