/*
 * Fills the inherited title, image and content views with the second info page's strings and the
 * badge_tankbeurt1_large drawable.
 */
package com.dorvara.greenDriverApp.fragment;

import com.dorvara.greenDriverApp.R;

public class InfoFragment2 extends AbstractInfoFragment {

	@Override
	public void refresh() {
		this.title.setText(this.getResources().getString(R.string.info_fragment_two_tittle));
		this.image.setImageResource(R.drawable.badge_tankbeurt1_large);
		this.content.setText(this.getResources().getString(R.string.info_fragment_two_desc));
	}
}
