/*
 * Fills the inherited title, image and content views with the first info page's strings and the
 * badge_welkom_large drawable.
 */
package com.dorvara.greenDriverApp.fragment;

import com.dorvara.greenDriverApp.R;

public class InfoFragment1 extends AbstractInfoFragment {

	@Override
	public void refresh() {
		this.title.setText(this.getResources().getString(R.string.info_fragment_one_tittle));
		this.image.setImageResource(R.drawable.badge_welkom_large);
		this.content.setText(this.getResources().getString(R.string.info_fragment_one_desc));
	}
}
