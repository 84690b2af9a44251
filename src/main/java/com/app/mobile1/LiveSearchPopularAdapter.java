/*
 * Binds popular live-search entries with the base adapter's own convert, then gives the
 * popularText view a fixed text color and background drawable.
 */
package com.app.mobile1;

import android.widget.TextView;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchPopular;

import java.util.List;

public class LiveSearchPopularAdapter extends PopularSearchBaseAdapter {

    public LiveSearchPopularAdapter( List<LiveSearchPopular> list ) {
        super( list );
    }

    @Override
    public void convert( BaseViewHolder2 holder, LiveSearchPopular popularSearch, int position ) {
        // The base binding runs first, so the color and background set below override any styling
        // it applied.
        super.convert( holder, popularSearch, position );
        TextView tv = holder.getView( IdRes3.popularText );

        holder.setTextColor( IdRes3.popularText, ColorUtils3.getColor( mContext, ColorRes4.popularTextColor ) );
        holder.setBackgroundRes( IdRes3.popularText, DrawableIds.popularTextBackground );

    }
}
