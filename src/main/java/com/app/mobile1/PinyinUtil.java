/*
 * Maps CJK characters to pinyin strings through packed lookup tables. getPinyinIndex picks one of
 * three tables by offset from 0x4E00, readCodeUnit rebuilds a 9-bit value from a data byte plus a
 * flag bit, and that value indexes PinyinConstants.pinyins. toPinyin returns the input character
 * unchanged when it is not recognised.
 */
package com.app.mobile1;

import java.util.List;

/**
 * 汉字转拼音
 */
public final class PinyinUtil {
    public static List<Object> pinyinCache;
    public static ShapeTag pinyinDictionary;


    /**
     * 从bit数组里获取index位置的值
     *
     * @return 如果bit位为1，则在byte表中的数据+256，否则就为byte表中的数据
     */
    public static short readCodeUnit(byte[] bitSetStatusTable, byte[] dataTable, int index) {
        // Flag bits are packed eight per byte, while dataTable has one byte per index. For
        // example, index 13 reads flag byte 1, bit 5, and a set bit adds 256 to the data byte, so
        // results range from 0 to 511.
        int dataIndex = index / 8;
        int bitIndex = index % 8;
        short number = (short) (0xff & dataTable[index]);
        if ((bitSetStatusTable[dataIndex] & PinyinConstants.bitMasks[bitIndex]) != 0) {
            number |= 0x100;
        }
        return number;
    }

    /**
     * 获取汉字对应的拼音索引
     */
    public static int getPinyinIndex(char text) {
        int index = text - 0x4e00;
        if (index >= 0 && index < 7000) {
            return readCodeUnit(PinyinTableA.statusTable, PinyinTableA.dataTable, index);
        }
        if (7000 <= index && index < 14000) {
            return readCodeUnit(PinyinTableB.statusTable, PinyinTableB.dataTable, index - 7000);
        }
        return readCodeUnit(PinyinTableC.statusTable, PinyinTableC.dataTable, index - 14000);
    }

    public static boolean isChineseChar(char text) {
        return (0x4e00 <= text && text <= 0x9fa5 && getPinyinIndex(text) > 0) || 0x3007 == text;
    }


    /**
     * 获取汉字的拼音
     * "〇"->"LING"
     */
    public static String toPinyin(char ch) {
        String word;
        if (isChineseChar(ch)) {
            if (ch == 0x3007) {
                word = "LING";
            } else {
                word = PinyinConstants.pinyins[getPinyinIndex(ch)];
            }
        } else {
            word = String.valueOf(ch);
        }
        return word;
    }


    public static String convertText(String text, String accentBracketL) {
        return SpacedText.toStringRepresentation(text, null, pinyinCache, accentBracketL, pinyinDictionary);
    }

}
