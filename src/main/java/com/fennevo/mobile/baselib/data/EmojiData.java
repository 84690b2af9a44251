package com.fennevo.mobile.baselib.data;

import java.util.List;

/**
 * 表情面板的一页表情。
 */
public class EmojiData {
    private List<String> data;

    public EmojiData(List<String> data) {
        this.data = data;
    }

    public List<String> getData() {
        return data;
    }
}
