/*
 * One row in a lineup list, holding a player's match details as strings and ints. It implements
 * ItemTyped, so a list can choose a layout from currentType. That field defaults to
 * TYPE_DATA_THIS, or takes any of the five TYPE_ constants through the one-argument constructor,
 * including the title rows.
 */
package com.fennevo.mobile.baselib.api.data;

import com.app.mobile1.ItemTyped;

import java.util.List;

public class FootballLineupThisMatchData implements ItemTyped {
    public static final int TYPE_DATA_THIS = 1;
    public static final int TYPE_DATA_SEASONS = 2;
    public static final int TYPE_TITLE_CONTENT_THIS = 3;
    public static final int TYPE_TITLE_CONTENT_SEASONS = 4;
    public static final int TYPE_TITLE_INJURY = 5;
    public String presence;
    public int id;
    public String name;
    public String picUrl;

    public String position;
    public String shirtNumber;
    public String goals;
    public String assists;
    public String yellow;
    public String red;
    public String events;
    public String subsUp;


    public int assist;
    public int goal;
    public int penalties;
    public String playTime;

    public String playTimeTotal;
    public List<Integer> upTimeList, downTimeList;

    public int substitute;
    public int playerIn;
    public String startingNum;

    /**
     * The no-argument constructor leaves this default, so a player row built without a type
     * reports type 1.
     */
    public int currentType = TYPE_DATA_THIS;

    public FootballLineupThisMatchData() {

    }

    /**
     * The type is not checked against the five constants, so any int is returned as given by
     * getItemType.
     */
    public FootballLineupThisMatchData(int type) {

        this.currentType = type;
    }

    @Override
    public int getItemType() {
        return currentType;
    }
}
