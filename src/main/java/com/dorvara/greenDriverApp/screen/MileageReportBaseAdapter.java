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
import com.dorvara.greenDriverApp.domain.MileageReport;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Custom adapter for the MileageReport objects
 */
public abstract class MileageReportBaseAdapter extends
		ArrayAdapter<MileageReport> {
	protected List<MileageReport> items;
	protected LayoutInflater inflater;

	public MileageReportBaseAdapter(Context context, int resource,
			List<MileageReport> items) {
		super(context, resource, items);
		this.inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * Each view is created or cached and then populate with the data of each
	 * MileageReport in the list.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A new row stores its holder in the view's tag, and a recycled row reads it back. The tag
		// therefore must always be a ViewHolder.
		if (convertView == null) {
			convertView = createConvertView(parent);
			holder = createHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MileageReport item = items.get(position);
		if (item != null) {
			populateHolder(holder, item);
		}

		return convertView;
	}

	/**
	 * Inflates the view to use in the ArrayAdapter view. It will be cached.
	 * 
	 * @param parent
	 *            the parent view group
	 * @return the inflated view
	 */
	protected View createConvertView(ViewGroup parent) {
		// attachToRoot is false because the ListView adds the row itself. The parent is passed
		// only for layout params.
		View convertView = inflater.inflate(
				R.layout.mileagereport_list_adapter, parent, false);
		return convertView;
	}

	/**
	 * Creates the ViewHolder.
	 * 
	 * @param convertView
	 *            the view holding the holder.
	 * @return The holder acquired for convertView.
	 */
	protected ViewHolder createHolder(final View convertView) {
		// Subclasses that replace the layout must keep all five ids, or the fields below stay
		// null.
		ViewHolder holder = new ViewHolder();
		holder.imageWebview = (WebView) convertView
				.findViewById(R.id.MileageReport_adapter_image);
		holder.uid = (TextView) convertView
				.findViewById(R.id.MileageReport_adapter_uid);
		holder.timestamp = (TextView) convertView
				.findViewById(R.id.MileageReport_adapter_timestamp);
		holder.mileageInKm = (TextView) convertView
				.findViewById(R.id.MileageReport_adapter_mileageInKm);
		holder.litersTanked = (TextView) convertView
				.findViewById(R.id.MileageReport_adapter_litersTanked);
		return holder;
	}

	/**
	 * Populates the holder.
	 * 
	 * @param holder
	 *            the holder to fill
	 * @param item
	 *            the report shown in the row
	 */
	protected void populateHolder(ViewHolder holder, final MileageReport item) {
		// Every field sets its visibility in both branches. Rows are recycled, so without this a
		// row would keep the previous item's visible views.
		if (item.getImageUrl() != null && item.getImageUrl().length() > 0) {
			holder.imageWebview.setVisibility(View.VISIBLE);
			// The WebView takes no focus or clicks, so the row itself stays selectable.
			holder.imageWebview.setFocusable(false);
			holder.imageWebview.setClickable(false);
			// The URL is HTML-escaped before it goes into the src attribute, so quotes in it
			// cannot break the markup. The size is fixed at 50x50 px.
			String htmlSnippet = "<html><head/><body><img height=\"50px\" width=\"50px\" src=\""
					+ TextUtils.htmlEncode(item.getImageUrl()) + "\" /></body></html>";
			holder.imageWebview.loadData(htmlSnippet, "text/html", "utf-8");
		} else {
			holder.imageWebview.setVisibility(View.GONE);
		}

		if (item.getUid() != null) {
			holder.uid.setVisibility(View.VISIBLE);
			holder.uid.setText(item.getUid().toString());
		} else {
			holder.uid.setVisibility(View.GONE);
		}

		if (item.getTimestamp() != null) {

			holder.timestamp.setVisibility(View.VISIBLE);
			holder.timestamp.setText(item.getTimestamp().toString());
		} else {
			holder.timestamp.setVisibility(View.GONE);
		}

		if (item.getMileageInKm() != null) {

			holder.mileageInKm.setVisibility(View.VISIBLE);
			holder.mileageInKm.setText(item.getMileageInKm().toString());
		} else {
			holder.mileageInKm.setVisibility(View.GONE);
		}
		
		if (item.getLitersTanked() != null) {

			holder.litersTanked.setVisibility(View.VISIBLE);
			// "#.##" gives at most two decimals and drops trailing zeros, e.g. 12.5 shows "12.5"
			// and 40.0 shows "40".
			DecimalFormat df = new DecimalFormat("#.##");
			holder.litersTanked.setText(df.format(item.getLitersTanked()));
		} else {
			holder.litersTanked.setVisibility(View.GONE);
		}
	}

	/**
	 * The ViewHolder will cache the fields for each row. Doing so will avoid
	 * the constant repetitive lookups and will improve efficiency and speed up
	 * the rendering of the ListView.
	 */
	protected class ViewHolder {
		protected WebView imageWebview;
		protected TextView uid;
		protected TextView timestamp;
		protected TextView mileageInKm;
		protected TextView litersTanked;
	}

}
