// Stand-in for Google Mobile Ads' media renderer behind a MediaView: shows the media content's image.
package app.ads.nativead;

import android.widget.ImageView;

public final class MediaRenderer {
    public final ImageView imageView;

    public MediaRenderer(MediaView mediaView) {
        imageView = new ImageView(mediaView.getContext());
        mediaView.addView(imageView);
    }

    public void setMediaContent(BaseResource.MediaContent mediaContent) {
        imageView.setImageDrawable(mediaContent == null ? null : mediaContent.getDrawable());
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
    }
}
