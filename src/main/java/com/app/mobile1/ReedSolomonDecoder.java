/*
 * Corrects errors in an array of codewords in place, using Reed-Solomon arithmetic over
 * GaloisField.PRIME_FIELD. decode computes syndromes and passes x^twoS and the syndrome polynomial
 * to runEuclid, which returns the error locator sigma and the evaluator omega. findErrorLocations
 * then finds sigma's roots, and findErrorValues derives each error's magnitude with Forney's
 * formula. Inconsistent input raises ChecksumException.
 */
package com.app.mobile1;

public final class ReedSolomonDecoder {

    /**
     * All arithmetic goes through this field, including the multiplication by a plain integer i in
     * findErrorValues.
     */
    public final GaloisField field = GaloisField.PRIME_FIELD;

    /**
     * <p>Decodes given set of received codewords, which include both data and error-correction
     * codewords. Really, this means it uses Reed-Solomon to detect and correct errors, in-place,
     * in the input.</p>
     *
     * @param received data and error-correction codewords
     * @param twoS     number of error-correction codewords available
     * @throws ChecksumException if decoding fails for any reason
     */
    public int decode(int[] received, int twoS, int[] erasures) throws ChecksumException {
        GaloisPoly poly = new GaloisPoly(field, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean dataMatrix = false;
        // Syndromes are the received polynomial evaluated at field.exp(i) for i from twoS down to
        // 1, stored so that index 0 holds i = twoS. If all of them are zero there is no detectable
        // error and 0 is returned.
        for (int i = twoS; i > 0; i--) {
            int eval = poly.evaluateAt(field.exp(i));
            syndromeCoefficients[twoS - i] = eval;
            if (eval != 0) {
                dataMatrix = true;
            }
        }
        if (!dataMatrix) {
            return 0;
        }
        GaloisPoly knownErrors = field.getOne();
        for (int erasure : erasures) {
            int b = field.exp(received.length - 1 - erasure);
            // Add (1 - bx) term:
            GaloisPoly term = new GaloisPoly(field, new int[]{field.subtract(0, b), 1});
            knownErrors = knownErrors.multiply(term);
        }
        GaloisPoly syndrome = new GaloisPoly(field, syndromeCoefficients);

        // The Euclidean algorithm stops once the remainder's degree drops below twoS/2; for
        // example, twoS 4 stops at degree 1 or less, which allows up to two errors.
        GaloisPoly[] sigmaOmega =
                runEuclid(field.buildMonomial(twoS, 1), syndrome, twoS);
        GaloisPoly sigma = sigmaOmega[0];
        GaloisPoly omega = sigmaOmega[1];

        int[] errorLocations = findErrorLocations(sigma);
        int[] errorMagnitudes = findErrorValues(omega, sigma, errorLocations);
        for (int i = 0; i < errorLocations.length; i++) {
            // log turns each locator into a power of x counted from the array's end, so power 0 is
            // the last codeword; a negative position means the locator falls outside the array.
            int position = received.length - 1 - field.log(errorLocations[i]);
            if (position < 0) {
                throw ChecksumException.getInstance();
            }
            // Subtracting the magnitude restores the codeword; the method returns the number of
            // codewords corrected.
            received[position] = field.subtract(received[position], errorMagnitudes[i]);
        }
        return errorLocations.length;
    }

    /**
     * Tries every nonzero field element as a root of sigma and stores each root's inverse as an
     * error locator, stopping early once it has found as many roots as sigma's degree. Finding
     * fewer roots than the degree, such as 1 root for a degree-2 sigma, means the errors can't be
     * placed.
     */
    public final int[] findErrorLocations(GaloisPoly errorLocator) throws ChecksumException {
        // This is a direct application of Chien's search
        int numErrors = errorLocator.degree();
        int[] result = new int[numErrors];
        int e = 0;
        for (int i = 1; i < field.getSize() && e < numErrors; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = field.inverse(i);
                e++;
            }
        }
        if (e != numErrors) {
            throw ChecksumException.getInstance();
        }
        return result;
    }

