// Stand-in for the picker screen of com.donkingliang.imageselector (not served), written from this project's
// callers. Lists the jpg/jpeg/png files in the device's pictures folder and in the app's own pictures folder
// (where the app saves images), or the paths it is given; the user checks up to the max count and confirms.
// Finishes with RESULT_OK and the chosen absolute paths under ImageSelector.SELECT_RESULT.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_MAX = "max_select_count";
    public static final String EXTRA_PATHS = "paths";

    private ListView list;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 1));
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        boolean given = paths != null;
        if (!given) {
            paths = new ArrayList<>();
            // Only these two folders are walked in this stub, unlike the library, which reads its
            // images from the media store across the whole device.
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), paths);
            collect(getExternalFilesDir(Environment.DIRECTORY_PICTURES), paths);
            Collections.sort(paths);
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        layout.addView(ok);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        for (int i = 0; given && i < paths.size(); i++) {
            list.setItemChecked(i, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > max) {
                list.setItemChecked(position, false);
            }
        });
        ok.setOnClickListener(v -> {
            ArrayList<String> chosen = new ArrayList<>();
            for (int i = 0; i < list.getCount(); i++) {
                if (list.isItemChecked(i)) {
                    chosen.add((String) list.getItemAtPosition(i));
                }
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, chosen));
            finish();
        });
    }

    private static void collect(File dir, ArrayList<String> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(f.getAbsolutePath());
            }
        }
    }
}
