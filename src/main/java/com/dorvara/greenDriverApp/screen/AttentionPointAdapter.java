package com.dorvara.greenDriverApp.screen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvara.greenDriverApp.domain.AttentionPoint;

import java.util.List;

/**
 * Array adapter which can be used in conjunction with a Listview.
 * It provides an array of objects so that a ListView can properly
 * display them. Note: All screen element Id references should be (overridden
 * in a component specific override of this class!
 */
public class AttentionPointAdapter extends AttentionPointBaseAdapter {

    /**
     * Every override below only calls the base implementation, so rows behave exactly as in
     * AttentionPointBaseAdapter.
     */
    public AttentionPointAdapter(Context context, int resource, List<AttentionPoint> items) {
        super(context, resource, items);
    }

    /**
     * Create a new view for the attention point
     * @param parent
     * @return
     */
    @Override
    protected View createConvertView(ViewGroup parent)
    {
        // Any other row layout returned here needs the ids that createHolder looks up.
        return super.createConvertView(parent);
    }


    /**
     * Create a store for references to all screen component
     * @param convertView
     * @return
     */
    @Override
    protected ViewHolder createHolder(View convertView)
    {
        return super.createHolder(convertView);
    }

    /**
     * Populate components, e.g. Probably using set text, with data
     * @param holder
     * @param item
     */
    @Override
    protected void populateHolder(ViewHolder holder, AttentionPoint item)
    {
        // Filling relies on the holder built by createHolder for the same row.
        super.populateHolder(holder, item);
    }

}
