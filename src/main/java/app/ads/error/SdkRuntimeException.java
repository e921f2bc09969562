/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package app.ads.error;

public final class SdkRuntimeException extends RuntimeException {
}
