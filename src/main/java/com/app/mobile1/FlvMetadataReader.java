/*
 * Parses FLV script-data tag payloads encoded as AMF0 values and keeps only the duration found in
 * an "onMetaData" ECMA array. parsePayload reads the leading name string, then the ECMA array, and
 * turns the seconds value into microseconds in durationUs. The read helpers work on a shared
 * ByteReader whose position each one advances, so they must be called in stream order.
 * readAmfValue calls readObject, readEcmaArray and readStrictArray, which call it back for nested
 * values. parseHeader accepts every tag.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import com.google.android.exoplayer2.ParserException;

/**
 * Reads {@code SCRIPTDATA} tags.
 */
public final class FlvMetadataReader extends TagPayloadReader {

  /**
   * Type markers that precede each AMF0 value; readAmfValue dispatches on them, and marker 9 ends
   * the key/value list that readObject reads.
   */
  private static final int AMF_TYPE_NUMBER = 0;
  private static final int AMF_TYPE_BOOLEAN = 1;
  private static final int AMF_TYPE_STRING = 2;
  private static final int AMF_TYPE_OBJECT = 3;
  private static final int AMF_TYPE_ECMA_ARRAY = 8;
  private static final int AMF_TYPE_STRICT_ARRAY = 10;
  private static final int AMF_TYPE_DATE = 11;
  private static final int AMF_TYPE_END_MARKER = 9;

  private static final String KEY_DURATION = "duration";

  // 初始为未设置
  public long durationUs = -9223372036854775807L;

  /**
   * The base reader gets a DummyTrackOutput, since the code shown here only fills durationUs and
   * writes no samples.
   */
  public FlvMetadataReader() {
    super(new DummyTrackOutput());
  }

  // TagPayloadReader implementation:

  @Override
  public boolean parseHeader(ByteReader data) {
    // 进到read里面就行了
    return true;
  }

  /**
   * Throws ParserException only when the first value is not a string; every other path returns
   * false. Example: a duration entry of 12.5 seconds sets durationUs to 12500000, while a zero or
   * negative duration leaves it at its initial value.
   */
  @Override
  public boolean parsePayload(ByteReader data, long timeUs) throws ParserException {
    int nameType = readType(data);
    if (nameType != AMF_TYPE_STRING) {
      throw new ParserException();
    }
    String name = readString(data);

    if (!"onMetaData".equals(name)) {
      return false;
    }

    int payloadType = readType(data);
    if (payloadType != AMF_TYPE_ECMA_ARRAY) {
      return false;
    }

    Map<String, Object> metadata = readEcmaArray(data);
    if (!metadata.containsKey(KEY_DURATION)) {
      return false;
    }
    // The cast assumes the duration entry was stored as an AMF number (a Double); an entry of any
    // other type would throw ClassCastException here.
    double durationSeconds = (Double) metadata.get(KEY_DURATION);
    if (durationSeconds > 0.0) {
      durationUs = (long) (durationSeconds * 1E06);
    }
    return false;
  }

  public long getDurationUs() {
    return durationUs;
  }

  // Internal methods.

  public static int readType(ByteReader data) {
    return data.readUnsignedByte();
  }

  /**
   * The string is built from the backing array at the position before the skip, so the reader ends
   * just past the string's bytes.
   */
  public static String readString(ByteReader data) {
    int size = data.readUnsignedShort();
    int position = data.getPosition();
    data.skipBytes(size);
    // 直接转字符串
    return new String(data.data, position, size);
  }

  /**
   * Unknown markers return null, and the map and list readers drop null values rather than storing
   * them.
   */
  @Nullable
  public static Object readAmfValue(ByteReader data, int type) {
    switch (type) {
      case AMF_TYPE_NUMBER:
        return readNumber(data);
      case AMF_TYPE_BOOLEAN:
        return readBoolean(data);
      case AMF_TYPE_STRING:
        return readString(data);
      case AMF_TYPE_OBJECT:
        return readObject(data);
      case AMF_TYPE_ECMA_ARRAY:
        return readEcmaArray(data);
      case AMF_TYPE_STRICT_ARRAY:
        return readStrictArray(data);
      case AMF_TYPE_DATE:
        return readDate(data);
      default:
        return null;
    }
  }

  public static Boolean readBoolean(ByteReader data) {
    return data.readUnsignedByte() == 1;
  }

  public static Double readNumber(ByteReader data) {
    return Double.longBitsToDouble(data.readLong());
  }

  /**
   * Reads key, then type, until the end-marker type appears; the key read just before the marker
   * is discarded.
   */
  public static HashMap<String, Object> readObject(ByteReader data) {
    HashMap<String, Object> array = new HashMap<>();
    while (true) {
      String key = readString(data);
      int type = readType(data);
      if (type == AMF_TYPE_END_MARKER) {
        break;
      }
      Object value = readAmfValue(data, type);
      if (value != null) {
        array.put(key, value);
      }
    }
    return array;
  }

  /**
   * A 32-bit entry count comes first, then each entry as key string, type byte and value.
   */
  public static HashMap<String, Object> readEcmaArray(ByteReader data) {
    int count = data.readUnsignedIntToInt();
    // 根据读到的个数 设置初始容量（不超过剩余字节数）
    HashMap<String, Object> array = new HashMap<>(initialCapacity(data, count));
    for (int i = 0; i < count; i++) {
      // 先取名字
      String key = readString(data);
      // 类型
      int type = readType(data);
      // 根据类型 得到值
      Object value = readAmfValue(data, type);
      if (value != null) {
        // 不为空
        array.put(key, value);
      }
    }
    return array;
  }

  public static ArrayList<Object> readStrictArray(ByteReader data) {
    int count = data.readUnsignedIntToInt();
    ArrayList<Object> array = new ArrayList<>(initialCapacity(data, count));
    for (int i = 0; i < count; i++) {
      int type = readType(data);
      Object value = readAmfValue(data, type);
      if (value != null) {
        array.add(value);
      }
    }
    return array;
  }

  /**
   * Example: a declared count of 1000 with 40 bytes left gives capacity 40, and a negative result
   * is clamped to 0.
   */
  private static int initialCapacity(ByteReader data, int count) {
    // 每个元素至少占 1 字节
    int remaining = data.data.length - data.getPosition();
    return Math.max(0, Math.min(count, remaining));
  }

  /**
   * The value is a double count of milliseconds since the epoch, truncated to long, followed by
   * two more bytes that are skipped.
   */
  public static Date readDate(ByteReader data) {
    Date date = new Date((long) readNumber(data).doubleValue());
    data.skipBytes(2); // 跳过 2 字节
    return date;
  }

}
