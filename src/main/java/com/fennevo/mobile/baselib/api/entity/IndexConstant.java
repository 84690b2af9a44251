/*
 * Groups constants in nested interfaces: a company limit, display names and string codes for three
 * index types, key strings for detail parameters, a success result code, and indices for win, draw
 * and lose.
 */
package com.fennevo.mobile.baselib.api.entity;

import com.app.mobile1.AppConfig2;
import com.app.mobile1.StringConstants;

public interface IndexConstant {
    interface NumData{
        int MAX_COMPANY = 30;
    }

    interface IndexMatchTypeName{
        /**
         * These names come from AppConfig2 and StringConstants rather than literals. They are fixed when the interface
         * is first initialized.
         */
        String DXQ = StringConstants.primaryKey;//大小球
        String YP = AppConfig2.yp;//亚盘
        String OP = AppConfig2.op;//欧盘
    }

    interface IndexMatchType{
        /**
         * The codes are strings, so compare them with equals rather than ==. They share names with
         * IndexMatchTypeName, which holds display text instead of codes.
         */
        String YP = "1";
        String OP = "2";
        String DXQ = "3";
    }

    interface IndexDetailParam {
        /**
         * A sender and a receiver must both use these constants for a keyed lookup to match.
         */
        String KEY_MATCHI_ID = "key_match_id";
        String KEY_MATCHI_TIME = "key_match_time";
        String KEY_BOOK_ID = "key_book_id";
        String KEY_BOOK_NAME = "key_book_name";
        String KEY_INDEX_TYPE = "key_index_typ";
        String KEY_TITLE = "key_title";
        String KEY_INDEXS = "key_indexs";
    }

    interface IndexDetailResCode{
        int resultSuccessCode =200;
    }

    interface IndexCalcWinDrawLosePercent {
        int WIN = 0;
        int DRAW = 1;
        int LOSE = 2;
    }
}
