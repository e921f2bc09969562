package com;

import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import free.videotube.playtube.videoder.video.downloader.R;

/**
 * Starts the app with its servers and prints each screen it passes: the privacy gate, the start
 * screen, and the results of the search given as -Dquery (README: how to run the app).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Prints every text shown on the screen under the screen's name.
     */
    void print(String screen) {
        System.out.println("== " + screen + "\n" + AppRule.texts(app.activity.getWindow().getDecorView()));
    }

    @Test
    public void run() throws Exception {
        // Privacy is not accepted here, so the first screen is the privacy gate.
        app.start();
        print("first start");
        ((CheckBox) app.find(R.id.chkPrivacy)).setChecked(true);
        app.click(R.id.btnContinue);
        print("after Continue");
        ((EditText) app.find(R.id.search_input)).setText(System.getProperty("query", "cat"));
        app.click(R.id.btnOne);
        AppRule.await(() -> app.find(R.id.videos_recycler_view) != null
                && ((androidx.recyclerview.widget.RecyclerView) app.find(R.id.videos_recycler_view)).getAdapter() != null);
        // Laying out the list binds its rows, so their texts are shown and printed.
        app.find(R.id.videos_recycler_view).measure(0, 0);
        app.find(R.id.videos_recycler_view).layout(0, 0, 480, 2000);
        print("search results");
    }
}
