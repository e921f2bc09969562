/*
 * Search screen that reads its starting SearchParams from the arguments, runs a SearchTask for the
 * typed text and shows the results in an endless-scrolling list. performSearch requests page 1 and
 * gets the answer in this fragment's onResults, which replaces the adapter; scrolling to the end
 * requests the next page through LoadMoreListener, which appends to the same results list. The
 * query and page fields are shared by both paths, so load-more always continues the last submitted
 * search. The progress dialog covers only the first page.
 */
package app.search;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.MainActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.ads.videolist.LoadingVideoAdapter;
import app.model.SearchParams;
import app.model.VideoItem;
import app.search2.SearchCallback;
import app.search2.SearchRequest;
import app.search2.SearchTask;

import free.videotube.playtube.videoder.video.downloader.R;

import java.util.List;

public class SearchFragment extends BaseFragment implements SearchCallback {

    public LoadingVideoAdapter adapter;
    public EditText searchInput;
    public XRecyclerView videosRecyclerView;
    public SearchParams searchParams;
    public List<VideoItem> results;
    public ProgressDialog progressDialog;
    /**
     * Next page to request; performSearch resets it to 1 and onLoadMore increments it before
     * requesting, so the first load-more asks for page 2.
     */
    public int page = 1;
    /**
     * Submitted text with the keyword suffix appended; set only in performSearch and reused by
     * every load-more request.
     */
    public String query;

    /**
     * Stores the params under "DATA", the key onCreateView reads back.
     */
    public static SearchFragment newInstance(SearchParams searchParams){
        Bundle args=new Bundle();
        args.putSerializable("DATA",searchParams);

        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setArguments(args);
        return searchFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        searchParams=(SearchParams)getArguments().getSerializable("DATA");
       return inflater.inflate(R.layout.layout_search,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity activity=getMainActivity();


        progressDialog=new ProgressDialog(activity);
        searchInput=view.findViewById(R.id.search_input);
        // Looked up on the activity rather than this fragment's view; it must be assigned before
        // performSearch runs, since that toggles its load-more state.
        videosRecyclerView=getMainActivity().findViewById(R.id.videos_recycler_view);


        // This local shadows the query field, which holds the suffixed text. A results list
        // already held is shown again instead of searching anew.
        String query=searchParams.query;
        if(query!=null && this.results==null) {
            this.searchInput.setText(query);
            performSearch();
        }else{
            onResults(this.results);
        }


        progressDialog.setTitle(R.string.dialog_wait_title);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        videosRecyclerView.setHasFixedSize(true);
        videosRecyclerView.setLayoutManager(new LinearLayoutManager(getMainActivity(), LinearLayoutManager.VERTICAL,false));
        videosRecyclerView.setPullRefreshEnabled(false);

        videosRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The next page of the query in use, appended to the list by LoadMoreListener.
                page++;
                new SearchTask(new LoadMoreListener()).execute(new SearchRequest(getMainActivity().getSearchConfig(), SearchFragment.this.query, page));
            }
        });


        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // IME search actions can arrive with a null event, so the Enter check is guarded;
                // returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    SearchFragment.triggerSearch(SearchFragment.this);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResults(List<VideoItem> results) {
        // Dismisses the spinner shown by performSearch. An empty list opens the error dialog and
        // keeps whatever adapter was already set; otherwise a new adapter replaces the old one.
        progressDialog.dismiss();
        this.results=results;

        if(this.results.size()==0){
            AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.error);
            builder.setMessage(getString(R.string.error_safe));
            builder.setPositiveButton(com.tapjoy.android.R.string.ok,null);
            builder.create().show();
        }else {
            this.adapter = new LoadingVideoAdapter(getMainActivity(), results);
            videosRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    public class LoadMoreListener implements SearchCallback{


        @Override
        public void onResults(List<VideoItem> results) {
            // Appends the new page to the list that onResults gave the adapter, then notifies it
            // so the rows appear.
            SearchFragment.this.results.addAll(results);

            SearchFragment.this.adapter.notifyDataSetChanged();

            videosRecyclerView.loadMoreComplete();


            // An empty page means no more results, so load-more stays off until performSearch
            // turns it back on.
            if(results.size()==0){
                videosRecyclerView.setLoadingMoreEnabled(false);
            }
        }
    }

    // Lets the editor listener start a search on the given fragment.
    public static void triggerSearch(SearchFragment fragment){
        fragment.performSearch();
    }


    public final void performSearch(){
        // The keyboard is hidden first, whichever branch follows.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);

        // In maintenance mode no search runs; empty input does nothing at all.
        if(getMainActivity().isMaintenanceEnabled()){
            AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.error);
            builder.setMessage(getString(R.string.error_safe));
            builder.setPositiveButton(com.tapjoy.android.R.string.ok,null);
            builder.create().show();
        }else if(!"".equals(searchInput.getText().toString())) {
            progressDialog.setMessage(getString(R.string.dialog_wait_searching));
            progressDialog.show();
            // For example, input "cats" with suffix "hd" gives "cats hd". The page resets and
            // load-more is re-enabled, since an earlier search may have disabled it at its last
            // page.
            this.query = searchInput.getText().toString() + " " + getMainActivity().getKeywordSuffix();
            this.page=1;
            videosRecyclerView.setLoadingMoreEnabled(true);
            // The first page comes back through this fragment's onResults.
            new SearchTask(this).execute(new SearchRequest(getMainActivity().getSearchConfig(), query, page));
        }
    }
}
