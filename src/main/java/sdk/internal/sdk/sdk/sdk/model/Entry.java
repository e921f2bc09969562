package sdk.internal.sdk.sdk.sdk.model;

/**
 * One entry of a BaseResource.
 */
public class Entry {
}
