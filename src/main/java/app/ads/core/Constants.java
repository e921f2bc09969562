/*
 * Declares an empty holder class with no members.
 */
package app.ads.core;

public final class Constants {
}
