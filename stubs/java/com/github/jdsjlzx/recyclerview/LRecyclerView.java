// Stand-in for LRecyclerView (com.github.jdsjlzx.recyclerview.LRecyclerView): a RecyclerView with pull-down refresh (header row) and load-more at the last row.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private final TextView mRefreshHeader;
    private final float mPullDistance;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private float mDownY;
    private boolean mAtTopOnDown;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = 60 * context.getResources().getDisplayMetrics().density;
        // The header row has no height until a refresh runs.
        mRefreshHeader = new TextView(context);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mRefreshHeader.setText("正在刷新...");
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).setRefreshHeader(mRefreshHeader);
        }
        super.setAdapter(adapter);
    }

    // A drag that starts at the top and pulls down far enough starts a refresh on release.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            // The empty header row is laid out only while the list is at its top.
            mAtTopOnDown = getChildCount() == 0 || getChildAdapterPosition(getChildAt(0)) == 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && mAtTopOnDown && ev.getY() - mDownY > mPullDistance) {
            startRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        if (!mPullRefreshEnabled || mRefreshListener == null || mRefreshing || mLoadingMore) {
            return;
        }
        mRefreshing = true;
        // The header jumps to full height only after release, whereas the library's header follows
        // the finger during the pull.
        setHeaderShown(true);
        mRefreshListener.onRefresh();
    }

    private void checkLoadMore() {
        if (!mLoadMoreEnabled || mLoadMoreListener == null || mRefreshing || mLoadingMore
                || !(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        int count = getAdapter().getItemCount();
        // Only the header row: nothing to load more after.
        if (count > 1 && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() == count - 1) {
            // No loading footer row is shown while loading more, unlike the library, which shows
            // one at the end of the list.
            mLoadingMore = true;
            mLoadMoreListener.onLoadMore();
        }
    }

    private void setHeaderShown(boolean shown) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        lp.height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        mRefreshHeader.setLayoutParams(lp);
    }

    // Ends a refresh or a load-more; pageSize is not used here.
    public void refreshComplete(int pageSize) {
        mRefreshing = false;
        mLoadingMore = false;
        setHeaderShown(false);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }
}
