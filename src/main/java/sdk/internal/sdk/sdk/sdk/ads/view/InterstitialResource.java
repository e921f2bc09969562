/*
 * Declares an empty interface; implementing it adds no methods or state.
 */
package sdk.internal.sdk.sdk.sdk.ads.view;

public interface InterstitialResource {}
