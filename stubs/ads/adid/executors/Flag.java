// Stand-in for Google Mobile Ads' named config flag with its default value.
package ads.adid.executors;

public final class Flag<T> {
    public final String name;
    public final T defaultValue;

    private Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static <T> Flag<T> define(String name, T defaultValue) {
        return new Flag<>(name, defaultValue);
    }
}
