/*
 * A cache key that adds nothing to a MessageDigest. One instance is shared and returned by
 * obtain(), so a digest that includes it is the same as one without it.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * 没有额外键的签名实现类
 */
public final class EmptySignature implements CacheKey {

  /**
   * Shared instance, also returned by obtain().
   */
  public static final EmptySignature EMPTY_KEY = new EmptySignature();

  @NonNull
  public static EmptySignature obtain() {
    return EMPTY_KEY;
  }

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
