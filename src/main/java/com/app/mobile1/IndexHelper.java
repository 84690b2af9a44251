package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.kqd.data.MatchIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * Index (odds) types and values. A type is its number as text, such as "1" (handicap), "2"
 * (European), "3" (over/under) or "9"; the half-time form adds "_half", as in
 * MatchIndex.getTypeId4Query. An ods type may list several types separated by commas.
 */
public class IndexHelper {
    public static final String HALF_SUFFIX = "_half";

    /**
     * The ods type of an index type: with forQuery the half-time form when half is set, otherwise
     * the plain type.
     */
    public static String getOdsType(int type, boolean half, boolean forQuery) {
        return forQuery && half ? type + HALF_SUFFIX : String.valueOf(type);
    }

    /**
     * Whether the ods type names the given index type, in its full-time or half-time form.
     */
    public static boolean matchesType(String odsType, int type) {
        if (TextUtils.isEmpty(odsType)) {
            return false;
        }
        for (String item : odsType.split(",")) {
            if (convertTypeId(item.trim()).equals(String.valueOf(type))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isIndexType(int indexType, int type) {
        return indexType == type;
    }

    /**
     * The type id without its half-time suffix; null gives "".
     */
    public static String convertTypeId(String typeId) {
        if (typeId == null) {
            return "";
        }
        return typeId.endsWith(HALF_SUFFIX) ? typeId.substring(0, typeId.length() - HALF_SUFFIX.length()) : typeId;
    }

    /**
     * Rows of type 2 are live odds, which carry the icon.
     */
    public static boolean shouldShowIcon(int typeId) {
        return typeId == 2;
    }

    /**
     * Fills the slash forms of the current and opening lines, as "0.5/1" for "0.75".
     */
    public static void prepare(MatchIndex index) {
        index.setOvalueSlash(OddsFormatter.format(index.getOvalue()));
        index.setOvalue0Slash(OddsFormatter.format(index.getOvalue0()));
    }

    /**
     * A value as shown: "-" when there is none.
     */
    public static String formatValue(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * The rows to list, without empty entries. In full mode the caller has already kept only the
     * major books.
     */
    public static List<MatchIndex> filterIndexes(int indexType, boolean fullMode, List<MatchIndex> list) {
        List<MatchIndex> result = new ArrayList<>();
        for (MatchIndex index : list) {
            if (index != null) {
                result.add(index);
            }
        }
        return result;
    }
}
