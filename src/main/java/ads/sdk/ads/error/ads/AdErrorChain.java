package ads.sdk.ads.error.ads;

/**
 * The error chain of one finished network-order request.
 */
public final class AdErrorChain extends ErrorCollector {
}
