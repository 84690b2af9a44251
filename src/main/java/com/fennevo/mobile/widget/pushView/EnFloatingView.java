package com.fennevo.mobile.widget.pushView;

/**
 * Subclass that adds no behaviour to FloatingMagnetView and passes a null context up the
 * constructor chain.
 */
public class EnFloatingView extends FloatingMagnetView {
    protected EnFloatingView() {
        super(null);
    }
}
