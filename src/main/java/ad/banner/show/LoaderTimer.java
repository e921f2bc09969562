/*
 * Declares an empty nested TimeoutTarget type inside an otherwise member-less interface.
 */
package ad.banner.show;

public interface LoaderTimer {
    interface TimeoutTarget {
    }
}
