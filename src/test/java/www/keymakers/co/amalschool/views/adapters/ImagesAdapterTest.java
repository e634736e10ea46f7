/*
 * Tests the gallery's RecyclerView adapter, whose photos are fetched over HTTP and loaded by
 * Picasso. Before each test the student logs in, and both photos are dropped from Picasso's memory
 * cache so that real loads happen. The gallery is then opened, and the list is measured and laid
 * out at a fixed 480 by 1600 so that its rows exist as children. The tests cover what a row shows,
 * a recycled row not being overwritten by a late load for its earlier item, and saving a photo
 * needing the write-storage permission.
 */
package www.keymakers.co.amalschool.views.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.SchoolTestBase;
import www.keymakers.co.amalschool.server.ServerConfig;
import www.keymakers.co.amalschool.views.activities.MainActivity;

public class ImagesAdapterTest extends SchoolTestBase {

    private MainActivity main;
    private RecyclerView photos;

    @Before
    public void openGallery() throws Exception {
        logIn();
        main = startMain();
        // Runs before the gallery opens, so its first binds miss the cache.
        forget("trip.png");
        forget("sports_day.png");
        photos = (RecyclerView) pick(main, R.id.nav_gallery).getView().findViewById(R.id.lv_list);
        await(() -> photos.getAdapter() != null);
        // Without a measure and layout pass the RecyclerView creates no child rows, and getChildAt
        // would return null.
        photos.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 480, 1600);
    }

    /** Drops the photo from Picasso's memory cache, so that it is fetched again. */
    private void forget(String photo) {
        Picasso.with(main).invalidate(ServerConfig.IMAGES_PATH + photo);
    }

    private static Bitmap bitmap(ImageView image) {
        // Throws ClassCastException if the drawable is not a BitmapDrawable, and
        // NullPointerException if no drawable is set.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void galleryShowsTheClasssPhotosLoadedFromThePhotosPath() throws Exception {
        assertEquals(2, photos.getAdapter().getItemCount());
        View first = photos.getChildAt(0);
        assertEquals("School trip", ((TextView) first.findViewById(R.id.tv_album)).getText().toString());
        assertEquals("2026-10-27", ((TextView) first.findViewById(R.id.tv_date)).getText().toString());
        ImageView image = (ImageView) first.findViewById(R.id.iv_photo);
        System.gc(); // the loads under way still reach their rows
        await(() -> image.getDrawable() != null);
    }

    @Test
    public void aRecycledRowKeepsItsNewPhotoWhenItsEarlierItemsLoadEndsLate() throws Exception {
        ImagesAdapter adapter = (ImagesAdapter) photos.getAdapter();
        // A detached holder gives the test full control of the bind order, apart from whatever the
        // laid-out list shows.
        ImagesAdapter.ViewHolder holder = adapter.createViewHolder(photos, 0);
        adapter.bindViewHolder(holder, 1);
        await(() -> holder.iv_photo.getDrawable() != null);
        Bitmap sportsDay = bitmap(holder.iv_photo);

        forget("trip.png");
        // Binding item 0 with its photo evicted starts a network load. Rebinding item 1 at once, a
        // cache hit, means that load ends after the row has moved on.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        // About one second of real time, with the main looper drained in 10 ms steps, gives the
        // late item 0 load time to finish and deliver on the main thread.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // The very same Bitmap object, so the late item 0 result never replaced it.
        assertSame(sportsDay, bitmap(holder.iv_photo));
    }

    @Test
    public void savingAPhotoNeedsTheStoragePermission() throws Exception {
        View download = photos.getChildAt(1).findViewById(R.id.ib_download);
        download.performClick();
        // Without the permission the click fails at once, so the toast is read with no await.
        assertEquals(main.getString(R.string.image_not_saved), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "sports_day.png");
        // The file must not exist before the click, so the length check below proves this click
        // wrote it.
        assertFalse(saved.exists());
        // Evicted so that the save goes through a real fetch and not the memory cache.
        forget("sports_day.png");
        download.performClick();
        System.gc(); // the fetch under way still saves the photo
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(saved.length() > 0);
    }
}
