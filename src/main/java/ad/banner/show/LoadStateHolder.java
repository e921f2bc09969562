package ad.banner.show;

/**
 * Grouping type with no members of its own.
 */
public interface LoadStateHolder {
    interface ActivityLifecycle {
    }
}
