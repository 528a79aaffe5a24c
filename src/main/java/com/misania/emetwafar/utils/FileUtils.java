package com.misania.emetwafar.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.misania.emetwafar.controller.AppController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File helpers for captured images, downloaded PDFs and picked files. Files live in the app's own
 * storage (external files dir when mounted, else internal), one folder per kind ("Image", "Pdf"),
 * which needs no storage permission and is shared with camera apps through the FileProvider.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Directory for one kind of file, e.g. ".../files/Image"; created if missing.
     */
    public static String fileDirectoryGenerator(String kind) {
        Context context = AppController.get();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, kind);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * A new time-stamped file name for a kind: "IMG_20240101_101010.jpg" for "Image",
     * "DOC_....pdf" for "Pdf".
     */
    public static String fileNameGenerator(String kind) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(new Date());
        if ("Pdf".equalsIgnoreCase(kind)) {
            return "DOC_" + timeStamp + ".pdf";
        }
        return "IMG_" + timeStamp + ".jpg";
    }

    /**
     * MIME type from the file name's extension; "application/octet-stream" when unknown.
     */
    public static String getFileMimeType(File file) {
        String name = file.getName();
        String mimeType = null;
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && dot < name.length() - 1) {
            String extension = name.substring(dot + 1).toLowerCase(Locale.ENGLISH);
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType == null) {
                switch (extension) {
                    case "jpg":
                    case "jpeg":
                        mimeType = "image/jpeg";
                        break;
                    case "png":
                        mimeType = "image/png";
                        break;
                    case "pdf":
                        mimeType = "application/pdf";
                        break;
                }
            }
        }
        if (mimeType == null) {
            mimeType = URLConnection.guessContentTypeFromName(name);
        }
        return mimeType == null ? "application/octet-stream" : mimeType;
    }

    /**
     * Last path segment of a URL without query or fragment, e.g. "invoice_12.pdf" for
     * "https://host/files/invoice_12.pdf?x=1". A URL without a name gets a generated PDF name.
     */
    public static String getFileNameWithExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return fileNameGenerator("Pdf");
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(name)) {
            return fileNameGenerator("Pdf");
        }
        if (!name.contains(".")) {
            name = name + ".pdf";
        }
        return name;
    }

    public static double getFileSizeMegaBytes(File file) {
        return (double) file.length() / (1024 * 1024);
    }

    /**
     * A readable file path for a picked content or file URI. When the provider gives no file path
     * (or the file is not readable), the content is copied into the app's cache and that copy's
     * path is returned. Null if the content cannot be read.
     */
    public static String getPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = queryDataColumn(context, uri);
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    static String queryDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtils.printLog(TAG, "queryDataColumn Exception : " + e.getMessage());
        }
        return null;
    }

    static String getDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtils.printLog(TAG, "getDisplayName Exception : " + e.getMessage());
        }
        return null;
    }

    /**
     * Copies the URI's content to cacheDir/picked/<display name>; returns the copy's path.
     */
    static String copyToCache(Context context, Uri uri) {
        String name = getDisplayName(context, uri);
        if (name != null) {
            name = new File(name).getName();
        }
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            String lastSegment = uri.getLastPathSegment();
            name = TextUtils.isEmpty(lastSegment) ? "file_" + System.currentTimeMillis() : new File(lastSegment).getName();
        }
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File target = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.printLog(TAG, "copyToCache Exception : " + e.getMessage());
            return null;
        }
    }
}
