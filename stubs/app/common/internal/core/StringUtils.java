// Stand-in for ironSource's string helper: a builder started with the given text.
package app.common.internal.core;

public final class StringUtils {
    public static StringBuilder begin(String text) {
        return new StringBuilder(text);
    }
}
