package com.app.mobile1;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.Item;

/**
 * The preview page of one picked item: its picture (a video's first frame), zoomable, loaded from
 * the item's content uri.
 */
public class MediaFragmentFactory {

    public static Fragment createFragment(Item item) {
        Bundle arguments = new Bundle();
        arguments.putString("imgUrl", item.getContentUri().toString());
        ImagePageFragment fragment = new ImagePageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
