// Stand-in for YRecyclerView (yuan.kuo.yu.view.YRecyclerView): the LRecyclerView stand-in under this library's names (header row first, pull-down refresh, load-more at the last row).
package yuan.kuo.yu.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class YRecyclerView extends LRecyclerView {

    public YRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The given adapter is shown after the header row, so its rows sit one position later.
    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter instanceof LRecyclerViewAdapter ? adapter : new LRecyclerViewAdapter(adapter));
    }

    // Either completion call ends whichever of refresh or load-more is running.
    public void setReFreshComplete() {
        refreshComplete(0);
    }

    public void setloadMoreComplete() {
        refreshComplete(0);
    }

    // While true, reaching the last row loads nothing more.
    public void setNoMoreData(boolean noMoreData) {
        setLoadMoreEnabled(!noMoreData);
    }

    public void setRefreshAndLoadMoreListener(final OnRefreshAndLoadMoreListener listener) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
        setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                listener.onLoadMore();
            }
        });
    }

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
