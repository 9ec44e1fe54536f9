/*
 * Inherits inflation and holder lookup unchanged and only changes row filling. populateHolder
 * first lets the base fill every field, then hides the image and uid, reformats the timestamp
 * through TimeUtil.formatMinute and folds liters into the mileage text.
 */
package com.dorvara.greenDriverApp.screen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvara.greenDriverApp.domain.MileageReport;
import com.dorvara.greenDriverApp.util.TimeUtil;

import java.util.List;

public class MileageReportAdapter extends MileageReportBaseAdapter {

	public MileageReportAdapter(Context context, int resource,
			List<MileageReport> items) {
		super(context, resource, items);

	}

	@Override
	protected View createConvertView(ViewGroup parent) {
		return super.createConvertView(parent);
	}

	@Override
	protected ViewHolder createHolder(View convertView) {
		return super.createHolder(convertView);
	}

	@Override
	protected void populateHolder(ViewHolder holder, MileageReport item) {
		super.populateHolder(holder, item);

		// These settings run after super.populateHolder, so they override whatever visibility the
		// base set.
		holder.imageWebview.setVisibility(View.GONE);
		holder.uid.setVisibility(View.GONE);

		if (item.getTimestamp() != null) {
			holder.timestamp.setVisibility(View.VISIBLE);
			String timestamp = TimeUtil.formatMinute(item.getTimestamp().getTime());
			holder.timestamp.setText(timestamp + "");
		} else {
			holder.timestamp.setVisibility(View.GONE);
		}

		// Liters stay hidden here because they appear inside the mileage line. For example,
		// mileage 12345 with 42.6 liters gives "12345 , 43 Liters", and null liters give "12345 ,
		// ? Liters".
		holder.litersTanked.setVisibility(View.GONE);

		if (item.getMileageInKm() != null) {
			holder.mileageInKm.setVisibility(View.VISIBLE);

			if (item.getLitersTanked() != null) {
				holder.mileageInKm.setText(item.getMileageInKm().toString()
						+ " , " + Math.round(item.getLitersTanked().doubleValue())
						+ " Liters");
			} else {
				holder.mileageInKm.setText(item.getMileageInKm().toString()
						+ " , " + "?" + " Liters");
			}
		} else {
			holder.mileageInKm.setVisibility(View.GONE);
		}
	}

}
