/*
 * NO_INTERNET error built through CodedAdError, keeping the default warning severity.
 */
package app.ads.error;

public final class NoInternetError extends CodedAdError {
    public NoInternetError() {
        super("NO_INTERNET", "Connect device to Internet.");
    }
}
