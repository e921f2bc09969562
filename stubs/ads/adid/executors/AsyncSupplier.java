// Stand-in for Google Mobile Ads' signal source: produces one signal asynchronously.
package ads.adid.executors;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncSupplier<T> {
    ListenableFuture<T> fetchAdInfoAsync();
}
