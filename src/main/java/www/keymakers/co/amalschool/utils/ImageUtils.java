package www.keymakers.co.amalschool.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import www.keymakers.co.amalschool.app.SchoolApp;

public class ImageUtils {

    /**
     * Decodes a drawable image resource.
     */
    public static Bitmap drawableToBitmap(int drawableId) {
        return BitmapFactory.decodeResource(SchoolApp.getInstance().getResources(), drawableId);
    }

    /**
     * Writes the image under the given name to the device's pictures folder; true when written.
     */
    public static boolean saveImage(Bitmap bitmap, String name) {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
