/*
 * Decodes a barcode image by trying a list of format readers in order and returning the first
 * result that does not throw. setHints builds that list from the POSSIBLE_FORMATS and TRY_HARDER
 * hints. decode rebuilds the list on every call, while decodeWithDefaults builds it only if none
 * exists yet and then reuses it. TRY_HARDER moves the one-dimensional reader from the front of the
 * list to the back.
 */
package com.app.mobile1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Merges readers together
 */
public final class MultiFormatDecoder implements Reader2 {

  public Reader2[] readers;
  public Map<DecodeHintType,?> hints;

  @Override
  public Result decode(BinaryImage image, Map<DecodeHintType,?> hints) throws DecodeException {
    setHints(hints);
    return decodeWithReaders(image);
  }
  
  public final Result decodeWithReaders(BinaryImage image) throws DecodeException {
	  // The array is read into a local, so a setHints call that swaps the field does not change
	  // the list mid-loop.
	  Reader2[] readers = this.readers;
	  if(readers != null) {
		  for ( Reader2 reader: readers) {
			  try {
				  // Only ReaderException moves on to the next reader; any other exception leaves
				  // the method at once.
				  return reader.decode(image, hints);
			  } catch (ReaderException re) {
				  // continue
			  }
		  }
	  }
	  // Reached when no list has been built or every reader failed.
	  throw DecodeException.notFound();
  }

  public Result decodeWithDefaults(BinaryImage image) throws DecodeException {
    // The list is built only when missing, so hints from an earlier decode call stay in effect
    // here.
    if (readers == null) {
      setHints(null);
    }
    return decodeWithReaders(image);
  }

  public void setHints(Map<DecodeHintType,?> hints) {
    this.hints = hints;
    // The mere presence of the TRY_HARDER key turns the mode on, whatever value it maps to.
    boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
    @SuppressWarnings("unchecked")
    Collection<BarcodeFormat> formats = hints == null ? null :
        (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
    Collection<Reader2> readers = new ArrayList<Reader2>();
    if (formats != null) {
      // One one-dimensional reader covers all the linear formats listed, so any one of them is
      // enough to add it.
      boolean addOneDReader =
          formats.contains(BarcodeFormat.UPC_A) ||
          formats.contains(BarcodeFormat.UPC_E) ||
          formats.contains(BarcodeFormat.EAN_13) ||
          formats.contains(BarcodeFormat.EAN_8) ||
          formats.contains(BarcodeFormat.CODABAR) ||
          formats.contains(BarcodeFormat.CODE_39) ||
          formats.contains(BarcodeFormat.CODE_93) ||
          formats.contains(BarcodeFormat.CODE_128) ||
          formats.contains(BarcodeFormat.ITF) ||
          formats.contains(BarcodeFormat.RSS_14) ||
          formats.contains(BarcodeFormat.RSS_EXPANDED);
      // Put 1D readers upfront in "normal" mode
      if (addOneDReader && !tryHarder) {
        readers.add(new OneDimensionalReader(hints));
      }
      if (formats.contains(BarcodeFormat.QR_CODE)) {
        readers.add(new QrCodeReader());
      }
      if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
        readers.add(new DataMatrixReader());
      }
      if (formats.contains(BarcodeFormat.AZTEC)) {
        readers.add(new AztecReader());
      }
      if (formats.contains(BarcodeFormat.PDF_417)) {
        readers.add(new PDF417Reader());
      }
      if (formats.contains(BarcodeFormat.MAXICODE)) {
        readers.add(new MaxiCodeReader());
      }
      // At end in "try harder" mode
      if (addOneDReader && tryHarder) {
        readers.add(new OneDimensionalReader(hints));
      }
    }
    // Also reached when POSSIBLE_FORMATS names none of the formats checked above, so an unmatched
    // format set falls back to the full default list.
    if (readers.isEmpty()) {
      if (!tryHarder) {
        readers.add(new OneDimensionalReader(hints));
      }

      readers.add(new QrCodeReader());
      readers.add(new DataMatrixReader());
      readers.add(new AztecReader());
      readers.add(new PDF417Reader());
      readers.add(new MaxiCodeReader());

      if (tryHarder) {
        readers.add(new OneDimensionalReader(hints));
      }
    }
    // The array is replaced as a whole rather than edited in place.
    this.readers = readers.toArray(new Reader2[ readers.size()]);
  }

  @Override
  public void reset() {
    // Does nothing until setHints has built a list.
    Reader2[] readers = this.readers;
    if(readers != null) {
    	for(Reader2 reader : readers) {
    		reader.reset();
    	}
    }
  }

}
