package com;

import static com.AppRule.await;
import static com.AppRule.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.search.LoginFragment;
import app.search.PrivacyFragment;
import app.search.SearchFragment;
import app.search.VideoDetailFragment;
import free.videotube.playtube.videoder.video.downloader.R;

/** Issue 6: the start, the privacy gate, the start screen and the search results. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * The fragment now in the container; tests compare its type to tell which screen is showing.
     */
    Object screen() {
        return app.activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Privacy is accepted first so that start lands past the gate. Then the query is typed and
     * btnOne is pressed.
     */
    RecyclerView search(String query) throws Exception {
        app.privacyAccepted().start();
        ((EditText) app.find(R.id.search_input)).setText(query);
        app.click(R.id.btnOne);
        return results();
    }

    RecyclerView results() throws Exception {
        // Waits until the search screen is showing and its results field is set, so the list found
        // below belongs to a finished search.
        await(() -> screen() instanceof SearchFragment && ((SearchFragment) screen()).results != null);
        RecyclerView list = (RecyclerView) app.find(R.id.videos_recycler_view);
        // The list is measured and laid out at 480x2000 by hand so that RecyclerView binds its
        // rows. texts() and findViewHolderForAdapterPosition only see bound rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void theFirstStartShowsThePrivacyGateUntilItIsAccepted() throws Exception {
        app.start();
        assertTrue(screen() instanceof PrivacyFragment);
        Button next = (Button) app.find(R.id.btnContinue);
        assertFalse(next.isEnabled());
        ((CheckBox) app.find(R.id.chkPrivacy)).setChecked(true);
        assertTrue(next.isEnabled());
        app.click(R.id.btnContinue);
        assertTrue(screen() instanceof LoginFragment);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
                .getBoolean("PRIVACY_ACCEPTED", false));

        // A second start reads the stored PRIVACY_ACCEPTED flag and goes straight past the gate.
        app.start();
        assertTrue(screen() instanceof LoginFragment);
    }

    @Test
    public void readOpensThePrivacyPolicy() throws Exception {
        app.start();
        app.click(R.id.btnRead);
        Intent opened = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(app.activity.getString(R.string.privacy_url), opened.getDataString());
    }

    @Test
    public void aTypedQueryListsTheMatchingVideos() throws Exception {
        RecyclerView list = search("cat");
        assertEquals(2, list.getAdapter().getItemCount());
        String shown = AppRule.texts(list);
        assertTrue(shown, shown.contains("Funny cats compilation") && shown.contains("A cat learns the piano, music for cats."));
        // Thumbnail URLs are stored as absolute URLs, resolved against the test site's base URL.
        assertEquals(app.site.baseUrl() + "/thumbs/cat1.png", ((SearchFragment) screen()).results.get(0).imageUrl);
    }

    @Test
    public void aResultWithoutAThumbnailIsSkippedAndTheNextStillListed() throws Exception {
        // The thumb selector only matches the block holding cat2.png, so the other "cat" result
        // has no thumbnail. That result is dropped and only Cat piano lesson is left.
        app.set("search", new JSONObject().put("search_url", app.site.baseUrl() + "/results?search_query=").put("results", "div.result")
                .put("a", "a.title").put("a-attr", "abs:href").put("startsWith1", "http://").put("startsWith2", "https://").put("desc", "p.desc")
                .put("thumb", "div.thumb:has(img[src$=cat2.png])").put("thumb-attr1", "abs:data-src").put("thumb-attr2", "abs:src").toString());
        search("cat");
        assertEquals(1, ((SearchFragment) screen()).results.size());
        assertEquals("Cat piano lesson", ((SearchFragment) screen()).results.get(0).title);
    }

    @Test
    public void aQueryIsSentEncoded() throws Exception {
        // Sent raw, the & would begin a new URL parameter. One match shows the whole text reached
        // the site.
        assertEquals(1, search("& roll").getAdapter().getItemCount());
    }

    @Test
    public void aQueryWithoutMatchListsNone() throws Exception {
        search("zebra");
        assertEquals(0, ((SearchFragment) screen()).results.size());
        // With no match the list stays empty and the error_safe dialog is shown.
        assertTrue(AppRule.texts(dialog().getWindow().getDecorView()).contains(app.activity.getString(R.string.error_safe)));
    }

    @Test
    public void anEmptyQueryShowsTheErrorAndSearchesNothing() throws Exception {
        app.privacyAccepted().start();
        app.click(R.id.btnOne);
        assertTrue(AppRule.texts(dialog().getWindow().getDecorView()).contains(app.activity.getString(R.string.error_empty)));
        // An empty query searches nothing and leaves the start screen in place.
        assertTrue(screen() instanceof LoginFragment);
    }

    @Test
    public void withAdsDisabledEachGenreOfTheLanguageSearchesItsQuery() throws Exception {
        app.set("adsDisabled", "1").privacyAccepted().start();
        LinearLayout genres = (LinearLayout) app.find(R.id.llGenres);
        // This language gives three children, and the one at index 1 reads Animals. Clicking it
        // searches the lowercase query "animals".
        assertEquals(3, genres.getChildCount());
        assertEquals("Animals", ((TextView) genres.getChildAt(1)).getText().toString());
        genres.getChildAt(1).performClick();
        // The click posts its navigation, so the main looper is idled before results() waits.
        AppRule.idle();
        RecyclerView list = results();
        assertEquals("animals", ((SearchFragment) screen()).searchParams.query);
        assertTrue(AppRule.texts(list).contains("Dogs at the beach"));
    }

    @Test
    public void withAdsOnThereAreNoGenres() throws Exception {
        app.privacyAccepted().start();
        assertEquals(0, ((LinearLayout) app.find(R.id.llGenres)).getChildCount());
    }

    @Test
    public void tappingAResultOpensItsDetail() throws Exception {
        RecyclerView list = search("piano");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_view).performClick();
        AppRule.idle();
        assertTrue(screen() instanceof VideoDetailFragment);
        assertEquals("Cat piano lesson", ((TextView) app.find(R.id.txtTitle)).getText().toString());
        assertEquals(app.site.baseUrl() + "/watch?v=cat2", ((VideoDetailFragment) screen()).videoItem.url);
    }

    @Test
    public void loadMoreAtTheEndAppendsTheNextPageOfTheQueryInUse() throws Exception {
        JSONArray videos = new JSONArray();
        // There are 26 videos: 1 to 13 say "clip" and 14 to 26 say "song", so each query matches
        // 13.
        for (int i = 1; i <= 26; i++) {
            videos.put(new JSONObject().put("id", "v" + i).put("title", "Video " + i).put("description", i <= 13 ? "A clip." : "A song.")
                    .put("formats", new JSONArray().put("mp4")).put("size", 1024));
        }
        app.catalogue(videos);
        app.set("keywordSuffix", "video");
        search("clip");
        EditText box = (EditText) app.find(R.id.search_input);
        box.setText("song");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> "Video 14".equals(((SearchFragment) screen()).results.get(0).title));
        RecyclerView list = results();
        // The first page holds 10 of the 13 songs. The next page adds the last 3, which puts Video
        // 26 at index 12.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        // Scrolling to the last row and then reporting the idle state is what asks for the next
        // page. results() lays the list out again so the scroll takes effect.
        results().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("Video 26", ((SearchFragment) screen()).results.get(12).title);
    }

    @Test
    public void aDragOnAnEmptyListLoadsNothingMore() throws Exception {
        RecyclerView list = search("zebra");
        long t = android.os.SystemClock.uptimeMillis();
        // A 500 px upward drag on an empty list must not ask for another page, so page stays 1.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 800, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, 100, 300, 0));
        AppRule.idle();
        assertEquals(1, ((SearchFragment) screen()).page);
    }

    @Test
    public void aNewQueryTypedOnTheResultsScreenReplacesTheResults() throws Exception {
        search("cat");
        EditText box = (EditText) app.find(R.id.search_input);
        box.setText("beach");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // One beach result replaces the two cat results.
        await(() -> ((SearchFragment) screen()).results.size() == 1);
        assertTrue(AppRule.texts(results()).contains("Dogs at the beach"));
    }
}
