/*
 * Warning-level NO_FILL error stating that no ad network has inventory.
 */
package app.ads.error;

public final class NoFillError extends SdkError {
    public NoFillError() {
        super("NO_FILL", "No ad network has inventory available.");
    }
}
