package com.fennevo.mobile.kqd1.data;

import com.app.mobile1.HtmlParseData;
import java.util.List;

/**
 * Article detail answer: the article, the related articles and the rendered body.
 */
public class ArticleDetailBean {

    public ArticleBean news;
    public List<ArticleBean> currentNews;
    public HtmlParseData htmlParseData;

    public ArticleBean getNews() {
        return news;
    }

    public HtmlParseData getHtmlParseData() {
        return htmlParseData;
    }

    public List<ArticleBean> getCurrentNews() {
        return currentNews;
    }

    public void setHtmlParseData(HtmlParseData htmlParseData) {
        this.htmlParseData = htmlParseData;
    }
}
