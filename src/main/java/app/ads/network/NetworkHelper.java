/*
 * Declares an empty public class with no fields or methods.
 */
package app.ads.network;

public class NetworkHelper {
}
