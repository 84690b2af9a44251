/*
 * Holds a list of SliceValue dots plus text, typeface, stroke and flag settings, mostly read
 * through getters, and drives the dots. update passes one progress value to each dot's
 * interpolate, and finish calls each dot's finish. createDefault gives an instance preloaded with
 * four dots. The lifecycle hooks inherited from BaseTextStyle are overridden to pass null upward.
 */
package com.app.mobile1;

import lecho.lib.hellocharts.formatter.SimplePieChartValueFormatter;
import lecho.lib.hellocharts.formatter.PieChartValueFormatter;
import lecho.lib.hellocharts.model.Axis;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("ALL")
public class LoadingDrawable extends BaseTextStyle {

  public int size = 42;
  public int color = -16777216;
  public int offset = 0;
  /**
   * setDots swaps null for an empty list, keeping this non-null so update and finish can iterate
   * without a check.
   */
  public List<SliceValue> dots = new ArrayList<>();

  public float ratio = 0.6F;

  public String text;
  public int textSize3 = 16;
  public Typeface typeface3;
  public Typeface secondaryTypeface;

  public String subtext;


  public int strokeColor = -16777216;
  public int strokeWidth = 2;
  public boolean filled = false;

  public boolean looping = false;
  public boolean reversed = false;
  public boolean enabled = false;


  public PieChartValueFormatter easing = new SimplePieChartValueFormatter();

  public LoadingDrawable() {
    // Runs the attach hook and then the detach hook once, each forwarding null to the superclass.
    onAttach(null);
    onDetach(null);
  }

  public static LoadingDrawable createDefault(){
    LoadingDrawable builder = new LoadingDrawable();
    // Four dots with values 40, 20, 30 and 50, in that order.
    List<SliceValue> child = new ArrayList<>(4);
    SliceValue value = new SliceValue(40f);
    child.add(value);
    value = new SliceValue(20f);
    child.add(value);
    value = new SliceValue(30f);
    child.add(value);
    value = new SliceValue(50f);
    child.add(value);
    builder.setDots(child);
    return builder;
  }

  public int getOffset() {
    return offset;
  }

  public float getRatio() {
    return ratio;
  }

  public String getText() {
    return text;
  }

  public int getColor() {
    return color;
  }

  public int getSize() {
    return size;
  }

  public Typeface getTypeface() {
    return typeface3;
  }

  public String getSubtext() {
    return subtext;
  }

  public int getStrokeColor() {
    return strokeColor;
  }

  public int getTextSize() {
    return textSize3;
  }

  public Typeface getSecondaryTypeface() {
    return secondaryTypeface;
  }

  public PieChartValueFormatter getEasing() {
    return easing;
  }

  public int getStrokeWidth() {
    return strokeWidth;
  }

  public List<SliceValue> getDots() {
    return dots;
  }

  public boolean isFilled() {
    return filled;
  }

  public boolean isLooping() {
    return looping;
  }

  public boolean isReversed() {
    return reversed;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public LoadingDrawable setDots(List<SliceValue> dots) {
    // The caller's list is stored as is, not copied, so later changes to it show up in update and
    // finish.
    this.dots = dots == null ? new ArrayList<SliceValue>() : dots;
    return this;
  }

  @Override
  public void update(float progress) {
    // Every dot receives the same progress value; an empty list does nothing.
    Iterator<SliceValue> iterator = dots.iterator();
    while (iterator.hasNext()) {
      iterator.next().interpolate(progress);
    }
  }

  @Override
  public void finish() {
    Iterator<SliceValue> iterator = dots.iterator();
    while (iterator.hasNext()) {
      iterator.next().finish();
    }
  }

  @Override
  public void onAttach(Axis drawable) {
    // The argument is ignored and null is passed up, matching the constructor's calls.
    super.onAttach(null);
  }

  @Override
  public void onDetach(Axis drawable) {
    super.onDetach(null);
  }



}
