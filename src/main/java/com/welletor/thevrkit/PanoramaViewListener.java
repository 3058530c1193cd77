/*
 * Handles display mode changes of a VrPanoramaView, tracking the previous mode in displayMode,
 * which starts at fullscreen mono; the other callbacks only pass through to the base class.
 */
package com.welletor.thevrkit;

import android.app.Activity;

import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;

public class PanoramaViewListener extends VrPanoramaEventListener
{
	private Activity activity = null;
	private VrPanoramaView panoView = null;
	int displayMode = VrPanoramaView.DisplayMode.FULLSCREEN_MONO;
	
	public PanoramaViewListener(Activity activity, VrPanoramaView panoView)
	{
		this.activity = activity;
		this.panoView = panoView;
	}
	
	@Override
	public void onClick()
	{
		super.onClick();
	}
	
	@Override
	public void onDisplayModeChanged(int newDisplayMode)
	{
		super.onDisplayModeChanged(newDisplayMode);
		
		// leaving stereo mode goes back to fullscreen mono; returning to embedded closes the activity
		if (displayMode == VrPanoramaView.DisplayMode.FULLSCREEN_STEREO)
			panoView.setDisplayMode(VrPanoramaView.DisplayMode.FULLSCREEN_MONO);
		else
		{
			if (newDisplayMode == VrPanoramaView.DisplayMode.EMBEDDED)
				activity.onBackPressed();
		}
		
		// This is updated after the checks so that the branch tests the mode being left. Stereo to
		// embedded requests mono without going back, while mono to embedded calls onBackPressed.
		displayMode = newDisplayMode;
	}
	
	@Override
	public void onLoadError(String errorMessage)
	{
		super.onLoadError(errorMessage);
	}
	
	@Override
	public void onLoadSuccess()
	{
		super.onLoadSuccess();
	}
}
