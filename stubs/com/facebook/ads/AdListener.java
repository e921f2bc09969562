// Stand-in for the Audience Network SDK's public AdListener interface.
package com.facebook.ads;

public interface AdListener {
    void onError(UX6MPcZKbE4D ad, YFYwrfVGjpRChMz error);

    void onAdLoaded(UX6MPcZKbE4D ad);

    void onAdClicked(UX6MPcZKbE4D ad);

    void onLoggingImpression(UX6MPcZKbE4D ad);
}
