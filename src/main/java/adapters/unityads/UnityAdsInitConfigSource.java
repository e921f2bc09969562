package adapters.unityads;

import app.ads.network.mediation.AdBase;

/**
 * Marker type only; it adds nothing to AdBase but groups Unity Ads config sources.
 */
public interface UnityAdsInitConfigSource extends AdBase {}
