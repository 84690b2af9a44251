package com.app.mobile1;

import com.fennevo.mobile.kqd1.data.InfoNews;

/**
 * Wires the like and favourite taps of a news list's rows (like_layout and favorite_icon), as
 * AbstractInfoNewsFragment does for its own list. A guest is sent to log in. A like is shown at
 * once, with the "+1" popup, and then sent; a row already liked is left alone. The favourite icon
 * adds or removes the favourite and follows the answer.
 */
public class AdapterBinder {

    public static void bind(BaseQuickAdapter2<InfoNews, ?> adapter, BookRequestService service, LoadingDialog2 likePopup) {
        adapter.setOnItemChildClickListener((a, view, position) -> {
            InfoNews news = adapter.getItem(position);
            int id = view.getId();
            if (news == null || (id != ResIds.like_layout && id != ResIds.favorite_icon)) {
                return;
            }
            if (UserSession.getUserInfo() == null) {
                Router.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
                return;
            }
            if (!NetworkUtils.isConnected(AppContext.getContext())) {
                ToastUtil.show(StringResIds.network_unavailable);
                return;
            }
            if (id == ResIds.like_layout) {
                if (news.isLike()) {
                    return;
                }
                news.setLikeCount(news.getLikeCount() + 1);
                news.setLike(true);
                adapter.notifyItemChanged(position);
                likePopup.show(view);
                service.requestDetailByIdOrCode(news.getId(), 0, new DetailByIdCallback() {
                    @Override
                    public void onSuccess(CollectResult result) {
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                });
                return;
            }
            final boolean favorite = news.isFavorite();
            DetailByIdCallback callback = new DetailByIdCallback() {
                @Override
                public void onSuccess(CollectResult result) {
                    news.isFavorite = !favorite;
                    adapter.notifyItemChanged(position);
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(msg);
                }
            };
            if (favorite) {
                service.submitRequest(news.getId(), callback);
            } else {
                service.requestDetail(news.getId(), new ResultListener8() {
                    @Override
                    public void onResult(CollectResult result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onMessage(String msg) {
                        callback.onFailed(msg);
                    }
                });
            }
        });
    }
}
