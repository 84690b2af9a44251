package com.fennevo.mobile.anchor

/**
 * One child row of a hot-anchor item: a title row or the anchor rows, over the item's anchors.
 */
data class ChildAnchor(var isTitle: Boolean = false, var datas: List<AnchorInfo>? = ArrayList())
