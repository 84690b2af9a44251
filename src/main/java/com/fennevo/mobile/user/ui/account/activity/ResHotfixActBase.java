/*
 * Shows images full screen in a pager. onBeforeCreate sets the full-screen window flag, and
 * initViews builds a PhotoPagerAdapter over the image and page-number groups. bindEvents then
 * reads the "image_list" and "position" extras and shows those images, starting at that page.
 * showImages does nothing until initViews has created the adapter, so initViews must run first.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fennevo.mobile.common.base.SystemBarActivity;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.PhotoPagerAdapter;
import com.app.mobile1.ViewIds3;

import java.util.ArrayList;
import java.util.List;

public class ResHotfixActBase extends SystemBarActivity {

    private ViewPager viewPager;
    private PhotoPagerAdapter pagerAdapter;
    private ArrayList<String> imageList;
    private int position = 0;

    @Override
    public int getStatusBarBackColor() {
        return super.getStatusBarBackColor();
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void applyStatusBar() {
        super.applyStatusBar();

    }

    /**
     * 显示图片列表
     * @param imageList 图片列表
     * @param startPosition 起始位置
     */
    public void showImages(List<String> imageList, int startPosition) {
        // Replaces the adapter's URLs and jumps straight to startPosition with no scroll
        // animation; calling it again swaps the image set in the same way.
        if (pagerAdapter != null) {
            pagerAdapter.setImageUrls(imageList);
            viewPager.setCurrentItem(startPosition, false);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds5.activity_res_hotfix;
    }

    @Override
    public void bindEvents() {
        // If "position" is absent the pager starts on page 0.
        position = getIntent().getIntExtra("position", 0);
        // If the extra is absent, getStringArrayListExtra returns null, and that null is passed on
        // to the adapter unchanged.
        imageList = getIntent().getStringArrayListExtra("image_list");
        showImages(imageList, position);
    }

    @Override
    public void initViews() {
        LinearLayout viewGroup = findViewById(ViewIds3.image_group);
        LinearLayout viewPagerNum = findViewById(ViewIds3.page_num_group);
        View backImg = findViewById(ViewIds3.back_button);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the viewer.
                finish();
            }
        });
        viewPager = findViewById(ViewIds3.view_pager);
        pagerAdapter = new PhotoPagerAdapter(viewGroup,viewPagerNum);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOnClickListener(v -> onImageClick(v));
    }

    private static void onImageClick(View v) {
    }

    @Override
    public boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);

        // FLAG_FULLSCREEN hides the status bar while the viewer is open.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        return false;
    }
}
