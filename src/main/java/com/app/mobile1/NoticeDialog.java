package com.app.mobile1;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fennevo.mobile.baselib.data.live.data.entity.Notification;

import java.util.ArrayList;
import java.util.List;

/**
 * The live tab's unread notices, one under another. Confirming hands the ids of the notices shown
 * to the listener, to be marked as read.
 */
public class NoticeDialog extends DialogFragment {

    public interface OnReadListener {
        void onRead(List<String> ids);
    }

    public List<Notification> notices;
    public OnReadListener listener;

    public NoticeDialog() {
        this(null);
    }

    public NoticeDialog(List<Notification> notices) {
        this.notices = notices == null ? new ArrayList<>() : notices;
    }

    public void setListener(OnReadListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, "NoticeDialog");
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        List<String> ids = new ArrayList<>();
        for (Notification notice : notices) {
            ids.add(notice.getId());
            TextView title = new TextView(requireContext());
            title.setText(notice.getTitle());
            title.setTextColor(Color.BLACK);
            title.setTextSize(16);
            list.addView(title);
            TextView content = new TextView(requireContext());
            content.setText(notice.getContent());
            content.setTextColor(Color.DKGRAY);
            content.setPadding(0, 0, 0, padding);
            list.addView(content);
        }
        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.addView(list);
        root.addView(scrollView);
        TextView confirmView = new TextView(requireContext());
        confirmView.setText("知道了");
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setPadding(padding, padding, padding, 0);
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRead(ids);
            }
            dismiss();
        });
        root.addView(confirmView);
        dialog.setContentView(root);
        return dialog;
    }
}
