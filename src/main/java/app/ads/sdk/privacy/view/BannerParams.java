package app.ads.sdk.privacy.view;

import android.app.Activity;

import free.videotube.playtube.videoder.video.downloader.R;

/**
 * The texts of the consent prompt, taken from the resources of the activity it shows in.
 */
public final class BannerParams {
    public static final BannerParams instance = new BannerParams();
    public String title;
    public String text;
    public String accept;
    public String decline;

    public static BannerParams getInstance() {
        return instance;
    }

    public void bind(Activity activity) {
        title = activity.getString(R.string.consent_title);
        text = activity.getString(R.string.consent_text);
        accept = activity.getString(R.string.consent_accept);
        decline = activity.getString(R.string.consent_decline);
    }
}
