package com.fennevo.mobile.kqd1.data;

import com.app.mobile1.HtmlParseData;
import com.app.mobile1.ItemTyped;
import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableDetailBean;
import java.io.Serializable;
import java.util.List;

/**
 * An article: the detail page's body and the related-article rows.
 */
public class ArticleBean implements ItemTyped, Serializable {

    public String id;
    public int userId;
    public String nickName;
    public String headImgUrl;
    public String createdDate;
    public String title;
    public String content;
    public String preview;
    public String imgUrl;
    public String keywords;
    public String webShareUrl;
    public String playUrl;
    public String coverPicture;
    public int mediaType;
    public int commentCount;
    public int likeCount;
    public int commentStatus;
    public int itemType;
    public boolean attention;
    public boolean isLike;
    public boolean favorites;
    public List<IndexLableDetailBean> labels;
    public HtmlParseData htmlParseData;

    public String getNickName() {
        return nickName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getKeywords() {
        return keywords;
    }

    public List<IndexLableDetailBean> getLabels() {
        return labels;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isAttention() {
        return attention;
    }

    public String getId() {
        return id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public boolean isLike() {
        return isLike;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public String getPreview() {
        return preview;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setHtmlParseData(HtmlParseData htmlParseData) {
        this.htmlParseData = htmlParseData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getCoverPicture() {
        return coverPicture;
    }
}
