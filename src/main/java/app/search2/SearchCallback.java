/*
 * Receives the list of videos a search produced.
 */
package app.search2;

import java.util.List;

import app.model.VideoItem;

public interface SearchCallback
{
    void onResults(final List<VideoItem> results);
}
