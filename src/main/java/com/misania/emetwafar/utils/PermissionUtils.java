package com.misania.emetwafar.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission helpers. Storage permissions that the running Android version no longer
 * grants or needs (write from Android 10, read from Android 13, where media permissions replace
 * it) count as granted, since the app only writes to its own folders.
 */
public class PermissionUtils {

    private static boolean isNeeded(String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        }
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU;
        }
        return true;
    }

    private static String[] needed(String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (isNeeded(permission)) {
                list.add(permission);
            }
        }
        return list.toArray(new String[0]);
    }

    /** True when every permission still needed on this version is granted. */
    public static boolean hasPermission(Context context, String[] permissions) {
        for (String permission : needed(permissions)) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The answer arrives in the activity's onRequestPermissionsResult with requestCode. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        String[] needed = needed(permissions);
        ActivityCompat.requestPermissions(activity, needed.length > 0 ? needed : permissions, requestCode);
    }

    private static String readImagesPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static String[] getCamerasPermissions() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] getGalleryPermissions() {
        return new String[]{readImagesPermission()};
    }

    /** For web pages that upload files: camera and picked images. */
    public static String[] getWebViewPermissions() {
        return new String[]{Manifest.permission.CAMERA, readImagesPermission()};
    }

    /**
     * Lets every app that can handle the intent (the camera apps) read and write the
     * FileProvider URI it will be given.
     */
    public static void grandUriPermission(Context context, Intent intent, Uri uri) {
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        intent.addFlags(flags);
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolveInfos) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, flags);
        }
    }
}
