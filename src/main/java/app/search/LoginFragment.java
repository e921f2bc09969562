/*
 * Start screen where the user enters a search query or picks a remote-configured genre, then is
 * taken to the search results or releases screen. Each path logs an analytics event and then
 * replaces the shared fragment container, adding the change to the back stack so Back returns
 * here. The releases button and genre list exist only when the activity reports ads as disabled.
 */
package app.search;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.base.shared.tools.analytics.AnalyticsTracker;
import app.model.SearchParams;

import free.videotube.playtube.videoder.video.downloader.R;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class LoginFragment extends BaseFragment {
    /**
     * Holds the query field; it is set in onViewCreated, and search reads it, so search must not
     * run before the view is created.
     */
    public EditText searchInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.layout_login, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // Views are looked up on the fragment's root view
        Button btnOne = getView().findViewById(R.id.btnOne);
        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(LoginFragment.this);
            }
        });

        searchInput = getView().findViewById(R.id.search_input);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // An IME search action has no key event, so event is checked for null. Matching
                // only ACTION_DOWN for Enter keeps one press from searching twice, on key down and
                // again on key up.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    search(LoginFragment.this);
                    handled = true;
                }
                // Returning false for other actions lets the default editor handling run.
                return handled;
            }
        });

        if (getMainActivity().isAdsDisabled()) {
            // The releases button shows only when ads are disabled and isSmEnabled is false. The
            // genre list needs only the first condition.
            if (!getMainActivity().isSmEnabled()) {
                Button btnReleases = getView().findViewById(R.id.btnReleases);
                btnReleases.setVisibility(View.VISIBLE);
                btnReleases.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReleases(LoginFragment.this);
                    }
                });
            }
            LinearLayout llGenres = getView().findViewById(R.id.llGenres);
            try {
                // The config is expected to be a JSON object keyed by language code, each mapping
                // a button label to its query. For example, {"en":{"Drama":"drama films"}} on an
                // English locale adds one button labelled Drama that searches "drama films".
                String genres = AnalyticsTracker.getStringConfig(getMainActivity().getRemoteConfigComponent(), "genres", null);
                JSONObject json = new JSONObject(genres);
                JSONObject languageGenres = json.getJSONObject(Locale.getDefault().getLanguage());
                Iterator<String> keys = languageGenres.keys();
                // Buttons are appended in key iteration order.
                while (keys.hasNext()) {
                    String genreName = keys.next();
                    addGenreButton(llGenres, genreName, languageGenres.getString(genreName));
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * search is final because the click listener reads it later, after this method has returned.
     */
    public final void addGenreButton(LinearLayout llGenres, String name, final String search) {
        Button btnSearch = new Button(getMainActivity());
        btnSearch.setText(name);
        btnSearch.setTextColor(androidx.core.content.ContextCompat.getColor(getMainActivity(), R.color.buttonStroke));
        btnSearch.setBackgroundResource(R.drawable.rounded_button_outline);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("search", search);
                // The event records the genre's query, not its label.
                getMainActivity().getAnalytics().logEvent("LOGIN_GENRE_SENT", bundle);
                SearchParams params = new SearchParams();
                params.query = search;
                SearchFragment fragment = SearchFragment.newInstance(params);
                androidx.fragment.app.FragmentTransaction fragmentTransaction = getActivity()
                        .getSupportFragmentManager().beginTransaction();
                // The tag lets the results fragment be looked up later by "searchFragment".
                fragmentTransaction.replace(R.id.fragmentContainer, fragment, "searchFragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so this is a 20 px bottom gap, not 20 dp.
        params.setMargins(0, 0, 0, 20);
        llGenres.addView(btnSearch, params);
    }

    /**
     * Static, so the listeners pass the fragment explicitly.
     */
    public static void search(LoginFragment fragment) {
        // Hide the keyboard before handling the query
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragment.searchInput.getWindowToken(), 0);
        String search = fragment.searchInput.getText().toString().trim();
        // After trim, whitespace-only input counts as empty and gets an error dialog instead of a
        // search.
        if ("".equals(search)) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.error);
            String message = fragment.getString(R.string.error_empty);
            builder.setMessage(message);
            // A null listener means OK only dismisses the dialog.
            builder.setPositiveButton(com.tapjoy.android.R.string.ok, null);
            builder.create().show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("search", search);
            fragment.getMainActivity().getAnalytics().logEvent("LOGIN_SEARCH_SENT", bundle);
            SearchParams params = new SearchParams();
            params.query = search;
            SearchFragment searchFragment = SearchFragment.newInstance(params);
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragment.getActivity()
                    .getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragmentContainer, searchFragment, "searchFragment");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    public static void showReleases(LoginFragment fragment) {
        // A null bundle logs the event with no parameters.
        fragment.getMainActivity().getAnalytics().logEvent("LOGIN_RELEASES_SENT", null);
        ReleasesFragment releasesFragment = new ReleasesFragment();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragment.getActivity()
                .getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, releasesFragment, "releasesFragment");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
