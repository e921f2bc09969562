/*
 * Builds a zzaqk ad response when run as a Callable. Two futures supply a Bundle and a String, a
 * SignalsProvider supplies signals, and every other value is fixed at construction. Because call
 * waits on both futures, running it before they finish blocks the calling thread.
 */
package ads.adid.executors;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzaqk;
import com.google.android.gms.internal.ads.zzazb;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class AdResponseCallable implements Callable {
    public final ListenableFuture bundleFuture;
    public final zzazb adRequest;
    public final ApplicationInfo applicationInfo;
    public final String packageName;
    public final List names;
    public final PackageInfo packageInfo;
    public final ListenableFuture signalsFuture;
    public final SignalsProvider signalsProvider;
    public final String contentUrl;

    public AdResponseCallable(ListenableFuture bundleFuture, zzazb adRequest, ApplicationInfo applicationInfo, String packageName, List names, PackageInfo packageInfo, ListenableFuture signalsFuture, SignalsProvider signalsProvider, String contentUrl) {
        this.bundleFuture = bundleFuture;
        this.adRequest = adRequest;
        this.applicationInfo = applicationInfo;
        this.packageName = packageName;
        this.names = names;
        this.packageInfo = packageInfo;
        this.signalsFuture = signalsFuture;
        this.signalsProvider = signalsProvider;
        this.contentUrl = contentUrl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException, ExecutionException {
        // Both get calls block in turn, the bundle future first. A failed future surfaces as
        // ExecutionException, and a result of the wrong type surfaces as ClassCastException.
        // getSignals runs only after both futures have completed. The last two constructor
        // arguments are always null.
        return new zzaqk((Bundle) this.bundleFuture.get(), this.adRequest, this.applicationInfo, this.packageName, this.names, this.packageInfo, (String) this.signalsFuture.get(), this.signalsProvider.getSignals(), this.contentUrl, null, null);
    }
}
