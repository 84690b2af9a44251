/*
 * Shows the member level screen: a looping gallery of up to ten levels, a badge image, a list of
 * privileges for the chosen level, and an embedded task fragment. onPostInit assigns the view
 * model, which initData and bindEvents both use, so it has to run first. initViews injects the
 * router extra before it builds the fragment, and bindEvents starts the two requests. Their
 * observers write the shared currentLevel, galleryItems, privilegeDetails and privilegesByLevel.
 * The privilege observer then builds the gallery, fills the privilege list and updates level
 * progress. After the first selection, each gallery selection moves currentLevel and refreshes the
 * badge and the privilege list.
 */
package com.fennevo.mobile.user.ui.member.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.user.ui.member.bean.GallyBean;
import com.fennevo.mobile.user.ui.member.bean.MemberLevelBean;
import com.fennevo.mobile.user.ui.member.bean.MemberQuanYiBean;
import com.fennevo.mobile.user.ui.member.weight.gally.GalleryLayoutManager;
import com.fennevo.mobile.user.ui.member.weight.gally.GalleryTransformer;
import com.app.mobile1.AppConfig;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.DrawableIds2;
import com.app.mobile1.IdRes4;
import com.app.mobile1.LevelAdapter2;
import com.app.mobile1.MatchListBinding;
import com.app.mobile1.MemberTaskFragment;
import com.app.mobile1.MemberTaskViewModel;
import com.app.mobile1.PrivilegeAdapter;
import com.app.mobile1.Router;
import com.app.mobile1.StatusBarStyler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/USER/MyMemberActivity")
public class MessageConversationEditActivity extends BaseRefreshActivity {
    /**
     * Null until onPostInit runs; initData and bindEvents dereference it.
     */
    public MemberTaskViewModel viewModel;

    public MatchListBinding binding;
    /**
     * Set from the "ischangeDailyTask" extra by Router.instance.inject in initViews, then passed
     * to MemberTaskFragment.
     */
    @Autowired
    public boolean changeDailyTask = false;

    /**
     * Rebuilt on each privilege update; index i matches privilegeDetails.get(i), and changeLevel
     * mutates these items in place.
     */
    public List<GallyBean> galleryItems;

    public LevelAdapter2 galleryAdapter;

    public PrivilegeAdapter privilegeAdapter;
    public List<MemberQuanYiBean.PrivilegeDetailsBean> privilegeDetails;

    /**
     * Looked up directly by currentLevel in changeLevel, so the badge lookup only covers levels 0
     * to 9.
     */
    public int[] levelImages = {
            DrawableIds2.member_level_0,
            DrawableIds2.member_level_1,
            DrawableIds2.member_level_2,
            DrawableIds2.member_level_3,
            DrawableIds2.member_level_4,
            DrawableIds2.member_level_5,
            DrawableIds2.member_level_6,
            DrawableIds2.member_level_7,
            DrawableIds2.member_level_8,
            DrawableIds2.member_level_9
    };

    /**
     * Written by the level observer, by each privilege update and by gallery selection. It is used
     * both as a map key and as a list index.
     */
    public int currentLevel = 0; // Keep track of the current level globally

