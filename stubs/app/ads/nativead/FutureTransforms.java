// Stand-in for Google Mobile Ads' media renderer behind a MediaView: shows the media content's image.
package app.ads.nativead;

import android.widget.ImageView;

public final class FutureTransforms {
    public final ImageView imageView;

    public FutureTransforms(MediaView mediaView) {
        imageView = new ImageView(mediaView.getContext());
        mediaView.addView(imageView);
    }

    public void setMediaContent(BaseResource.ActivityLifecycle mediaContent) {
        imageView.setImageDrawable(mediaContent == null ? null : mediaContent.getDrawable());
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
    }
}
