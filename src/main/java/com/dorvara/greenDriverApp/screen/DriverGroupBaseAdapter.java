/*
 * Shows a list of driver groups, building one row per group from the drivergroup_list_adapter
 * layout. getView reuses a recycled row when the list offers one and otherwise inflates a new row
 * through createConvertView and caches its child views in a ViewHolder through createHolder. The
 * holder is stored as the row's tag, so each later reuse skips the view lookups and only runs
 * populateHolder. The class is abstract and its row-building steps are protected, so subclasses
 * can replace inflation, lookup or filling one at a time.
 */
package com.dorvara.greenDriverApp.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.util.Log;

import java.text.DecimalFormat;
import java.util.List;

/**
 * DriverGroupBaseAdapter. This ArrayAdapter implementation inflates drivergroup_list_adapter.xml for each driver group.
 */
public abstract class DriverGroupBaseAdapter extends ArrayAdapter<DriverGroup> {

	/** The items. */
	protected List<DriverGroup> items;

	/** The inflater. */
	protected LayoutInflater inflater;

	/**
	 * Instantiates a new DriverGroup base adapter.
	 * 
	 * @param context the context
	 * @param textViewResourceId the text view resource id
	 * @param items the items
	 */
	public DriverGroupBaseAdapter(final Context context,
			final int textViewResourceId, final List<DriverGroup> items) {
		super(context, textViewResourceId, items);
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Keeps its own reference to the same list given to ArrayAdapter, and getView reads rows
		// from it by position.
		this.items = items;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {

		ViewHolder holder;
		View view;
		// A null convertView means no row is free for reuse, so a new one is inflated and its
		// holder attached as the tag. A reused row already carries the holder that createHolder
		// made for it.
		if (convertView == null) {
			view = createConvertView(parent);
			holder = createHolder(view);
			view.setTag(holder);
		} else {
			Log.i("DriverGroupBaseAdapter", "resUse view");
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		final DriverGroup item = items.get(position);
		// A null entry skips filling, so a reused row keeps whatever the previous group put into
		// it.
		if (item != null) {
			populateHolder(holder, item);
		}
		return view;

	}

	/**
	 * createConvertView. Does the inflation of the xml view file.
	 * 
	 * @param parent the parent
	 * @return the view
	 */
	protected View createConvertView(final ViewGroup parent) {
		View view;
		// Passing the parent gives the row layout params from the list, and false leaves attaching
		// the row to the list itself.
		view = inflater.inflate(R.layout.drivergroup_list_adapter, parent, false);
		Log.i("DriverGroupBaseAdapter", "createConvertView");
		return view;
	}

	/**
	 * createHolder. Inspects the view and populate the holder class with references to the view items of interest.
	 * 
	 * @param view the view
	 * @return the view holder
	 */
	protected ViewHolder createHolder(final View view) {
		Log.i("DriverGroupBaseAdapter", "createHolder");
		// Each child view is found once per inflated row. These lookups are what reuse through the
		// tag saves.
		final ViewHolder holder = new ViewHolder();
		holder.imageWebview = (WebView) view.findViewById(R.id.DriverGroup_adapter_image);
		holder.uid = (TextView) view.findViewById(R.id.DriverGroup_adapter_uid);
		holder.name = (TextView) view.findViewById(R.id.DriverGroup_adapter_name);
		holder.description = (TextView) view.findViewById(R.id.DriverGroup_adapter_description);
		holder.numberOfMembers = (TextView) view.findViewById(R.id.DriverGroup_adapter_numberOfMembers);
		holder.overallScore = (TextView) view.findViewById(R.id.DriverGroup_adapter_overallScore);
		holder.groupCategory = (TextView) view.findViewById(R.id.DriverGroup_adapter_groupCategory);
		holder.isJoinable = (TextView) view.findViewById(R.id.DriverGroup_adapter_isJoinable);
		holder.isPublic = (TextView) view.findViewById(R.id.DriverGroup_adapter_isPublic);
		// The two progress bars and the flag are found here but are not set by this class's
		// populateHolder.
		holder.progressBarGreen = (ProgressBar) view.findViewById(R.id.DriverGroup_adapter_progress_green);
		holder.progressBarWhite = (ProgressBar) view.findViewById(R.id.DriverGroup_adapter_progress_white);
		holder.groupFlag = (ImageView) view.findViewById(R.id.groupFlag);
		return holder;
	}

	/**
	 * populateHolder. Fill the fields of the holder with the properties of the item.
	 * 
	 * @param holder the holder
	 * @param driverGroupInstance the driver group instance
	 */
	protected void populateHolder(final ViewHolder holder, final DriverGroup driverGroupInstance) {
		Log.i("DriverGroupBaseAdapter", "populateHolder");
		// A null or empty image URL hides the WebView, so a reused row does not show the previous
		// group's picture.
		if (driverGroupInstance.getImageUrl() != null && driverGroupInstance.getImageUrl().length() > 0) {
			holder.imageWebview.setVisibility(View.VISIBLE);
			// Keeps the WebView from taking focus and clicks away from the list row.
			holder.imageWebview.setFocusable(false);
			holder.imageWebview.setClickable(false);
			// The image is shown by loading a small HTML page holding a single img tag sized 50 by
			// 50 pixels, with the URL placed in its src attribute.
			final String htmlSnippet = "<html><head/><body><img height=\"50px\" width=\"50px\" src=\"" 
					+ driverGroupInstance.getImageUrl() + "\" /></body></html>";
			holder.imageWebview.loadData(htmlSnippet, "text/html", "utf-8");
		} else {
			holder.imageWebview.setVisibility(View.GONE);
		}
		// Each optional field follows the same pattern: visible with its text when present, GONE
		// when null. Rows are reused, so the visible case is needed as well to show a view that an
		// earlier group had hidden.
		if (driverGroupInstance.getUid() != null) {
			holder.uid.setVisibility(View.VISIBLE);
			holder.uid.setText(driverGroupInstance.getUid().toString());
		} else {
			holder.uid.setVisibility(View.GONE);
		}
		// The name view is always shown, but a null name leaves the text it already had.
		holder.name.setVisibility(View.VISIBLE);
		if (driverGroupInstance.getName() != null) {
			holder.name.setText(driverGroupInstance.getName().toString());
		}
		if (driverGroupInstance.getDescription() != null) {
			holder.description.setVisibility(View.VISIBLE);
			holder.description.setText(driverGroupInstance.getDescription().toString());
		} else {
			holder.description.setVisibility(View.GONE);
		}
		if (driverGroupInstance.getNumberOfMembers() != null) {
			holder.numberOfMembers.setVisibility(View.VISIBLE);
			holder.numberOfMembers.setText(driverGroupInstance.getNumberOfMembers().toString());
		} else {
			holder.numberOfMembers.setVisibility(View.GONE);
		}
		if (driverGroupInstance.getOverallScore() != null) {
			holder.overallScore.setVisibility(View.VISIBLE);
			// The pattern "#.##" keeps at most two decimals and drops trailing zeros, so 3.14159
			// becomes "3.14", 2.5 stays "2.5" and 4.0 becomes "4".
			final DecimalFormat df = new DecimalFormat("#.##");
			holder.overallScore.setText(df.format(driverGroupInstance.getOverallScore()));
		} else {
			holder.overallScore.setVisibility(View.GONE);
		}
		if (driverGroupInstance.getGroupCategory() != null) {
			holder.groupCategory.setVisibility(View.VISIBLE);
			holder.groupCategory.setText(driverGroupInstance.getGroupCategory().toString());
		} else {
			holder.groupCategory.setVisibility(View.GONE);
		}
		if (driverGroupInstance.getIsJoinable() != null) {
			holder.isJoinable.setVisibility(View.VISIBLE);
			holder.isJoinable.setText(driverGroupInstance.getIsJoinable().toString());
		} else {
			holder.isJoinable.setVisibility(View.GONE);
		}
		if (driverGroupInstance.getIsPublic() != null) {
			holder.isPublic.setVisibility(View.VISIBLE);
			holder.isPublic.setText(driverGroupInstance.getIsPublic().toString());
		} else {
			holder.isPublic.setVisibility(View.GONE);
		}
	}


	/**
	 * The Class ViewHolder.
	 */
	protected class ViewHolder {
		
		/** The name. */
		protected TextView name;
		
		/** The uid. */
		protected TextView uid;

		/** The image. */
		protected WebView imageWebview;

		/** The description. */
		protected TextView description;

		/** The numberOfMembers. */
		protected TextView numberOfMembers;

		/** The overallScore. */
		protected TextView overallScore;

		/** The groupCategory . */
		protected TextView groupCategory;

		/** The isJoinable. */
		protected TextView isJoinable;

		/** The isPublic. */
		protected TextView isPublic;
		
		/** The progressBarGreen. */
		protected ProgressBar progressBarGreen;

		/** The progressBarWhite. */
		protected ProgressBar progressBarWhite;
		
		/**
		 * Found by the id groupFlag, unlike the other views, whose ids use the
		 * DriverGroup_adapter_ prefix.
		 */
		protected ImageView groupFlag;
	}

}
