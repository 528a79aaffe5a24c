// Stand-in for com.jaiselrahman.filepicker.config.Configurations (FilePicker library, not served
// here): what FilePickerActivity lists (images / videos / audios / other files by suffix), how many
// may be chosen, and whether a single tap returns at once.
package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Configurations implements Parcelable {
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov");
    private static final List<String> AUDIOS = Arrays.asList("mp3", "wav", "m4a", "aac", "ogg", "flac", "amr");
    private static final List<String> FILES = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx",
            "txt", "csv", "rtf", "odt", "ods", "odp", "zip");

    private final boolean checkPermission;
    private final boolean showImages;
    private final boolean showVideos;
    private final boolean showAudios;
    private final boolean showFiles;
    private final boolean imageCapture;
    private final int maxSelection;
    private final boolean skipZeroSizeFiles;
    private final boolean singleClickSelection;

    private Configurations(Builder b) {
        checkPermission = b.checkPermission;
        showImages = b.showImages;
        showVideos = b.showVideos;
        showAudios = b.showAudios;
        showFiles = b.showFiles;
        imageCapture = b.imageCapture;
        maxSelection = b.maxSelection;
        skipZeroSizeFiles = b.skipZeroSizeFiles;
        singleClickSelection = b.singleClickSelection;
    }

    protected Configurations(Parcel in) {
        checkPermission = in.readByte() != 0;
        showImages = in.readByte() != 0;
        showVideos = in.readByte() != 0;
        showAudios = in.readByte() != 0;
        showFiles = in.readByte() != 0;
        imageCapture = in.readByte() != 0;
        maxSelection = in.readInt();
        skipZeroSizeFiles = in.readByte() != 0;
        singleClickSelection = in.readByte() != 0;
    }

    public boolean isCheckPermission() {
        return checkPermission;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    public boolean isSkipZeroSizeFiles() {
        return skipZeroSizeFiles;
    }

    public boolean isSingleClickSelection() {
        return singleClickSelection;
    }

    /** Whether a file name has one of the suffixes of the kinds chosen to be shown. */
    public boolean accepts(String fileName) {
        // Kinds are matched only by the fixed suffix lists above, so the file name alone decides
        // what is listed; the library queries the device's MediaStore and takes other-file
        // suffixes from Builder.setSuffixes, which this stub lacks. Example: "Clip.MP4" gives
        // "mp4", which is accepted only when showVideos is set.
        int dot = fileName.lastIndexOf('.');
        if (dot < 0) return false;
        String suffix = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        List<String> accepted = new ArrayList<>();
        if (showImages) accepted.addAll(IMAGES);
        if (showVideos) accepted.addAll(VIDEOS);
        if (showAudios) accepted.addAll(AUDIOS);
        if (showFiles) accepted.addAll(FILES);
        return accepted.contains(suffix);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (checkPermission ? 1 : 0));
        dest.writeByte((byte) (showImages ? 1 : 0));
        dest.writeByte((byte) (showVideos ? 1 : 0));
        dest.writeByte((byte) (showAudios ? 1 : 0));
        dest.writeByte((byte) (showFiles ? 1 : 0));
        dest.writeByte((byte) (imageCapture ? 1 : 0));
        dest.writeInt(maxSelection);
        dest.writeByte((byte) (skipZeroSizeFiles ? 1 : 0));
        dest.writeByte((byte) (singleClickSelection ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override
        public Configurations createFromParcel(Parcel in) {
            return new Configurations(in);
        }

        @Override
        public Configurations[] newArray(int size) {
            return new Configurations[size];
        }
    };

    public static class Builder {
        private boolean checkPermission;
        private boolean showImages = true;
        private boolean showVideos = true;
        private boolean showAudios;
        private boolean showFiles;
        private boolean imageCapture;
        private int maxSelection = -1;
        private boolean skipZeroSizeFiles;
        private boolean singleClickSelection;

        public Builder setCheckPermission(boolean checkPermission) {
            this.checkPermission = checkPermission;
            return this;
        }

        public Builder setShowImages(boolean showImages) {
            this.showImages = showImages;
            return this;
        }

        public Builder setShowVideos(boolean showVideos) {
            this.showVideos = showVideos;
            return this;
        }

        public Builder setShowAudios(boolean showAudios) {
            this.showAudios = showAudios;
            return this;
        }

        public Builder setShowFiles(boolean showFiles) {
            this.showFiles = showFiles;
            return this;
        }

        /** This stand-in offers no camera capture; the flag is only kept. */
        public Builder enableImageCapture(boolean imageCapture) {
            this.imageCapture = imageCapture;
            return this;
        }

        public Builder setMaxSelection(int maxSelection) {
            this.maxSelection = maxSelection;
            return this;
        }

        public Builder setSkipZeroSizeFiles(boolean skipZeroSizeFiles) {
            this.skipZeroSizeFiles = skipZeroSizeFiles;
            return this;
        }

        public Builder setSingleClickSelection(boolean singleClickSelection) {
            this.singleClickSelection = singleClickSelection;
            return this;
        }

        public Configurations build() {
            return new Configurations(this);
        }
    }
}
