package com.app.mobile1;

public final class MessageEncoder implements Callback5 {

   /**
    * Do the shifting of the character
    *
    * @param ch   the character to encode
    * @param f the Pad codeword of the symbol prior to the current character
    * @return the new value of the character
    */
   public static  char shiftChar(char ch, int f) {
      int c = ch + (149 * f % 255 + 1);
      return c <= 0xFF ? (char) c : (char) (c - 256);
   }

   @Override
   public void onResult(EncodeState context) {
      StringBuilder buffer = new StringBuilder();
      buffer.append('\u0000');
      while (context.hasMoreChars()) {
         char c = context.currentChar();
         buffer.append(c);
         context.pos++;
         int ln = EncodingModeSelector.lookAheadTest(context.message(), context.pos, getHeaderSize());
         if (ln != getHeaderSize()) {
            context.switchEncoding(ln);
            break;
         }
      }
      //Count number of characters encoded in this group, update the length codeword with that number
      int length = buffer.length() - 1;
      int lengthFieldSize = 1; //symbol length field
      int currentSize = context.codewordCount() + length + lengthFieldSize;
      context.fitSymbol(currentSize);
      boolean b = context.symbol().capacity() - currentSize > 0;
      if (context.hasMoreChars() || b) {
         if (length <= 249) {
            buffer.setCharAt(0, (char) length);
         } else if (length <= 1555) {
            buffer.setCharAt(0, (char) (length / 250 + 249));
            buffer.insert(1, (char) (length % 250));
         } else {
            throw new IllegalStateException("Message length not in valid ranges: " + length);
         }
      }
      //Write the shifted characters as codewords
      for (int i = 0, c = buffer.length(); i < c; i++) {
         char ch1 = buffer.charAt(i);
         context.writeCodeword(MessageEncoder.shiftChar(ch1,   context.codewordCount() + 1));
      }
   }

   public int getHeaderSize() {
      return 5;
   }
}
