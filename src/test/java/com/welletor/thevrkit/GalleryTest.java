/*
 * Drives the Gallery activity under Robolectric over a media provider set up in the test.
 * SavedPanoramas.save stores a photo of one colour with a date and an optional position in an
 * album; open builds the activity and idles the main looper so the list is filled, and click and
 * answerDeleteQuestion act on a row or the latest dialog, then idle again. The tests check which
 * photos are listed and in what order, the intents started for view, share, map and back, and a
 * delete that needs the user's leave.
 */
package com.welletor.thevrkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welletor.host.MediaProviderStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /** The media provider as Android 10+ has it for a photo the app no longer owns: a delete first needs the user's leave. */
    public static class GuardedMediaProvider extends MediaProviderStandIn {
        /**
         * Set only by the test: while false, every delete throws instead of removing the row.
         */
        boolean leaveGiven;

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            if (!leaveGiven) {
                // The action the exception offers carries this intent; the test sees the gallery's
                // request for it through its request code.
                PendingIntent ask = PendingIntent.getActivity(getContext(), 0, new Intent("ask"), PendingIntent.FLAG_IMMUTABLE);
                throw new RecoverableSecurityException(new SecurityException("not the owner"), "Delete?",
                        new RemoteAction(Icon.createWithBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)),
                                "Allow", "Allow", ask));
            }
            return super.delete(uri, selection, selectionArgs);
        }
    }

    /**
     * Latitude and longitude as degree, minute and second rationals: 48 + 51/60 + 24/3600 ≈
     * 48.8567 and 2 + 21/60 = 2.35, the values pinShowsThePhotoOnTheMap expects.
     */
    private static final String[] PARIS = { "48/1,51/1,24/1", "2/1,21/1,0/1" };

    private Context context;
    private Uri older;
    private Uri newer;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Two photos go to the panorama album, the older one with a position, and one to the originals
     * album, which the gallery must not list.
     */
    private void saveTwoCapturesAndAnOriginal() throws Exception {
        older = SavedPanoramas.save(context, SavedPanoramas.PANORAMA_ALBUM, Color.RED, "2024-05-01", PARIS);
        newer = SavedPanoramas.save(context, SavedPanoramas.PANORAMA_ALBUM, Color.BLUE, "2024-06-02", null);
        SavedPanoramas.save(context, SavedPanoramas.ORIGINALS_ALBUM, Color.GREEN, "2024-06-03", null);
    }

    private Gallery openAfterTwoCaptures() throws Exception {
        // Registered first, so the saves and the gallery's query reach the same provider.
        MediaProviderStandIn.register();
        saveTwoCapturesAndAnOriginal();
        return open();
    }

    private static Gallery open() {
        Gallery gallery = Robolectric.buildActivity(Gallery.class).setup().get();
        // Runs the work the activity posted to the main looper, so rows exist before a test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    private static RecyclerView list(Gallery gallery) {
        return gallery.findViewById(R.id.gallery_list);
    }

    private static View item(Gallery gallery, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would make this throw.
        return list(gallery).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Gallery gallery, int position, int id) {
        item(gallery, position).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int storedPanoramas() {
        Uri[] uris = MediaStoreHelper.queryImageUris(RuntimeEnvironment.getApplication(), SavedPanoramas.PANORAMA_ALBUM, true);
        // A null result counts as no panoramas.
        return uris == null ? 0 : uris.length;
    }

    private static void answerDeleteQuestion(int button) {
        // The dialog opened by the last click; the DialogInterface button constant picks yes or
        // no.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsThePanoramasNewestFirstWithThumbnailAndDate() throws Exception {
        MediaProviderStandIn.register();
        saveTwoCapturesAndAnOriginal();
        // neither a photo in a folder inside the album nor a file that could not be read is listed
        SavedPanoramas.save(context, SavedPanoramas.PANORAMA_ALBUM + "/Edits", Color.GREEN, "2024-06-04", null);
        // A file that does not exist gives a null Uri, so nothing is added for it.
        assertNull(MediaStoreHelper.insertImage(context, new File(context.getCacheDir(), "gone.jpeg"), SavedPanoramas.PANORAMA_ALBUM));
        Gallery gallery = open();

        assertEquals(2, list(gallery).getAdapter().getItemCount());
        // Newest first: the blue photo, saved with the later date, comes before the red one.
        int[] colors = { Color.BLUE, Color.RED };
        String[] dates = { "2024-06-02", "2024-05-01" };
        for (int i = 0; i < 2; i++) {
            BitmapDrawable thumbnail = (BitmapDrawable) ((ImageView) item(gallery, i).findViewById(R.id.img)).getDrawable();
            assertTrue(SavedPanoramas.near(colors[i], thumbnail.getBitmap().getPixel(10, 10)));
            assertEquals(dates[i], ((TextView) item(gallery, i).findViewById(R.id.tvDate)).getText().toString());
        }
    }

    @Test
    public void openStartsTheViewerOnThePanorama() throws Exception {
        Gallery gallery = openAfterTwoCaptures();

        click(gallery, 1, R.id.img);

        Intent viewer = shadowOf(gallery).getNextStartedActivity();
        assertEquals(SimpleVrPanoramaActivity.class.getName(), viewer.getComponent().getClassName());
        // Only the last path segment is compared, so any Uri ending in the saved one's segment
        // passes.
        assertEquals(older.getLastPathSegment(), Uri.parse(viewer.getStringExtra("EQUI_PATH")).getLastPathSegment());
        // A viewer started from the gallery gets no CALLER extra.
        assertNull(viewer.getStringExtra("CALLER"));
    }

    @Test
    public void shareSendsThePanorama() throws Exception {
        Gallery gallery = openAfterTwoCaptures();

        click(gallery, 0, R.id.btnShare);

        // Share goes through a chooser wrapping an ACTION_SEND intent; row 0 is the newer photo.
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        Uri sent = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(newer.getLastPathSegment(), sent.getLastPathSegment());
    }

    @Test
    public void deleteRemovesThePanoramaFromListAndMediaStore() throws Exception {
        Gallery gallery = openAfterTwoCaptures();

        click(gallery, 0, R.id.btnDelete);
        answerDeleteQuestion(DialogInterface.BUTTON_POSITIVE);

        assertEquals(1, list(gallery).getAdapter().getItemCount());
        assertEquals(1, storedPanoramas());
        // The gallery directory is left with one file, as the media store is left with one
        // panorama.
        assertEquals(1, new File(Gallery.getGalleryDir(context)).list().length);
    }

    @Test
    public void pinShowsThePhotoOnTheMap() throws Exception {
        Gallery gallery = openAfterTwoCaptures();

        // Row 1 is the older photo, the only one saved with a position.
        click(gallery, 1, R.id.btnPin);

        Intent map = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo", map.getData().getScheme());
        // The part before '?' in the geo link holds latitude and longitude, split by a comma.
        String[] position = map.getData().getSchemeSpecificPart().split("\\?")[0].split(",");
        assertEquals(48.8567, Double.parseDouble(position[0]), 0.001);
        assertEquals(2.35, Double.parseDouble(position[1]), 0.001);
    }

    @Test
    public void backReturnsToTheShooter() throws Exception {
        MediaProviderStandIn.register();
        Gallery gallery = open();

        gallery.onBackPressed();

        assertTrue(gallery.isFinishing());
        // Back both finishes the gallery and starts ShooterActivity.
        assertEquals(ShooterActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyAlbumThenAPhotoWithoutPosition() throws Exception {
        MediaProviderStandIn.register();
        SavedPanoramas.save(context, SavedPanoramas.ORIGINALS_ALBUM, Color.GREEN, "2024-06-03", null);

        // Only an original is stored, so the panorama list is empty.
        assertEquals(0, list(open()).getAdapter().getItemCount());

        SavedPanoramas.save(context, SavedPanoramas.PANORAMA_ALBUM, Color.BLUE, "2024-06-02", null);
        Gallery gallery = open();
        assertEquals(1, list(gallery).getAdapter().getItemCount());
        // With no position, the pin button is hidden but keeps its place: INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, item(gallery, 0).findViewById(R.id.btnPin).getVisibility());
    }

    @Test
    public void aDeleteIsDoneOnlyWithTheUsersLeave() throws Exception {
        // The guarded provider is registered under the media store authority, so the saves and the
        // delete reach it.
        GuardedMediaProvider provider = Robolectric.setupContentProvider(GuardedMediaProvider.class, MediaStore.AUTHORITY);
        saveTwoCapturesAndAnOriginal();
        Gallery gallery = open();

        // the user says no to the question
        click(gallery, 0, R.id.btnDelete);
        answerDeleteQuestion(DialogInterface.BUTTON_NEGATIVE);
        // After a no, the delete is not tried, so no request for leave is made.
        assertNull(shadowOf(gallery).getLastIntentSenderRequest());
        assertEquals(2, list(gallery).getAdapter().getItemCount());

        // the media store asks for the user's leave, which is refused
        click(gallery, 0, R.id.btnDelete);
        answerDeleteQuestion(DialogInterface.BUTTON_POSITIVE);
        // The gallery asks for leave with this request code, and the test answers with the same
        // one.
        assertEquals(339353, shadowOf(gallery).getLastIntentSenderRequest().requestCode);
        shadowOf(gallery).callOnActivityResult(339353, Activity.RESULT_CANCELED, null);
        assertEquals(2, list(gallery).getAdapter().getItemCount());
        assertEquals(2, storedPanoramas());

        // asked again, the user gives leave: the delete is tried again
        click(gallery, 0, R.id.btnDelete);
        answerDeleteQuestion(DialogInterface.BUTTON_POSITIVE);
        // Leave is set before the result arrives, so the retried delete reaches super.delete.
        provider.leaveGiven = true;
        shadowOf(gallery).callOnActivityResult(339353, Activity.RESULT_OK, null);
        assertEquals(1, list(gallery).getAdapter().getItemCount());
        assertEquals(1, storedPanoramas());
        // The gallery stays open after a delete done with leave.
        assertFalse(gallery.isFinishing());
    }
}
