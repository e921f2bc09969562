/*
 * When run, reads the stored ad id from the app settings and passes it to the callback. If the id
 * is null or empty, it fails the callback's future with a plain Exception instead. When that
 * future already holds a result, it reports an IllegalStateException.
 */
package ads.adid.executors;

import android.text.TextUtils;

import ads.adid.sdk.internal.ads.common.util.reporting.AdServices;

public final class ResultDispatcher implements Runnable {

    public final AdIdCallback callback;

    public ResultDispatcher(
            final AdIdLoader caller,
            final AdIdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        String adid = AdServices.getPreferences()
                .getAppSettings().adId;
        // TextUtils.isEmpty is true for both null and "", so either case falls through to failing
        // the future.
        if (!TextUtils.isEmpty(adid)) {
            this.callback.deliver(adid);
            return;
        }

        // No stored ad id: fail the pending future instead.
        Exception unhandledException = new Exception();

        // A false result means the future had already completed, so this exception could not be
        // recorded.
        final boolean canReport = this.callback.future.setException(unhandledException);
        if (!canReport) {
            AdServices.reportException(new IllegalStateException("Provided SettableFuture with multiple values."), "SettableFuture");
        }
    }
}
