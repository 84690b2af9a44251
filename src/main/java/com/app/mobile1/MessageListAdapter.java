/*
 * Binds MesTypeListBeen items into item_message_list rows showing like text, title and head image.
 * Tapping a row, for a logged-in user only, opens the sender's basic info screen and then posts
 * the item's type on the KEY_USER_MESSAGE_READ event.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.user.data.MesTypeListBeen;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter2<MesTypeListBeen, BaseViewHolder2> {
    public Context context;

    public MessageListAdapter(Context context, @Nullable List<MesTypeListBeen> data) {
        super(LayoutRes3.item_message_list, data);
        this.context = context;

    }

    /**
     * Neither navigates nor posts the read event when no user is logged in.
     */
    private void jumpToUserInfo(MesTypeListBeen item,View v){
        if(!LoginChecker.isLoggedIn()){
            return;
        }
        Router.getInstance().build("/USER/BasicInfoQRActivity")
                .withString("userId", item.senderUserId + "")
                .withInt("type", 0)
                .navigation(context);

        LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
    }

    @Override
    public void convert(BaseViewHolder2 helper, MesTypeListBeen item,int position) {
        TextView textView  =((TextView)helper.getView(ViewIds6.tv_like_info));
        textView.setText(item.getDifferDianZan());
        ViewUtils2.setVisibilityIfChanged(textView,View.VISIBLE);
        helper.setText(ViewIds6.tv_title, item.getTitle());
        // Loads through mContext from the base adapter, not the context field.
        ImageLoader.loadPlaceholderImage(mContext,item.getHeadImage(),(ImageView)helper.getView(ViewIds6.iv_head));

        // The listener is set on every bind, so a recycled row opens its current item.
        helper.itemView.setOnClickListener(v -> {
            jumpToUserInfo(item,v);
        });

    }

}
