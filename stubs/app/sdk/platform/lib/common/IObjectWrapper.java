// Stand-in for play-services-basement's IObjectWrapper: an object handed across wrapped.
package app.sdk.platform.lib.common;

public interface IObjectWrapper {
}
