/*
 * Joins per-character conversions with a separator, and supplies a comparator that orders ranges
 * by start and then end.
 */
package com.app.mobile1;

import java.util.Comparator;
import java.util.List;

public final class SpacedText
{
  /**
   * Shared stateless instance, so callers can reuse it for any sort.
   */
  public static final StartComparator COMPARATOR = new StartComparator();

  //逐字转换为拼音，并以分隔符连接
  public static String toStringRepresentation(String str, DoubleArrayTrie wSSIWYGEditor, List<Object> items, String separator, ShapeTag tag)
  {
    // Null or empty input is returned as given. Example: "ab" with "-" yields toPinyin('a') + "-"
    // + toPinyin('b'), with no separator after the last character.
    if ((str == null) || (str.length() == 0)) {
      return str;
    }
    
    StringBuffer s = new StringBuffer();
    
    for (int i = 0; i < str.length(); i++)
    {
      s.append(PinyinUtil.toPinyin(str.charAt(i)));
      if (i != str.length() - 1) {
        s.append(separator);
      }
    }
    
    return s.toString();
  }

  //先按 start 升序，start 相同时按 getEnd() 降序
  public static final class StartComparator
    implements Comparator<NamedValue>
  {
    @Override
    public int compare(NamedValue arg1, NamedValue arg2)
    {
      // Example: (start 2, end 5) against (start 2, end 8) returns 1, so the range ending at 8
      // sorts first. An equal start and end compare as 0.
      int i = 1;

      if (arg1.getStart() == arg2.getStart())
      {
        if (arg1.getEnd() < arg2.getEnd()) {
          return i;
        } else if (arg1.getEnd() == arg2.getEnd()) {
          return 0;
        } else {
          return -1;
        }
      }
      
      if (arg1.getStart() < arg2.getStart()) {
        return -1;
      } else if (arg1.getStart() == arg2.getStart()) {
        return 0;
      } else {
        return 1;
      }
    }
  }
}
