package com.quavomex.mobilephotocompressresize;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.MobileAds;
import com.quavomex.stubs.media.MediaStoreProvider;
import com.unity3d.ads.UnityAds;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/** What the tests set up as a user's phone would have it: storage, media store, permissions, images. */
public final class Fixtures {
    private Fixtures() {
    }

    /** Mounted external storage with the media-store stand-in registered; ad stand-ins reset. */
    public static File phone(boolean storageGranted) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MobileAds.failNextLoad = false;
        UnityAds.failNextLoad = false;
        if (storageGranted) {
            Application app = RuntimeEnvironment.getApplication();
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Environment.getExternalStorageDirectory();
    }

    /** Writes a JPEG of width x height; noisy pixels make a large file, flat ones a small one. */
    public static File jpeg(File folder, String name, int width, int height, boolean noisy) throws IOException {
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Random random = new Random(width * 31L + height);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                row[x] = noisy ? 0xFF000000 | random.nextInt(0xFFFFFF) : 0xFF3366CC + (y * 255 / height);
            }
            bitmap.setPixels(row, 0, width, 0, y, width, 1);
        }
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, noisy ? 100 : 80, out);
        }
        return file;
    }
}
