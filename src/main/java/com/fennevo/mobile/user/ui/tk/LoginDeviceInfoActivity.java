/*
 * Screen with two swipeable pages, a WallSpendFragment and a DeviceStatFragment, switched by two
 * tab labels or by swiping, plus a month filter that is shown only on the first page. parseIntent
 * picks the starting page, initViews builds the pager and applies the tab state, and initData
 * wires the tab clicks, the title bar, the filter and the page-change listener. The month picker
 * stores the chosen year and month in fields, updates the filter label and pushes the choice into
 * the visible fragment. Those same fields seed the picker's preselected month the next time it
 * opens.
 */
package com.fennevo.mobile.user.ui.tk;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fennevo.mobile.baselib.widget.wheel.DateTimeWheelDialog;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.DeviceStatFragment;
import com.app.mobile1.DimenIds3;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.StringConstants;
import com.app.mobile1.ViewIds6;
import com.app.mobile1.WallSpendFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LoginDeviceInfoActivity extends SystemBarActivity {
    public CommonTitleBar          titleBar;
    public TextView                tabFirst;
    public TextView                tabSecond;
    public TextView                titleText;
    public LinearLayout            filterLayout;
    public TextView                monthText;
    public ViewPager               viewPager;
    /**
     * Chosen year and 1-based month from the picker. Both stay 0 until a month is confirmed, and
     * showDatePicker treats 0 as "use the current month".
     */
    public int                     year;
    public int                     month;
    public int                     currentIndex = 0;
    public List<Fragment>          fragments    = new ArrayList<>();

    @Override
    public void parseIntent() {
        super.parseIntent();
        if (getIntent() != null) {
            // The "index" extra selects the starting page and defaults to 0. initViews reads
            // currentIndex, so this must run before it.
            currentIndex = getIntent().getIntExtra("index", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_login_device_info;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(ViewIds6.title_bar);
        tabFirst = findViewById(ViewIds6.tab_first);
        tabSecond = findViewById(ViewIds6.tab_second);
        titleText = findViewById(ViewIds6.title_text);
        filterLayout = findViewById(ViewIds6.filter_layout);
        monthText = findViewById(ViewIds6.month_text);
        viewPager = findViewById(ViewIds6.view_pager);
        titleText.setText(StringConstants.TITLE_PREFIX + "记录");
        // Insertion order fixes the page indices: 0 is the month-filtered WallSpendFragment and 1
        // is DeviceStatFragment. The tab handlers and updateTabState rely on this order.
        fragments.add(WallSpendFragment.newInstance(0));
        fragments.add(new DeviceStatFragment());
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentIndex);
        // Tab colours and filter visibility are applied directly for the initial page. Later page
        // changes reach updateTabState through the page-change listener registered in initData.
        updateTabState(currentIndex);
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void initData() {
        tabFirst.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Tabs only move the pager. Highlighting follows from onPageSelected, so clicks
                // and swipes share one path.
                viewPager.setCurrentItem(0);
            }
        });
        tabSecond.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        titleBar.setListener((view, action, text) -> onTitleAction(view, action, text));
        filterLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showDatePicker();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void onTitleAction(View view, int action, String text) {
        // Only title-bar action 2 is handled, and it closes the screen. Every other action is
        // ignored.
        if (action == 2) {
            finish();
        }
    }

    public final void updateTabState(int position) {
        currentIndex = position;
        tabFirst.setTextColor(position == 0 ? 0xFFBF7B31 : 0xFF999999);
        tabSecond.setTextColor(currentIndex == 1 ? 0xFFBF7B31 : 0xFF999999);
        // The month filter only applies to the first tab
        filterLayout.setVisibility(currentIndex == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindEvents() {
    }

    public final void showDatePicker() {
        // The range runs from midnight on 1 January ten years back to the current moment, which is
        // passed to the dialog as the end of the range.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        Date date = calendar.getTime();
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, currentYear - 10);
        startDate.set(Calendar.MONTH, Calendar.JANUARY);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        Date startDateObj = startDate.getTime();
        DateTimeWheelDialog wheelDialog = new DateTimeWheelDialog(this);
        wheelDialog.setMargin((int) getResources().getDimension(DimenIds3.dp_30));
        wheelDialog.show();
        wheelDialog.setTitle("选择时间");
        wheelDialog.setShowMode(1);
        wheelDialog.setCancelButton("取消", new DateTimeWheelDialog.OnButtonClickListener() {
            @Override
            public boolean onClick(View view, @NonNull Date date) {
                Dialog dialog = wheelDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        wheelDialog.setOkButton("确定", new DateTimeWheelDialog.OnButtonClickListener() {
            @Override
            public boolean onClick(View view, @NonNull Date date) {
                Dialog dialog = wheelDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The current year and month are read before the calendar is moved to the picked
                // date, for the label comparison below.
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                int currentMonth = calendar.get(Calendar.MONTH);
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is 0-based, so the month is stored 1-based and converted back by
                // subtracting one when the picker reopens.
                month = calendar.get(Calendar.MONTH) + 1;
                // Example when the current year is Y: picking the current month shows 本月, month 3
                // of Y shows 3月, and month 3 of Y-1 shows (Y-1)年3月.
                if (currentMonth + 1 == month && currentYear == year) {
                    monthText.setText("本月");
                } else {
                    if (currentYear == year) {
                        monthText.setText(month + "月");
                    } else {
                        monthText.setText(year + "年" + month + "月");
                    }
                }
                // Only the visible page is updated, and only when it is a WallSpendFragment.
                if (fragments.get(currentIndex)instanceof WallSpendFragment) {
                    ((WallSpendFragment) fragments.get(currentIndex)).setYearMonth(year, month);
                }
                return false;
            }
        });
        wheelDialog.setDateRange(startDateObj, date, true);
        // Reuses startDate to preselect the first day of the last confirmed month. If no month has
        // been confirmed yet (year and month are still 0), it preselects the first day of the
        // current month.
        startDate.set(Calendar.YEAR, year > 0 ? year : currentYear);
        startDate.set(Calendar.MONTH, month > 0 ? month - 1 : currentMonth);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        wheelDialog.setSelectedDate(startDate.getTime());
        wheelDialog.show();
    }
}
