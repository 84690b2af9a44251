package com.app.mobile1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.kqd1.data.InfoNewsImags;
import com.fennevo.mobile.kqd1.data.InformationItemData;
import com.fennevo.mobile.kqd1.widget.InfoListZoneItemView;
import com.fennevo.mobile.kqd1.widget.InfoVideoListZoneItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The news of a personal zone, the zone twin of NewsListAdapter5: videos (itemType 5 and 6) on
 * InfoVideoListZoneItemView, every other item on InfoListZoneItemView. A tap on a row's function
 * bar goes to the element-like listener, a tap on a picture to the image listener, a tap on the
 * player or its cover to the play listener, and a tap on the user to the user's home.
 */
public class InfoZoneAdapter extends BaseQuickAdapter2<InfoNews, BaseViewHolder2> {
    public boolean showUser;
    public String personalUserId;
    public OnImageClickListener imageClickListener;
    public OnElementLikeClickListener elementLikeClickListener;
    public OnPlayItemChildClickListener playItemChildClickListener;

    public InfoZoneAdapter(Context context, List<InfoNews> data, boolean showUser, String personalUserId) {
        super(data);
        this.mContext = context;
        this.showUser = showUser;
        this.personalUserId = personalUserId;
    }

    public static boolean isVideo(InfoNews news) {
        return news.getItemType() == 5 || news.getItemType() == 6;
    }

    @Override
    public int getDefItemViewType(int position) {
        return isVideo(getItem(position)) ? 5 : 2;
    }

    @Override
    public BaseViewHolder2 onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == 5 ? new InfoVideoListZoneItemView(parent.getContext()) : new InfoListZoneItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder2 holder, InfoNews item, int position) {
        InformationItemData itemData = item.toInformationItemData();
        itemData.showUser = showUser;
        UserClickListener userClickListener = v -> LoginChecker.openUserHome(mContext, itemData.userInfoData.getId());
        ViewClickListener functionClickListener = v -> {
            if (elementLikeClickListener != null) {
                elementLikeClickListener.onElementLikeClick(this, v, position);
            }
        };
        if (holder.itemView instanceof InfoVideoListZoneItemView) {
            InfoVideoListZoneItemView itemView = (InfoVideoListZoneItemView) holder.itemView;
            itemView.setUserClickListener(userClickListener);
            itemView.setOnFunctionClickListener(functionClickListener);
            View.OnClickListener playClickListener = v -> {
                if (playItemChildClickListener != null) {
                    playItemChildClickListener.onPlayItemChildClick(position);
                }
            };
            if (itemView.getPlayerContainer() != null) {
                itemView.getPlayerContainer().setOnClickListener(playClickListener);
            }
            // The cover's start strip takes its own taps and hands them here while no player is attached.
            if (itemView.getNewsPrepareView() != null) {
                itemView.getNewsPrepareView().setOnSimpleModeClickListener(playClickListener);
            }
            itemView.setData(itemData);
        } else {
            InfoListZoneItemView itemView = (InfoListZoneItemView) holder.itemView;
            itemView.setUserClickListener(userClickListener);
            itemView.setOnFunctionClickListener(functionClickListener);
            // Set before setData, which hands it to the picture grid.
            itemView.setOnFaceClickListener(index -> {
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(item, item.getContent(), position, index, imageUrls(item));
                }
            });
            itemView.setData(itemData);
        }
        // The player helper finds the row's holder through the view's tag.
        holder.itemView.setTag(holder);
    }

    /**
     * The HD pictures, or the cover when there are none.
     */
    public static List<String> imageUrls(InfoNews news) {
        List<String> urls = new ArrayList<>();
        if (news.getDetailPictureHds() != null && !news.getDetailPictureHds().isEmpty()) {
            for (InfoNewsImags image : news.getDetailPictureHds()) {
                urls.add(image.getImgUrl());
            }
        } else {
            urls.add(news.getImgUrl());
        }
        return urls;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setOnElementLikeClickListener(OnElementLikeClickListener listener) {
        this.elementLikeClickListener = listener;
    }

    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener listener) {
        this.playItemChildClickListener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(InfoNews news, String content, int position, int index, List<String> imageUrls);
    }

    public interface OnElementLikeClickListener {
        void onElementLikeClick(BaseQuickAdapter2 adapter, View view, int position);
    }

    public interface OnPlayItemChildClickListener {
        void onPlayItemChildClick(int position);
    }
}
