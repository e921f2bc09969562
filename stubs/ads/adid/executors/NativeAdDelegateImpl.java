// Stand-in for Google Mobile Ads' native ad view delegate: binds a native ad's assets into the views registered for them
// (for an ad its adapter mapped, the adapter's media: its first image and its own media view).
package ads.adid.executors;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.nativead.MediaRenderer;
import app.ads.nativead.MediaContentWrapper;
import app.ads.nativead.MediaView;
import app.ads.nativead.ScaleTypeWrapper;
import app.ads.request.UnifiedNativeAd;

import java.util.Map;

public final class NativeAdDelegateImpl implements NativeAdDelegate {
    /** The key of the media view; text views are registered under their asset names ("headline", "body", ...). */
    public static final String MEDIA_VIEW = "media";

    public final Map<String, View> assetViews;

    public NativeAdDelegateImpl(Map<String, View> assetViews) {
        this.assetViews = assetViews;
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        for (Map.Entry<String, View> entry : assetViews.entrySet()) {
            if (entry.getValue() instanceof TextView) {
                ((TextView) entry.getValue()).setText(nativeAd.assets.getAsset(entry.getKey()));
            }
        }
        View view = assetViews.get(MEDIA_VIEW);
        if (view instanceof MediaView) {
            MediaView mediaView = (MediaView) view;
            if (mediaView.mediaContentDelegate == null) {
                MediaRenderer renderer = new MediaRenderer(mediaView);
                mediaView.setScaleTypeDelegate(new ScaleTypeWrapper(renderer));
                mediaView.setMediaContentDelegate(new MediaContentWrapper(renderer));
            }
            UnifiedNativeAdData assets = nativeAd.assets;
            // An ad its adapter mapped has no media content of its own: the adapter's first image is shown as its media
            mediaView.setMediaContent(assets.getMediaContent() != null ? assets.getMediaContent() : assets.getFirstImage());
            // beside the adapter's own media view, if it gave one, and nothing of an ad bound before
            mediaView.removeAllViews();
            mediaView.addView(((MediaContentWrapper) mediaView.mediaContentDelegate).delegate.imageView);
            View adapterMedia = assets.getMediaView();
            if (adapterMedia != null) {
                if (adapterMedia.getParent() != null) {
                    ((ViewGroup) adapterMedia.getParent()).removeView(adapterMedia);
                }
                mediaView.addView(adapterMedia);
            }
        }
    }
}
