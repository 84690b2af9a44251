package com.fennevo.mobile.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.app.mobile1.VipPurchaseFragment;
import com.app.mobile1.VipViewModel;
import com.fennevo.mobile.baselib.data.live.data.entity.VipData;
import com.fennevo.mobile.baselib.data.live.data.entity.VipHomeParam;
import com.fennevo.mobile.common.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员购买页：按主播参数加载会员配置，每个会员等级一页 VipPurchaseFragment
 */
public class GoodQuestionTempletePage extends AppCompatActivity {

    public VipViewModel viewModel;
    public ViewPager viewPager;
    public final List<VipData> vipList = new ArrayList<>();

    public static void start(Fragment fragment, int requestCode, VipHomeParam param) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), GoodQuestionTempletePage.class).putExtra("param", param), requestCode);
    }

    public static void start(Activity activity, int requestCode, VipHomeParam param) {
        activity.startActivityForResult(new Intent(activity, GoodQuestionTempletePage.class).putExtra("param", param), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CommonTitleBar titleBar = new CommonTitleBar(this);
        titleBar.setCenterTitle("会员");
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        root.addView(titleBar);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return VipPurchaseFragment.newInstance(vipList.get(position));
            }

            @Override
            public int getCount() {
                return vipList.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });

        viewModel = new ViewModelProvider(this).get(VipViewModel.class);
        VipHomeParam param = (VipHomeParam) getIntent().getSerializableExtra("param");
        if (param != null) {
            viewModel.setHomeParam(param);
        }
        // Each level's page shows the user's balance and nobility, as loaded and after each reload.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                if (f instanceof VipPurchaseFragment) {
                    viewModel.userVipLiveData.observe(f.getViewLifecycleOwner(), info -> ((VipPurchaseFragment) f).updateUserInfo(info.getData()));
                }
            }
        }, false);
        viewModel.vipListLiveData.observe(this, res -> {
            if (res.getData() != null) {
                vipList.clear();
                vipList.addAll(res.getData());
                viewPager.getAdapter().notifyDataSetChanged();
            }
        });
        refreshVipData();
    }

    /**
     * 重新加载会员配置（购买后刷新）
     */
    public void refreshVipData() {
        viewModel.loadVipData();
    }
}
