package com.app.mobile1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Builds typefaces by copying the chosen font to a temporary file and loading it from there. Of a
 * family, the font whose weight and slant are closest to the requested style is taken.
 */
public class TypefaceCompatBase {
    public static final String TEMP_PREFIX = ".font";

    public static int styleDistance(int weight, boolean italic, int style) {
        int wantedWeight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean wantedItalic = (style & Typeface.ITALIC) != 0;
        return Math.abs(weight - wantedWeight) * 2 + (italic == wantedItalic ? 0 : 1);
    }

    @Nullable
    public Typeface createFromFontInfo(Context context, @Nullable CancellationSignal cancellationSignal,
                                       @NonNull FontsContractCompat.FontInfo[] fonts, int style) {
        if (fonts.length < 1) {
            return null;
        }
        FontsContractCompat.FontInfo best = fonts[0];
        for (FontsContractCompat.FontInfo font : fonts) {
            if (styleDistance(font.getWeight(), font.isItalic(), style)
                    < styleDistance(best.getWeight(), best.isItalic(), style)) {
                best = font;
            }
        }
        try (InputStream in = context.getContentResolver().openInputStream(best.getUri())) {
            return createFromStream(context, in);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public Typeface createFromFontFamilyFilesResourceEntry(Context context,
                                                           FontResourcesParserCompat.FontFamilyFilesResourceEntry entry,
                                                           Resources resources, int style) {
        FontResourcesParserCompat.FontFileResourceEntry[] entries = entry.getEntries();
        if (entries.length < 1) {
            return null;
        }
        FontResourcesParserCompat.FontFileResourceEntry best = entries[0];
        for (FontResourcesParserCompat.FontFileResourceEntry file : entries) {
            if (styleDistance(file.getWeight(), file.isItalic(), style)
                    < styleDistance(best.getWeight(), best.isItalic(), style)) {
                best = file;
            }
        }
        return createFromResourcesFontFile(context, resources, best.getResourceId(), best.getFileName(), style);
    }

    @Nullable
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path,
                                                int style) {
        try (InputStream in = resources.openRawResource(id)) {
            return createFromStream(context, in);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public Typeface createFromStream(Context context, InputStream in) throws Exception {
        File file = File.createTempFile(TEMP_PREFIX, null, context.getCacheDir());
        try {
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }
}
