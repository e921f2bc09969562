package adapters.unityads;

import app.ads.sdk.network.AdConfigSource;

/**
 * Marker type only; it adds nothing to AdConfigSource but groups Unity Ads config sources.
 */
public interface UnityAdsInitConfigSource extends AdConfigSource {}
