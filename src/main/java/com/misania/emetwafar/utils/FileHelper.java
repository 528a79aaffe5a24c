package com.misania.emetwafar.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

/**
 * Path of a document picked through the file picker or the system document UI.
 */
public class FileHelper {

    /**
     * A file path for the document URI: the real path for file URIs and primary-storage
     * documents, the media store's path when it gives one, and otherwise a copy of the content in
     * the app's cache. Null if the content cannot be read.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            // External storage documents: "primary:Download/file.pdf"
            if (DocumentsContract.isDocumentUri(context, uri)
                    && "com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    File file = new File(Environment.getExternalStorageDirectory(), split[1]);
                    if (file.canRead()) {
                        return file.getAbsolutePath();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.printLog("FileHelper", "getRealPathFromURI Exception : " + e.getMessage());
        }
        String path = FileUtils.queryDataColumn(context, uri);
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return FileUtils.copyToCache(context, uri);
    }
}
