/*
 * A centred dialog that lists live-activity invites and passes details taps, share taps and row
 * child taps to listeners set by callers. Each listener is read when the tap happens, so the
 * setters may be called before or after the dialog is shown. updateInvites edits the list the
 * adapter was built on, which lets data given before onCreate appear once initViews creates the
 * adapter. A close view dismisses the dialog directly.
 */
package com.fennevo.mobile.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.LiveInviteAdapter;
import com.app.mobile1.StyleRes2;

import java.util.ArrayList;
import java.util.List;

public class LiveActivitiesInviteDialog extends Dialog {
    public LiveInviteAdapter inviteAdapter;
    /**
     * The adapter reads this list object, so updates change its contents in place.
     */
    public List<LiveActivitiesInvite> invites = new ArrayList<>();

    public DetailClickListener detailListener;

    public ShareClickListener shareListener;

    public ItemChildClickListener itemChildClickListener;

    public LiveActivitiesInviteDialog(@NonNull Context context) {
        super(context, StyleRes2.common_dialog);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public final void initViews() {
        TextView detailText = findViewById(IdRes3.j5d);
        // Fake bold is drawn through the text paint rather than through the typeface.
        detailText.getPaint().setFakeBoldText(true);
        TextView shareText = findViewById(IdRes3.wr);
        shareText.getPaint().setFakeBoldText(true);

        inviteAdapter = new LiveInviteAdapter(invites);
        RecyclerView recyclerView = findViewById(IdRes3.st);
        recyclerView.setAdapter(inviteAdapter);

        // The adapter's child clicks are passed on unchanged to whatever listener is set at tap
        // time.
        inviteAdapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                if(itemChildClickListener != null){
                    itemChildClickListener.onItemChildClick(adapter, view, position);
                }
            }
        });

        detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(detailListener != null){
                    detailListener.onDetailClick();
                }
            }
        });

        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shareListener != null){
                    shareListener.onShareClick();
                }
            }
        });

        // The close view dismisses the dialog without telling any listener.
        findViewById(IdRes3.gd).setOnClickListener(v -> onCloseClick(v));
    }

    /**
     * A null or empty list leaves the current invites unchanged but still notifies the adapter;
     * otherwise the invites are cleared and replaced. Before onCreate the adapter is null, so only
     * the list is updated.
     */
    public void updateInvites(List<LiveActivitiesInvite> invites){
        try {
            if (invites != null && !invites.isEmpty()) {
                if (this.invites == null) {
                    this.invites = new ArrayList<>();
                } else {
                    this.invites.clear();
                }

                if (inviteAdapter != null) {
                    inviteAdapter.notifyDataSetChanged();
                }
                this.invites.addAll(invites);
            }

            if (inviteAdapter != null) {
                inviteAdapter.notifyDataSetChanged();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(LayoutIds.mi);
        try {
            setCanceledOnTouchOutside(false);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);

            initViews();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setOnDetailClickListener(DetailClickListener detailListener){
        this.detailListener = detailListener;
    }

    public void setOnItemChildClickListener(ItemChildClickListener childClickListener){
        this.itemChildClickListener = childClickListener;
    }

    public void setOnShareClickListener(ShareClickListener shareListener){
        this.shareListener = shareListener;
    }

    public interface DetailClickListener {
        void onDetailClick();
    }

    public interface ShareClickListener {
        void onShareClick();
    }

    /**
     * Gets the raw adapter, clicked child view and row position from the adapter callback.
     */
    public interface ItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position);
    }
}
