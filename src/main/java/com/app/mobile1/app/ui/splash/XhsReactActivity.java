/*
 * Shows a full-screen, three-page introduction in a ViewPager and then hands off to
 * GroupChatBubblePublishActivity. onCreate sets up the window and looks up the views. It fills
 * pageViews with three ImageViews and only then attaches the adapter, whose instantiateItem and
 * destroyItem add and remove those same views by position. The activity listens to its own pager,
 * toggling the enter button and indicator dots during swipes. Tapping the enter button or the
 * third page calls startMainActivity.
 */
package com.app.mobile1.app.ui.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.app.mobile.R;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import androidx.viewpager.widget.PagerAdapter;
import com.app.mobile1.DimenUtils;

import java.util.ArrayList;

/**
 * Registers itself as the page-change listener, so the ViewPager callbacks below act on the fields
 * set in onCreate.
 */
public class XhsReactActivity extends Activity implements ViewPager.OnPageChangeListener {

    public ViewPager viewPager;
    public ImageView enterButton;
    public View indicatorOne;
    public View indicatorTwo;
    public View indicatorThree;
    /**
     * Backs the adapter: getCount returns its size and each position indexes it directly, so it
     * must hold all three pages before setAdapter runs.
     */
    public ArrayList<ImageView> pageViews = new ArrayList<>();

    /**
     * FLAG_ACTIVITY_CLEAR_TOP drops activities above an existing instance of the target, and
     * finish() removes this screen so Back does not return to the introduction.
     */
    public final void startMainActivity() {
        Intent intent = new Intent(getBaseContext(), GroupChatBubblePublishActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    //小圆点切换背景
    public final void indicatorScroll(View indicatorOne, View indicatorTwo) {
        // Gives the first view the bv background and the second the sq background; onPageSelected
        // swaps the argument order to move the highlight between two dots.
        indicatorOne.setBackgroundResource(R.drawable.bv);
        indicatorTwo.setBackgroundResource(R.drawable.sq);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise the
        // framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ji);
        // 全屏显示，隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Below Android 8.0 the screen is locked to portrait; on 8.0 and 8.1 neither branch runs
        // and orientation is not set here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //8.0以下固定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //9.0及以上允许内容延伸到刘海区域
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // SHORT_EDGES lets the full-screen layout draw into the cutout area along the short
            // edges of the screen.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        enterButton = findViewById(R.id.cc);

        viewPager = findViewById(R.id.c6);
        indicatorOne = findViewById(R.id.cx);
        indicatorTwo = findViewById(R.id.cw);
        indicatorThree = findViewById(R.id.cg);
        //三张介绍背景图
        Integer[] pageImageIds = DimenUtils.INSTANCE.emptyIntegerArray();
        //new一个imageView,并且设置背景和图
        ImageView imageViewOne = new ImageView(this);
        imageViewOne.setBackgroundColor(getResources().getColor(R.color.white));
        // Indexes 0 to 2 are read when present; a page without an id shows only its background.
        if (pageImageIds.length > 0) {
            imageViewOne.setImageResource(pageImageIds[0]);
        }
        imageViewOne.setScaleType(ImageView.ScaleType.FIT_XY);
        //每一页都是一个imageView
        pageViews.add(imageViewOne);
        //new一个imageView,并且设置背景和图
        ImageView imageViewTwo = new ImageView(this);
        imageViewTwo.setBackgroundColor(getResources().getColor(R.color.white));
        if (pageImageIds.length > 1) {
            imageViewTwo.setImageResource(pageImageIds[1]);
        }
        imageViewTwo.setScaleType(ImageView.ScaleType.FIT_XY);
        //每一页都是一个imageView
        pageViews.add(imageViewTwo);
        //new一个imageView,并且设置背景和图
        ImageView imageViewThird = new ImageView(this);
        imageViewThird.setBackgroundColor(getResources().getColor(R.color.white));
        if (pageImageIds.length > 2) {
            imageViewThird.setImageResource(pageImageIds[2]);
        }
        imageViewThird.setScaleType(ImageView.ScaleType.FIT_XY);
        // The last page also acts as an enter button, so tapping anywhere on it leaves the
        // introduction.
        imageViewThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMainActivity();
            }
        });
        //每一页都是一个imageView
        pageViews.add(imageViewThird);
        //添加ViewPager的适配器
        PagerAdapter viewPagerAdapter = new PagerAdapter() {

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position,
                                    @NonNull Object object) {//销毁Item
                // Removes the view stored at this position rather than the passed object; both are
                // the same ImageView that instantiateItem returned.
                container.removeView(pageViews.get(position));
            }

            @Override
            public int getCount() {
                return pageViews.size();//返回页卡的数量
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {//对应的页卡
                // Adds the prebuilt view for this position and returns that view as the page key,
                // which isViewFromObject matches by reference.
                container.addView(pageViews.get(position));
                // Default ViewPager.LayoutParams make the page fill the pager.
                pageViews.get(position).setLayoutParams(new ViewPager.LayoutParams());
                return pageViews.get(position);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
        //设置ViewPagerAdapter
        viewPager.setAdapter(viewPagerAdapter);
        //设置ViewPager的滑动监听，主要是设置点点的背景颜色的改变
        viewPager.addOnPageChangeListener(this);
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMainActivity();
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, final float positionOffset, final int positionOffsetPixels) {
        // position is the page at the left edge of the pager: at index 2 the last page is settled,
        // so the enter button is shown.
        if (position == 2) {
            enterButton.setVisibility(View.VISIBLE);
        } else if (position == 1 && positionOffsetPixels > 0) {
            // While swiping between index 1 and index 2, once more than 80% of the swipe is done
            // the enter button appears and the first dot hides; offset 0.9 shows the button, while
            // 0.5 hides it and shows the dot again.
            if (positionOffset > 0.8) {
                enterButton.setVisibility(View.VISIBLE);
                indicatorOne.setVisibility(View.INVISIBLE);
            } else {
                int index;
                if (positionOffset == 0.2)
                    index = 0;
                else
                    index = (positionOffset < 0.2) ? -1 : 1;
                enterButton.setVisibility(View.INVISIBLE);
                indicatorOne.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageSelected(int pos) {
        // Indexes 0 and 1 move the highlight between indicatorTwo and indicatorThree; index 2
        // hides the first dot and the enter button.
        switch (pos) {
            case 0:
                indicatorScroll(indicatorTwo, indicatorThree);
                break;
            case 1:
                indicatorScroll(indicatorThree, indicatorTwo);
                break;
            case 2:
                indicatorOne.setVisibility(View.INVISIBLE);
                enterButton.setVisibility(View.INVISIBLE);
                break;
            default:
                break;

        }
    }
}
