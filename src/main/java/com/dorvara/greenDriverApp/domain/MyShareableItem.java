/*
 * Extends ShareableItem by passing title, text and url to its constructor, and also keeps the
 * Activity the share began from and a ShareType, both read-only after construction.
 */
package com.dorvara.greenDriverApp.domain;

import android.app.Activity;

public class MyShareableItem extends ShareableItem
{
	static final long serialVersionUID = 1L;
	
	private Activity startedFrom = null;
	private ShareType type = ShareType.unknown;
	
	public MyShareableItem(Activity startedFrom, ShareType type, String title, String text, String url)
	{
		super(title, text, url);
		
		this.startedFrom = startedFrom;
		this.type  = type;
	}
	
	public Activity getStartedFrom()
	{
		return this.startedFrom;
	}	

	public ShareType getType()
	{
		return this.type;
	}
}
