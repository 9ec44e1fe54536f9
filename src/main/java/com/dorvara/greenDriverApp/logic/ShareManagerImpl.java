/*
 * Shares content through Android's ACTION_SEND chooser. Most methods capture the given view as a
 * PNG in the app's external files directory and share that image with a subject. shareDriver and
 * shareMileageReport send a fixed subject and text instead. Each image share first increments a
 * counter kept in shared preferences under "currentShareCount", and every chooser is started with
 * SHARE_ACTION_ID as the request code.
 */
package com.dorvara.greenDriverApp.logic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.dorvara.greenDriverApp.domain.Badge;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.domain.DriverProfit;
import com.dorvara.greenDriverApp.domain.MileageReport;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Class for sharing results through Android's sharing functionality
 * 
 */
public class ShareManagerImpl implements ShareManager {

	private static final String LOG_TAG =  ShareManagerImpl.class.getSimpleName();
	
	@Override
	public void shareApp(Activity theActivity, View theView, Driver me) {
		// Each image kind writes to its own fixed file name, so a new share of the same kind
		// overwrites the previous file.
		shareRichContext(theActivity, "Whoosz app", null, "WhooshApp.png", theView);
	}

	@Override
	public void shareDriver(Activity theActivity, View theView, Driver me) {
		// Sends plain text only; no screenshot is taken and the share counter is not incremented.
		shareTextContext(theActivity, "I am using Whoosz", "Look at http://www.app-site.example for more details. Best regards.");
	}

	@Override
	public void shareProfit(Activity theActivity, View theView,
			DriverProfit theProfit) {
		shareRichContext(theActivity, "Whoosz profit", null, "DriverProfit.png", theView);
	}

	@Override
	public void shareRide(Activity theActivity, View theView, Ride theRide) {
		shareRichContext(theActivity, "Whoosz ride", null, "Ride.png", theView);
	}

	@Override
	public void shareMileageReport(Activity theActivity, View theView, MileageReport theMileageReport) {
		shareTextContext(theActivity, "Mileage report", "Look at http://www.app-site.example for more details. Best regards.");
	}

	@Override
	public void shareGroup(Activity theActivity, View theView, DriverGroup theGroup) {
		shareRichContext(theActivity, "Whoosz group", null, "Group.png", theView);
	}

	@Override
	public void shareBadge(Activity theActivity, View theView, Badge theBadge) {
		shareRichContext(theActivity, "Whoosz badge", null, "Badge.png", theView);
	}
	
	/**
	 * Plain-text share with a subject and a body, opened through a chooser with a fixed title.
	 */
	private void shareTextContext(Activity theActivity, String theSubject, String theText) {
		Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, theSubject);
        share.putExtra(Intent.EXTRA_TEXT, theText);
        theActivity.startActivityForResult(Intent.createChooser(share, "Select your medium"), SHARE_ACTION_ID);
	}
	
	/**
	 * Renders the view into a new ARGB_8888 bitmap of its measured size. The view must already be
	 * measured with non-zero width and height, because createBitmap rejects zero dimensions. The
	 * background is drawn first, or white when there is none, so transparent parts of the view
	 * come out white in the image.
	 */
	public Bitmap getBitmapFromView(View view) {
	    //Define a bitmap with the same size as the view
	    Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
	    //Bind a canvas to it
	    Canvas canvas = new Canvas(returnedBitmap);
	    //Get the view's background
	    Drawable bgDrawable =view.getBackground();
	    if (bgDrawable!=null) {
	        //has background drawable, then draw it on the canvas
	        bgDrawable.draw(canvas);
	    } else{
	         //does not have background drawable, then draw white background on the canvas
	        canvas.drawColor(Color.WHITE);
	    }
	    // draw the view on the canvas
	    view.draw(canvas);
	    //return the bitmap
	    return returnedBitmap;
	}
	
	
	
	private void shareRichContext(Activity theActivity, String theSubject, String theText, String theSimpleFilename, View theView) {
		Log.i(LOG_TAG, "Sharing subject " + theSubject + " with image-filename " + theSimpleFilename);
		// Increment the sharecount
		SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(theActivity);
		Integer currentShareCount = sharedPreferencesUtil.getIntegerSharedPreference("currentShareCount");
		// The counter is incremented before the capture, so it also counts shares that fail later.
		currentShareCount = currentShareCount + 1;
		sharedPreferencesUtil.saveSharedPreference("currentShareCount", currentShareCount);
		// Share with external app
		try {
	        Bitmap screenShot = getBitmapFromView(theView);
	        // getExternalFilesDir may return null when external storage is unavailable; the
	        // resulting exception, like any failure below, is caught and only printed, so no
	        // chooser appears.
	        File dir = theActivity.getExternalFilesDir(null);
	        String pathName =  dir.getAbsolutePath() + File.separator + theSimpleFilename;
	        Log.i(LOG_TAG, "Sharing subject " + theSubject + " as screen-shot with filename " + pathName);
	        FileOutputStream out = new FileOutputStream(pathName);
	        // PNG is lossless, so the quality value 90 has no effect on the output.
	        screenShot.compress(Bitmap.CompressFormat.PNG, 90, out);
	        out.flush();
	        out.close();
	        Intent intent = new Intent(Intent.ACTION_SEND);
	        intent.setType("image/png");
	        // The stream extra points at the file just written, so that file must still exist when
	        // the chosen app reads it.
	        Uri imageUri = Uri.fromFile(new File(pathName));
	        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
	        intent.putExtra(Intent.EXTRA_SUBJECT, theSubject);
	        theActivity.startActivityForResult(Intent.createChooser(intent, "Select your medium"), SHARE_ACTION_ID);
	      }catch(Exception e){
	    	  e.printStackTrace();
	      }
	}

}
