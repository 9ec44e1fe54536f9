/*
 * Fills the inherited title, image and content views with the fourth info page's strings and the
 * badge_shared_large drawable.
 */
package com.dorvara.greenDriverApp.fragment;

import com.dorvara.greenDriverApp.R;

public class InfoFragment4 extends AbstractInfoFragment {

	@Override
	public void refresh() {
		this.title.setText(this.getResources().getString(R.string.info_fragment_four_tittle));
		this.image.setImageResource(R.drawable.badge_shared_large);
		this.content.setText(this.getResources().getString(R.string.info_fragment_four_desc));
	}
}
