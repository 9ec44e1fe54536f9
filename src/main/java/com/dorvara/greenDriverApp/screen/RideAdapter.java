/*
 * Customises the ride list rows of RideBaseAdapter by overriding only the binding step. Row
 * inflation and holder lookup are passed straight to the base class, while populateHolder writes a
 * short summary of each ride. The summary is start time, duration in readable hours, a start > end
 * route, distance in kilometres and a score with a coloured result image, and the base class's
 * other fields are hidden.
 */
package com.dorvara.greenDriverApp.screen;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.util.TimeUtil;

import java.text.DecimalFormat;
import java.util.List;

public class RideAdapter extends RideBaseAdapter {
    /**
     * Rounds scores to whole numbers with half-even rounding, so 72.5 becomes "72".
     */
    private static final DecimalFormat scoreFormat = new DecimalFormat("#");
    private static final DecimalFormat distanceFormat = new DecimalFormat("#.##");
    /**
     * Used for resource strings and for the hour formatting in populateHolder.
     */
    private Context context;

    public RideAdapter(Context context, int resource, List<Ride> items) {
        super(context, resource, items);
        this.context = context;
    }

    /**
     * Behaves exactly like the base method.
     */
    protected View createConvertView(ViewGroup parent) {
        return super.createConvertView(parent);
    }

    protected ViewHolder createHolder(View convertView) {
        return super.createHolder(convertView);
    }

    /**
     * This replaces the base binding completely. Each field gets both its shown and hidden state
     * because rows are recycled. endAddress only shows the end coordinates of a ride without an
     * end address, and is hidden otherwise.
     */
    protected void populateHolder(RideBaseAdapter.ViewHolder holder, Ride item) {
        if (item != null) {
            // Hide most of these fields:
            holder.imageWebview.setVisibility(View.GONE);
            holder.lastModified.setVisibility(View.GONE);
            holder.uid.setVisibility(View.GONE);
            holder.isActive.setVisibility(View.GONE);
            holder.endDate.setVisibility(View.GONE);
            holder.avgSpeedInKmHour.setVisibility(View.GONE);

            holder.startDate.setVisibility(View.VISIBLE);
            // The start time row always shows, with a question mark when the date is missing.
            if (item.getStartDate() != null) {
                String timestamp = TimeUtil.formatMinute(item.getStartDate().getTime());
                holder.startDate.setText("" + timestamp);
            } else {
                holder.startDate.setText("?");
            }

            if (item.getDurationInMinutes() != null) {
                holder.durationInMinutes.setVisibility(View.VISIBLE);
                // Minutes are turned into hours before formatting, so 90 becomes 1.5.
                holder.durationInMinutes.setText(TimeUtil.formatHourReadable(item.getDurationInMinutes() / 60.0d, context));
            } else {
                holder.durationInMinutes.setVisibility(View.GONE);
            }

            if (item.getStartAddress() != null) {
                holder.startAddress.setVisibility(View.VISIBLE);
                if (item.getEndAddress() != null) {
                    holder.startAddress.setText(item.getStartAddress().toString() + " > " + item.getEndAddress().toString());
                } else {
                    holder.startAddress.setText(item.getStartAddress().toString() + " > ?");
                }
            } else {
                holder.startAddress.setVisibility(View.GONE);
            }

            // Without a start address, the start point's coordinates replace the route text,
            // joined by a dash, for example 52.1-4.3. This runs after the address branch so it can
            // show the view that branch hid.
            if (item.getStartAddress() == null && item.getStartPoint() != null) {
                holder.startAddress.setText(item.getStartPoint().getLatitude() + "-" + item.getStartPoint().getLongitude());
                holder.startAddress.setVisibility(View.VISIBLE);
            }

            // endAddress stays hidden whenever an end address exists, because that address is
            // already part of the route text.
            if (item.getEndAddress() == null && item.getEndPoint() != null) {
                holder.endAddress.setText(item.getEndPoint().getLatitude() + "-" + item.getEndPoint().getLongitude());
                holder.endAddress.setVisibility(View.VISIBLE);
            } else {
                holder.endAddress.setVisibility(View.GONE);
            }

            holder.distanceInKm.setVisibility(View.VISIBLE);
            // Only positive distances are formatted; zero or a missing value shows a question
            // mark. Example: 2500 metres gives 2.5 km.
            if (item.getDistanceInMeters() != null && item.getDistanceInMeters() > new Double(0)) {
                String formattedString = distanceFormat.format(item.getDistanceInMeters() / 1000);
                if (formattedString != null) {
                    holder.distanceInKm.setText(context.getResources().getString(R.string.rideAdapter_distance) + " " + formattedString + " km");
                }
            } else {
                holder.distanceInKm.setText(context.getResources().getString(R.string.rideAdapter_distance) + " ?");
            }
            holder.score.setVisibility(View.VISIBLE);
            if (item.getScore() == null) {
                holder.score.setText("?");
                holder.score.setTextColor(Color.BLACK);
                holder.scoreImageView.setImageResource(R.drawable.result_white);
            } else {
                // White text sits on the coloured result image, and the below-1 case switches back
                // to black on white.
                holder.score.setTextColor(Color.WHITE);
                // null values have already been filtered out:
                double roundedOffScore = 0;
                if (item.getScore() != null) {
                    roundedOffScore = item.getScore();
                }
                holder.score.setText(scoreFormat.format(roundedOffScore));
                // The band is chosen from the unrounded score, so 69.6 is shown as 70 but gets the
                // orange image. Any score below 1 replaces the number with a dash.
                if (roundedOffScore < 1.0) {
                    holder.score.setText("-");
                    holder.score.setTextColor(Color.BLACK);
                    holder.scoreImageView.setImageResource(R.drawable.result_white);
                } else if (roundedOffScore < 50.0) {
                    holder.scoreImageView.setImageResource(R.drawable.result_red);
                } else if (roundedOffScore < 70.0) {
                    holder.scoreImageView.setImageResource(R.drawable.result_orange);
                } else {
                    holder.scoreImageView.setImageResource(R.drawable.result_green);
                }
            }
        }
    }
}
