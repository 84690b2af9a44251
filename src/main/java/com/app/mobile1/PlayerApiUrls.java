package com.app.mobile1;

/**
 * Paths of the score service's player, referee and coach requests, relative to the base URL.
 */
public final class PlayerApiUrls {

    public static final String FOOTBALL_PLAYER_INFO = StringConstants.BASE_PREFIX + "-score/v4/player/football/info";
    public static final String FOOTBALL_PLAYER_DETAIL = StringConstants.BASE_PREFIX + "-score/v4/player/football/detail";
    public static final String BASKETBALL_PLAYER_DETAIL = StringConstants.BASE_PREFIX + "-score/v4/player/basketball/detail";
    public static final String REFEREE_INFO = StringConstants.BASE_PREFIX + "-score/v4/referee/info";
    public static final String COACH_INFO = StringConstants.BASE_PREFIX + "-score/v4/coach/info";

    private PlayerApiUrls() {
    }
}
