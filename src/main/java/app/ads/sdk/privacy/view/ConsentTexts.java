package app.ads.sdk.privacy.view;

import android.app.Activity;

import free.videotube.playtube.videoder.video.downloader.R;

/**
 * The texts of the consent prompt, taken from the resources of the activity it shows in.
 */
public final class ConsentTexts {
    public static final ConsentTexts instance = new ConsentTexts();
    public String title;
    public String text;
    public String accept;
    public String decline;

    public static ConsentTexts getInstance() {
        return instance;
    }

    /**
     * Overwrites the shared instance, so the texts of the last bound activity are used everywhere.
     */
    public void bind(Activity activity) {
        title = activity.getString(R.string.consent_title);
        text = activity.getString(R.string.consent_text);
        accept = activity.getString(R.string.consent_accept);
        decline = activity.getString(R.string.consent_decline);
    }
}
