/*
 * Inflates the info_fragment layout and exposes its title, image and content widgets to
 * subclasses, which fill them in; no data is loaded here.
 */
package com.dorvara.greenDriverApp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.util.Log;

public abstract class AbstractInfoFragment extends BaseFragment
{
	protected TextView title = null;
	protected ImageView image = null;
	protected TextView content = null;

	public AbstractInfoFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
        View v = null;
		// With a null container nothing is inflated, so all three widget fields stay null.
		if (container == null) 
		{
			v = null;	
		}
		else
		{
			Log.i(LOG_TAG, "onCreateView");
		    v = inflater.inflate(R.layout.info_fragment, container, false);
		    
			title = (TextView) v.findViewById(R.id.infoTitle);
			image = (ImageView) v.findViewById(R.id.infoImage);
			content = (TextView) v.findViewById(R.id.infoContent);
		}
		return v;
	}
}
