// Stand-in for com.jaiselrahman.filepicker.activity.FilePickerActivity (FilePicker library, not
// served here): lists the files on the device's external storage (Downloads included) whose
// suffixes match the Configurations in extra CONFIGS, newest first, in a plain ListView, and
// returns the chosen ones as ArrayList<MediaFile> (file: Uris) in extra MEDIA_FILES with RESULT_OK.
package com.jaiselrahman.filepicker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FilePickerActivity extends Activity {
    public static final String CONFIGS = "CONFIGS";
    public static final String MEDIA_FILES = "MEDIA_FILES";

    private static final int REQUEST_PERMISSION = 1;
    private static final int MAX_DEPTH = 6;
    private static final int MAX_FILES = 2000;

    private Configurations configs;
    private final List<File> files = new ArrayList<>();
    private TextView header;
    private ListView list;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configs = getIntent().getParcelableExtra(CONFIGS);
        if (configs == null) configs = new Configurations.Builder().build();

        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(this);
        header.setPadding(pad, pad, pad, pad);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(header);
        list = new ListView(this);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> returnChecked());
        root.addView(done);
        setContentView(root);

        if (configs.isCheckPermission() && Build.VERSION.SDK_INT < 33
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        } else {
            loadFiles();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadFiles();
        } else {
            Toast.makeText(this, "Permission to read files was denied", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void loadFiles() {
        Map<String, File> found = new LinkedHashMap<>();
        // The library lists files from MediaStore; this stub walks the Downloads folder and
        // external storage itself, skipping hidden names and the top-level Android folder, going
        // at most MAX_DEPTH levels down and stopping after roughly MAX_FILES matches, so files
        // past those limits never appear.
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), 0, found);
        scan(Environment.getExternalStorageDirectory(), 0, found);
        files.clear();
        files.addAll(found.values());
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        List<String> names = new ArrayList<>();
        for (File file : files) names.add(file.getName());
        boolean single = configs.isSingleClickSelection() || configs.getMaxSelection() == 1;
        header.setText(files.isEmpty() ? "No files found" : "Select a file");
        list.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_multiple_choice, names));
        list.setChoiceMode(single ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
        done.setVisibility(single ? View.GONE : View.VISIBLE);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (single) {
                List<File> chosen = new ArrayList<>();
                chosen.add(files.get(position));
                returnFiles(chosen);
            } else if (configs.getMaxSelection() > 0 && list.getCheckedItemCount() > configs.getMaxSelection()) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "You can select up to " + configs.getMaxSelection() + " files", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void scan(File dir, int depth, Map<String, File> found) {
        if (dir == null || depth > MAX_DEPTH || found.size() >= MAX_FILES) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.getName().startsWith(".")) continue;
            if (child.isDirectory()) {
                if (depth == 0 && child.getName().equals("Android")) continue; // other apps' private data
                scan(child, depth + 1, found);
            } else if (configs.accepts(child.getName()) && !(configs.isSkipZeroSizeFiles() && child.length() == 0)) {
                found.put(child.getAbsolutePath(), child);
            }
        }
    }

    private void returnChecked() {
        List<File> chosen = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; checked != null && i < checked.size(); i++) {
            if (checked.valueAt(i)) chosen.add(files.get(checked.keyAt(i)));
        }
        returnFiles(chosen);
    }

    private void returnFiles(List<File> chosen) {
        ArrayList<MediaFile> mediaFiles = new ArrayList<>();
        for (File file : chosen) mediaFiles.add(new MediaFile(Uri.fromFile(file), file.getName()));
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(MEDIA_FILES, mediaFiles));
        finish();
    }
}
