/*
 * Adapts a list of badges to grid cells that show each badge's name and an image. Earned badges
 * show their own image and the rest show a shared locked image. Cells are inflated from the layout
 * id given to the constructor. Each cell keeps a ViewHolder in its view tag, so recycled views
 * skip the findViewById lookups.
 */
package com.dorvara.greenDriverApp.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.Badge;

import java.util.List;

public class BadgeGridAdapter extends ArrayAdapter<Badge>
{
	private Context mContext;

	private List<Badge> inputBadges;
	private int textResourceId;
	private LayoutInflater inflater;

	public BadgeGridAdapter(Context c, int resourceId, List<Badge> newsList)
	{
		super(c, resourceId, newsList);
		mContext = c;
		inputBadges = newsList;
		textResourceId = resourceId;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	
	public int getCount()
	{
		// Count and items are read straight from the list reference held since construction, so
		// later changes to that list appear on the next redraw.
		return inputBadges.size();
	}

	public Badge getItem(int position)
	{
		return inputBadges.get(position);
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder=new ViewHolder();
		// Only a freshly inflated view gets its holder built; a recycled view already carries one
		// in its tag from an earlier call.
		if (convertView == null)
		{
			convertView = inflater.inflate(textResourceId, parent, false);
			
			holder.image=(ImageView)convertView.findViewById(R.id.Badge_gridadapter_thumbNail);
			holder.name=(TextView)convertView.findViewById(R.id.Badge_gridadapter_name);
			
			convertView.setTag(holder);
		}
		else
			holder = (ViewHolder)convertView.getTag();

		Badge currentItem = inputBadges.get(position);
		// A null list entry leaves a recycled cell showing whatever it held before.
		if (currentItem != null && holder != null)
		{
			holder.name.setText(currentItem.getName());
			if (currentItem.getEarned() == Boolean.TRUE)
			{
				holder.image.setImageResource(currentItem.getImageResourceId());
			}
			else
			{
				// Badges not earned yet show the locked image
				holder.image.setImageResource(R.drawable.badge_locked_large);
			}
		}

		return convertView;
	}
	private class ViewHolder
	{
		protected ImageView image;
		protected TextView name;
	}

}
