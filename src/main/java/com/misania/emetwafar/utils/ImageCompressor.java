package com.misania.emetwafar.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks picked or captured photos before upload. The result is a new JPEG in the "Image"
 * folder and its path is returned; the original is left alone. Any failure throws, and callers
 * then keep the original path.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    /** For files of 5 MB and more: smaller and lower quality. */
    private static final int MAX_SIDE_HIGH = 1024;
    private static final int QUALITY_HIGH = 60;

    public static String compressImage(String path, boolean isCameraOrRotate) throws IOException {
        return compress(path, isCameraOrRotate, MAX_SIDE, QUALITY);
    }

    public static String compressImageHigh(String path, boolean isCameraOrRotate) throws IOException {
        return compress(path, isCameraOrRotate, MAX_SIDE_HIGH, QUALITY_HIGH);
    }

    /**
     * Decodes at a power-of-two sample size so the longer side is at most maxSide, scales to fit,
     * turns camera photos upright from their EXIF orientation, and writes a JPEG.
     */
    private static String compress(String path, boolean rotate, int maxSide, int quality) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + path);
        }
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode: " + path);
        }

        Matrix matrix = new Matrix();
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxSide) {
            float scale = (float) maxSide / longer;
            matrix.postScale(scale, scale);
        }
        if (rotate) {
            matrix.postRotate(getExifRotation(path));
        }
        Bitmap result = matrix.isIdentity() ? bitmap :
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        File target = new File(FileUtils.fileDirectoryGenerator("Image"), FileUtils.fileNameGenerator("Image"));
        try (FileOutputStream out = new FileOutputStream(target)) {
            result.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return target.getAbsolutePath();
    }

    private static int getExifRotation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
