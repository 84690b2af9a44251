/*
 * Encodes a run of message characters in a mode that packs three values per triplet. Each
 * character maps to one small value, and every three values are written by the shared
 * TripletEncoder.writeNextTriplet. After each full triplet, a look-ahead decides whether to stay
 * in this mode. finish closes the run: it rewinds pos over characters left in an incomplete
 * triplet, and writes codeword 254 before switching the context to mode 0.
 */
package com.app.mobile1;

public final class CompactTextEncoder extends TripletEncoder {

  @Override
public void onResult(EncodeState context) {
      final StringBuilder stringBuilder = new StringBuilder();
      while(context.hasMoreChars()){
          char c = context.currentChar();
          context.pos++;
          encodeChar(c,stringBuilder);
          // Checked after every character, so a triplet is written as soon as three values are
          // buffered.
          if ((stringBuilder.length() % 3) == 0) {
              TripletEncoder.writeNextTriplet(context, stringBuilder);
              // lookAheadTest sees the position just past the written triplet. Any answer other
              // than this encoder's own mode (3) ends the loop.
              final int newMode = EncodingModeSelector.lookAheadTest(context.message(), context.pos,getBlockSize());
              if (newMode != getBlockSize()) {
                  // Back to ASCII, which latches to the new encodation.
                  context.switchEncoding(EncodingModeSelector.ASCII);
                  break;
              }
          }
      }
      finish(context,stringBuilder);
  }

  @Override
public int encodeChar(char c, StringBuilder sb) {
      // Worked example: '7' (55) becomes 11 and 'C' (67) becomes 16. So after the four specials,
      // which take 0 to 3, digits take 4 to 13 and capitals take 14 to 39.
      if (c == 13) {
          c = 0;
      } else if (c == 42) {
          c = 1;
      } else if (c == 62) {
          c = 2;
      } else if (c == 32) {
          c = 3;
      } else if (c >= 48 && c <= 57) {
          c -= 44;
      } else if (c >= 65 && c <= 90) {
          c -= 51;
      } else {
          // Characters outside this set go to illegalCharacter and nothing is appended, yet 1 is
          // still returned.
          EncodingModeSelector.illegalCharacter(c);
          return 1;
      }
      sb.append(c);
      return 1;
  }

  @Override
public int getBlockSize() {
    return 3;
  }

  @Override
public void finish(EncodeState context, StringBuilder builder) {
    // The symbol is refreshed first so that remaining reflects the capacity after the codewords
    // already written.
    context.refreshSymbol();
    final int remaining = context.symbol().capacity() - context.codewordCount();
    final int encodedCodewords = builder.length();
    // Two leftover values: codeword 254 is written, and pos moves back two so those characters are
    // encoded again in the next mode.
    if (encodedCodewords == 2) {
        context.writeCodeword((char) 254);
        context.pos -= 2;
    } else if (encodedCodewords == 1) {
        // One leftover value: pos moves back one, and 254 is written only when more than one
        // codeword of symbol capacity remains.
        context.pos--;
        if (remaining > 1) {
            context.writeCodeword((char) 254);
        }
    } else if (context.hasMoreChars()) {
        // With no leftovers but input still pending, 254 is written before switching. With no
        // input left, the method returns without switching modes.
        context.writeCodeword((char) 254);
    } else {
        return;
    }
    context.switchEncoding(0);
  }

}
