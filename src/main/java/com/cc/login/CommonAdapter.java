/*
 * Adapts a map whose values are lists of AddrData to a list view, one row per key. Each row is
 * inflated from layoutId, and the subclass's convert fills it from the key and that key's list.
 * The keys are copied once in the constructor, so row order follows the map's key-set order at
 * that moment, and keys added to the map later get no row.
 */
package com.cc.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cx.commonlib.network.bean.AddrData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One row of layoutId per key of the map, bound by convert with the key and its entries.
 */
public abstract class CommonAdapter<T extends Map<String, List<AddrData>>> extends BaseAdapter {
    protected LayoutInflater mInflater;
    private final int layoutId;
    private final T data;
    private final List<String> keys;

    public CommonAdapter(Context context, int layoutId, T data) {
        mInflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.data = data;
        keys = new ArrayList<>(data.keySet());
    }

    public abstract void convert(ViewHolder viewHolder, String letter, List<AddrData> addrData);

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public List<AddrData> getItem(int position) {
        return data.get(keys.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(layoutId, parent, false);
        }
        // A new ViewHolder is made on every call, even for a recycled convertView, so each lookup
        // through it runs findViewById again.
        convert(new ViewHolder(convertView), keys.get(position), getItem(position));
        return convertView;
    }

    public static class ViewHolder {
        private final View itemView;

        ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getView(int id) {
            return itemView.findViewById(id);
        }
    }
}
