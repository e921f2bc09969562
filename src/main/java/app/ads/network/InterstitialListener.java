package app.ads.network;

/**
 Listener interface for handling ad network events.
 */
public interface InterstitialListener {

    /**
     Called when an ad is successfully loaded.
     */
    void onAdLoaded();

    /**
     Called when the ad is closed by the user.
     */
    void onAdClosed();

    /**
     Called when the ad is displayed to the user.
     */
    void onAdShown();

    /**
     Called when the user clicks on the ad.
     */
    void onAdClicked();

    /**
     Called when an error occurs during ad loading or display.
     @param errorMessage The error message describing the issue.
     */
    void onError(String errorMessage);
}
