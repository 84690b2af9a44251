/*
 * Connects a ChatLayout to one PanelClickListener, keeping text colors and the horn list here and
 * pushing them into the layout when one is attached or when the data changes later.
 * attachChatLayout stores the layout, replays that data and wires every layout control through
 * bindListeners. Each of those handlers does its own layout-side step and then forwards the
 * clicked view through notifyClick. Most other methods guard against a missing layout and return
 * defaults instead. The article id comes from the selected barrage first and from the horn list
 * second.
 */
package com.app.mobile1;

import android.view.View;

import com.fennevo.mobile.baselib.data.live.HornBean;
import com.fennevo.mobile.baselib.data.match.ChatTxtColor;
import com.fennevo.mobile.baselib.data.match.LivePackData;
import com.fennevo.mobile.baselib.widget.chat.ChatLayout;

import java.util.ArrayList;
import java.util.List;

public class ChatPanelPresenter {
    //UI
    public ChatLayout chatLayout;
    public PanelClickListener clickListener;
    //datas
    public List<ChatTxtColor.ColorList> textColors = new ArrayList<>();
    public List<HornBean> hornList = new ArrayList<>();
    /**
     * Set here only through setSelectedBarrage; it is separate from the barrage held by the
     * layout, which getSelectedBarrage reads.
     */
    public LivePackData selectedBarrage = null;

    public interface PanelClickListener{
        void onClick(View v);
    }

    public void onPanelShown(){
        if (chatLayout != null) {
            this.chatLayout.onStart();
        }
    }
    public void onPanelHidden(){
        if (chatLayout != null) {
            this.chatLayout.onBindInput();
        }
    }

    /**
     * Prefers the selected barrage's id and falls back to the first horn's id; it returns an empty
     * string when neither exists or the first horn is null.
     */
    public String getArticleId() {
        String articleId = "";
        if (this.selectedBarrage != null) {
            articleId = this.selectedBarrage.getArticleId();
        } else if (this.hornList != null && !this.hornList.isEmpty()) {
            HornBean firstHorn = this.hornList.get(0);
            if (firstHorn != null) {
                articleId = firstHorn.getArticleId();
            }
        }

        return articleId;
    }

    /**
     * Adds up each non-null horn's count after NumberUtils.toLong; counts "2" and "3" give 5, and
     * an empty or null list gives 0.
     */
    public long getHornCount() {
        long total = 0L;
        if (this.hornList != null && !this.hornList.isEmpty()) {
            for(int i = 0; i < this.hornList.size(); ++i) {
                HornBean horn = this.hornList.get(i);
                if (horn != null) {
                    total += NumberUtils.toLong(horn.getCount());
                }
            }
        }

        return total;
    }

    public String getInputContent() {
        return this.chatLayout != null ? this.chatLayout.getInputContent() : "";
    }

    public int getInputType() {
        return this.chatLayout != null ? this.chatLayout.getInputType() : 0;
    }

    /**
     * Reads the layout's selection rather than the selectedBarrage field; without a layout it
     * returns a fresh empty LivePackData, never null.
     */
    public LivePackData getSelectedBarrage() {
        if (chatLayout != null) {
            return this.chatLayout.getSelectBarrage();
        }else{
            return new LivePackData();
        }
    }

    public String getSelectedColor() {
        if (chatLayout != null) {
            return this.chatLayout.getSelectChatColor();
        }else {
            return "#505B71";// 默认颜色
        }
    }

    /**
     * Uses chatLayout without a null check, so it must run only after a layout is stored;
     * attachChatLayout calls it right after assigning one.
     */
    public final void bindListeners() {
        chatLayout.setOnSendListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                notifyClick(v);
            }
        });
        chatLayout.setOnVipListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                notifyClick(v);
            }
        });
        chatLayout.setOnTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the selection makes getArticleId fall back to the horn list.
                setSelectedBarrage(null);
                if(chatLayout != null){
                    chatLayout.hideKeyboard();
                }
                notifyClick(v);
            }
        });
        chatLayout.setOnColorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chatLayout != null){
                    chatLayout.onPause();
                }
                notifyClick(v);
            }
        });
        chatLayout.setOnHornClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard opens only when horns are available; the click is forwarded either
                // way.
                if(chatLayout != null && hornList != null && !hornList.isEmpty()){
                    chatLayout.showKeyboard();
                }
                notifyClick(v);
            }
        });
        chatLayout.setOnHornShowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chatLayout != null){
                    chatLayout.onDetach();
                }
                notifyClick(v);
            }
        });
        chatLayout.setOnBarrageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chatLayout != null){
                    chatLayout.refreshColors();
                }
                notifyClick(v);
            }
        });
    }

    public final void notifyClick(View v) {
        if(clickListener != null){
            clickListener.onClick(v);
        }
    }

    public void onPanelDismiss() {
        if (chatLayout != null) {
            chatLayout.hideKeyboard();
        }
    }

    public void attachChatLayout(ChatLayout chatLayout) {
        if (chatLayout == null) {
            return;
        }
        this.chatLayout = chatLayout;
        // Data set before a layout existed is replayed here; an empty horn list leaves the
        // layout's count untouched.
        if(textColors != null && !textColors.isEmpty()){
            chatLayout.setTextColors(textColors);
        }
        if(hornList != null && !hornList.isEmpty()){
            chatLayout.setHornCount(getHornCount());
        }
        bindListeners();
    }

    /**
     * Null or empty input is ignored, so colors can be replaced but never cleared. The caller's
     * list object itself is kept, so later changes the caller makes to it show up here.
     */
    public void setTextColors(List<ChatTxtColor.ColorList> textColors) {
        if(textColors != null && !textColors.isEmpty()){
            if(this.textColors == null){
                this.textColors = new ArrayList<>();
            }
            this.textColors = textColors;
            if(chatLayout != null){
                chatLayout.setTextColors(textColors);
            }
        }
    }

    /**
     * Unlike setTextColors, an empty list is accepted and sets the layout's horn count to 0; only
     * null is ignored.
     */
    public void setHornList(List<HornBean> hornList) {
        if(hornList != null){
            if(this.hornList == null){
                this.hornList = new ArrayList<>();
            }
            this.hornList = hornList;
            if(chatLayout != null){
                chatLayout.setHornCount(getHornCount());
            }
        }
    }

    public void setBarrage(LivePackData info) {
        if(chatLayout != null){
            chatLayout.refreshColors();
            chatLayout.setSelectBarrage(info);
        }
    }

    public void setSelectedBarrage(LivePackData selectedBarrage) {
        this.selectedBarrage = selectedBarrage;
    }

    public void setClickListener(PanelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only types 5 and 2 are handled. Each resets the keyboard, finds its view and forwards it as
     * a click. Any other type, or a view that cannot be found, does nothing.
     */
    public void handleTypeClick(int type) {
        if(chatLayout == null){
            return;
        }
        View v;
        if(5 == type){
            chatLayout.hideKeyboard();
            chatLayout.showKeyboard();
            v = chatLayout.findViewById(Ids.hornView);
            if(v == null){
                return;
            }
        }else if(2 == type){
            chatLayout.hideKeyboard();
            chatLayout.refreshColors();
            v = chatLayout.findViewById(Ids.barrageView);
            if(v == null){
                return;
            }
        }else {
            return;
        }
        notifyClick(v);
    }
}
