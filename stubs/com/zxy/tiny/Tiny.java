package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;
import com.zxy.tiny.common.FileResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the Tiny image compression library, written for this project:
 * source(file).asFile().withOptions(options) decodes the image, scales it to width x height when
 * both are given (else keeps its size), and writes a JPEG of the given quality under a new name in
 * compressDirectory (default: "tiny" in external storage).
 */
public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Source source(File file) {
        return new Source(file);
    }

    /** isKeepSampling is taken as given; the output size follows width and height alone. */
    public static class FileCompressOptions {
        public int quality = 80;
        public String compressDirectory;
        public int width;
        public int height;
        public boolean isKeepSampling;
    }

    public static class Source {
        private final File file;

        Source(File file) {
            this.file = file;
        }

        public FileCompressor asFile() {
            return new FileCompressor(file);
        }
    }

    public static class FileCompressor {
        private final File file;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressor(File file) {
            this.file = file;
        }

        public FileCompressor withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        /** Compresses on a background thread and tells the callback on the main thread. */
        public void compress(final FileCallback callback) {
            new Thread(() -> {
                FileResult result = compressSync();
                new Handler(Looper.getMainLooper()).post(
                        () -> callback.callback(result.success, result.outfile, result.throwable));
            }).start();
        }

        /** outfile names the file meant to be written, also when writing failed. */
        public FileResult compressSync() {
            FileResult result = new FileResult();
            File dir = options.compressDirectory != null ? new File(options.compressDirectory)
                    : new File(Environment.getExternalStorageDirectory(), "tiny");
            File out = new File(dir, "tiny_" + System.nanoTime() + ".jpg");
            result.outfile = out.getAbsolutePath();
            try {
                dir.mkdirs();
                boolean scale = options.width > 0 && options.height > 0;
                BitmapFactory.Options decode = new BitmapFactory.Options();
                decode.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), decode);
                decode.inJustDecodeBounds = false;
                decode.inSampleSize = 1;
                // Sample down by powers of two while the image stays at least the target size.
                while (scale && decode.outWidth / (decode.inSampleSize * 2) >= options.width
                        && decode.outHeight / (decode.inSampleSize * 2) >= options.height) {
                    decode.inSampleSize *= 2;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), decode);
                if (bitmap == null) {
                    throw new IOException("Cannot decode " + file);
                }
                if (scale) {
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, options.width, options.height, true);
                    if (scaled != bitmap) {
                        bitmap.recycle();
                    }
                    bitmap = scaled;
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    result.success = bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, os);
                }
                bitmap.recycle();
            } catch (IOException e) {
                result.throwable = e;
                out.delete();
            }
            return result;
        }
    }
}
