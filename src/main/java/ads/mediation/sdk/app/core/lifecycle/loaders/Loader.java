/*
 * Empty interface with no methods; it serves only as a type.
 */
package ads.mediation.sdk.app.core.lifecycle.loaders;

public interface Loader {
}
