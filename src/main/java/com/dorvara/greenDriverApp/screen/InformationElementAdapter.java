package com.dorvara.greenDriverApp.screen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvara.greenDriverApp.domain.InformationElement;

import java.util.List;

/**
 * Row adapter that keeps only the image, title and subtitle visible.
 */
public class InformationElementAdapter extends InformationElementBaseAdapter {

    public InformationElementAdapter(Context context, int textViewResourceId,
            List<InformationElement> objects) {
        super(context, textViewResourceId, objects);
    }

    protected View createConvertView(ViewGroup parent) {
        // Inflate the row layout so we can access the views inside.
        View convertView = super.createConvertView(parent);
        return convertView;
    }

    protected ViewHolder createHolder(View convertView) {
        // find all view elements that need to be populated and place them in the holder.
        ViewHolder holder = super.createHolder(convertView);
        return holder;
    }

    protected void populateHolder(ViewHolder holder, InformationElement item) {
        // The base class first sets each field to visible or gone; the hiding below must come
        // after this call or it would be undone.
        super.populateHolder(holder, item);
        
        // do extra changes
        holder.infoDetails.setVisibility(View.GONE);
        holder.infoUrl.setVisibility(View.GONE);
        holder.type.setVisibility(View.GONE);
    }

}
