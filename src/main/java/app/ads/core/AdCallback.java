/*
 * Declares a single callback method, invoke, with no arguments or result.
 */
package app.ads.core;

public interface AdCallback {
    void invoke();
}
