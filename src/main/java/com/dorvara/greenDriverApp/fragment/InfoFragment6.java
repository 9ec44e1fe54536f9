/*
 * Fills the inherited title, image and content views with the sixth info page's strings and the
 * badge_ritten_large drawable.
 */
package com.dorvara.greenDriverApp.fragment;

import com.dorvara.greenDriverApp.R;

public class InfoFragment6 extends AbstractInfoFragment {

	@Override
	public void refresh() {
		this.title.setText(this.getResources().getString(R.string.info_fragment_six_tittle));
		this.image.setImageResource(R.drawable.badge_ritten_large);
		this.content.setText(this.getResources().getString(R.string.info_fragment_six_desc));
	}
}
