/*
 * Extends the hot header data with a news list, the top news blocks and an update count, so one
 * JSON object fills both the header fields and these.
 */
package com.fennevo.mobile.kqd1.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.kqd1.ui.personal.bean.info.InfoNewsList;

import java.util.List;

public class InfoHotList extends InfoHotHeaderData {


    @SerializedName("news")
    private InfoNewsList news;
    @SerializedName("newsTopBlocks")
    private List<NewsTopBlocks> newsTopBlocks;
    /**
     * A primitive int, so a missing updateNum key reads as 0.
     */
    @SerializedName("updateNum")
    private int updateNum;

    /**
     * Only forwards the header values; news, newsTopBlocks and updateNum stay unset until Gson or
     * a setter fills them.
     */
    public InfoHotList(List<CommonBannerInfo> bannerList, List<BulletBlocks> bulletBlocks, SpecialBlocks specialBlocks) {
        super(bannerList, bulletBlocks, specialBlocks);
    }

    public InfoNewsList getNews() {
        return news;
    }

    public List<NewsTopBlocks> getNewsTopBlocks() {
        return newsTopBlocks;
    }

    public int getUpdateNum() {
        return updateNum;
    }


    public void setNews(InfoNewsList news) {
        this.news = news;
    }

    public void setNewsTopBlocks(List<NewsTopBlocks> newsTopBlocks) {
        this.newsTopBlocks = newsTopBlocks;
    }

    public void setUpdateNum(int updateNum) {
        this.updateNum = updateNum;
    }
}