    public final int[] findErrorValues(GaloisPoly errorEvaluator, GaloisPoly errorLocator,
                                  int[] errorLocations) {
        // This is directly applying Forney's Formula
        int s = errorLocator.degree();
        // Coefficients are stored highest power first, so the x^(i-1) term i·σ_i goes at index s -
        // i; for s = 2, index 0 holds 2·σ2 and index 1 holds σ1.
        int[] formalDerivativeCoefficients = new int[s];
        for (int i = 1; i <= s; i++) {
            formalDerivativeCoefficients[s - i] =
                    field.multiply(i, errorLocator.getCoefficient(i));
        }
        GaloisPoly formalDerivative = new GaloisPoly(field, formalDerivativeCoefficients);

        // This is a direct application of Forney's Formula
        int length = errorLocations.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            // Each magnitude is -omega(X⁻¹) divided by sigma'(X⁻¹), where X is the error locator.
            int xiInverse = field.inverse(errorLocations[i]);
            int numerator = field.subtract(0, errorEvaluator.evaluateAt(xiInverse));
            int denominator = field.inverse(formalDerivative.evaluateAt(xiInverse));
            result[i] = field.multiply(numerator, denominator);
        }
        return result;
    }

    /**
     * Runs the extended Euclidean algorithm on a and b, tracking only the coefficient t that
     * multiplies b. Each round divides the previous remainder by the current one, and the new t is
     * the old t minus the quotient times the current t.
     */
    public final GaloisPoly[] runEuclid(GaloisPoly a, GaloisPoly b, int twoS) throws ChecksumException {
        // Assume a's degree is >= b's
        GaloisPoly r0 = a;
        GaloisPoly r1 = b;
        GaloisPoly t0 = field.getZero();
        GaloisPoly t1 = field.getOne();
        if (r0.degree() < r1.degree()) {
            GaloisPoly tmp = r0;
            r0 = r1;
            r1 = tmp;
        }
        while (true) {
            GaloisPoly t = t0;
            t0 = t1;

            // Calculate the quotient and remainder of r / r0:

            GaloisPoly r = r0;
            r0 = r1;
            if (r0.degree() < twoS / 2) break;

            // A zero divisor would make the division impossible, so the input is rejected.
            if (r0.isZero()) {
                throw ChecksumException.getInstance();
            }

            GaloisPoly quotient, remainder;

            quotient = field.getZero();
            int denominatorLeadingTerm = r0.getCoefficient(r0.degree());
            int inverseDenominatorLeadingTerm = field.inverse(denominatorLeadingTerm);
            remainder = r;
            // Long division: each pass cancels the remainder's leading term by subtracting a
            // scaled, shifted copy of r0, and adds that monomial to the quotient.
            while (remainder.degree() >= r0.degree() && !remainder.isZero()) {
                int degreeDifference = remainder.degree() - r0.degree();
                int scale = field.multiply(remainder.getCoefficient(remainder.degree()), inverseDenominatorLeadingTerm);
                GaloisPoly term = r0.monomial(degreeDifference, scale);
                GaloisPoly iteratorQuotient = field.buildMonomial(degreeDifference, scale);
                quotient = quotient.add(iteratorQuotient);
                remainder = remainder.subtract(term);
            }
            r1 = remainder;

            t1 = quotient.multiply(t0).subtract(t).negate();
        }

        // sigma is scaled so that its constant term is 1; a zero constant term can't be scaled, so
        // the input is rejected. omega gets the same scale so the pair stays consistent.
        int sigmaTildeAtZero = t0.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw ChecksumException.getInstance();
        }

        int inverse = field.inverse(sigmaTildeAtZero);
        GaloisPoly sigma = t0.scale(inverse);
        GaloisPoly omega = r0.scale(inverse);
        return new GaloisPoly[]{sigma, omega};
    }

}
