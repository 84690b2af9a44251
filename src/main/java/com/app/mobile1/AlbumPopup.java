/*
 * Drives a slide-down list popup inside a Matisse activity. The constructor binds the container
 * and list from the activity's layout, wires the adapter and item listener, and posts a step that
 * parks the container above its own top once it is measured. showPopup and hidePopup then animate
 * the vertical translation between 0 and minus the container's height, and a tap on the container
 * outside the list hides it.
 */
package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.zhihu.matisse.ui.MatisseActivity;

public class AlbumPopup {

    public ListView listView;
    public FrameLayout popupContainer;
    public CursorAdapter adapter;
    public AdapterView.OnItemClickListener itemClickListener;

    public AlbumPopup(MatisseActivity activity, CursorAdapter adapter,
                      AdapterView.OnItemClickListener onItemClickListener) {
        this.adapter = adapter;
        this.itemClickListener = onItemClickListener;

        popupContainer = activity.findViewById(R.id.popupContainer);
        listView = activity.findViewById(R.id.listView);
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(this.itemClickListener);

        popupContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopup();
            }
        });

        // Deferred with post so the measured height is known; before layout it reads 0 and the
        // container would not be moved out of view.
        popupContainer.post(new Runnable() {
            @Override
            public void run() {
                popupContainer.setTranslationY(-popupContainer.getMeasuredHeight());
                ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                // Enforces at least 360dp; a wrap_content height (-2) loses to the positive pixel
                // value and becomes exactly 360dp.
                layoutParams.height = Math.max(layoutParams.height, DensityUtils.dp2px(activity, 360.0F));
                listView.setLayoutParams(layoutParams);

            }
        });
    }

    public void showPopup() {
        popupContainer
                .animate()
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new SmoothInterpolator())
                .start();
    }

    public void hidePopup() {
        popupContainer
                .animate()
                .translationY(-popupContainer.getMeasuredHeight())
                .setDuration(200)
                .start();
    }
}
