package com.dorvara.greenDriverApp.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.AttentionPoint;

import java.util.List;

/**
 * Array adapter which can be used in conjunction with a Listview.
 * It provides an array of objects so that a ListView can properly
 * display them. Note: All screen element Id references should be (overridden
 * in a component specific override of this class!
 */
public abstract class AttentionPointBaseAdapter extends ArrayAdapter<AttentionPoint> {

    /**
     * Field initialisers run after the super constructor, so getContext() already returns the
     * context here.
     */
    protected LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    protected List<AttentionPoint> items;

    public AttentionPointBaseAdapter(Context context, int resource, List<AttentionPoint> items) {
        super(context, resource, items);

        // getView reads rows from this field by position, not through getItem.
        this.items = items;
    }

    /**
     * Final assembly of each attention point screen component.
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // If the view is not re-used, initialize it
        if (convertView == null) {
            // Create the main view container
            convertView = createConvertView(parent);
            // The holder is stored as the tag, so a reused row must always carry a ViewHolder.
            holder = createHolder(convertView);
            convertView.setTag(holder);
        }
        // If re-used, retrieve the holder to repopulate it with our data
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        AttentionPoint item = items.get(position);
        // A null entry skips filling, so a reused row keeps whatever it showed before.
        if (item != null) {
            populateHolder(holder, item);
        }

        return convertView;
    }

    /**
     * Create a new view for the attention point
     * @param parent
     * @return
     */
    protected View createConvertView(ViewGroup parent)
    {
        // With attachToRoot false the parent only supplies layout parameters; the list adds the
        // row itself.
        View convertView = inflater.inflate(R.layout.attentionpoint_list_adapter, parent, false);
        return convertView;
    }


    /**
     * Create a store for references to all screen component
     * @param convertView
     * @return
     */
    protected ViewHolder createHolder(View convertView)
    {
        ViewHolder holder = new ViewHolder();
        // These ids must exist in the layout inflated by createConvertView.
        holder.addressLine = (TextView) convertView.findViewById(R.id.AttentionPoint_adapter_addressLine);
        holder.numberOfOccurrences = (TextView) convertView.findViewById(R.id.AttentionPoint_adapter_numberOfOccurrences);
        holder.localityLine = (TextView) convertView.findViewById(R.id.AttentionPoint_adapter_locality);
        return holder;
    }

    /**
     * Populate components, e.g. Probably using set text, with data
     * @param holder
     * @param item
     */
    protected void populateHolder(ViewHolder holder, AttentionPoint item)
    {
        if (item != null) {
            holder.addressLine.setText(item.getAddressLine());
            holder.localityLine.setText(item.getLocality());
            // Rows are reused, so visibility is set in both branches; GONE also removes the space
            // the count took.
            if (item.getNumberOfOccurrences() != null) {
                holder.numberOfOccurrences.setVisibility(View.VISIBLE);
                holder.numberOfOccurrences.setText(item.getNumberOfOccurrences().toString());
            } else {
                holder.numberOfOccurrences.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Screen component store for Attention Point row
     */
    protected class ViewHolder {
        protected TextView addressLine;
        protected TextView localityLine;
        protected TextView numberOfOccurrences;
    }

}
