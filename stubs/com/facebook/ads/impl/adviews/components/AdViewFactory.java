// Stand-in for the Audience Network SDK's carousel cards: an image, or a video with its placeholder image,
// above or beside the card's text.
package com.facebook.ads.impl.adviews.components;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdColorStyle;
import com.facebook.ads.internal.view.carousel.AdViewOptions;

import java.util.Map;

public class AdViewFactory {
    /** A card that may play a video. */
    public interface ItemViewHolder {
        boolean canPlay();

        void play();

        void pause();
    }

    public static class MediaView extends LinearLayout implements ItemViewHolder {
        public final ImageView image;
        public final TextView text;
        public boolean video;
        public boolean playing;
        public String videoUrl;
        public String sourceUrl;
        public float aspectRatio;
        public Map<String, String> params;
        public MediaViewListener assetsListener;

        public MediaView(Context context, int orientation) {
            super(context);
            setOrientation(orientation);
            image = new ImageView(context);
            text = new TextView(context);
            addView(image, new LayoutParams(-1, -2));
            addView(text);
        }

        public void setIsVideo(boolean video) {
            this.video = video;
        }

        public boolean isVideo() {
            return video;
        }

        public void setVideoPlaceholderUrl(String url) {
            setImageUrl(url);
        }

        public void setVideoUrl(String url) {
            videoUrl = url;
        }

        public void setImageUrl(String url) {
            new com.facebook.ads.impl.adviews.webview.RGg4GtDf3W8Z9nu217OF0Wiqre(image)
                    .Wpcsr5rwW4ci79kv(url);
        }

        /** The link the card opens and its image's aspect ratio. */
        public void setSource(String url, float aspectRatio) {
            sourceUrl = url;
            this.aspectRatio = aspectRatio;
        }

        public void bind(String adData, Map<String, String> params) {
            text.setText(adData);
            this.params = params;
        }

        public void bind(Map<String, String> params) {
            this.params = params;
        }

        public void setOnAssetsLoadedListener(MediaViewListener listener) {
            assetsListener = listener;
        }

        @Override
        public boolean canPlay() {
            return video;
        }

        @Override
        public void play() {
            playing = true;
        }

        @Override
        public void pause() {
            playing = false;
        }

        /** Hears that the card's image or video is ready. */
        public interface MediaViewListener {
        }
    }

    public static class Base extends MediaView {
        public final AdColorStyle style;
        public final String placementId;
        public final AdViewOptions options;

        public Base(UX6MPcZKbE4D$e4ShJAO76Y data, AdColorStyle style, String placementId, AdViewOptions options,
                int orientation) {
            super(data.Wpcsr5rwW4ci79kv, orientation);
            this.style = style;
            this.placementId = placementId;
            this.options = options;
            text.setTextColor(style.Wpcsr5rwW4ci79kv(false));
        }
    }

    /** The portrait card: text under the image. */
    public static class First extends Base {
        public First(UX6MPcZKbE4D$e4ShJAO76Y data, AdColorStyle style, String placementId, AdViewOptions options) {
            super(data, style, placementId, options, VERTICAL);
        }
    }

    /** The landscape card: text beside the image. */
    public static class Second extends Base {
        public Second(UX6MPcZKbE4D$e4ShJAO76Y data, AdColorStyle style, String placementId, AdViewOptions options) {
            super(data, style, placementId, options, HORIZONTAL);
        }
    }
}
