package com.app.mobile1;

import java.util.List;

/**
 * 帖子图片点击：帖子、所点图片地址、预览类型、位置与全部图片
 */
public interface PostImageListener<T> {
    void onImageClick(T object, String url, int type, int position, List<String> photos);
}
