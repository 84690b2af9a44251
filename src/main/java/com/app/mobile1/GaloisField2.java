/*
 * Implements arithmetic in binary Galois fields GF(2^m) using exponent and log tables built from a
 * primitive polynomial with generator 2, and provides shared instances for several field sizes.
 * initialize builds the tables and the constant zero and one polynomials, and every accessor that
 * needs them calls ensureInitialized first. Addition is XOR, while multiply, inverse and log turn
 * products into sums of exponents modulo size-1.
 */
package com.app.mobile1;

public final class GaloisField2 {
    public static final GaloisField2 GF_16;
    public static final GaloisField2 GF_256_ALT;
    public static final GaloisField2 GF_4096;
    public static final GaloisField2 GF_64;
    public static final GaloisField2 GF_1024;
    public static final GaloisField2 GF_256;
    public static final GaloisField2 GF_256_DEFAULT;
    public static final GaloisField2 GF_64_DEFAULT;

    /**
     * Only stored and returned by getGeneratorBase; no arithmetic here reads it.
     */
    public final int generatorBase;
    public int[] expTable;
    public boolean initialized = false;
    public int[] logTable;
    public GaloisFieldPolynomial onePoly;

    public final int primitive;
    public final int size;
    public GaloisFieldPolynomial zeroPoly;

    public GaloisField2(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;

        if (size <= 0) {
            initialize();
        }

    }

    static {
        GF_4096 = new GaloisField2(4201, 4096, 1);
        GF_1024 = new GaloisField2(1033, 1024, 1);
        GF_64 = new GaloisField2(67, 64, 1);
        GF_16 = new GaloisField2(19, 16, 1);
        GF_256 = new GaloisField2(285, 256, 0);
        GF_256_ALT = new GaloisField2(301, 256, 1);
        // These alias existing instances rather than building new fields.
        GF_256_DEFAULT = GF_256_ALT;
        GF_64_DEFAULT = GF_64;
    }

    public final void ensureInitialized() {
        if (!initialized) {
            initialize();
        }

    }

    /**
     * In characteristic 2, addition and subtraction are both XOR, e.g. 6 ^ 3 = 5.
     */
    public static int addOrSubtract(int a, int b) {
        return a ^ b;
    }

    public GaloisFieldPolynomial buildMonomial(int degree, int coefficient) {
        ensureInitialized();
        if (degree < 0) {
            throw new IllegalArgumentException();
        }

        if (coefficient == 0) {
            return zeroPoly;
        } else {
            // Makes degree + 1 slots with the coefficient in slot 0 and zeros after it, e.g.
            // degree 3 and coefficient 5 give {5, 0, 0, 0}.
            int[] coefficients = new int[degree + 1];
            coefficients[0] = coefficient;
            return new GaloisFieldPolynomial(this, coefficients);
        }
    }

    public int exp(int a) {
        ensureInitialized();
        // There is no bounds check, so a must be in 0..size-1.
        return expTable[a];

    }

    public int getGeneratorBase() {
        return generatorBase;
    }

    public GaloisFieldPolynomial getOnePoly() {
        ensureInitialized();
        return onePoly;
    }

    public int getSize() {
        return size;
    }

    public GaloisFieldPolynomial getZeroPoly() {
        ensureInitialized();
        return zeroPoly;
    }

    public final void initialize() {
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;

        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            // Multiplying by 2 is a left shift; when x reaches size, XOR with the primitive and
            // masking reduce it, e.g. in GF(256) with 285, 128 shifts to 256 and becomes 256 ^ 285
            // = 29.
            x <<= 1;
            // we're assuming the generator alpha is 2
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }

        // For a primitive polynomial, expTable[size-1] cycles back to 1, so stopping at size-2
        // keeps logTable[1] at 0.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        // logTable[0] == 0 but this should never be used
        zeroPoly = new GaloisFieldPolynomial(this, new int[]{0});
        onePoly = new GaloisFieldPolynomial(this, new int[]{1});
        initialized = true;
    }

    public int inverse(int a) {
        ensureInitialized();
        if (a == 0) {
            throw new ArithmeticException();
        }

        // Uses exponent size-1-log(a), so the two exponents sum to size-1, which multiply reduces
        // to 0; a times the result is then exp(0) = 1.
        return expTable[size - logTable[a] - 1];
    }

    public int log(int a) {
        ensureInitialized();
        if (a == 0) {
            throw new IllegalArgumentException();
        }

        return logTable[a];
    }

    public int multiply(int a, int b) {
        ensureInitialized();
        if (a == 0 || b == 0) {
            return 0;
        }

        // Exponents add modulo size-1, e.g. in GF(16) logs 10 and 9 give index 19 % 15 = 4.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
