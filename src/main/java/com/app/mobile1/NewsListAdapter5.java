/*
 * Binds news rows in a multi-layout list, picking a row view by each item's itemType and wiring
 * its clicks. convert sends types 2 to 4 to bindListItem and types 5 and 6 to bindVideoItem with a
 * mode number, sends everything else to bindNoSpecialView, and then hides the row's bottom view.
 * Clicks end in shared exits: playVideoById asks the fragment in videoListener to open the news
 * detail, likes reach infoItemListener only with a logged-in user, shares go to ShareHelper, and
 * image taps run shareNews to gather URLs in the background before previewing them. The listener
 * fields are set from outside and may be null.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.MyTempView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.fennevo.mobile.common.sharesdk.ShareHelper;
import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.kqd1.data.InfoNewsImags;
import com.fennevo.mobile.kqd1.data.InformationItemData;
import com.fennevo.mobile.kqd1.ui.home.widget.InfoNoSpecialView;
import com.fennevo.mobile.kqd1.widget.InfoListItemView;
import com.fennevo.mobile.kqd1.widget.InfoVideoListItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局适配器：
 * - 通过itemType分支，分别调用 InfoNoSpecialView（1及其它）、InfoListItemView（2/3/4）
 *   与 InfoVideoListItemView（5/6）进行绑定。
 */
public class NewsListAdapter5 extends MultiItemAdapter<InfoNews, BaseViewHolder2> {
    /**
     * Player preview view read by the play-button callback in video rows; it stays null unless
     * assigned from outside, and that callback does nothing while it is null.
     */
    public NewsPrepareView prepareView = null;
    public int listMode;
    /**
     * Fragment that opens the news detail; playVideoById and the comment entry do nothing while
     * this is null.
     */
    public AbstractInfoNewsFragment videoListener;
    /**
     * Receives taps on a video row's player container.
     */
    public PlayItemChildClickListener playItemListener;
    /**
     * Receives like taps, but only after the logged-in check passes.
     */
    public InfoNewsChildClickListener infoItemListener;
    public int spacing;

    public NewsListAdapter5(List<InfoNews> data, int type) {
        super(data);
        listMode = type;
        // Two density-independent pixels, converted to pixels once at construction.
        spacing = ScreenUtils.dpToPx(2f);
        // Registers one layout per itemType: types 2 to 4 share the list layout, and types 5 and 6
        // share the video layout.
        addItemType(1, LayoutRes4.item_no_special);
        addItemType(2, LayoutRes4.item_info_list);
        addItemType(3, LayoutRes4.item_info_list);
        addItemType(4, LayoutRes4.item_info_list);
        addItemType(6, LayoutRes4.item_info_video);
        addItemType(5, LayoutRes4.item_info_video);
    }

    private void playNews(InfoNews infoNews, int pos) {
        playVideoById(mContext, infoNews, pos);
    }

    private void shareNewsAt(int i, final InfoNews infoNews, int i2) {
        shareNews(mContext, i, infoNews, i2);
    }

    /**
     * Runs in two steps: the background step collects image URLs, then the result step opens the
     * image preview at index i2 with the item's title, share URL, preview text and id.
     */
    public final void shareNews(Context context2, final int i, final InfoNews infoNews, final int i2) {
        AsyncExecutor.execute(new ApiTask<InfoNews, ArrayList<String>>(infoNews) {
            @Override
            public ArrayList<String> doInBackground(InfoNews alert) {
                List<InfoNewsImags> detailPictureHds = alert.getDetailPictureHds();
                ArrayList<String> arrayList = new ArrayList<>();
                // HD detail pictures take priority. Only when there are none and i is 0 is the
                // single cover image used; otherwise the list stays empty. Because bindListItem
                // passes its mode as i, only itemType 2 rows fall back to the cover.
                if (detailPictureHds != null && detailPictureHds.size() != 0) {
                    for (InfoNewsImags image : detailPictureHds) {
                        arrayList.add(image.getImgUrl());
                    }
                } else if (i == 0) {
                    arrayList.add(alert.getImgUrl());
                }
                return arrayList;
            }

            @Override
            public void onPostExecute(ArrayList<String> strings) {
                String title = infoNews.getTitle();
                String menuName = infoNews.getPreview();
                String webShareUrl = infoNews.getWebShareUrl();
                String id = infoNews.getId();
                // The web share URL is passed in two argument positions.
                LoginChecker.previewImages(context2, strings, i2, title, webShareUrl, menuName, webShareUrl, id, "1");
            }
        });
    }

