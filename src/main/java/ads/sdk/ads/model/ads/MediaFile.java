package ads.sdk.ads.model.ads;

import ads.markup.Creative;
import app.ads.sdk.core.cache.loader.CreativeCacheLoader;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * The video file of a VAST ad: the markup's primary media creative, with its params ("w", "h",
 * "so" and the tracking lists).
 */
public final class MediaFile {
    public Creative creative;
    public Map<String, String> params;

    public MediaFile(Creative creative) {
        this.creative = creative;
        // The same map reference as the creative's, so changes through either show in both;
        // creative must not be null.
        this.params = creative.params;
    }

    public boolean isCached() {
        return CreativeCacheLoader.isCached(creative);
    }

    public URL getSourceUrl() throws MalformedURLException {
        return creative.getUrl();
    }

    /** The source URL as text; null when it is not well formed. */
    public String getUrl() {
        try {
            return getSourceUrl().toString();
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
