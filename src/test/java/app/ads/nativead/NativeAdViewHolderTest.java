package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.adid.executors.ImageBinderProxy;
import ads.adid.executors.NativeAdDelegateImpl;
import ads.adid.executors.UnifiedNativeAdData;
import ads.adid.executors.UnifiedNativeAdMapper;
import app.ads.request.UnifiedNativeAd;
import app.sdk.platform.lib.common.ObjectWrapper;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewHolderTest {
    @Test
    public void headlineBodyAndMediaReachTheNativeAdView() {
        Context context = RuntimeEnvironment.getApplication();
        NativeAdContainer container = new NativeAdContainer(context);
        TextView headline = new TextView(context);
        TextView body = new TextView(context);
        MediaView media = new MediaView(context);
        container.addView(headline);
        container.addView(body);
        container.addView(media);
        Map<String, View> views = new HashMap<>();
        views.put("headline", headline);
        views.put("body", body);
        // Assets are bound by key: "headline", "body" and MEDIA_VIEW.
        views.put(NativeAdDelegateImpl.MEDIA_VIEW, media);
        // set before any delegate exists: the media view replays it
        media.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        ColorDrawable image = new ColorDrawable(Color.RED);
        View adapterMedia = new View(context);
        UnifiedNativeAdData assets = mapped(image, adapterMedia);
        NativeAdViewHolder holder = new NativeAdViewHolder(container, views);
        holder.setNativeAd(new UnifiedNativeAd(assets));

        assertEquals("Headline", headline.getText().toString());
        assertEquals("Body", body.getText().toString());
        // The media view shows the first image in an ImageView as its first child, with the scale
        // type set earlier.
        ImageView shown = (ImageView) media.getChildAt(0);
        assertSame(image, shown.getDrawable());
        assertEquals(ImageView.ScaleType.CENTER_CROP, shown.getScaleType());
        // The adapter's own media view is moved into this MediaView.
        assertSame(media, adapterMedia.getParent());
        // holders maps each native ad view to the holder bound to it.
        assertSame(holder, NativeAdViewHolder.holders.get(container));
    }

    /** An ad built through an adapter's mapper: each getter answers what the adapter mapped, or nothing. */
    private UnifiedNativeAdData mapped(ColorDrawable image, View adapterMedia) {
        // Getters not named here get null from the proxy.
        Map<String, Object> mapped = Map.of("getHeadline", "Headline", "getBody", "Body", "getCallToAction", "Install",
                "getImages", List.of(new ImageBinderProxy(image)), "getWrappedMediaView", new ObjectWrapper(adapterMedia),
                "getStarRating", 4.5, "getMediaAspectRatio", 1.5f);
        return UnifiedNativeAdData.create((UnifiedNativeAdMapper) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{UnifiedNativeAdMapper.class}, (proxy, method, args) -> mapped.get(method.getName())));
    }

    /** A native ad view of its own over a MediaView. */
    private NativeAdViewHolder holder(MediaView media) {
        NativeAdContainer container = new NativeAdContainer(media.getContext());
        container.addView(media);
        // Map.of rejects null keys and values, so the media view must exist.
        return new NativeAdViewHolder(container, Map.of(NativeAdDelegateImpl.MEDIA_VIEW, media));
    }

    @Test
    public void eachBoundAdShowsItsMediaAlone() {
        Context context = RuntimeEnvironment.getApplication();
        MediaView media = new MediaView(context);
        MediaView other = new MediaView(context);
        UnifiedNativeAdData first = mapped(new ColorDrawable(Color.RED), new View(context));
        NativeAdViewHolder holder = holder(media);
        holder.setNativeAd(new UnifiedNativeAd(first));
        // the first ad bound again into another native ad view, then a second ad into the first view
        holder(other).setNativeAd(new UnifiedNativeAd(first));
        UnifiedNativeAdData second = mapped(new ColorDrawable(Color.BLUE), new View(context));
        holder.setNativeAd(new UnifiedNativeAd(second));

        assertSame(other, first.getMediaView().getParent());
        // Two children: the second ad's image, then the second ad's media view.
        assertEquals(2, media.getChildCount());
        assertSame(second.getFirstImage().getDrawable(), ((ImageView) media.getChildAt(0)).getDrawable());
        assertSame(second.getMediaView(), media.getChildAt(1));
        // After being rebound, the first ad holds no media content.
        assertNull(first.getMediaContent());
    }
}
