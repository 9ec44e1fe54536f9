/*
 * Fills the inherited title, image and content views with the third info page's strings and the
 * badge_bonus_large drawable.
 */
package com.dorvara.greenDriverApp.fragment;

import com.dorvara.greenDriverApp.R;

public class InfoFragment3 extends AbstractInfoFragment {

	@Override
	public void refresh() {
		this.title.setText(this.getResources().getString(R.string.info_fragment_three_tittle));
		this.image.setImageResource(R.drawable.badge_bonus_large);
		this.content.setText(this.getResources().getString(R.string.info_fragment_three_desc));
	}
}
