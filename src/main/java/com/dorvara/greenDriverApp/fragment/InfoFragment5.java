/*
 * Fills the inherited title, image and content views with the fifth info page's strings and the
 * badge_bestevrouw_large drawable.
 */
package com.dorvara.greenDriverApp.fragment;

import com.dorvara.greenDriverApp.R;

public class InfoFragment5 extends AbstractInfoFragment {

	@Override
	public void refresh() {
		this.title.setText(this.getResources().getString(R.string.info_fragment_five_tittle));
		this.image.setImageResource(R.drawable.badge_bestevrouw_large);
		this.content.setText(this.getResources().getString(R.string.info_fragment_five_desc));
	}
}
