/*
 * Fills the flow layout from a TagAdapter, removing the earlier tags on each setAdapter call, and
 * sends each tag's click to the adapter's onSelected with that tag's position and view.
 */
package com.cc.login.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout whose tags come from a TagAdapter; tapping a tag calls the adapter's onSelected.
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so that each listener keeps its own position.
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onSelected(position, tag);
                }
            });
            addView(tag);
        }
    }
}
