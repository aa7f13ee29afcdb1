package com.cc.login.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Makes one tag view per item for a TagFlowLayout; onSelected is told when a tag is tapped.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }
}
