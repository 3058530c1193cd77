/*
 * Adds one file to the system media index: the constructor opens a MediaScannerConnection with
 * itself as client, the connected callback scans the stored path with no MIME type, and scan
 * completion closes the connection.
 */
package com.welletor.dmd_lib;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.MediaScannerConnectionClient;
import android.net.Uri;

/**
 * Helper class for scanning media files into the system gallery
 * */
class MediaScanHelper implements MediaScannerConnectionClient {

	private MediaScannerConnection mediaScanner;
	private String filePath;

	public MediaScanHelper(Context ctxt, String filePath)
	{
		this.filePath = filePath;
		mediaScanner = new MediaScannerConnection(ctxt, this);

		if(mediaScanner != null)
		{
			if(ctxt != null)
			{
				try
				{
					// Any exception from connect is swallowed, and then no scan runs.
					mediaScanner.connect();
				}
				catch(Exception e)
				{

				}

			}
		}
	}

	@Override
	public void onMediaScannerConnected() {
		mediaScanner.scanFile(filePath,  null);		
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		mediaScanner.disconnect();
	}	
}
