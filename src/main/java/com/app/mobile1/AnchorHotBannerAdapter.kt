/*
 * Binds each banner page of hot match items. A page shows one anchor, picked from the item's
 * anchorList by countIndex, along with the host and guest team names and the league name, each cut
 * to five characters plus '...'. onCreateHolder inflates the page layout, and ViewHolder looks up
 * its four views once. onBindView then fills those views and also writes currentAnchor and the
 * shortened team names back into the item.
 */
package com.app.mobile1

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennevo.mobile.anchor.AnchorHotInfoItem
import com.fennevo.mobile.common.widget.STCircleImageView
import com.fennevo.mobile.launcher.entity.LiveParams
import com.youth.banner.adapter.BannerAdapter

class AnchorHotBannerAdapter(datas: List<AnchorHotInfoItem?>) :
    BannerAdapter<AnchorHotInfoItem?, AnchorHotBannerAdapter.ViewHolder>(datas) {

    /**
     * Holds the page views found once in the inflated layout; each cast throws if its id is
     * missing or names a view of another type.
     */
    class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var leagueView: TextView
        var avatarView: STCircleImageView
        var teamsView: TextView
        var containerView: RelativeLayout?

        init {
            leagueView = convertView.findViewById<View>(IdRes3.j51) as TextView
            avatarView = convertView.findViewById<View>(IdRes3.j5q) as STCircleImageView
            teamsView = convertView.findViewById<View>(IdRes3.i0) as TextView
            containerView = convertView.findViewById<View>(IdRes3.jo6) as RelativeLayout
        }
    }

    /**
     * A null holder or item leaves the page unbound, and a null anchorList skips the avatar step
     * while the names are still set.
     */
    override fun onBindView(holder: ViewHolder?, data: AnchorHotInfoItem?, position: Int, size: Int) {
        if (holder == null || data == null) {
            return
        }
        val anchorList = data.anchorList
        if (anchorList != null) {
            if (!anchorList.isEmpty()) {
                // countIndex wraps around the anchor list, so countIndex 7 with 3 anchors gives 7
                // % 3 = 1 and the second anchor shows; a negative countIndex gives a negative
                // remainder, which the next check raises to 0.
                var index = (data.countIndex % anchorList.size).toInt()
                if (index < 0) {
                    index = 0
                }
                if (index > anchorList.size - 1) {
                    index = anchorList.size - 1
                }
                Logger2.debug(
                    "======onBindView===index=$index" + "==countIndex=" + data.countIndex + "==size=" + anchorList.size +
                            "==postion=$position"
                )
                ImageLoader.loadPlaceholderImage(holder.avatarView.getContext(), anchorList[index].headImageUrl, holder.avatarView)
                // Stores the anchor shown on this page on the item itself.
                data.currentAnchor = anchorList[index]
                // The listener captures this bind's index, so a click opens the live room of the
                // anchor on screen; the params ask for FLAG_ACTIVITY_REORDER_TO_FRONT, which
                // brings an already running instance of the target activity forward instead of
                // stacking a new one.
                holder.avatarView.setOnClickListener { v ->
                    val params = LiveParams()
                    params.anchorId = anchorList[index].anchorId.toString()
                    params.flag = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    LiveNavigator.start(v.getContext(), params)
                }
            } else {
                // An empty anchor list shows the fallback drawable instead of an avatar.
                holder.avatarView.setImageResource(DrawableIds.jgl)
            }
        }
        // 球队名称长度最多5位，超过则补'...'
        val hostName = data.hostTeamName
        if (hostName != null) {
            // The item is overwritten with the short name, and binding it again keeps the same
            // text: 'Barcelona' becomes 'Barce...', and cutting 'Barce...' again gives 'Barce...'.
            if (hostName.length > 5) {
                val subStr = hostName.substring(0, 5)
                data.hostTeamName = "$subStr..."
            }
        }
        val guestName = data.guestTeamName
        if (guestName != null) {
            if (guestName.length > 5) {
                val subStr = guestName.substring(0, 5)
                data.guestTeamName = "$subStr..."
            }
        }
        holder.teamsView.setText(data.hostTeamName + " vs " + data.guestTeamName)
        // 联赛名称长度最多5位，超过则补'...'
        var leagueName = "" + data.leagueName
        if (leagueName.length > 5) {
            val subStr = leagueName.substring(0, 5)
            leagueName = "$subStr..."
        }
        holder.leagueView.setText(leagueName)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // attachToRoot is false because the banner's RecyclerView adds the page view itself.
        val view = LayoutInflater.from(parent?.getContext()).inflate(LayoutIds.ni, parent, false)
        return ViewHolder(view)
    }
}
