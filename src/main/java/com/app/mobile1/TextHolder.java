/*
 * Extends PlaceholderB with a single mutable String value, exposed through a getter and a setter.
 */
package com.app.mobile1;

public class TextHolder extends PlaceholderB {

  public String value;

  public TextHolder() {
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
