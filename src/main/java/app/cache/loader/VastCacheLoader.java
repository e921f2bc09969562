package app.cache.loader;

import ads.markup.Creative;
import ads.markup.ResourceType;
import ads.markup.UrlCreative;
import app.ads.core.XmlHelper;
import app.ads.network.markup.rtb.RtbResource;
import app.ads.sdk.core.cache.loader.CreativeCacheLoader;
import app.ads.sdk.core.cache.loader.MediaCacheLoader;
import common.util.DeviceUtils;

import java.io.StringReader;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The loader of VAST markup, whose content is meta data: it reads the VAST document's media file
 * into a primary media creative of the markup ("w" and "h" its size, "so" the skip offset in ms,
 * and the tracking URLs listed under their event names), then caches that file as MediaCacheLoader
 * does.
 */
public final class VastCacheLoader extends CreativeCacheLoader {
    public MediaCacheLoader media = new MediaCacheLoader();

    @Override
    public boolean allCached(RtbResource placement) {
        // A VAST that has not been read yet has no media creative, so it counts as uncached even
        // if the media loader reports nothing to do.
        return !DeviceUtils.getCreatives(placement, ResourceType.MEDIA, true).isEmpty() && media.allCached(placement);
    }

    @Override
    public void preload(RtbResource placement) {
        try {
            // The VAST is read only while the placement has no media creative, so repeated
            // preloads do not add a second one.
            if (DeviceUtils.getCreatives(placement, ResourceType.MEDIA, true).isEmpty()) {
                for (Creative vast : DeviceUtils.getCreatives(placement, ResourceType.META_DATA, false)) {
                    placement.addCreative(readMediaFile(placement, vast.getContent()));
                }
            }
        } catch (Exception e) {
            // A parse failure goes to the callback and skips media caching. Without a callback it
            // is dropped.
            if (callback != null) {
                callback.onError(e);
            }
            return;
        }
        // The media loader reports through this loader's callback.
        media.callback = callback;
        media.preload(placement);
    }

    @Override
    public void onLoad(Creative creative) {
        media.onLoad(creative);
    }

    public static Creative readMediaFile(RtbResource placement, String vast) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(vast)));
        NodeList files = XmlHelper.selectNodes(document, "//MediaFile");
        if (files.getLength() == 0) {
            throw new IllegalArgumentException("VAST without a media file");
        }
        // Only the first media file in the document is used.
        Node file = files.item(0);
        UrlCreative creative = new UrlCreative(placement, ResourceType.MEDIA, true, new URL(file.getTextContent().trim()));
        creative.params.put("w", String.valueOf(XmlHelper.getIntAttribute(file, "width")));
        creative.params.put("h", String.valueOf(XmlHelper.getIntAttribute(file, "height")));
        // Only a clock-style skip offset is read. A percentage offset has no colon and leaves "so"
        // unset.
        NodeList linear = XmlHelper.selectNodes(document, "//Linear[contains(@skipoffset, ':')]");
        if (linear.getLength() > 0) {
            String[] time = XmlHelper.getAttribute(linear.item(0), "skipoffset").split(":");
            // Example: "00:01:05.500" gives 65.5 seconds, stored as "65500". An offset with fewer
            // than three parts throws, and preload reports that as an error.
            double seconds = Integer.parseInt(time[0]) * 3600 + Integer.parseInt(time[1]) * 60 + Double.parseDouble(time[2]);
            creative.params.put("so", String.valueOf(Math.round(seconds * 1000)));
        }
        NodeList tracking = XmlHelper.selectNodes(document, "//Tracking");
        for (int i = 0; i < tracking.getLength(); i++) {
            String event = XmlHelper.getAttribute(tracking.item(i), "event");
            // Tracking nodes that share an event name append to one list, in document order.
            List<String> urls = creative.getList(event);
            urls.add(tracking.item(i).getTextContent().trim());
            creative.putList(event, urls);
        }
        return creative;
    }
}
