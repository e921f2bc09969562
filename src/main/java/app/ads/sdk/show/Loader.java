/*
 * Empty marker type; the order-loader timer holds its current loader through it.
 */
package app.ads.sdk.show;

public interface Loader {}
