package com.dorvara.greenDriverApp.screen;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.InformationElement;

import java.util.List;

/**
 * ArrayAdapter for InformationElement rows using a view holder; subclasses may override the
 * layout, holder and populate hooks, and they must stay consistent with each other.
 */
public abstract class InformationElementBaseAdapter extends ArrayAdapter<InformationElement> {

    protected LayoutInflater inflater;
    protected List<InformationElement> items;
    
    /**
     * Caches a row's child views so findViewById runs once per inflated row, not once per bind.
     */
    protected class ViewHolder {
        protected WebView imageWebview;
        protected TextView infoTitle;
        protected TextView infoSubTitle;
        protected TextView infoDetails;
        protected TextView infoUrl;
        protected TextView type;
    }
    
    public InformationElementBaseAdapter(Context context, int textViewResourceId,
            List<InformationElement> objects) {
        super(context, textViewResourceId, objects);
        this.inflater = (LayoutInflater) this.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.items = objects;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Check if an existing view is being reused, otherwise inflate the view.

        if (convertView == null) {
            convertView = createConvertView(parent);
            holder = createHolder(convertView);
            // The holder is stored as the row's tag here because recycled rows get it back through
            // getTag below.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Populate the data into the template view using the data key.

        InformationElement item = this.items.get(position);
        // A null item leaves the row as it was bound before, so a recycled row keeps its earlier
        // contents.
        if (item != null) {
            populateHolder(holder, item);

        }
        return convertView;
    }

    /**
     * Inflate the row layout so we can access the views inside. Override this method to
     * create your own layout and holder
     */
    protected View createConvertView(ViewGroup parent) {
        // The parent supplies layout parameters; attachToRoot is false because the list adds the
        // row itself.
        View convertView = this.inflater.inflate(R.layout.informationelement_list_adapter,
                parent, false);
        return convertView;
    }

    /**
     * find all view elements that need to be populated and place them in the holder.
     * Override this method if you have changed the layout of the row
     */
    protected ViewHolder createHolder(View convertView) {
        // The ids looked up here must exist in the layout from createConvertView; changing one
        // hook means changing the other.
        ViewHolder holder = new ViewHolder();
        holder.imageWebview = (WebView) convertView.findViewById(R.id.InformationElement_adapter_image);
        holder.infoTitle = (TextView) convertView.findViewById(R.id.InformationElement_adapter_infoTitle);
        holder.infoSubTitle = (TextView) convertView.findViewById(R.id.InformationElement_adapter_infoSubTitle);
        holder.infoDetails = (TextView) convertView.findViewById(R.id.InformationElement_adapter_infoDetails);
        holder.infoUrl = (TextView) convertView.findViewById(R.id.InformationElement_adapter_infoUrl);
        holder.type = (TextView) convertView.findViewById(R.id.InformationElement_adapter_type);

        return holder;
    }

    /**
     * populate all view elements with data from the domain object
     */
    protected void populateHolder(ViewHolder holder, InformationElement item) {
        // The image view is shown only for a non-null, non-empty URL.
        if (item.getImageUrl() != null && item.getImageUrl().length() > 0) {
            holder.imageWebview.setVisibility(View.VISIBLE);
            // Neither focusable nor clickable, so taps reach the list row instead of the web view.
            holder.imageWebview.setFocusable(false); // cannot be focused
            holder.imageWebview.setClickable(false); // cannot be clicked
            // escape the url so it cannot break out of the src attribute
            String htmlSnippet = "<html><head/><body><img height=\"50px\" width=\"50px\" src=\"" + TextUtils.htmlEncode(item.getImageUrl()) + "\" /></body></html>";
            holder.imageWebview.loadData(htmlSnippet, "text/html", "utf-8");
        } else {
           holder.imageWebview.setVisibility(View.GONE); 
        }
        // Every field is set to VISIBLE or GONE on each bind because a recycled row may still
        // carry the state of another item.
        if (item.getInfoTitle() != null) {
            holder.infoTitle.setVisibility(View.VISIBLE);
            holder.infoTitle.setText(item.getInfoTitle().toString());
        } else {
            holder.infoTitle.setVisibility(View.GONE);
        }
        if (item.getInfoSubTitle() != null) {
            holder.infoSubTitle.setVisibility(View.VISIBLE);
            holder.infoSubTitle.setText(item.getInfoSubTitle().toString());
        } else {
            holder.infoSubTitle.setVisibility(View.GONE);
        }
        if (item.getInfoDetails() != null) {
            holder.infoDetails.setVisibility(View.VISIBLE);
            holder.infoDetails.setText(item.getInfoDetails().toString());
        } else {
            holder.infoDetails.setVisibility(View.GONE);
        }
        if (item.getInfoUrl() != null) {
            holder.infoUrl.setVisibility(View.VISIBLE);
            holder.infoUrl.setText(item.getInfoUrl().toString());
        } else {
            holder.infoUrl.setVisibility(View.GONE);
        }
        if (item.getType() != null) {
            holder.type.setVisibility(View.VISIBLE);
            holder.type.setText(item.getType().toString());
        } else {
            holder.type.setVisibility(View.GONE);
        }
    }
}
