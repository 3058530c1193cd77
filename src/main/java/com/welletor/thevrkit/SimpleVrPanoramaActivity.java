/*
 * Shows one panorama full screen in mono mode. The content URI and input type come from the intent
 * extras, read on creation and again on each new intent. A LoadImageTask opens and decodes the
 * image off the main thread and hands the bitmap to the VrPanoramaView. Rendering and the
 * keep-screen-on flag follow onResume and onPause, and back leads to ShooterActivity when the
 * CALLER extra is shooter.
 */
package com.welletor.thevrkit;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.Window;
import android.view.WindowManager;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import java.io.IOException;
import java.io.InputStream;

public class SimpleVrPanoramaActivity extends Activity {
  private VrPanoramaView panoView;
  private LoadImageTask loadTask;
  Uri equiUri;
  private VrPanoramaView.Options options = new VrPanoramaView.Options();
  String caller = "";
  private Uri imageUri;

  private void loadFromIntent(Intent intent) {
    // Requires an extras bundle that holds an EQUI_PATH string.
    equiUri = Uri.parse(intent.getExtras().getString("EQUI_PATH"));
    imageUri = equiUri;
    // A missing inputType means a mono image.
    options.inputType = intent.getIntExtra("inputType", VrPanoramaView.Options.TYPE_MONO);
    // A load still running from an earlier intent is cancelled before the new one starts.
    if (loadTask != null) {
      loadTask.cancel(true);
    }
    loadTask = new LoadImageTask();
    loadTask.execute(Pair.create(imageUri, options));
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // super.onBackPressed() has already finished this activity; ShooterActivity is started only
    // when CALLER was shooter.
    if(caller.equals("shooter"))
    {
      Intent i = new Intent(SimpleVrPanoramaActivity.this, ShooterActivity.class);
      startActivity(i);
    }
  }

  protected void onCreate(Bundle state) {
    super.onCreate(state);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.viewer);
    Intent intent = getIntent();
    String caller_str = intent.getExtras().getString("CALLER");
    if(caller_str!=null) {caller = caller_str; }
    panoView = (VrPanoramaView) findViewById(R.id.pano_view);
    panoView.setDisplayMode(VrPanoramaView.DisplayMode.FULLSCREEN_MONO);
    panoView.setEventListener(new PanoramaViewListener(this,panoView));
    panoView.setInfoButtonEnabled(false);
    panoView.setFullscreenButtonEnabled(false);
    loadFromIntent(intent);
  }
  protected void onDestroy() { panoView.shutdown(); if (loadTask != null) { loadTask.cancel(true); } super.onDestroy(); }

  /**
   * setIntent keeps getIntent() pointing at the latest intent, and the new image replaces the old
   * one.
   */
  protected void onNewIntent(Intent intent) { setIntent(intent); loadFromIntent(intent); }

  protected void onPause()
  {
    panoView.pauseRendering();
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    super.onPause();
  }

  protected void onResume() {
    super.onResume();
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    panoView.resumeRendering();
  }

  class LoadImageTask extends AsyncTask<Pair<Uri, VrPanoramaView.Options>, Void, Boolean> {
    @Override
    protected Boolean doInBackground(Pair<Uri, VrPanoramaView.Options>... params) {
      VrPanoramaView.Options viewOptions;
      InputStream istr;
      // With no URI, the bundled asset andes.jpg is shown as over-under stereo instead.
      if ((params == null) || (params.length < 1) || (params[0] == null)|| (params[0].first==null)) {
        // No image URI was specified, so we default to showing the sample panorama.

          try
          {
          AssetManager assetManager = getAssets();
           istr = assetManager.open("andes.jpg");
           viewOptions = new VrPanoramaView.Options();
           viewOptions.inputType = VrPanoramaView.Options.TYPE_STEREO_OVER_UNDER;
          }
          catch (IOException e)
          {
          return false;
          }
      }
      else
      {
        try
        {
         istr = getContentResolver().openInputStream(params[0].first);
         viewOptions = params[0].second;
        } catch (IOException e)
        {
          return false;
        }
      }
      // Runs on the task's background thread. A failure while closing the stream is ignored, since
      // the image has already been loaded.
      panoView.loadImageFromBitmap(BitmapFactory.decodeStream(istr), viewOptions);
      try
      {
        istr.close();
      } catch (IOException e)
      {
      }
      return true;
    }
  }
}
