/*
 * Adapts a top news block to InfoNews: getId answers with the value of the newsId key, and isTop
 * returns true for every instance.
 */
package com.fennevo.mobile.kqd1.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.kqd1.data.InfoNews;

public class NewsTopBlocks extends InfoNews {


    @SerializedName("newsId")
    private String newsId;

    @Override
    public String getId() {
        return newsId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    @Override
    public boolean isTop() {
        return true;
    }


}
