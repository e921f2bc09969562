// Stand-in for Google Mobile Ads' native ad view delegate: binds a native ad's assets into the views registered for them.
package ads.adid.executors;

import android.view.View;
import android.widget.TextView;

import app.ads.nativead.FutureTransforms;
import app.ads.nativead.MediaContentWrapper;
import app.ads.nativead.MediaView;
import app.ads.nativead.ScaleTypeWrapper;
import app.ads.request.NativeAdRequest;

import java.util.Map;

public final class NativeAdDelegateImpl implements NativeAdDelegate {
    /** The key of the media view; text views are registered under their asset names ("headline", "body", ...). */
    public static final String MEDIA_VIEW = "media";

    public final Map<String, View> assetViews;

    public NativeAdDelegateImpl(Map<String, View> assetViews) {
        this.assetViews = assetViews;
    }

    public void setNativeAd(NativeAdRequest nativeAd) {
        for (Map.Entry<String, View> entry : assetViews.entrySet()) {
            if (entry.getValue() instanceof TextView) {
                ((TextView) entry.getValue()).setText(nativeAd.assets.getAsset(entry.getKey()));
            }
        }
        View view = assetViews.get(MEDIA_VIEW);
        if (view instanceof MediaView) {
            MediaView mediaView = (MediaView) view;
            if (mediaView.mediaContentDelegate == null) {
                FutureTransforms renderer = new FutureTransforms(mediaView);
                mediaView.setScaleTypeDelegate(new ScaleTypeWrapper(renderer));
                mediaView.setMediaContentDelegate(new MediaContentWrapper(renderer));
            }
            mediaView.setMediaContent(nativeAd.assets.getMediaContent());
        }
    }
}
