package com.app.mobile1;

/**
 * A parsed SVGA animation, as the parser hands it to its callback and AnimDrawable draws it.
 */
public class SvgaSource {
}
