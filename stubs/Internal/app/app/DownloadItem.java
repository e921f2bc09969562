// Stand-in for the stream extractor's result (not served): one downloadable file of a video and
// its format.
package Internal.app.app;

public final class DownloadItem {
    public final String url;
    public final Format format;

    public DownloadItem(String url, Format format) {
        this.url = url;
        this.format = format;
    }

    public static final class Format {
        public final String extension;

        public Format(String extension) {
            this.extension = extension;
        }
    }
}
