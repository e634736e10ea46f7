package www.keymakers.co.amalschool.views.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.SchoolTestBase;
import www.keymakers.co.amalschool.views.activities.MainActivity;

public class ImagesAdapterTest extends SchoolTestBase {

    private MainActivity main;
    private RecyclerView photos;

    @Before
    public void openGallery() throws Exception {
        logIn();
        main = startMain();
        photos = (RecyclerView) pick(main, R.id.nav_gallery).getView().findViewById(R.id.lv_list);
        await(() -> photos.getAdapter() != null);
        photos.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 480, 1600);
    }

    @Test
    public void galleryShowsTheClasssPhotosLoadedFromThePhotosPath() throws Exception {
        assertEquals(2, photos.getAdapter().getItemCount());
        View first = photos.getChildAt(0);
        assertEquals("School trip", ((TextView) first.findViewById(R.id.tv_album)).getText().toString());
        assertEquals("2026-10-27", ((TextView) first.findViewById(R.id.tv_date)).getText().toString());
        ImageView image = (ImageView) first.findViewById(R.id.iv_photo);
        await(() -> image.getDrawable() != null);
    }

    @Test
    public void savingAPhotoNeedsTheStoragePermission() throws Exception {
        View download = photos.getChildAt(1).findViewById(R.id.ib_download);
        download.performClick();
        assertEquals(main.getString(R.string.image_not_saved), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "sports_day.png");
        assertFalse(saved.exists());
        download.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(saved.length() > 0);
    }
}
