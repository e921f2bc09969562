/*
 * Declares an empty final class with no fields or methods.
 */
package ads.adid.executors;

public final class Holder {
}