    /**
     * Keyed by the server's level number; entries are overwritten on later updates but never
     * removed.
     */
    public HashMap<Integer, List<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean>> privilegesByLevel = new HashMap<>();
    /**
     * False until the first gallery selection callback has run.
     */
    public  boolean itemSelected =false;
    @Override
    public View createContentView() {
        binding = MatchListBinding.inflate(newLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Whichever observer runs last sets currentLevel, because the privilege observer also
        // overwrites it from its own data.
        viewModel.levelLiveData.observe(this, o -> {
            if (o != null) {
                try {
                    MemberLevelBean data = o.getData();
                    if (data != null) {
                        currentLevel = data.getCurrentLevel();
                        // Appending "" turns the int into a String, so setText does not treat it
                        // as a resource id.
                        binding.statusView.setText(data.getCurrentLevelValue() + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A null emission throws inside the try and is only logged.
        viewModel.quanYiLiveData.observe(this, o -> {
            try {
                galleryItems = new ArrayList<>();
                MemberQuanYiBean data = o.getData();
                if (data != null) {
                    List<MemberQuanYiBean.PrivilegeDetailsBean> privilegeDetails = data.getPrivilegeDetails();
                    if (privilegeDetails != null && privilegeDetails.size() > 0) {
                        // Caps the list at ten items, matching the ten badge images; subList
                        // returns a view backed by the server's list.
                        if (privilegeDetails.size() > 10) {
                            this.privilegeDetails = privilegeDetails.subList(0, 10);
                        } else {
                            this.privilegeDetails = privilegeDetails;
                        }

                        for (MemberQuanYiBean.PrivilegeDetailsBean privilegeDetail : this.privilegeDetails) {
                            // The key is the level number, while the gallery uses list positions.
                            privilegesByLevel.put(privilegeDetail.getLevel(), privilegeDetail.getPrivilegeNameToValues());

                            GallyBean item = new GallyBean();
                            // Each item starts unreached (state 1, progress 0) with a "V" label,
                            // for example "V3" for level 3. changeLevel then adjusts it.
                            item.setLevel("V"+privilegeDetail.getLevel());

                            item.setCurrentProgress(0);
                            item.setNeedValue(privilegeDetail.getLevelMinValue());
                            item.setGetThisLevel(1);

                            galleryItems.add(item);
                        }

                        // setupGalleryList has to run before changeLevel, which calls
                        // notifyDataSetChanged on the adapter that setupGalleryList sets.
                        setupGalleryList(data);
                        changePrivileg(data);
                        changeLevel(data);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.imageView.setOnClickListener(v -> {
            finish();
        });

        // imageView closes the page; scoreView opens the check-in route.
        binding.scoreView.setOnClickListener(v -> {
            Router.navigate(this, "/USER/CheckInImagePreviewActivity");
        });
    }

    @Override
    public void applyStatusBar() {
        StatusBarStyler barConfig = AppConfig.getInstance().isNightMode()
                ? StatusBarStyler.with(this).statusBarDarkFont(false, 0.5f)
                : StatusBarStyler.with(this).statusBarColor(getStatusBarBackColor());

        barConfig.statusBarColor(ColorIds.transparent)
                .navigationBarColor(ColorRes5.transparent)
                .init();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void bindEvents() {
        //请求储值级别
        viewModel.loadLevel();
        //获取权益
        viewModel.loadQuanYi();
    }

    @Override
    public void onPostInit() {
        // Has to run before initData and bindEvents, which use viewModel.
        viewModel = getViewModel(MemberTaskViewModel.class);
    }

    @Override
    public void initViews() {
        // inject router params
        Router.instance.inject(this);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(IdRes4.fragment_member_task, MemberTaskFragment.newInstance(changeDailyTask))
                .commitAllowingStateLoss();

        // The adapter starts empty; changePrivileg fills it later.
        setupPrivilegeList();

    }

    public final void setupGalleryList(MemberQuanYiBean data) {

        if (data != null) {
            currentLevel = data.getCurrentLevel();
        }

        GalleryLayoutManager layoutManager = new GalleryLayoutManager(0);
        // The offset is a multiple of the list size, so position % size maps back to currentLevel.
        // For example, 5 details and level 2 give 5002, and 5002 % 5 = 2.
        int startPosition = (privilegeDetails != null ? 1000 * privilegeDetails.size() : 0) + currentLevel;
        layoutManager.attachToRecyclerView(binding.matchList, startPosition);

        layoutManager.setItemTransformer(new GalleryTransformer());
        layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                if (privilegeDetails != null) {
                    int size = privilegeDetails.size();
                    // size is never zero here, because privilegeDetails is only assigned when the
                    // list is non-empty. For example, position 5003 with size 5 selects index 3.
                    MemberQuanYiBean.PrivilegeDetailsBean privilegeDetailsBean = privilegeDetails.get(position % size);
                    if (privilegeDetailsBean != null) {
                        currentLevel = privilegeDetailsBean.getLevel();
                    }
                }
                // the first selection comes from attaching the list and is skipped
                if (itemSelected) {
                    // Passing null makes both methods use the selected currentLevel; with null,
                    // changeLevel only swaps the badge and leaves the gallery items alone.
                    changePrivileg(null);
                    changeLevel(null);
                }
                itemSelected = true;


            }
        });

        // The adapter gets the galleryItems list itself, so changes from changeLevel show up after
        // notify.
        galleryAdapter = new LevelAdapter2(context, galleryItems);
        binding.matchList.setAdapter(galleryAdapter);
    }

    public final void setupPrivilegeList() {
        binding.secondaryList.setLayoutManager(new LinearLayoutManager(context));
        privilegeAdapter = new PrivilegeAdapter(new ArrayList<>(), this);
        binding.secondaryList.setAdapter(privilegeAdapter);
    }

    public final void changePrivileg(MemberQuanYiBean data) {
        if (data != null) {
            currentLevel = data.getCurrentLevel();
        }
        // If a level has no entry, the adapter keeps showing the previous rows.
        List<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean> privilegeDetailsBean = privilegesByLevel.get(currentLevel);
        if (privilegeDetailsBean != null) {
            privilegeAdapter.setNewData(privilegeDetailsBean);
        }
    }

    public final void changeLevel(MemberQuanYiBean data) {
        if (data != null) {
            currentLevel = data.getCurrentLevel();
        }
        binding.logoFilterView.setImageResource(levelImages[currentLevel]);

        if (data != null) {

            // Items up to currentLevel are marked reached (state 2, progress 100) and later ones
            // unreached. For example, level 2 of 5 marks indexes 0 to 2 as reached, then index 2
            // is overwritten as current below.
            for (int i = 0; i < galleryItems.size(); i++) {
                if (i <= currentLevel) {
                    galleryItems.get(i).setGetThisLevel(2);
                    galleryItems.get(i).setCurrentProgress(100);
                } else {
                    galleryItems.get(i).setGetThisLevel(1);
                    galleryItems.get(i).setCurrentProgress(0);
                }
            }


            // The default of 100 stays if a getter throws. The division is done in float, so a
            // zero denominator gives Infinity or NaN, which the cast turns into Integer.MAX_VALUE
            // or 0. For example, value 150, current minimum 100 and next minimum 300 give 50 / 200
            // * 100 = 25.
            int progress = 100;
            try {
                int xianZhiValue = data.getCurrentLevelValue();
                int shangXianValue = data.getCurrentLevelMinValue();
                int divValue = data.getNextLevelMinValue();

                int denominator = divValue - shangXianValue;
                progress = (int) (((float) (xianZhiValue - shangXianValue) / denominator) * 100);
            } catch (Exception e) {
            }
            galleryItems.get(currentLevel).setCurrentProgress(progress);

            galleryItems.get(currentLevel).setToNextVlue(data.getRemainValue());

            // State 0 marks the current level, as distinct from reached (2) and unreached (1).
            galleryItems.get(currentLevel).setGetThisLevel(0);

            // The last item shows a top-level message with full progress; other levels show the
            // remaining points.
            if (currentLevel == galleryItems.size() - 1) {
                galleryItems.get(currentLevel).setDwonString("您已是最高等级会员啦！！");
                galleryItems.get(currentLevel).setCurrentProgress(100);
            } else {
                galleryItems.get(currentLevel).setDwonString("加油! 还有" + data.getRemainValue() + "分升为更高级会员");
            }
            // Redraws the whole gallery after the items are changed in place.
            binding.matchList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public boolean isAsyncInflate() {
        return false;
    }
}
