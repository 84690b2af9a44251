/*
 * A ScheduledItem that also keeps the ChartGroup it belongs to and a tally that starts at zero and
 * goes up by one with each increment call.
 */
package com.app.mobile1;

public final class CountedSlot extends ScheduledItem {

  public final ChartGroup owner;

  public int count;

  public CountedSlot(int periodValue, int chartValue, ChartGroup owner) {
    super(periodValue, chartValue);
    this.owner = owner;
  }

  public int getCount() {
    return count;
  }

  public ChartGroup getOwner() {
    return owner;
  }

  public void increment() {
    count++;
  }
}
