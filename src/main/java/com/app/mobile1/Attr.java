/*
 * Holds integer attribute resource identifiers as static constants in a class that cannot be
 * instantiated. All fields except coordinatorLayoutStyle have constant initializers, so Java
 * inlines their values at use sites.
 */
package com.app.mobile1;

/**
 * Attribute resource ids.
 */
public final class Attr {
  public static final int alpha = 2130968643;
  public static final int font = 2130969395;
  public static final int fontProviderAuthority = 2130969397;
  public static final int fontProviderCerts = 2130969398;
  public static final int fontProviderFetchStrategy = 2130969399;
  public static final int fontProviderFetchTimeout = 2130969400;
  public static final int fontProviderPackage = 2130969401;
  public static final int fontProviderQuery = 2130969402;
  public static final int fontStyle = 2130969404;
  public static final int fontVariationSettings = 2130969405;
  public static final int fontWeight = 2130969406;
  public static final int keylines = 2130969595;
  public static final int layout_anchor = 2130969606;
  public static final int layout_anchorGravity = 2130969607;
  public static final int layout_behavior = 2130969608;
  public static final int layout_dodgeInsetEdges = 2130969657;
  public static final int layout_insetEdge = 2130969670;
  public static final int layout_keyline = 2130969671;
  public static final int statusBarBackground = 2130970421;
  public static final int ttcIndex = 2130970731;
  /**
   * Because this is assigned in the static block rather than at its declaration, it is not a
   * compile-time constant. It cannot be used as a switch case label, and readers load it from this
   * class at run time.
   */
  public static final int coordinatorLayoutStyle;

  static {
    coordinatorLayoutStyle = 2130969135;
  }

  /**
   * The private constructor blocks instantiation, so the class only serves its static fields.
   */
  private Attr() {}
}
