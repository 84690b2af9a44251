/*
 * Builds a focusable drop-down menu from a layout with two clickable items that forward to an
 * OnMenuActionListener. The second item, and one more view, appear only when the cached personal
 * info reports isNewsAdmin as 1. Showing the menu through showAsDropDown dims the host window to
 * alpha 0.4, and dismiss restores it to 1.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class MenuPopupWindow extends PopupWindow {

    public Context context;
    public OnMenuActionListener listener;

    public MenuPopupWindow(Context context) {
        super(context);
        setFocusable(true);
        this.context = context;
        initView();
    }

    public final void setWindowAlpha(float alpha) {
        try {
            // The cast fails for a context that is not an Activity; the exception is caught and
            // printed, and the popup then shows without dimming.
            Activity activity = (Activity) context;
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = alpha;
            activity.getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void initView() {

        View view = LayoutInflater.from(context).inflate(LayoutRes4.jk9, null);
        setContentView(view);

        setOutsideTouchable(true);// 设置点击外部可关闭
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        setBackgroundDrawable(new BitmapDrawable());
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        view.findViewById(ViewIds5.c2f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before setListener is called does nothing.
                if (listener != null) {
                    listener.onPrimaryClick();
                }
            }
        });
        view.findViewById(ViewIds5.cdc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSecondaryClick();
                }
            }
        });

        // Read once while the view is built, so a later change in admin status does not update a
        // popup that already exists.
        boolean isNewsAdmin = 1 == UserInfoHolder.getInstance().getOrLoadPersonalInfo().getIsNewsAdmin();

       view.findViewById(ViewIds5.cdc).setVisibility(isNewsAdmin ? View.VISIBLE : View.GONE);
       view.findViewById(ViewIds5.jmg).setVisibility(isNewsAdmin ? View.VISIBLE : View.GONE);
    }


    public void setListener(OnMenuActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity after the popup closes, undoing the dimming from showAsDropDown.
        setWindowAlpha(1f);
    }

    @Override
    public void showAsDropDown(View parent, int xoff, int yoff) {
        super.showAsDropDown(parent, xoff, yoff);
        // Dimming happens after the popup is shown and affects the whole host window, not only the
        // area under the popup.
        setWindowAlpha(0.4f);
    }

    public interface OnMenuActionListener {
        void onPrimaryClick();

        void onSecondaryClick();
    }

}
