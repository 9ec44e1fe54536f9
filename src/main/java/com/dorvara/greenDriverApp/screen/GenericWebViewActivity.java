/*
 * Shows a web page in a full-screen WebView. The URL comes from the TURIEN_URL intent extra, or is
 * the fixed site address when the showWebsite extra is present. With neither extra, nothing is
 * loaded.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.dorvara.greenDriverApp.R;

public class GenericWebViewActivity extends Activity {

	/**
	 * Web view.
	 */
	private WebView webview;
	
	/**
	 * URL which has to be displayed.
	 */
	private String webSummary;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, and Android throws if they are
		// requested afterwards.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.genericwebviewscreen);
		webview = (WebView) findViewById(R.id.webview);
		
		// TURIEN_URL takes precedence when both extras are present.
		if (getIntent().hasExtra("TURIEN_URL")) {				
			webSummary = getIntent().getExtras().getString("TURIEN_URL"); 
		} else  if (getIntent().hasExtra("showWebsite")) {				
			webSummary = "http://www.driverapp.example/"; 
		} 
		if (webview != null && webSummary != null) {
			// JavaScript is turned on before the page loads.
			webview.getSettings().setJavaScriptEnabled(true);
			webview.loadUrl(webSummary);
		}
	}

}
