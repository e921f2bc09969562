// Stand-in for play-services-measurement's flag-source interface (not served on Maven Central).
package app.flags;

public interface FlagSource {
    boolean isSupported();
}
