/*
 * Binds and inspects values by parameter index, with bind failures reported as DataIOException.
 * bindBlob instead takes a length and an ExtractorInput and declares IOException and
 * InterruptedException.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public interface StatementBinder {
   
  void bindNull(int index) throws DataIOException;
   
  void bindDouble(int index, double value) throws DataIOException;
   
  void bindLong(int index, long value) throws DataIOException;

  int getColumnType(int index);

  boolean isNull(int index);

  void bindBlob(int index,int length,ExtractorInput input) throws IOException, InterruptedException;
   
  void bindString(int index, String value) throws DataIOException;

    void bindRange(int index, long desiredPosition, long currentLongitude) throws DataIOException;
}
