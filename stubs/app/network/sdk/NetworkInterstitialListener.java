// Stand-in for AdColony's interstitial listener: fill or no fill, then what happens on screen.
package app.network.sdk;

public interface NetworkInterstitialListener {
    void onRequestFilled(NetworkInterstitial ad);

    void onRequestNotFilled(String zoneId);

    void onOpened(NetworkInterstitial ad);

    void onClicked(NetworkInterstitial ad);

    void onClosed(NetworkInterstitial ad);
}
