/*
 * Adapts a list of badges to image-only cells, showing each earned badge's own image and the
 * locked image for the rest. Each new cell is inflated from the layout id given to the
 * constructor. Its ImageView is kept in a tag container, so recycled cells are refilled without
 * another lookup.
 */
package com.dorvara.greenDriverApp.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.Badge;

import java.util.List;

public class BadgeImageAdapterNoText extends ArrayAdapter<Badge>
{
	private Context mContext;
	private List<Badge> inputBadges;
	private LayoutInflater inflater;
	private int textViewRespiurceId;

	public BadgeImageAdapterNoText(Context c, int textViewResourceId, List<Badge> objects)
	{
		super(c, textViewResourceId, objects);
		mContext = c;
		inputBadges = objects;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.textViewRespiurceId = textViewResourceId;
	}
	public int getCount()
	{
		return inputBadges.size();
	}

	public Badge getItem(int position)
	{
		return inputBadges.get(position);
	}

	public long getItemId(int position)
	{
		// Every position reports id 0, so item ids cannot tell badges apart.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		BadgeImageContainer container = new BadgeImageContainer();

		if (convertView == null)
		{
			convertView = inflater.inflate(textViewRespiurceId, parent, false);

			container.badgeImage=(ImageView)convertView.findViewById(R.id.Badge_gridadapter_thumbNail);

			convertView.setTag(container);
		}
		else
			container = (BadgeImageContainer)convertView.getTag();


		Badge currentItem = inputBadges.get(position);
		if (currentItem != null && container != null)
		{
			// Anything but an earned flag of true falls through to the locked image.
			if (currentItem.getEarned() == Boolean.TRUE)
			{
				container.badgeImage.setImageResource(currentItem.getImageResourceId());
			}
			else
			{
				container.badgeImage.setImageResource(R.drawable.badge_locked_large);
			}
		}

		return convertView;
	}

	/**
	 * Holds the cell's ImageView, so it is found once per inflated view and reached through the
	 * view tag afterwards.
	 */
	class BadgeImageContainer
	{
		ImageView badgeImage;
	}

}
