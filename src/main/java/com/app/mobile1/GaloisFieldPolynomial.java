package com.app.mobile1;

/**
 * A polynomial over a GaloisField2, coefficients from the highest power to the lowest.
 */
public final class GaloisFieldPolynomial {
    public final GaloisField2 field;
    public final int[] coefficients;

    public GaloisFieldPolynomial(GaloisField2 field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }
}
