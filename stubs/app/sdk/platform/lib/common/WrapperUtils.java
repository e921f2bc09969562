// Stand-in for play-services-basement's ObjectWrapper: wraps an object and unwraps it again.
package app.sdk.platform.lib.common;

public final class WrapperUtils implements NativeAdRequest {
    public final Object wrapped;

    public WrapperUtils(Object wrapped) {
        this.wrapped = wrapped;
    }

    @SuppressWarnings("unchecked")
    public static <T> T unwrap(NativeAdRequest wrapper) {
        return (T) ((WrapperUtils) wrapper).wrapped;
    }
}
