package com.app.mobile1;

/**
 * A switch on this type needs only two cases, LINEAR and RADIAL.
 */
public enum GradientType
{
    /**
     * The gradient is a linear gradiant
     */
    LINEAR,
    /**
     * The gradient is a radial gradiant
     */
    RADIAL;
}
