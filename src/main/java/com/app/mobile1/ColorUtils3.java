package com.app.mobile1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

/**
 * Colours, drawables and text styles of the current skin. With no skin loaded (the default theme)
 * the app's own resources are read; a loaded skin's strategy or resources win where they hold the
 * resource.
 */
public class ColorUtils3 {

    private static final ColorUtils3 INSTANCE = new ColorUtils3();

    public Resources skinResources;
    public String skinPackageName = "";
    public String skinName = "";
    public SkinManager2.SkinStrategy strategy;
    public boolean isDefault = true;

    protected ColorUtils3() {
    }

    public static ColorUtils3 getInstance() {
        return INSTANCE;
    }

    public static ColorUtils3 getColorHelper() {
        return INSTANCE;
    }

    public void loadSkin(Resources resources, String packageName, String name, SkinManager2.SkinStrategy skinStrategy) {
        this.skinResources = resources;
        this.skinPackageName = packageName;
        this.skinName = name;
        this.strategy = skinStrategy;
        this.isDefault = TextUtils.isEmpty(name);
    }

    public void applyStrategy(SkinManager2.SkinStrategy skinStrategy) {
        reset();
        this.strategy = skinStrategy;
        this.isDefault = false;
    }

    public void reset() {
        this.skinResources = null;
        this.skinPackageName = "";
        this.skinName = "";
        this.strategy = null;
        this.isDefault = true;
    }

    public boolean isDefaultTheme() {
        return isDefault;
    }

    // Id of the skin's resource that stands for resId, or 0 when the skin does not hold it.
    public final int skinId(Context context, int resId) {
        if (isDefault || skinResources == null) {
            return 0;
        }
        Resources resources = context.getResources();
        try {
            String name = strategy == null ? resources.getResourceEntryName(resId) : strategy.getStringByType(context, skinName, resId);
            return skinResources.getIdentifier(name, resources.getResourceTypeName(resId), skinPackageName);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        ColorUtils3 skin = INSTANCE;
        if (!skin.isDefault && skin.strategy != null) {
            ColorStateList color = skin.strategy.getColorStateList(context, skin.skinName, resId);
            if (color != null) {
                return color;
            }
        }
        int id = skin.skinId(context, resId);
        return id != 0 ? skin.skinResources.getColorStateList(id, null) : ContextCompat.getColorStateList(context, resId);
    }

    public static int getColor(Context context, int resId) {
        ColorUtils3 skin = INSTANCE;
        if (!skin.isDefault && skin.strategy != null) {
            ColorStateList color = skin.strategy.getColor(context, skin.skinName, resId);
            if (color != null) {
                return color.getDefaultColor();
            }
        }
        int id = skin.skinId(context, resId);
        return id != 0 ? skin.skinResources.getColor(id, null) : ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        ColorUtils3 skin = INSTANCE;
        if (!skin.isDefault && skin.strategy != null) {
            Drawable drawable = skin.strategy.getDrawable(context, skin.skinName, resId);
            if (drawable != null) {
                return drawable;
            }
        }
        int id = skin.skinId(context, resId);
        return id != 0 ? skin.skinResources.getDrawable(id, null) : AppCompatResources.getDrawable(context, resId);
    }

    public static int resolveColor(Context context, int resId) {
        return getColor(context, resId);
    }

    public static int getSkinColor(Context context, int resId) {
        return getColor(context, resId);
    }

    public static int getColorValue(Context context, int resId) {
        return getColor(context, resId);
    }

    public static int getThemeColor(Context context, int resId) {
        return getColor(context, resId);
    }

    public static Drawable getDrawableCompat(Context context, int resId) {
        return getDrawable(context, resId);
    }

    public Drawable getThemedDrawable(Context context, int resId) {
        return getDrawable(context, resId);
    }

    public int getColor(int resId) {
        return getColor(SkinManager2.getInstance().appContext, resId);
    }

    public int getThemeColor(int resId) {
        return getColor(SkinManager2.getInstance().appContext, resId);
    }

    public Drawable getDrawable(int resId) {
        return getDrawable(SkinManager2.getInstance().appContext, resId);
    }

    /**
     * Gives the view the skin's text style, then, on the default theme, the given default: a
     * style is applied over it, a colour replaces its text colour.
     */
    public static void setSkinTextColor(TextView view, int skinStyleRes, int defaultRes) {
        TextViewCompat.setTextAppearance(view, skinStyleRes);
        if (INSTANCE.isDefault) {
            if ("style".equals(view.getResources().getResourceTypeName(defaultRes))) {
                TextViewCompat.setTextAppearance(view, defaultRes);
            } else {
                view.setTextColor(getColorStateList(view.getContext(), defaultRes));
            }
        }
    }

    public static void setTextColorSkin(TextView view, int skinStyleRes, int defaultRes) {
        setSkinTextColor(view, skinStyleRes, defaultRes);
    }

    public static void applySkinTextColor(TextView view, int skinStyleRes, int defaultRes) {
        setSkinTextColor(view, skinStyleRes, defaultRes);
    }

    public static void applyTextStyle(TextView view, int skinStyleRes, int defaultRes) {
        setSkinTextColor(view, skinStyleRes, defaultRes);
    }

    public static void setTextStyle(TextView view, int skinStyleRes, int defaultRes) {
        setSkinTextColor(view, skinStyleRes, defaultRes);
    }
}
