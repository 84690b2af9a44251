package com.app.mobile1;

/**
 * A polynomial over a GaloisField, coefficients from the highest power to the lowest.
 */
public final class GaloisPoly {
  public final GaloisField field;
  public final int[] coefficients;

  public GaloisPoly(GaloisField field, int[] coefficients) {
    if (coefficients.length == 0) {
      throw new IllegalArgumentException();
    }
    this.field = field;
    int length = coefficients.length;
    if (length > 1 && coefficients[0] == 0) {
      // Leading zeros are dropped; an all-zero array becomes the zero polynomial.
      int first = 1;
      while (first < length && coefficients[first] == 0) {
        first++;
      }
      if (first == length) {
        this.coefficients = new int[]{0};
      } else {
        this.coefficients = new int[length - first];
        System.arraycopy(coefficients, first, this.coefficients, 0, this.coefficients.length);
      }
    } else {
      this.coefficients = coefficients;
    }
  }

  public int degree() {
    return coefficients.length - 1;
  }

  public boolean isZero() {
    return coefficients[0] == 0;
  }

  public int getCoefficient(int degree) {
    return coefficients[coefficients.length - 1 - degree];
  }

  public int evaluateAt(int a) {
    if (a == 0) {
      return getCoefficient(0);
    }
    int result = 0;
    for (int coefficient : coefficients) {
      result = field.add(field.multiply(a, result), coefficient);
    }
    return result;
  }

  public GaloisPoly add(GaloisPoly other) {
    if (isZero()) {
      return other;
    }
    if (other.isZero()) {
      return this;
    }
    int[] smaller = coefficients;
    int[] larger = other.coefficients;
    if (smaller.length > larger.length) {
      int[] temp = smaller;
      smaller = larger;
      larger = temp;
    }
    int[] sum = new int[larger.length];
    int lengthDiff = larger.length - smaller.length;
    System.arraycopy(larger, 0, sum, 0, lengthDiff);
    for (int i = lengthDiff; i < larger.length; i++) {
      sum[i] = field.add(smaller[i - lengthDiff], larger[i]);
    }
    return new GaloisPoly(field, sum);
  }

  public GaloisPoly subtract(GaloisPoly other) {
    if (other.isZero()) {
      return this;
    }
    return add(other.negate());
  }

  public GaloisPoly multiply(GaloisPoly other) {
    if (isZero() || other.isZero()) {
      return field.getZero();
    }
    int[] product = new int[coefficients.length + other.coefficients.length - 1];
    for (int i = 0; i < coefficients.length; i++) {
      for (int j = 0; j < other.coefficients.length; j++) {
        product[i + j] = field.add(product[i + j], field.multiply(coefficients[i], other.coefficients[j]));
      }
    }
    return new GaloisPoly(field, product);
  }

  public GaloisPoly negate() {
    int[] negative = new int[coefficients.length];
    for (int i = 0; i < coefficients.length; i++) {
      negative[i] = field.subtract(0, coefficients[i]);
    }
    return new GaloisPoly(field, negative);
  }

  /**
   * Multiplies every coefficient by scalar.
   */
  public GaloisPoly scale(int scalar) {
    if (scalar == 0) {
      return field.getZero();
    }
    if (scalar == 1) {
      return this;
    }
    int[] product = new int[coefficients.length];
    for (int i = 0; i < coefficients.length; i++) {
      product[i] = field.multiply(coefficients[i], scalar);
    }
    return new GaloisPoly(field, product);
  }

  /**
   * Multiplies by coefficient * x^degree.
   */
  public GaloisPoly monomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    if (coefficient == 0) {
      return field.getZero();
    }
    int[] product = new int[coefficients.length + degree];
    for (int i = 0; i < coefficients.length; i++) {
      product[i] = field.multiply(coefficients[i], coefficient);
    }
    return new GaloisPoly(field, product);
  }
}
