/*
 * Full-screen image pager. The URL list and start index come from the Intent, bindEvents builds
 * one ImagePageFragment per URL for the ViewPager, and page changes update currentPosition and the
 * "n/total" counter. The save button, or a granted permission result, starts a SaveImageTask for
 * the visible page: Glide downloads the file, it is copied out and the media scanner is asked to
 * index it, while savingStates keeps at most one save per page in flight.
 */
package com.fennevo.mobile.common.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.mobile1.AppConstants;
import com.app.mobile1.FileUtils;
import com.app.mobile1.ImagePageFragment;
import com.app.mobile1.SystemBarStyler;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ViewIds3;
import com.facebook.stetho.common.LogUtil;
import com.google.android.material.snackbar.Snackbar;
import com.fennevo.mobile.common.base.SystemBarActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages through imageUrls and saves the visible image to the gallery. bindEvents needs imageUrls
 * from parseIntent first, and needs viewPager and pageCounter from initViews.
 */
public class ImageViewPagerActivity extends SystemBarActivity implements ViewPager.OnPageChangeListener{
    public static final String TAG = ImageViewPagerActivity.class.getSimpleName();

    public ViewPager viewPager;
    public TextView pageCounter;
    public TextView saveButton;
    public RelativeLayout rootLayout;
    /**
     * Index of the visible page; starts from the "POSITION" extra and then follows onPageSelected.
     */
    public int currentPosition=0;
    public List<String> imageUrls = new ArrayList<>();
    public List<ImagePageFragment> fragments = new ArrayList<>();
    /**
     * Maps page index to whether a save for that page is running; bindEvents seeds false for every
     * index.
     */
    public Map<Integer,Boolean> savingStates=new HashMap<>();
    @Override
    public void initData() {
        // The try/catch keeps an exception from saveCurrentImage, such as an out-of-range index,
        // from crashing the click; it is only printed.
        saveButton.setOnClickListener(v -> {
            try {
                saveCurrentImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void applyStatusBar() {
        SystemBarStyler.with(this).navigationBarColor(ColorIds.black)
                .statusBarColor(getStatusBarColor())
                .apply();
    }

    @Override
    public void parseIntent() {
        super.parseIntent();
        Intent intent = getIntent();
        // Replaces the empty initial list; if the extra is absent this is null and the size() call
        // in bindEvents throws.
        imageUrls = intent.getStringArrayListExtra("IMAGE_URLS");
        currentPosition = intent.getIntExtra("POSITION", 0);
    }

    public final void saveCurrentImage() {
        String imageUrl = imageUrls.get(currentPosition);

        // Needs an entry for currentPosition from bindEvents: a missing key gives null, and
        // unboxing it throws NullPointerException. A second tap while that page is saving is
        // ignored; other pages can still start saves.
        if(!savingStates.get(currentPosition)){
            savingStates.put(currentPosition,true);
            // execute runs tasks on AsyncTask's serial executor, so saves of different pages run
            // one after another.
            new SaveImageTask(currentPosition).execute(imageUrl);
        }
    }

    public class SaveImageTask extends AsyncTask<String, Integer, Void> {
        /**
         * Fixed at creation, so the right flag is cleared even if the user swipes to another page
         * before the save ends.
         */
        public int position;
        private boolean saveFailed;

        public SaveImageTask(int position) {
            this.position = position;
        }

        @Override
        public Void doInBackground(String... strings) {
            String imageUrl = strings[0];
            try {
                // Integer.MIN_VALUE is Glide's original-size value, and get() blocks this
                // background thread until the file is in Glide's disk cache.
                File file = com.bumptech.glide.Glide.with(ImageViewPagerActivity.this).load(imageUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                String pathName = file.getAbsolutePath();
                // The name is the current time in milliseconds plus the extension
                // FileUtils.getImageExtension derives from the cached path, e.g. "<millis>.png" if
                // it returns ".png".
                String imageFileName = System.currentTimeMillis() + FileUtils.getImageExtension(pathName);

                File outputFile = new File(FileUtils.getSubDirectoryPath(""), imageFileName);
                // Copy file to other directory
                FileUtils.copyFile(file, outputFile);

                // Update Gallery
                ImageViewPagerActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(outputFile.getPath()))));

            } catch (Exception e) {
                // Errors are logged and no confirmation is shown. onPostExecute still runs and clears
                // the page's flag, so the page can be saved again.
                saveFailed = true;
                LogUtil.e(TAG, e.getMessage());
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Runs on the main thread after doInBackground whether or not it failed, so the page
            // can be saved again; AsyncTask makes saveFailed, set in the background, visible here.
            savingStates.put(position,false);
            if (!saveFailed) {
                ToastUtils.show(AppConstants.IMAGE_SAVED_TEXT);
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            LogUtil.i(TAG, "progress: " + values[0]);
        }
    }

    /**
     * 更新页码指示器
     */
    public final void updateIndicator(int position) {
        // For example, position 0 with five URLs shows "1/5".
        pageCounter.setText((position + 1) + "/" + imageUrls.size());
    }

    @Override
    public int getLayoutId() {
        return LayoutIds5.activity_image_view_pager;
    }

    @Override
    public void bindEvents() {

        // Each fragment gets its URL under the "imgUrl" argument and each index a false saving
        // flag, so fragments and savingStates line up with imageUrls by index.
        for (int i = 0; i < imageUrls.size(); i++) {
            String imageUrl = imageUrls.get(i);
            ImagePageFragment fragment = new ImagePageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("imgUrl", imageUrl);
            fragment.setArguments(bundle);
            fragments.add( fragment);
            savingStates.put(i,false);
        }

        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // The explicit updateIndicator call below is needed because setCurrentItem for the
        // already-current page 0 does not fire onPageSelected.
        viewPager.setCurrentItem(currentPosition);
        // 设置当前position的图片指示器数据
        updateIndicator(currentPosition);

    }

    @Override
    public void initViews() {
        viewPager = (ViewPager) getViewById(ViewIds3.view_pager);
        pageCounter = (TextView) getViewById(ViewIds3.tv_indicator);
        saveButton = (TextView) getViewById(ViewIds3.tv_save);
        rootLayout = (RelativeLayout) getViewById(ViewIds3.rl_root);
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every request code is handled alike: exactly one granted result retries the save, and
        // anything else shows a Snackbar in rootLayout.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 有权限了，可以做你想做的
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                saveCurrentImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Snackbar.make(rootLayout, AppConstants.PERMISSION_DENIED_TEXT, Snackbar.LENGTH_SHORT).
                    show();
        }
    }

    /**
     * Adapter over the prebuilt fragments list; getItem returns the existing instances instead of
     * creating new ones, and the count follows the list size.
     */
    public class ImagePagerAdapter extends FragmentPagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
