// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a plain player for running the SDK on the JVM.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Media read from a URI through a data source. */
public final class ExtractorMediaSource {
    final Uri uri;
    final DataSource.Factory dataSourceFactory;
    final DefaultExtractorsFactory extractorsFactory;
    final Handler eventHandler;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
            DefaultExtractorsFactory extractorsFactory, Handler eventHandler) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.eventHandler = eventHandler;
    }

    /** Throws when the media cannot be read: a local file that does not exist. */
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        // Only a missing local file fails; other URIs are never opened and always load.
        if ("file".equals(uri.getScheme()) && (uri.getPath() == null || !new File(uri.getPath()).isFile())) {
            throw new FileNotFoundException(uri.toString());
        }
    }
}
