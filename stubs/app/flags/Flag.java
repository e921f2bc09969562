// Stand-in for the phenotype flag (play-services-measurement, not served): no flag service here, so it reads its default.
package app.flags;

public final class Flag<T> {
    public final PackageFlagContext context;
    public final String name;
    public final T defaultValue;

    private Flag(PackageFlagContext context, String name, T defaultValue) {
        this.context = context;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static Flag<Boolean> define(PackageFlagContext context, String name, boolean defaultValue) {
        return new Flag<>(context, name, defaultValue);
    }

    public T get() {
        return defaultValue;
    }
}