    public final void bindNoSpecialView(final BaseViewHolder2 baseViewHolder2, final InfoNews infoNews, final int i) {
        final InfoNoSpecialView infoNoSpecialView = (InfoNoSpecialView) baseViewHolder2.getView(ViewIds5.info_item_view);
        infoNoSpecialView.setDetailData(infoNews);
        // A face tap on these rows opens the news detail through playNews.
        infoNoSpecialView.setOnFaceClickListener(() -> playNews(infoNews, i));
    }

    /**
     * 绑定图文列表项（itemType=2/3/4）。
     */
    public final void bindListItem(int mode, final BaseViewHolder2 holder, final InfoNews item, final int position) {
        final InfoListItemView itemView = (InfoListItemView) holder.getView(ViewIds5.info_item_view);
        // Converted once per bind; the user listener below reads the user id from this same
        // object.
        final InformationItemData itemData = item.toInformationItemData();
        // 用户头像/昵称点击
        itemView.setUserClickListener(new UserClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == ViewIds5.avatarView || id == ViewIds5.nickname) {
                    LoginChecker.openUserHome(getUserActionContext(NewsListAdapter5.this), itemData.userInfoData.getId());
                }
            }
        });
        // 功能按钮点击
        itemView.setOnFunctionClickListener(new ViewClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // This is a separate if, not part of the else-if chain below: a content tap opens
                // the detail and then matches none of the other branches.
                if (ViewIds5.ll_content == id) {
                    playVideo(NewsListAdapter5.this, getPlayContext(NewsListAdapter5.this), item, position);
                }
                if (ViewIds5.layout_like == id) {
                    // With no user session, this opens the login screen and skips the like
                    // listener.
                    if (UserSession.getUserInfo() == null) {
                        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
                        return;
                    }
                    if ((NewsListAdapter5.this.getInfoItemListener() != null)) {
                        NewsListAdapter5.this.getInfoItemListener().onItemChildClick(NewsListAdapter5.this, view, position);
                    }
                } else if (ViewIds5.shareButton == id) { // 分享
                    // ShareHelper needs an Activity, so shares from any other context are ignored.
                    if (view.getContext() != null && (view.getContext() instanceof Activity)) {
                        ShareParams shareParams = new ShareParams(
                                item.getTitle(), item.getWebShareUrl(), item.getPreview(), item.getImgUrl(),
                                item.getWebShareUrl(), item.getId(), "1");
                        ShareHelper.share((Activity) view.getContext(), shareParams);
                    }
                } else if (ViewIds5.commentEntry == id) {
                    // Failures while opening the detail from the comment entry are caught and
                    // printed, not thrown.
                    try {
                        String newsId = item.getId();
                        int mediaType = item.getMediaType();
                        if (getVideoListener(NewsListAdapter5.this) != null) {
                            getVideoListener(NewsListAdapter5.this).openNewsDetail(newsId, mediaType, position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Image taps pass the tapped index along with the mode, which shareNews uses to decide the
        // cover-image fallback.
        itemView.setOnFaceClickListener(index -> shareNewsAt(mode, item, index));
        // 绑定数据
        itemView.setData(itemData);
    }

    /**
     * 绑定视频项（itemType=5/6）。
     */
    public final void bindVideoItem(int mode, final BaseViewHolder2 holder, final InfoNews item, final int position) {
        final InfoVideoListItemView itemView = (InfoVideoListItemView) holder.getView(ViewIds5.video_item_view);
        final InformationItemData itemData = item.toInformationItemData();
        // Only itemType 6, which is bound with mode 0, shows the user block.
        itemData.showUser = mode == 0;
        // 用户头像/昵称点击
        itemView.setUserClickListener(new UserClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == ViewIds5.avatarView || id == ViewIds5.nickname) {
                    LoginChecker.openUserHome(getVideoUserContext(NewsListAdapter5.this), itemData.userInfoData.getId());
                }
            }
        });
        // 功能按钮点击
        itemView.setOnFunctionClickListener(new ViewClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // As in list rows, a content tap opens the detail; video rows have no
                // comment-entry branch.
                if (ViewIds5.content_layout == id) {
                    playVideo(NewsListAdapter5.this, getVideoPlayContext(NewsListAdapter5.this), item, position);
                }
                if (ViewIds5.layout_like == id) {
                    if (UserSession.getUserInfo() == null) {
                        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
                        return;
                    }
                    if ((NewsListAdapter5.this.getInfoItemListener() != null)) {
                        NewsListAdapter5.this.getInfoItemListener().onItemChildClick(NewsListAdapter5.this, view, position);
                    }
                } else if (ViewIds5.shareButton == id) { // 分享
                    if (view.getContext() != null && (view.getContext() instanceof Activity)) {
                        ShareParams shareParams = new ShareParams(
                                item.getTitle(), item.getWebShareUrl(), item.getPreview(), item.getImgUrl(),
                                item.getWebShareUrl(), item.getId(), "1");
                        ShareHelper.share((Activity) view.getContext(), shareParams);
                    }
                }
            }
        });

        if (itemView.getNewsPrepareView() != null) {
            // A play tap copies the thumbnail URL onto the adapter's prepareView, if one is set.
            itemView.getNewsPrepareView().setOnClickPlayListener(new NewsPrepareView.OnClickPlayListener() {
                @Override
                public void onClickPlay(ImageView imageView, String url) {
                    if (getPrepareView(NewsListAdapter5.this) != null) {
                        getPrepareView(NewsListAdapter5.this).setThumbURL(url);
                    }
                }
            });

            // Simple-mode taps open the detail using the tapped view's context.
            itemView.getNewsPrepareView().setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playVideo(NewsListAdapter5.this, v.getContext(), item, position);
                }
            });
        }
        if (itemView.getPlayerContainer() != null) {
            // Container taps report the row position to playItemListener when one is registered.
            itemView.getPlayerContainer().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    if (getPlayItemListener(NewsListAdapter5.this) != null) {
                        getPlayItemListener(NewsListAdapter5.this).onPlayItemClick(position);
                    }
                }
            });
        }
        itemView.setData(itemData);
        // Tags the row view with its holder, so code holding only the view can reach the holder
        // through getTag.
        holder.itemView.setTag(holder);
    }

    /**
     * 刷新点赞按钮部分。
     */
    public void updateLikeState(View view, InfoNews infoNews) {
        // Both views are looked up inside the passed row view and each is optional; the icon and
        // the count text both take the item's like state as their selected state.
        ImageView imageView = (ImageView) view.findViewById(ViewIds5.iv_like);
        TextView textView = (TextView) view.findViewById(ViewIds5.tv_like_count);
        if (imageView != null) imageView.setSelected(infoNews.isLike());
        if (textView != null) {
            textView.setText(String.valueOf(infoNews.getLikeCount()));
            textView.setSelected(infoNews.isLike());
        }
    }

    /**
     * 供外部注册的回调接口。
     */
    public interface PlayItemChildClickListener {
        /**
         * Gets the adapter position of the video row whose player container was tapped.
         */
        void onPlayItemClick(int position);
    }

    /**
     * 供外部注册的回调接口。
     */
    public interface InfoNewsChildClickListener {
        /**
         * Gets this adapter, the tapped like view and the row position.
         */
        void onItemChildClick(BaseQuickAdapter2 adapter, View child, int position);
    }

    /**
     * Replaces any earlier listener; passing null turns like forwarding off.
     */
    public void setOnInfoNewsListItemChildClickListener(InfoNewsChildClickListener listener) {
        this.infoItemListener = listener;
    }

    public void setOnPlayItemChildClickListener(PlayItemChildClickListener listener) {
        this.playItemListener = listener;
    }

    @Override
    public void convert(final BaseViewHolder2 baseViewHolder2, final InfoNews infoNews, final int i) {
        // Rows whose view is a MyTempView are left untouched, and hideExtraView is skipped for
        // them as well.
        if (baseViewHolder2.itemView instanceof MyTempView) {
            return;
        }
        final int itemType = infoNews.getItemType();
        // Logs the item type on every bind.
        Logger3.e("===z", "\u70ed\u95e8\u5217\u8868\u4e2d\u7684itemType = " + itemType);
        switch (itemType) {
            case 1:
            // Type 1 and any type not listed use the no-special view.
            default:
                bindNoSpecialView(baseViewHolder2, infoNews, i);
                break;

            // Mode numbers passed on: type 2 gives 0, type 3 gives 1 and type 4 gives 2; for video
            // rows, type 5 gives 1 and type 6 gives 0.
            case 2:
                // 图文列表：使用 InfoListItemView
                bindListItem(0, baseViewHolder2, infoNews, i);
                break;

            case 3:
                // 图文列表：使用 InfoListItemView
                bindListItem(1, baseViewHolder2, infoNews, i);
                break;

            case 4:
                bindListItem(2, baseViewHolder2, infoNews, i);
                break;

            case 5:
                // 视频列表：使用 InfoVideoListItemView
                bindVideoItem(1, baseViewHolder2, infoNews, i);
                break;

            case 6:
                // 视频列表：使用 InfoVideoListItemView
                bindVideoItem(0, baseViewHolder2, infoNews, i);
                break;
        }
        // Runs after every bound type, so the bottom view is hidden whenever the layout has one.
        hideExtraView(baseViewHolder2, infoNews, i);
    }

    public InfoNewsChildClickListener getInfoItemListener() {
        return infoItemListener;
    }

    /**
     * These static accessors give the anonymous listeners the adapter's field values at tap time,
     * not at bind time.
     */
    public static Context getPlayContext(NewsListAdapter5 newsListAdapter) {
        return newsListAdapter.mContext;
    }

    public static Context getUserActionContext(NewsListAdapter5 newsListAdapter) {
        return newsListAdapter.mContext;
    }

    public final void hideExtraView(final BaseViewHolder2 holder, final InfoNews infoNews, final int position) {
        View view = holder.itemView;
        // The null check covers layouts that have no bottom view.
        View extraView = holder.getView(ViewIds5.bottom_view);
        if (extraView != null) {
            extraView.setVisibility(View.GONE);
        }
    }

    public static void playVideo(NewsListAdapter5 adapter, Context context, InfoNews data, int position) {
        adapter.playVideoById(context, data, position);
    }

    /**
     * Despite the name, this only asks videoListener to open the detail with the item's id, media
     * type and position; nothing happens without a listener.
     */
    public final void playVideoById(Context context, final InfoNews data, final int position) {
        String id = data.getId();
        int mediaType = data.getMediaType();
        if (videoListener != null) {
            videoListener.openNewsDetail(id, mediaType, position);
        }
    }

    public void setVideoListener(AbstractInfoNewsFragment fragment) {
        videoListener = fragment;
    }

    public static AbstractInfoNewsFragment getVideoListener(NewsListAdapter5 newsListAdapter) {
        return newsListAdapter.videoListener;
    }

    public static Context getVideoUserContext(NewsListAdapter5 newsListAdapter) {
        return newsListAdapter.mContext;
    }

    public static Context getVideoPlayContext(NewsListAdapter5 newsListAdapter) {
        return newsListAdapter.mContext;
    }

    public static NewsPrepareView getPrepareView(NewsListAdapter5 newsListAdapter) {
        return newsListAdapter.prepareView;
    }

    public static PlayItemChildClickListener getPlayItemListener(NewsListAdapter5 newsListAdapter) {
        return newsListAdapter.playItemListener;
    }
}
