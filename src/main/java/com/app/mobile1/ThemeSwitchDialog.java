/*
 * Full-screen dialog for choosing a night, day or follow-system theme. onCreateView inflates the
 * layout, caches the three labels and icons, and routes the three option rows to onClick. onClick
 * stores the mode in AppConfig, applies it and refreshes the highlight through updateSelection,
 * which reads the stored mode back. The view fields stay null until onCreateView runs, so
 * updateSelection and onClick depend on that order.
 */
package com.app.mobile1;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class ThemeSwitchDialog extends DialogFragment implements View.OnClickListener {

    public LinearLayout container;

    public TextView nightText;
    public TextView dayText;
    public TextView systemText;

    public ImageView nightIcon;
    public ImageView dayIcon;
    public ImageView systemIcon;


    public final void updateSelection() {
        // Clears all six views first, so only the stored mode's label and icon end up selected; a
        // mode outside the three cases leaves none selected.
        ThemeMode mode = AppConfig.getInstance().getThemeMode();

        nightText.setSelected(false);
        dayText.setSelected(false);
        systemText.setSelected(false);
        nightIcon.setSelected(false);
        dayIcon.setSelected(false);
        systemIcon.setSelected(false);

        switch (mode) {
            case NIGHT:
                nightText.setSelected(true);
                nightIcon.setSelected(true);
                break;
            case DAY:
                dayText.setSelected(true);
                dayIcon.setSelected(true);
                break;
            case SYSTEM:
                systemText.setSelected(true);
                systemIcon.setSelected(true);
                break;
        }
    }


    /**
     * Time of the last accepted click, used to ignore taps that come within 500 ms of it.
     */
    public long lastClickTime = 0;
    @Override
    public void onClick(View v) {
        // Rapid taps skip saving and applying the theme, but updateSelection below still runs.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();

            // DAY is the default, so the day branch only saves it; changeTheme then runs with
            // whichever mode was chosen.
            ThemeMode mode = ThemeMode.DAY;
            if (v.getId() == ViewIds6.theme_night) {
                mode = ThemeMode.NIGHT;
                AppConfig.getInstance().setThemeMode(mode);
            } else if (v.getId() == ViewIds6.theme_day) {
                AppConfig.getInstance().setThemeMode(mode);
            } else if (v.getId() == ViewIds6.theme_system) {
                mode = ThemeMode.SYSTEM;
                AppConfig.getInstance().setThemeMode(mode);
            }
            AppConfig.getInstance().changeTheme(getContext(), mode, true);
        }

        updateSelection();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate because the style must be chosen before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.dialog_theme_switch, container, false);
        this.container = view.findViewById(ViewIds6.theme_container);
        view.findViewById(ViewIds6.theme_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows dismissal even after the fragment's state is saved, instead of throwing.
                dismissAllowingStateLoss();
            }
        });

        LinearLayout night = view.findViewById(ViewIds6.theme_night);
        LinearLayout day = view.findViewById(ViewIds6.theme_day);
        LinearLayout system = view.findViewById(ViewIds6.theme_system);
        nightText = view.findViewById(ViewIds6.theme_night_text);
        dayText = view.findViewById(ViewIds6.theme_day_text);
        systemText = view.findViewById(ViewIds6.theme_system_text);
        nightIcon = view.findViewById(ViewIds6.theme_night_icon);
        dayIcon = view.findViewById(ViewIds6.theme_day_icon);
        systemIcon = view.findViewById(ViewIds6.theme_system_icon);

        night.setOnClickListener(this::onClick);
        day.setOnClickListener(this::onClick);
        system.setOnClickListener(this::onClick);

        updateSelection();

        // Color 0 is fully transparent, so the window's default background no longer shows behind
        // the layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Runs in onStart, after the dialog window exists, so the layout can fill the screen
            // in both directions.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

}
