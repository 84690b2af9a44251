/*
 * Binds album rows from a cursor into a list. newView inflates a row layout, and bindView reads
 * the current cursor row as an Album, fills in its name, item count and cover thumbnail, and
 * highlights the row whose id matches selectedAlbumId. The theme supplies the placeholder drawable
 * and the highlight colour once, in the constructor.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhihu.matisse.internal.entity.Album;

import java.io.File;

/**
 * A simple {@link android.widget.CursorAdapter} that expects a Cursor containing {@link Album} and
 * specify how to show them to UI.
 *
 */
public class AlbumAdapter extends CursorAdapter {

    public final Drawable placeholder;
    public String selectedAlbumId = null;
    public int selectedBgColor = 0;

    public AlbumAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);

        // The two attributes are read by position, so index 0 below is the placeholder and index 1
        // is the highlight colour. Reordering this array means reordering those calls, and a
        // missing colour falls back to 0.
        final TypedArray ta = context.getTheme().obtainStyledAttributes(
                new int[]{PickerAttrs.album_thumbnail_placeholder, PickerAttrs.album_dropdown_selected_bg});
        placeholder = ta.getDrawable(0);
        selectedBgColor = ta.getColor(1, 0);
        // Recycle only after both values have been read; the array must not be used afterwards.
        ta.recycle();
    }

    public void setSelectedAlbumId(String selectedAlbumId) {
        this.selectedAlbumId = selectedAlbumId;
        // Rebinds the visible rows so the old highlight is cleared and the new one drawn; null
        // highlights no row.
        notifyDataSetChanged();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final Album album = Album.valueOf(cursor);

        // Both branches set the background because row views are reused; without the transparent
        // reset, a recycled row would keep an earlier highlight.
        if (selectedAlbumId != null && selectedAlbumId.equals(album.getId())) {
            view.setBackgroundColor(selectedBgColor);
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }

        final TextView title = (TextView) view.findViewById(PickerIds.album_name);
        title.setText(album.getDisplayName(context));

        final TextView size = (TextView) view.findViewById(PickerIds.album_media_count);
        // String.valueOf matters here, because setText with a bare int would look the number up as
        // a string resource id.
        size.setText(String.valueOf(album.getCount()));

        // The cover is requested through the shared SelectionSpec image engine, sized by the
        // media_grid_size dimension, with the cover path turned into a file Uri.
        SelectionSpec.getInstance().imageEngine.loadThumbnail(context, context.getResources().
                getDimensionPixelSize(PickerDimens.media_grid_size), placeholder,
                (ImageView) view.findViewById(PickerIds.album_cover), Uri.fromFile(new File(album.getCoverPath())));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The parent is passed so the row's layout params resolve, but the row is not attached,
        // because the list adds it itself.
        return LayoutInflater.from(context).inflate(PickerLayouts.album_list_item, parent, false);
    }
}
