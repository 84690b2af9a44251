package com.app.mobile1;

/**
 * Corrects errors in Reed-Solomon codewords over a Galois field, in place: syndromes, then the
 * error locator (Berlekamp-Massey), its roots (Chien search) and the error values (Forney).
 * Codewords run from the highest power of x to the lowest.
 */
public final class ReedSolomonDecoder2 {
    public final GaloisField2 field;

    public ReedSolomonDecoder2(GaloisField2 field) {
        this.field = field;
    }

    /**
     * twoS is the number of error-correction codewords; up to twoS / 2 errors are corrected.
     * Throws AppException when the codewords can't be corrected.
     */
    public void decode(int[] received, int twoS) throws AppException {
        int[] syndromes = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            syndromes[i] = evaluate(received, field.exp(i + field.getGeneratorBase()));
            if (syndromes[i] != 0) {
                noError = false;
            }
        }
        if (noError) {
            return;
        }
        int[] locator = findLocator(syndromes);
        int errors = degree(locator);
        if (errors == 0 || errors > twoS / 2) {
            throw new AppException("Too many errors");
        }
        // Omega(x) = S(x) * Lambda(x) mod x^twoS, coefficients from the lowest power.
        int[] evaluator = new int[twoS];
        for (int i = 0; i < twoS; i++) {
            for (int j = 0; j <= i && j < locator.length; j++) {
                evaluator[i] ^= field.multiply(locator[j], syndromes[i - j]);
            }
        }
        int found = 0;
        for (int x = 1; x < field.getSize(); x++) {
            if (evaluateLow(locator, x) != 0) {
                continue;
            }
            // x is the inverse of an error location X = alpha^power.
            int location = field.inverse(x);
            int index = received.length - 1 - field.log(location);
            if (index < 0) {
                throw new AppException("Bad error location");
            }
            int derivative = 0;
            for (int i = 1; i < locator.length; i += 2) {
                derivative ^= field.multiply(locator[i], power(x, i - 1));
            }
            if (derivative == 0) {
                throw new AppException("Bad error value");
            }
            int value = field.multiply(evaluateLow(evaluator, x), field.inverse(derivative));
            int exponent = (1 - field.getGeneratorBase()) * field.log(location) % (field.getSize() - 1);
            if (exponent < 0) {
                exponent += field.getSize() - 1;
            }
            value = field.multiply(value, field.exp(exponent));
            received[index] = GaloisField2.addOrSubtract(received[index], value);
            found++;
        }
        if (found != errors) {
            throw new AppException("Error locator degree does not match number of roots");
        }
    }

    /** Berlekamp-Massey: the shortest Lambda(x), from the lowest power, that yields the syndromes. */
    public int[] findLocator(int[] syndromes) {
        int n = syndromes.length;
        int[] current = new int[n + 1];
        int[] previous = new int[n + 1];
        current[0] = 1;
        previous[0] = 1;
        int length = 0;
        int shift = 1;
        int lastDiscrepancy = 1;
        for (int i = 0; i < n; i++) {
            int discrepancy = syndromes[i];
            for (int j = 1; j <= length; j++) {
                discrepancy ^= field.multiply(current[j], syndromes[i - j]);
            }
            if (discrepancy == 0) {
                shift++;
                continue;
            }
            int scale = field.multiply(discrepancy, field.inverse(lastDiscrepancy));
            int[] before = current.clone();
            for (int j = 0; j + shift <= n; j++) {
                current[j + shift] ^= field.multiply(scale, previous[j]);
            }
            if (2 * length <= i) {
                length = i + 1 - length;
                previous = before;
                lastDiscrepancy = discrepancy;
                shift = 1;
            } else {
                shift++;
            }
        }
        return current;
    }

    public int evaluate(int[] highFirst, int a) {
        int result = 0;
        for (int coefficient : highFirst) {
            result = GaloisField2.addOrSubtract(field.multiply(result, a), coefficient);
        }
        return result;
    }

    public int evaluateLow(int[] lowFirst, int a) {
        int result = 0;
        for (int i = lowFirst.length - 1; i >= 0; i--) {
            result = GaloisField2.addOrSubtract(field.multiply(result, a), lowFirst[i]);
        }
        return result;
    }

    public int power(int a, int n) {
        int result = 1;
        for (int i = 0; i < n; i++) {
            result = field.multiply(result, a);
        }
        return result;
    }

    public static int degree(int[] lowFirst) {
        for (int i = lowFirst.length - 1; i >= 0; i--) {
            if (lowFirst[i] != 0) {
                return i;
            }
        }
        return 0;
    }
}
