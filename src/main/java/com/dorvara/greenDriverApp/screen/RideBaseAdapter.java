/*
 * Supplies the shared row logic for ride lists on top of ArrayAdapter. getView inflates a row and
 * its ViewHolder once, stores the holder as the view's tag, and on later calls reuses both for a
 * recycled view. Each row goes through three protected steps, createConvertView, createHolder and
 * populateHolder, and subclasses can override each one separately. The default populateHolder
 * shows every Ride field that is set and hides those that are null, so a reused row does not keep
 * a value from an earlier ride.
 */
package com.dorvara.greenDriverApp.screen;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.Ride;

import java.text.DecimalFormat;
import java.util.List;

public abstract class RideBaseAdapter extends ArrayAdapter<Ride> {
    /**
     * This is the same list handed to ArrayAdapter, and getView reads rows from it directly by
     * position.
     */
    protected List<Ride> items;
    /**
     * Instance initialisers run after the super constructor, so getContext() already returns the
     * context that was passed in.
     */
    protected LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );

    public RideBaseAdapter(Context context, int resource, List<Ride> items) {
        super(context, resource, items);

        this.items = items;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no row to recycle. The holder is built once and kept
        // in the tag, so findViewById is not repeated for reused rows.
        if (convertView == null) {

            convertView = createConvertView(parent);
            holder = createHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item skips binding, so the row keeps whatever a previously bound ride left in the
        // recycled view.
        Ride item = items.get(position);
        if (item != null) {
            populateHolder(holder, item);
        }

        return convertView;
    }

    protected View createConvertView(ViewGroup parent) {
        // attachToRoot is false, so the parent supplies layout parameters but the list adds the
        // row itself.
        View convertView = inflater.inflate(R.layout.ride_list_adapter, parent, false);
        return convertView;
    }

    protected ViewHolder createHolder(View convertView) {
        ViewHolder holder = new ViewHolder();
        holder.scoreImageView = (ImageView) convertView.findViewById(R.id.scoreImageView);
        holder.imageWebview = (WebView) convertView.findViewById(R.id.Ride_adapter_image);
        holder.lastModified = (TextView) convertView.findViewById(R.id.Ride_adapter_lastModified);
        holder.uid = (TextView) convertView.findViewById(R.id.Ride_adapter_uid);
        holder.isActive = (TextView) convertView.findViewById(R.id.Ride_adapter_isActive);
        holder.startDate = (TextView) convertView.findViewById(R.id.Ride_adapter_startDate);
        holder.startAddress = (TextView) convertView.findViewById(R.id.Ride_adapter_startAddress);
        holder.endDate = (TextView) convertView.findViewById(R.id.Ride_adapter_endDate);
        holder.endAddress = (TextView) convertView.findViewById(R.id.Ride_adapter_endAddress);
        holder.score = (TextView) convertView.findViewById(R.id.Ride_adapter_score);
        holder.distanceInKm = (TextView) convertView.findViewById(R.id.Ride_adapter_distanceInKm);
        holder.durationInMinutes = (TextView) convertView.findViewById(R.id.Ride_adapter_durationInMinutes);
        holder.avgSpeedInKmHour = (TextView) convertView.findViewById(R.id.Ride_adapter_avgSpeedInKmHour);
        return holder;
    }

    protected void populateHolder(ViewHolder  holder, Ride item) {
        // The WebView is made non-focusable and non-clickable so that taps go to the list row. The
        // URL is HTML-escaped before it goes into the src attribute, so quotes in it do not end
        // the attribute early.
        if(item.getImageUrl() != null && item.getImageUrl().length() > 0){
            holder.imageWebview.setVisibility(View.VISIBLE);
            holder.imageWebview.setFocusable(false);
            holder.imageWebview.setClickable(false);
            // size 50 x 50:
            String htmlSnippet = "<html><head/><body><img height=\"50px\" width=\"50px\" src=\""+TextUtils.htmlEncode(item.getImageUrl())+"\" /></body></html>";
            holder.imageWebview.loadData(htmlSnippet,"text/html","utf-8");
        }
        else{
            holder.imageWebview.setVisibility(View.GONE);
        }
        // Every field sets both VISIBLE and GONE, because a recycled row may come from a ride
        // where that field was the other way round.
        if (item.getLastModified() != null) {
            holder.lastModified.setVisibility(View.VISIBLE);
            holder.lastModified.setText(item.getLastModified().toString());
        } else {
            holder.lastModified.setVisibility(View.GONE);
        }
        if (item.getUid() != null) {
            holder.uid.setVisibility(View.VISIBLE);
            holder.uid.setText(item.getUid().toString());
        } else {
            holder.uid.setVisibility(View.GONE);
        }
        if (item.getStartDate() != null) {
            holder.startDate.setVisibility(View.VISIBLE);
            holder.startDate.setText(item.getStartDate().toString());
        } else {
            holder.startDate.setVisibility(View.GONE);
        }
        if (item.getStartAddress() != null) {
            holder.startAddress.setVisibility(View.VISIBLE);
            holder.startAddress.setText(item.getStartAddress().toString());
        } else {
            holder.startAddress.setVisibility(View.GONE);
        }
        if (item.getEndDate() != null) {
            holder.endDate.setVisibility(View.VISIBLE);
            holder.endDate.setText(item.getEndDate().toString());
        } else {
            holder.endDate.setVisibility(View.GONE);
        }
        if (item.getEndAddress() != null) {
            holder.endAddress.setVisibility(View.VISIBLE);
            holder.endAddress.setText(item.getEndAddress().toString());
        } else {
            holder.endAddress.setVisibility(View.GONE);
        }

        // Example: 72.456 is shown as 72.46, and whole numbers drop the decimals.
        if (item.getScore() != null) {
            holder.score.setVisibility(View.VISIBLE);
            DecimalFormat df = new DecimalFormat("#.##");
            holder.score.setText(df.format(item.getScore()));
        } else {
            holder.score.setVisibility(View.GONE);
        }

        if (item.getDistanceInMeters() != null) {
            holder.distanceInKm.setVisibility(View.VISIBLE);
            DecimalFormat df = new DecimalFormat("#.##");
            // Converted from stored metres to kilometres, e.g. 1234.567 becomes "1.23" with the
            // default locale's separator.
            holder.distanceInKm.setText(df.format(item.getDistanceInMeters() / 1000.0));
        } else {
            holder.distanceInKm.setVisibility(View.GONE);
        }

        // Shown as a plain number of minutes, whereas RideAdapter converts the value to hours.
        if (item.getDurationInMinutes() != null) {
            holder.durationInMinutes.setVisibility(View.VISIBLE);
            DecimalFormat df = new DecimalFormat("#.##");
            holder.durationInMinutes.setText(df.format(item.getDurationInMinutes()));
        } else {
            holder.durationInMinutes.setVisibility(View.GONE);
        }

        if (item.getAvgSpeedInKmHour() != null) {
            holder.avgSpeedInKmHour.setVisibility(View.VISIBLE);
            DecimalFormat df = new DecimalFormat("#.##");
            holder.avgSpeedInKmHour.setText(df.format(item.getAvgSpeedInKmHour()));
        } else {
            holder.avgSpeedInKmHour.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the views of one inflated row. They are looked up once in createHolder, and the holder
     * is stored as that row's tag. The default binding never writes isActive.
     */
    protected class ViewHolder {
        protected ImageView scoreImageView;
        protected WebView imageWebview;
        protected TextView lastModified;
        protected TextView uid;
        protected TextView isActive;
        protected TextView startDate;
        protected TextView startAddress;
        protected TextView endDate;
        protected TextView endAddress;
        protected TextView score;
        protected TextView distanceInKm;
        protected TextView durationInMinutes;
        protected TextView avgSpeedInKmHour;

    }
}
