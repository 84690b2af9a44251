package com.fennevo.mobile.anchor;

import java.util.ArrayList;

/**
 * The hot anchors of a tournament's matches, one item a match.
 */
public class AnchorHotInfo extends ArrayList<AnchorHotInfoItem> {
}
