// Stand-in for the stream extractor (not served): reads the files a video page offers (its links of
// class "format", with their extension in data-ext) and hands them over on the main thread.
package extractor.core.task;

import Internal.app.app.DownloadItem;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public abstract class StreamExtractor extends AsyncTask<String, Void, List<DownloadItem>> {
    public final Context context;
    /** Kept as the caller sets it. */
    public boolean enabled;

    public StreamExtractor(Context context) {
        this.context = context;
    }

    @Override
    protected List<DownloadItem> doInBackground(String... urls) {
        List<DownloadItem> formats = new ArrayList<>();
        try {
            for (Element link : Jsoup.connect(urls[0]).get().select("a.format")) {
                formats.add(new DownloadItem(link.attr("abs:href"), new DownloadItem.Format(link.attr("data-ext"))));
            }
        } catch (Exception e) {
            Log.w("Extractor", "cannot read " + urls[0], e);
        }
        return formats;
    }

    @Override
    protected void onPostExecute(List<DownloadItem> formats) {
        onExtractionComplete(formats);
    }

    /** The files found, none when the page could not be read. */
    protected abstract void onExtractionComplete(List<DownloadItem> formats);
}
