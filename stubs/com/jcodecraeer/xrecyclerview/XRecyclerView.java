// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview): a RecyclerView that asks its listener
// for more rows when a scroll ends with its last item in view.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener listener;
    private boolean loadingMoreEnabled = true;
    private boolean loading;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        // no pull-to-refresh header in this stand-in
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void loadMoreComplete() {
        loading = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        View last = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        if (state == SCROLL_STATE_IDLE && listener != null && loadingMoreEnabled && !loading && last != null
                && getChildAdapterPosition(last) == getAdapter().getItemCount() - 1) {
            loading = true;
            listener.onLoadMore();
        }
    }
}
