/*
 * Holds three strings that the constructor sets once and the getters return unchanged; any of them
 * may be null. Serializable, so an instance can be written into a Bundle.
 */
package com.dorvara.greenDriverApp.domain;

import java.io.Serializable;

/**
 * Title, text and address of something the user shares.
 */
public class ShareableItem implements Serializable
{
	/**
	 * A fixed value keeps older serialized forms readable as long as the three fields keep their
	 * names and types.
	 */
	static final long serialVersionUID = 1L;

	private String title = null;
	private String text = null;
	private String url = null;

	public ShareableItem(String title, String text, String url)
	{
		this.title = title;
		this.text = text;
		this.url = url;
	}

	public String getTitle()
	{
		return this.title;
	}

	public String getText()
	{
		return this.text;
	}

	public String getUrl()
	{
		return this.url;
	}
}
