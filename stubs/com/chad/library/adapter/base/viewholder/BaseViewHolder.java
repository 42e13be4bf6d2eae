// Stand-in for BaseRecyclerViewAdapterHelper's view holder: looks up views below one item view.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

public class BaseViewHolder {
    private final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }

    public void setGone(int id, boolean gone) {
        getView(id).setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
