// Stand-in for play-services-basement's ObjectWrapper: wraps an object and unwraps it again.
package app.sdk.platform.lib.common;

public final class ObjectWrapper implements IObjectWrapper {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    @SuppressWarnings("unchecked")
    public static <T> T unwrap(IObjectWrapper wrapper) {
        return (T) ((ObjectWrapper) wrapper).wrapped;
    }
}
