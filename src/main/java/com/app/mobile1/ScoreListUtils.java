/*
 * Helpers for a mixed list of ItemTyped rows that act only on MatchScheduleScoreBean entries. One
 * counts those entries by dataType. The other reorders them in place while rows of other types
 * stay where they are.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScoreListUtils {

    /**
     * A bean whose dataType is outside 1 to 4 still counts toward the total but toward none of the
     * per-type counts. For example, types [1, 2, 2, 7] give {4, 2, 1, 0, 0}.
     */
    public static int[] countDataTypes(List<ItemTyped> listData) {
        int goalType = 0;           // dataType=1
        int clipHotType = 0;        // dataType=2
        int stateType = 0;          // dataType=3
        int expressionType = 0;    // dataType=4
        int totalType = 0;

        if (listData != null) {
            for (ItemTyped item: listData) {
                if (item instanceof MatchScheduleScoreBean) {
                    switch (((MatchScheduleScoreBean) item).getDataType()) {
                        case 1:
                            goalType++;
                            break;
                        case 2:
                            clipHotType++;
                            break;
                        case 3:
                            stateType++;
                            break;
                        case 4:
                            expressionType++;
                            break;
                    }
                    totalType++;
                }
            }
        }
        // Total first, then the counts of dataType 2, 1, 3 and 4.
        return new int[] {totalType, clipHotType, goalType, stateType, expressionType};
    }

    public static void sortByDataType(List<ItemTyped> listData) {
        if (listData == null)
            return;

        // Sorting a separate list of beans means the comparator compares beans only. The caller's
        // list changes only in the write-back below.
        List<ItemTyped> beans = new ArrayList<ItemTyped>();
        for (ItemTyped item : listData) {
            if (item instanceof MatchScheduleScoreBean)
                beans.add(item);
        }

        Collections.sort(beans, new Comparator<ItemTyped>() {
            @Override
            public int compare(ItemTyped local1, ItemTyped local2) {
                if (local1 instanceof MatchScheduleScoreBean && local2 instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean lx = (MatchScheduleScoreBean) local1;
                    MatchScheduleScoreBean ly = (MatchScheduleScoreBean) local2;
                    // dataType 2 sorts first and the rest go in ascending order, so types 4, 2, 1,
                    // 3 become 2, 1, 3, 4. Collections.sort is stable, so beans with the same type
                    // keep their order.
                    if (lx.dataType == 2 && ly.dataType != 2) {
                        return -1;
                    } else if (lx.dataType != 2 && ly.dataType == 2) {
                        return 1;
                    } else {
                        return lx.dataType - ly.dataType;
                    }
                }
                // Only score beans are sorted here; other item types keep their positions.
                return 0;
            }
        });

        // The sorted beans are written back, in order, into the slots that held beans. For
        // example, [bean type 4, header, bean type 2] becomes [bean type 2, header, bean type 4].
        int next = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i) instanceof MatchScheduleScoreBean)
                listData.set(i, beans.get(next++));
        }
    }
}
