package com.elbero.hta.util;

import android.graphics.Bitmap;

import com.elbero.hta.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * App file locations: crash logs and pictures saved for sharing, under the app's external files
 * directory (its internal files directory when no external storage is there).
 */
public class FileUtils {

    private static File baseDir() {
        File dir = MyApplication.instance.getExternalFilesDir(null);
        return dir != null ? dir : MyApplication.instance.getFilesDir();
    }

    /** Crash log folder, ending with a separator so a file name can be appended. */
    public static String getCrashDir() {
        return new File(baseDir(), "crash").getAbsolutePath() + File.separator;
    }

    /** Saves the bitmap as a JPEG and returns its path, or null when it can't be written. */
    public static String savePictureBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(baseDir(), "pictures");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
