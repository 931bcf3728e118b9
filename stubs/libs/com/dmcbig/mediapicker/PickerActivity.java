/* Stand-in for the mediapicker library (not served by any registry): only the members the app calls. */
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.entity.Media;
import com.tellator.edu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Lists the device's images in a grid; tapping toggles a choice, 完成 returns the chosen ones as "select_result". */
public class PickerActivity extends Activity {
    private static final int MAX_FILES = 2000;

    private final List<String> mPaths = new ArrayList<>();
    private final ArrayList<String> mChosen = new ArrayList<>();
    private int mMax;
    private TextView mDoneTv;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity_media);
        mMax = Math.max(1, getIntent().getIntExtra("max_select_count", 1));
        mDoneTv = findViewById(R.id.picker_done_tv);
        findViewById(R.id.picker_back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        loadImages();
        findViewById(R.id.picker_empty_tv).setVisibility(mPaths.isEmpty() ? View.VISIBLE : View.GONE);
        final int size = getResources().getDisplayMetrics().widthPixels / 4;
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPaths.size();
            }

            @Override
            public Object getItem(int position) {
                return mPaths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout item = (FrameLayout) convertView;
                if (item == null) {
                    item = new FrameLayout(PickerActivity.this);
                    item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    ImageView image = new ImageView(PickerActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    item.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    TextView mark = new TextView(PickerActivity.this);
                    mark.setTextColor(Color.WHITE);
                    mark.setGravity(Gravity.CENTER);
                    int markSize = size / 4;
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(markSize, markSize, Gravity.TOP | Gravity.RIGHT);
                    item.addView(mark, lp);
                }
                String path = mPaths.get(position);
                ImageView image = (ImageView) item.getChildAt(0);
                TextView mark = (TextView) item.getChildAt(1);
                Glide.with(PickerActivity.this).load(new File(path)).centerCrop().into(image);
                int index = mChosen.indexOf(path);
                image.setAlpha(index >= 0 ? 0.6f : 1f);
                mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
                mark.setBackgroundColor(index >= 0 ? 0xFF00C254 : 0x66000000);
                return item;
            }
        };
        GridView grid = findViewById(R.id.picker_grid);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(mPaths.get(position));
            }
        });
        updateDone();
    }

    private void toggle(String path) {
        if (mChosen.contains(path)) {
            mChosen.remove(path);
        } else if (mMax == 1) {
            mChosen.clear();
            mChosen.add(path);
        } else if (mChosen.size() >= mMax) {
            Toast.makeText(this, "最多只能选择" + mMax + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mChosen.add(path);
        }
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        mDoneTv.setText("完成(" + mChosen.size() + "/" + mMax + ")");
        mDoneTv.setEnabled(!mChosen.isEmpty());
    }

    private void done() {
        ArrayList<Media> result = new ArrayList<>();
        for (String path : mChosen) {
            result.add(new Media(path));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("select_result", result);
        setResult(RESULT_OK, data);
        finish();
    }

    private void loadImages() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext() && mPaths.size() < MAX_FILES) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    mPaths.add(path);
                }
            }
        } catch (RuntimeException e) {
            // no media provider or no permission: fall back to walking the storage
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (mPaths.isEmpty()) {
            List<File> files = new ArrayList<>();
            walk(Environment.getExternalStorageDirectory(), 0, files);
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File f : files) {
                mPaths.add(f.getAbsolutePath());
            }
        }
    }

    private static void walk(File dir, int depth, List<File> out) {
        File[] children = dir == null || depth > 6 ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (out.size() >= MAX_FILES || f.getName().startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                walk(f, depth + 1, out);
            } else {
                String name = f.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp")) {
                    out.add(f);
                }
            }
        }
    }
}
