/*
 * Loads the VIP configuration from the repository and exposes it through two LiveData streams. One
 * carries the sorted tier list filled with display texts and icons; the other carries the user's
 * own VIP info. loadVipData sorts the tiers, runs each apply step on every tier, and posts the
 * list or an error; it then updates user info from the same config. loadBalance fetches the config
 * again and only updates user info, ignoring failures. updateUserVipInfo copies anchor fields from
 * homeParam, so setHomeParam must be called before loading for those fields to be filled.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.data.live.UserVipInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.VipConfig;
import com.fennevo.mobile.baselib.data.live.data.entity.VipData;
import com.fennevo.mobile.baselib.data.live.data.entity.VipHomeParam;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VipViewModel extends BaseViewModel {
    public LiveApiRepository repository47 = new LiveApiRepository();

    /**
     * Its anchor name, anchor id and chat id are copied into userVipInfo on every update.
     */
    public VipHomeParam homeParam = new VipHomeParam();

    /**
     * A single instance is updated in place by updateUserVipInfo and posted again each time.
     */
    public UserVipInfo userVipInfo = new UserVipInfo();

    public MutableLiveData<Resource<UserVipInfo>> userVipLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource<List<VipData>>> vipListLiveData = new MutableLiveData<>();

    public VipViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 列表排序
     */
    public Comparator comparator = new Comparator<VipData>() {
        @Override
        public int compare(VipData o1, VipData o2) {
            int sorted1 = NumberUtils.toInt(o1.getSorted());
            int sorted2 = NumberUtils.toInt(o2.getSorted());
            // Orders tiers by descending numeric sorted value. Example: "5" against "2" gives temp
            // 3 and returns -1, so tier 5 is placed before tier 2.
            int temp = sorted1 - sorted2;
            if (temp > 0) {
                return -1;
            } else if (temp < 0) {
                return 1;
            } else
                return 0;
        }
    };

    /**
     * 获取个人会员信息
     */
    public UserVipInfo getUserVipInfo() {
        return userVipInfo;
    }

    /**
     * 获取参数
     */
    public VipHomeParam getHomeParam() {
        return homeParam;
    }

    /**
     * 设置参数
     */
    public void setHomeParam(VipHomeParam homeParam) {
        this.homeParam = homeParam;
    }

    /**
     * 获取会员配置数据
     */
    public void loadVipData() {
        repository47.fetchVipConfig(new ResultCallback5<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig config) {
                // A config with a null or empty list posts an error for the list but still updates
                // user info. A null config only posts the error.
                if (config != null) {
                    List<VipData> list = config.getList();
                    if (list != null && !list.isEmpty()) {
                        // The config's own list is sorted in place, and that same list object is
                        // filled and posted.
                        Collections.sort(list, comparator);
                        for (VipData data : list) {
                            applyPicRes(data);
                            applyMount(data);
                            applyDiscountText(data);
                            applyNoble(data);
                            applyTalk(data);
                            applySeat(data);
                            applyBroadCastText(data);
                            applyHorn(data);
                        }
                        Resource<List<VipData>> res = new Resource<>();
                        res.setData(list);
                        vipListLiveData.setValue(res);
                    } else {
                        onFailed(-1, "暂无数据");
                    }

                    /*更新会员信息*/
                    updateUserVipInfo(config);
                } else {
                    onFailed(-1, "暂无数据");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<VipData>> res = new Resource<>();
                res.setError(code, message);
                vipListLiveData.setValue(res);
            }
        });
    }

    /**
     * 刷新提示
     */
    public final void applyTalk(VipData data) {
        // Example: sorted "3" and validCount "5" give "尊享3级气泡5个", a newline, then "解锁1～3级粉丝弹幕". A
        // level of 1 or less gives "解锁1级粉丝弹幕" instead.
        int level = NumberUtils.toInt(data.getSorted());
        String count = data.getValidCount();
        StringBuilder builder = new StringBuilder();
        builder.append("尊享").append(level).append("级气泡").append(count).append("个").append("\n")
                .append("解锁");
        if (level > 1) {
            builder.append("1～").append(level).append("级粉丝弹幕");
        } else {
            builder.append("1级粉丝弹幕");
        }
        data.setTalk(builder.toString());
    }

    /**
     * 刷新提示
     */
    public final void applySeat(VipData data) {
        data.setSeat("上座直播间贵宾席" + "\n" + "彰显高贵");
    }

    /**
     * 刷新提示
     */
    public final void applyDiscountText(VipData data) {
        // Replaces the raw discount with display text, so after this step the discount field no
        // longer holds a number. A discount of 0 or less becomes an empty string. Example: 0.85
        // times 10, rounded half up to one decimal, is 8.5, shown as "续费8.5折".
        float discount = NumberUtils.toFloat(data.getDiscount());
        StringBuilder builder = new StringBuilder();
        if (discount > 0) {
            float value = new BigDecimal(discount * 10f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();//保留一位
            builder.append("惊喜礼遇").append("\n").append("续费").append(value).append("折");
        }
        data.setDiscount(builder.toString());
    }

    /**
     * 刷新提示
     */
    public final void applyMount(VipData data) {
        String name = data.getName();
        String text;
        // Only the five known tier names get mount text; any other name returns early and leaves
        // the mount field unchanged.
        if ("皇帝".equals(name)) {
            text = "豪气元龙，君临天下" + "\n" + "高级入场特效";
        } else if ("公爵".equals(name)) {
            text = "麒麟异兽，踏云而来" + "\n" + "高级入场特效";
        } else if ("侯爵".equals(name)) {
            text = "烈焰白虎，神威如狱" + "\n" + "公屏入场通知";
        } else if ("子爵".equals(name)) {
            text = "獠牙飞豹，震嚎八方" + "\n" + "公屏入场通知";
        } else if ("骑士".equals(name)) {
            text = "炙热火马，赫赫威名" + "\n" + "公屏入场通知";
        } else {
            return;
        }
        data.setMount(text);
    }

    /**
     * 刷新提示
     */
    public final void applyNoble(VipData data) {
        String text = "专属身份" + "\n" + data.getName() + "勋章";
        data.setNoble(text);
    }

    /**
     * 刷新提示
     */
    public final void applyBroadCastText(VipData data) {
        String text = "";
        // Only the "皇帝" tier gets the platform-wide broadcast text; every other name, including
        // unknown ones, gets the room text.
        if ("皇帝".equals(data.getName())) {
            text = "开通续费时" + "\n" + "全平台广播";
        } else {
            text = "开通续费时" + "\n" + "房间广播";
        }
        data.setBroadCast(text);
    }

    /**
     * 设置是否有喇叭
     */
    public final void applyHorn(VipData data) {
        if ("皇帝".equals(data.getName())) {
            data.setHorn(true);
        } else {
            data.setHorn(false);
        }
    }

    /**
     * 更新会员信息
     */
    public void updateUserVipInfo(VipConfig config) {
        // The object is recreated only when it is null; otherwise the existing instance is
        // overwritten and reposted.
        if (userVipInfo == null) {
            userVipInfo = new UserVipInfo();
        }
        userVipInfo.setAnchorName(homeParam.getAnchorName());
        userVipInfo.setAnchorId(homeParam.getAnchorId());
        userVipInfo.setChatId(homeParam.getChatId());
        if (config != null) {
            userVipInfo.setBalance(config.getBalance());
            userVipInfo.setUnTopUpBalance(config.getUnTopUpBalance());
            userVipInfo.setTopUpBalance(config.getTopUpBalance());
            UserVipInfo nobility = config.getNobility();
            // When nobility is null, the VIP flag, badge, expiry, name and sorted fields are not
            // touched and keep their earlier values.
            if (nobility != null) {
                userVipInfo.setVip(true);
                userVipInfo.setBadgeUrl(nobility.getBadgeUrl());
                userVipInfo.setExpireDate(nobility.getExpireDate());
                userVipInfo.setName(nobility.getName());
                userVipInfo.setSorted(nobility.getSorted());
            }
        }
        Resource<UserVipInfo> res = new Resource<>();
        res.setData(userVipInfo);
        userVipLiveData.setValue(res);
    }

    /**
     * 加载最新余额
     */
    public void loadBalance() {
        // Uses the same config request as loadVipData but only refreshes user info; a failure
        // posts nothing.
        repository47.fetchVipConfig(new ResultCallback5<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig config) {
                if (config != null) {
                    updateUserVipInfo(config);
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * 设置图标资源
     */
    public final void applyPicRes(VipData data) {
        String name = data.getName();
        // -1 marks a name with no icon, and in that case picResId is left unchanged.
        int bgResId = -1;
        if ("皇帝".equals(name)) {
            bgResId = ResourceIds5.jg4;
        } else if ("公爵".equals(name)) {
            bgResId = ResourceIds5.jg1;
        } else if ("侯爵".equals(name)) {
            bgResId = ResourceIds5.jn3;
        } else if ("子爵".equals(name)) {
            bgResId = ResourceIds5.jnd;
        } else if ("骑士".equals(name)) {
            bgResId = ResourceIds5.jnv;
        }
        if (bgResId != -1) {
            data.setPicResId(bgResId);
        }
    }
}
