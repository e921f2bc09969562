/*
 * Declares an empty final class with no members or behavior.
 */
package ads.adid.executors;

public final class Placeholder {
}
