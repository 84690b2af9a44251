/*
 * Mutable width and height pair with value equality. hashCode multiplies width by 32713 and adds
 * height, so 2x3 hashes to 65429, and toString prints "2x3".
 */
package com.app.mobile1;

public final class Size {

   public int width;
   public int height;

   public int getHeight() {
       return height;
   }

   public int getWidth() {
       return width;
   }

   @Override
   public boolean equals(Object obj) {
       if (this == obj) {
           return true;
       }

       if (obj instanceof Size) {
           Size other = (Size) obj;
           return this.width == other.width && this.height == other.height;
       }

       return false;
   }

   @Override
   public int hashCode() {
       return this.width * 32713 + this.height;
   }

   @Override
   public String toString() {
       return width + "x" + height;
   }
}
