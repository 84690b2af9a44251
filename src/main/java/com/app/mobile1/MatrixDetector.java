/*
 * Finds four corner points of a black region by growing a box outward from a small start square
 * until each side rests on a white line. The constructor fixes the start box and checks it fits in
 * the image; detect grows local copies of it with containsBlack, cuts each corner with diagonals
 * through findBlackPointOnLine, and passes the hits to expandCorners for a one-pixel shift. Any
 * failure throws DecodeException.
 */
package com.app.mobile1;

public final class MatrixDetector {

  public final BaseModel image;

  public final int height;
  public final int width;
  public final int left;
  public final int right;
  public final int top;
  public final int bottom;


  public MatrixDetector(BaseModel image) throws DecodeException {
    // Defaults to a 10-pixel square at the center with integer halving; e.g. a 100x80 image gives
    // x 50, y 40 and a box spanning 45..55 by 35..45.
    this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
  }


  public MatrixDetector(BaseModel image, int initSize, int x, int y) throws DecodeException {
    this.image = image;
    height = image.getHeight();
    width = image.getWidth();
    int halfsize = initSize / 2;
    left = x - halfsize;
    right = x + halfsize;
    top = y - halfsize;
    bottom = y + halfsize;

    // The start box must lie inside the image with bottom below height and right below width; an
    // odd initSize truncates, e.g. 9 gives halfsize 4 and an 8-pixel box.
    if (top < 0 || left < 0 || bottom >= height || right >= width) {
      throw DecodeException.getInstance();
    }
  }

  /**
   * Returns points in the order top-left, bottom-left, top-right, bottom-right, not the argument
   * order. When the bottom-right x is at or past half the image width each point moves one pixel
   * inward, e.g. top-left (20,30) becomes (21,31) and bottom-right (80,90) becomes (79,89);
   * otherwise a different sign pattern applies.
   */
  public final Point2D[] expandCorners(Point2D bottomRight, Point2D bottomLeft, Point2D topRight, Point2D topLeft) {
    float corr = 1.0f;
    float brX = bottomRight.getX();
    float brY = bottomRight.getY();
    float blX = bottomLeft.getX();
    float blY = bottomLeft.getY();
    float trX = topRight.getX();
    float trY = topRight.getY();
    float tlX = topLeft.getX();
    float tlY = topLeft.getY();
    if (brX < width / 2.0f) {
      return new Point2D[] { new Point2D(tlX - corr, tlY + corr), new Point2D(blX + corr, blY + corr),
                         new Point2D(trX - corr, trY - corr), new Point2D(brX + corr, brY - corr), };
    } else {
      return new Point2D[] { new Point2D(tlX + corr, tlY + corr), new Point2D(blX + corr, blY - corr),
                         new Point2D(trX - corr, trY + corr), new Point2D(brX - corr, brY - corr), };
    }
  }

  /**
   * Scans the inclusive range a..b along row fixed when horizontal, else column fixed, stopping at
   * the first set pixel; a range with a above b gives false.
   */
  public final boolean containsBlack(int a, int b, int fixed, boolean horizontal) {
    if (horizontal) {
      for (int x = a; x <= b; x++) {
        if (image.get(x, fixed)) {
          return true;
        }
      }
    } else {
      for (int y = a; y <= b; y++) {
        if (image.get(fixed, y)) {
          return true;
        }
      }
    }
    return false;
  }

