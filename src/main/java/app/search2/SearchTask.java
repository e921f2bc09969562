/*
 * Fetches one page of search results with Jsoup on a background thread. The search url, the CSS
 * selectors and the attribute names all come from the JSON config in the request. Each result
 * element that has a link with an accepted prefix and a thumbnail becomes a VideoItem holding the
 * url, title, description and image url. The list is handed to the callback on the UI thread in
 * onPostExecute. Failures are logged instead of thrown, so the callback always receives a list,
 * which may be partial or empty.
 */
package app.search2;


import android.os.AsyncTask;
import android.util.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.model.VideoItem;

public class SearchTask extends AsyncTask<SearchRequest, Void, Object>
{
    public SearchCallback callback;
    
    public SearchTask(final SearchCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public Object doInBackground(final SearchRequest[] params) {
        final SearchRequest[] requests = (SearchRequest[]) params;
        final ArrayList<VideoItem> list = new ArrayList<VideoItem>();
        try {
            // Only the first request is used; an empty array throws here, and the outer catch then
            // returns the empty list.
            final SearchRequest searchRequest = requests[0];
            final int page = searchRequest.page;
            final JSONObject json = searchRequest.json;
            // The query is appended URL-encoded after the configured search url, then the page number
            // as a query parameter.
            final Document resultPage = Jsoup.connect(json.getString("search_url") + URLEncoder.encode(searchRequest.query, "UTF-8") + "&page=" + page).get();

            // A parse failure partway through keeps the items already added, while a connection or
            // config error leaves the list empty.
            try {
                // selectors and attribute names of the result page come from the json config
                for (final Element resultElement : resultPage.body().select(json.getString("results"))) {
                    final Element first = resultElement.select(json.getString("a")).first();
                    if (first != null) {
                        final String url = first.attr(json.getString("a-attr"));
                        // Only links starting with one of the two configured prefixes are kept.
                        if (!url.startsWith(json.getString("startsWith1")) && !url.startsWith(json.getString("startsWith2"))) {
                            continue;
                        }
                        final String text = first.text();
                        final String descriptionText = resultElement.select(json.getString("desc")).text();
                        final Element thumb = resultElement.select(json.getString("thumb")).first();
                        // A result without a thumbnail child is skipped.
                        if (thumb == null || thumb.children().isEmpty()) {
                            continue;
                        }
                        // The first child's primary image attribute is read; if it is empty, the
                        // secondary attribute is tried instead.
                        String attr = thumb.child(0).attr(json.getString("thumb-attr1"));
                        if (attr == null || "".equals(attr)) {
                            attr = thumb.child(0).attr(json.getString("thumb-attr2"));
                        }
                        final VideoItem e = new VideoItem();
                        e.url = url;
                        // looks up the video id in the url; the match is not used
                        final Matcher matcher = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200c\u200b2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*").matcher(url);
                        if (matcher.find()) {
                            matcher.group();
                        }
                        e.imageUrl = attr;
                        e.title = text;
                        e.description = descriptionText;
                        list.add(e);
                    }
                }
            }
            catch (Exception parseError) {
                Log.e("YT_SEARCH_ERROR", parseError.getMessage());
                parseError.printStackTrace();
            }
        }
        catch (Exception ex) {
            Log.e("YT_SEARCH_ERROR", ex.getMessage());
            ex.printStackTrace();
        }
        return list;
    }
    
    @Override
    public void onPostExecute(final Object o) {
        // Runs on the UI thread; the result of doInBackground is always the ArrayList built there.
        final List list = (List) o;
        this.callback.onResults(list);
    }
}
