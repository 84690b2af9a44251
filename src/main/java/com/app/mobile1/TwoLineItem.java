/*
 * Plain holder for a row's title, subtitle, weight and optional left and right icons, all held in
 * public fields. The title and subtitle getters turn null into an empty string, while the weight
 * and icon getters can return null, so callers must check before unboxing.
 */
package com.app.mobile1;

/**
 * 二行列表项
 */
public class TwoLineItem {
    public CharSequence title; // 标题
    public CharSequence subtitle; // 副标题
    public Float weight; // 占比
    public Integer leftIcon; // 左边图片资源
    public Integer rightIcon; // 右边图片资源

    public TwoLineItem(CharSequence title) {
        this.title = title;
    }

    public TwoLineItem(CharSequence title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public Integer getRightIcon() {
        return rightIcon;
    }

    public Integer getLeftIcon() {
        return leftIcon;
    }

    public CharSequence getTitle() {
        return title!=null?title:"";
    }

    public CharSequence getSubtitle() {
        return subtitle!=null?subtitle:"";
    }

    public Float getWeight() {
        return weight;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }
}
