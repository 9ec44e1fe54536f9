/*
 * Supplies the group-category picker with a fixed list of seven entries. Each entry gets a
 * localized title and description from string resources and carries a GroupCategory constant's
 * string form as its type. Selecting an entry starts GroupStatisticsSelectScreenActivity with that
 * type under the "category" extra. Long clicks do nothing.
 */
package com.dorvara.greenDriverApp.fragment;

import android.content.Intent;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.GroupCategory;
import com.dorvara.greenDriverApp.domain.InformationElement;
import com.dorvara.greenDriverApp.screen.GroupStatisticsSelectScreenActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Subclass of AbstractInformationElementSelectScreenFragment
 * 
 */

public class DriverGroupCategoriesSelectScreenFragment extends 
	AbstractInformationElementSelectScreenFragment {
	
	
	
	@Override
	List<InformationElement> loadAllInfoElementsData(Intent intent) {
		// The list order set by these adds is the order in which the categories appear to the
		// user. The passed intent is not read, so the list is the same on every load.
		List<InformationElement> categories = new ArrayList<InformationElement>();

		categories.add(new InformationElement(this.getResources().getString(R.string.driver_group_category_age),
				this.getResources().getString(R.string.driver_group_category_age_desc), null, null,
				GroupCategory.age.toString()));
		categories.add(new InformationElement(this.getResources().getString(R.string.driver_group_category_car_brand),
				this.getResources().getString(R.string.driver_group_category_car_brand_desc), null, null,
				GroupCategory.carBrand.toString()));
		categories.add(new InformationElement(this.getResources().getString(R.string.driver_group_category_gender),
				this.getResources().getString(R.string.driver_group_category_gender_desc), null, null,
				GroupCategory.gender.toString()));
		categories.add(new InformationElement(this.getResources().getString(R.string.driver_group_category_km_per_year),
				this.getResources().getString(R.string.driver_group_category_km_per_year_desc), null, null,
				GroupCategory.milleage.toString()));
		categories.add(new InformationElement(this.getResources().getString(R.string.driver_group_category_province),
				this.getResources().getString(R.string.driver_group_category_province_desc), null, null,
				GroupCategory.residenceProvince.toString()));
		categories.add(new InformationElement(this.getResources().getString(R.string.driver_group_category_preconfigured),
				this.getResources().getString(R.string.driver_group_category_preconfigured_desc), null, null,
				GroupCategory.preDefined.toString()));
		categories.add(new InformationElement(this.getResources().getString(R.string.driver_group_category_self_defined),
				this.getResources().getString(R.string.driver_group_category_self_defined_desc), null, null,
				GroupCategory.userDefined.toString()));
		
		return categories;
	}

	@Override
	protected void handleClickOnListItem(InformationElement item) {
		
		Intent intent = new Intent(this.getActivity(), GroupStatisticsSelectScreenActivity.class);
		// The extra holds the GroupCategory constant's toString value, so a renamed enum constant
		// changes what the receiving screen gets under "category".
		intent.putExtra("category", item.getType());
		this.startActivity(intent);
	}

	/**
	 * Empty implementation
	 */
	@Override
	protected void handleLongClickOnListItem(InformationElement item) {
	}

}
