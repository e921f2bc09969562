package sdk.internal.sdk.sdk.sdk.ads;

/**
 * The ad that a web-view ad shows, handed to it with its unit.
 */
public class AdData {
}
