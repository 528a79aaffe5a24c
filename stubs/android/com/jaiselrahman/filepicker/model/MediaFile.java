// Stand-in for com.jaiselrahman.filepicker.model.MediaFile (FilePicker library, not served here):
// a file chosen in FilePickerActivity (its Uri and display name).
package com.jaiselrahman.filepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaFile implements Parcelable {
    private final Uri uri;
    private final String name;

    /**
     * The library's MediaFile also holds size, path and mime type taken from MediaStore; this stub
     * keeps only the Uri and name.
     */
    public MediaFile(Uri uri, String name) {
        this.uri = uri;
        this.name = name;
    }

    protected MediaFile(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        name = in.readString();
    }

    public Uri getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
