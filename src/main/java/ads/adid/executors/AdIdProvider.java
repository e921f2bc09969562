/*
 * Supplies advertising-ID info as a future. When the ENABLE_AD_ID_SIGNAL config flag is off, the
 * future fails at once. Otherwise the source's fetch is converted on executor, limited by a
 * configured millisecond timeout on scheduler, and any failure is passed to an ErrorMapper built
 * on this provider. fetchAdInfo instead builds an AdIdInfo synchronously from the device's
 * Settings.Secure ANDROID_ID alone.
 */
package ads.adid.executors;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import ads.adid.sdk.internal.ads.common.util.reporting.AdServices;

import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Provides methods for generating {@link AdIdInfo} objects asynchronously. */
public final class AdIdProvider implements AsyncSupplier<AdIdInfo> {

  public final AdIdSource adIdSource;
  public final Context context;
  public final Executor executor;
  public final ScheduledExecutorService scheduler;

  /**
   * Constructs an {@link AdIdProvider} instance using the given parameters.
   */
  public AdIdProvider(AdIdSource adIdSource, Context context, ScheduledExecutorService scheduler,
      Executor executor) {
    this.adIdSource = adIdSource;
    this.context = context;
    this.scheduler = scheduler;
    this.executor = executor;
  }

  @Override
  public final ListenableFuture<AdIdInfo> fetchAdInfoAsync() {
    Flag<Boolean> adIdConfigKey = ConfigKeys.ENABLE_AD_ID_SIGNAL;
    if (!AdServices.INSTANCE.configReader.get(adIdConfigKey)) {
      // A disabled flag gives a failed future rather than null, so the failure reaches callers
      // through the future.
      return Futures.immediateFailedFuture(new Exception("Did not ad Ad ID into query param."));
    }

    // adIdSource must be an AdIdClient, or this cast throws ClassCastException before any future
    // is built.
    FluentFuture<AdIdInfo> adInfoFuture =
        FluentFuture.from(((AdIdClient) this.adIdSource).fetchAdIdInfo(context))
            .transform(AdIdInfoConverter.INSTANCE, executor);
    Flag<Long> timeout = ConfigKeys.AD_ID_TIMEOUT_MS;
    Long timeoutVal = AdServices.INSTANCE.configReader.get(timeout);
    // If timeoutVal milliseconds pass first, withTimeout cancels the input future and fails with
    // TimeoutException.
    adInfoFuture = (FluentFuture<AdIdInfo>) Futures.withTimeout(
        adInfoFuture, timeoutVal, TimeUnit.MILLISECONDS, scheduler);

    // Catching Throwable sends timeouts as well as fetch and conversion failures to ErrorMapper.
    return adInfoFuture.catching(Throwable.class, new ErrorMapper(this), executor);
  }

  public final AdIdInfo fetchAdInfo() {
    SdkUtils sdkUtils = AdServices.INSTANCE.sdkUtils;
    ContentResolver cr = context.getContentResolver();
    // A null resolver gives a null ANDROID_ID instead of a NullPointerException.
    String androidId = cr == null ? null :
        Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
    return new AdIdInfo(null, androidId);
  }
}
