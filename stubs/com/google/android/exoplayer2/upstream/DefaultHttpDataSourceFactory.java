// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a plain player for running the SDK on the JVM.
package com.google.android.exoplayer2.upstream;

/** Reads media over HTTP with the given user agent. */
public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    final String userAgent;
    final TransferListener listener;

    /**
     * Only stored; nothing is fetched over HTTP.
     */
    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }
}
