/*
 * Binds each emoji string in the list to an item_emoji row whose tv_emoji view shows it, and
 * passes a tap on the row to the EmojiClickListener set through setEmojiClickListener.
 */
package com.fennevo.mobile.baselib.widget.chat;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ViewIds3;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter2<String, BaseViewHolder2> {
    private Context context;
    private EmojiClickListener emojiClickListener;

    public void setEmojiClickListener(EmojiClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
    }

    public interface EmojiClickListener {
        void onEmojiSelected(String emoji);
    }

    public EmojiAdapter(Context context, @Nullable List<String> data) {
        super(LayoutIds5.item_emoji, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder2 helper, final String emoji, int position) {
        helper.setText(ViewIds3.tv_emoji, emoji);
        // A new click listener is attached on every bind, so a recycled row reports the emoji it
        // now shows. If no listener has been set, taps do nothing.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != emojiClickListener) {
                    emojiClickListener.onEmojiSelected(emoji);
                }
            }
        });
    }
}
