package ads.sdk.ads.error.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * The errors met while a network order was fetched.
 */
public class ErrorCollector {
    /**
     * The list reference is final; its contents can still change and are unsynchronized.
     */
    public final List<Throwable> errors = new ArrayList<>();
}
