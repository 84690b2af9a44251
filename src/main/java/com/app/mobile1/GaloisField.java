/*
 * Integer arithmetic modulo a prime, using power and logarithm tables built once in the
 * constructor. multiply and inverse work through the tables, while add and subtract are plain
 * modular sums. PRIME_FIELD is a shared instance with 929 elements and generator 3, and its zero
 * and one polynomials are built against it.
 */
package com.app.mobile1;

/**
 * 伽罗华域代码
 */
public final class GaloisField {
  public static final GaloisField PRIME_FIELD = new GaloisField(929, 3);

  public final int size;
  public final int[] expTable;
  public final int[] logTable;
  public final GaloisPoly zero;
  public final GaloisPoly one;

  public GaloisField(int primitive, int generator) {
    this.size = primitive;
    this.expTable = new int[primitive];
    this.logTable = new int[primitive];
    int x = 1;
    for (int i = 0; i < primitive; i++) {
      expTable[i] = x;
      x = (x * generator) % primitive;
    }
    // Logs run from 0 to size-2, matching the size-1 modulus in multiply. For example, with
    // generator 3, multiply(3, 9) adds logs 1 and 2 to reach expTable[3], which is 27.
    for (int i = 0; i < primitive - 1; i++) {
      logTable[expTable[i]] = i;
    }
    // logTable[0] == 0 but this should never be used
    zero = new GaloisPoly(this, new int[]{0});
    one = new GaloisPoly(this, new int[]{1});
  }

  public GaloisPoly getZero() {
    return zero;
  }

  public GaloisPoly getOne() {
    return one;
  }

  /**
   * 创建一个一元表达式
   */
  public GaloisPoly buildMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    if (coefficient == 0) {
      return zero;
    }
    int[] coefficients = new int[degree + 1];
    coefficients[0] = coefficient;
    return new GaloisPoly(this, coefficients);
  }

  public int add(int a, int b) {
    return (a + b) % size;
  }

  public int subtract(int a, int b) {
    return (a + size - b) % size;
  }

  public int exp(int a) {
    return expTable[a];
  }

  public int log(int a) {
    if (a == 0) {
      throw new IllegalArgumentException();
    }
    return logTable[a];
  }

  /**
   * 逆元
   */
  public int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    }
    // The log of a plus the log of its inverse equals size-1, which multiply's modulus wraps to 0,
    // giving expTable[0], which is 1.
    return expTable[size - logTable[a] - 1];
  }

  public int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }

  public int getSize() {
    return size;
  }
}
