/*
 * Decodes by having the field reader append all of its codes to a fresh buffer, with 5 passed as
 * the second argument.
 */
package com.app.mobile1;

public final class TextFormatter extends AbstractDecoder {

  public TextFormatter(AiFormatSpec aiFormatSpec) {
    super(aiFormatSpec);
  }

  @Override
  public String decode() throws DecodeException, SharedHolder2 {
    StringBuilder buf = new StringBuilder();
    return getFieldReader().decodeAllCodes(buf, 5);
  }
}
