package com.fennevo.mobile.baselib.data.live.data;

/**
 * 直播间的一项特效屏蔽设置。
 */
public class AnimationPreference {
    private String id;
    private String name;
    private boolean show;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
