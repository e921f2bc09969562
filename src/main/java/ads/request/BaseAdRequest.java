package ads.request;

/**
 * Base of the SDK's server requests.
 */
public abstract class BaseAdRequest {

    /** The priority a request runs at; ExecutorRegistry keeps one pool per priority. */
    public enum SimpleMarker {
        LOW, DEFAULT, HIGH
    }
}
