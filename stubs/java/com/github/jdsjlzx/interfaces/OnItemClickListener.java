// Stand-in for LRecyclerView (com.github.jdsjlzx.interfaces.OnItemClickListener): row click with the index in the wrapped adapter.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
