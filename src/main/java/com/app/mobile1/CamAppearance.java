/*
 * Derives the fixed quantities of a colour appearance model for one viewing condition: a reference
 * white given as XYZ, an adapting luminance, a background lightness and a surround value. fromXyz
 * does all the arithmetic once and passes the results to the constructor. An instance is then only
 * a bundle of precomputed factors, read through public fields or getters. DEFAULT builds one from
 * the LabColorUtils white point, a mid-grey background and a surround of 2.0.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

public final class CamAppearance {
    // adapting luminance = (200 / pi) * Y(50) / 100
    public static final CamAppearance DEFAULT = fromXyz(
            LabColorUtils.D65_WHITE_POINT,
            (float) (LabColorUtils.lightnessToY(50.0f) * 63.66197723675813 / 100.0),
            50.0f,
            2.0f,
            false
    );
    public final float backgroundRatio;
    public final float achromaticResponse;
    public final float nbb;
    public final float ncb;
    public final float impact;
    public final float surroundFactor;

    /**
     * Per-channel gain for white-adapted responses: 1 with no adaptation, up to 100 divided by the
     * white's response with full adaptation.
     */
    public final float[] discountedRgb;
    public final float flareFactor;
    public final float fourthRootFlare;
    public final float z;

    public CamAppearance(
            float n, float ac, float nbb, float ncb, float c, float f,  float[] rgbD, float fl, float fl4, float z
    ) {
        this.backgroundRatio = n;
        this.achromaticResponse = ac;
        this.nbb = nbb;
        this.ncb = ncb;
        this.impact = c;
        this.surroundFactor = f;
        this.discountedRgb = rgbD;
        this.flareFactor = fl;
        this.fourthRootFlare = fl4;
        this.z = z;
    }

    @NonNull
    public static CamAppearance fromXyz(@NonNull float[] xyz,
                                     float adaptingLuminance,
                                     float backgroundLstar,
                                     float surroundFactor,
                                     boolean discounting) {
        // Turns the white point into three cone-like responses. xyz needs at least three entries,
        // and each response must be non-zero because rgbD divides by them.
        float[][] matrix = LabColorUtils.CAT02_FORWARD;
        float rS = matrix[0][0] * xyz[0] + matrix[0][1] * xyz[1] + matrix[0][2] * xyz[2];
        float gS = matrix[1][0] * xyz[0] + matrix[1][1] * xyz[1] + matrix[1][2] * xyz[2];
        float bS = matrix[2][0] * xyz[0] + matrix[2][1] * xyz[1] + matrix[2][2] * xyz[2];

        // A surround of 2.0 gives f = 1.0, and 0.0 gives 0.8.
        float f = 0.8f + (surroundFactor / 10.0f);

        // Two linear pieces meet at f = 0.9. For f = 1.0 the factor (f - 0.9) * 10 is 1, which
        // picks the 0.69 end.
        float c = f >= 0.9 ? LabColorUtils.lerp(0.59f, 0.69f, (f - 0.9f) * 10.0f)
                : LabColorUtils.lerp(0.525f, 0.59f, (f - 0.8f) * 10.0f);

        // Discounting forces full adaptation. Otherwise d falls as adapting luminance drops and is
        // clamped to [0, 1] below.
        float d = discounting ? 1.0f
                : f * (1.0f - (1.0f / 3.6f) * (float)Math.exp((-adaptingLuminance - 42.0f) / 92.0f));
        if (d > 1.0) {
            d = 1.0f;
        } else if (d < 0.0) {
            d = 0.0f;
        }

        float[] rgbD = new float[] {
                d * (100.0f / rS) + 1.0f - d,
                d * (100.0f / gS) + 1.0f - d,
                d * (100.0f / bS) + 1.0f - d
        };
        // Luminance-level factor: as adapting luminance grows, k tends to 0 and fl is dominated by
        // the cube-root term.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = k4 * adaptingLuminance
                + 0.1f * k4F * k4F * (float)Math.cbrt(5.0 * adaptingLuminance);

        // xyz[1] must be non-zero. n is 1 when the background is as bright as the white.
        float n = LabColorUtils.lightnessToY(backgroundLstar) / xyz[1];
        float z = 1.48f + (float)Math.sqrt(n);
        float nbb = 0.725f / (float)Math.pow(n, 0.2);
        float nbc = nbb;

        // Each adapted response is compressed by a 0.42 power and then by 400x/(x+27.13), so the
        // results stay below 400.
        float[] rgbAF = new float[] {
                (float)Math.pow(fl * rgbD[0] * rS / 100.0, 0.42),
                (float)Math.pow(fl * rgbD[1] * gS / 100.0, 0.42),
                (float)Math.pow(fl * rgbD[2] * bS / 100.0, 0.42)
        };

        float ra = (400.0f * rgbAF[0]) / (rgbAF[0] + 27.13f);
        float ga = (400.0f * rgbAF[1]) / (rgbAF[1] + 27.13f);
        float ba = (400.0f * rgbAF[2]) / (rgbAF[2] + 27.13f);
        float aw = ((2.0f * ra + ga + (0.05f * ba)) * nbb);

        return new CamAppearance(
                n,
                aw,
                nbb,
                nbc,
                c,
                f,
                rgbD,
                fl,
                (float)Math.pow(fl, 0.25),
                z
        );
    }

    public float getAchromaticResponse() {
        return achromaticResponse;
    }

    public float getImpact() {
        return impact;
    }

    public float getFlareFactor() {
        return flareFactor;
    }

    public float getFourthRootFlare() {
        return fourthRootFlare;
    }

    public float getBackgroundRatio() {
        return backgroundRatio;
    }

    public float getNbb() {
        return nbb;
    }

    public float getSurroundFactor() {
        return surroundFactor;
    }

    public float getNcb() {
        return ncb;
    }

    /**
     * Returns the internal array itself, so writes through it change this instance.
     */
    @NonNull
    public float[] getDiscountedRgb() {
        return discountedRgb;
    }

    public float getZ() {
        return z;
    }
}
