/*
 * Wraps another Runnable so that any Throwable it throws is logged at error level and reported
 * under the tag with no ad format, instead of propagating.
 */
package app.ads.core;

import app.ads.sdk.model.format.AdFormat;

public final class LoggingRunnable implements Runnable {
  public final String tag;
  public final Runnable delegate;

  public LoggingRunnable(Runnable delegate, String tag) {
    this.delegate = delegate;
    this.tag = tag;
  }

  @Override public final void run() {
    try {
      this.delegate.run();
    } catch (Throwable e) {
      Logger.log(Logger.LogLevel.ERROR, this.tag, e);
      ErrorReporter.report(this.tag, (AdFormat) null, e);
    }
  }
}