  public Point2D[] detect() throws DecodeException {

    // Local copies leave the final fields as the start box, so each detect call starts from the
    // same square.
    int left = this.left;
    int top = this.top;
    int right = this.right;
    int bottom = this.bottom;
    boolean useRight =true;
    boolean oneBlack = false;
    boolean oneRightBlack = false;
    boolean oneBottomBlack = false;
    boolean oneLeftBlack = false;
    // set once a full pass found black on some border
    boolean borderBlack = false;
    boolean closed =false;
    while (useRight) {
      useRight = false;
      boolean useBottom = true;
      // Until this side has met black it keeps stepping out over white; once oneBlack is set it
      // moves only while its line holds black, stopping at the first white one, and the flag stays
      // set for later passes. The outer loop repeats while any side grew onto black, since one
      // side growing lengthens the lines the others test. The bottom, left and top loops follow
      // the same pattern with their own flags.
      while (useBottom || !oneBlack) {
        if (right >= width) {
          closed =true;
          break;
        }
        useBottom = containsBlack(top, bottom, right, false);
        if (useBottom) {
          right++;
          oneBlack = true;
          useRight = true;
        } else if (!oneBlack) {
          right++;
        }
      }

      if (closed) break;
      boolean useTop = true;
      while (useTop || !oneRightBlack) {
        if (bottom >= height) {
          closed = true;
          break;
        }
        useTop = containsBlack(left, right, bottom, true);
        if (useTop) {
          bottom++;
          oneRightBlack = true;
          useRight = true;
        } else if (!oneRightBlack) {
          bottom++;
        }
      }

      if (closed) break;

      boolean useLeft= true;
      while (useLeft || !oneBottomBlack) {
        if (left < 0) {
          closed =true;
          break;
        }
        useLeft = containsBlack(top, bottom, left, false);
        if (useLeft) {
          left--;
          oneBottomBlack = true;
          useRight = true;
        } else if (!oneBottomBlack) {
          left--;
        }
      }

      if (closed) break;
      boolean useBoth = true;
      while (useBoth || !oneLeftBlack) {
        if (top < 0) {
          closed =true;
          break;
        }
        useBoth = containsBlack(left, right, top, true);
        if (useBoth) {
          top--;
          oneLeftBlack = true;
          useRight = true;
        } else if (!oneLeftBlack) {
          top--;
        }
      }

      if (closed) break;

      if (useRight) {
          borderBlack = true;
      }
    }

    // closed means a side ran past the image edge before settling.
    if (closed || !borderBlack){
      throw DecodeException.getInstance();
    }

    int maxSize = right - left;

    Point2D bottomLeftPoint = null;
    // Each corner is cut by diagonals of growing length i from its vertical side to its horizontal
    // side, keeping the first black pixel met; e.g. i 1 at bottom-left tests only (left,
    // bottom-1). All four use the box width as the bound.
    for (int i = 1; i < maxSize; i++) {
      bottomLeftPoint = findBlackPointOnLine(left, bottom - i, left + i, bottom);
      if (bottomLeftPoint != null) {
        break;
      }
    }
    if (bottomLeftPoint == null) {
      throw DecodeException.getInstance();
    }

    Point2D topLeftPoint = null;

    for (int i = 1; i < maxSize; i++) {
      topLeftPoint = findBlackPointOnLine(left, top + i, left + i, top);
      if (topLeftPoint != null) {
        break;
      }
    }
    if (topLeftPoint == null) {
      throw DecodeException.getInstance();
    }

    Point2D topRightPoint = null;

    for (int i = 1; i < maxSize; i++) {
      topRightPoint = findBlackPointOnLine(right, top + i, right - i, top);
      if (topRightPoint != null) {
        break;
      }
    }
    if (topRightPoint == null) {
      throw DecodeException.getInstance();
    }

    Point2D bottomRightPoint = null;
    for (int i = 1; i < maxSize; i++) {
      bottomRightPoint = findBlackPointOnLine(right, bottom - i, right - i, bottom);
      if (bottomRightPoint != null) {
        break;
      }
    }
    if (bottomRightPoint == null) {
      throw DecodeException.getInstance();
    }
    return expandCorners(bottomRightPoint, bottomLeftPoint, topRightPoint, topLeftPoint);
  }


  public final Point2D findBlackPointOnLine(float startX, float startY, float endX, float endY) {
    float dist = GeometryMath.distance(startX, startY, endX, endY);
    int steps = GeometryMath.round(dist);
    // steps is the rounded length; the end point is never tested because the loop stops before
    // step steps, and a zero length leaves the loop empty and returns null.
    float stepX = (endX - startX) / steps;
    float stepY = (endY - startY) / steps;
    for (int i = 0; i < steps; i++){
        int x =GeometryMath.round(startX+stepX* i);
        int y = GeometryMath.round(startY + stepY * i);
      if (image.get(x,y)){
        return new Point2D(x,y);
      }
    }
    return null;
  }
}
