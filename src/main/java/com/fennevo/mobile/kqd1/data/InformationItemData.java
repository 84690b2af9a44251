package com.fennevo.mobile.kqd1.data;

import com.app.mobile1.ImageInfo;
import java.util.List;

/**
 * What a news list row shows, built from an InfoNews by toInformationItemData.
 */
public class InformationItemData {

    public UserInfoData userInfoData;
    public boolean showUser;
    public boolean isTop;
    public boolean gray;
    public boolean isLike;
    public String title;
    public String imgUrl;
    public List<ImageInfo> newsImgs;
    public int commentCount;
    public int likeCount;
    public int shareCount;

    public InfoFunctionItemData toInfoFunctionItemData() {
        return new InfoFunctionItemData(commentCount, likeCount, shareCount, isLike);
    }
}
