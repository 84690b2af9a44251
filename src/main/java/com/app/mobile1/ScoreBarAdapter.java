/*
 * Renders a single list row that holds two bar charts, one for the host and one for the guest,
 * from a pair of lists of Bdan entries. update normalises its input to either exactly two lists or
 * an empty list, and getCount turns that into one row or none. getView then binds each child of
 * the two bar containers from the matching list index, scaling each bar's height by the entry's
 * share of the total.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.entity.Bdan;

import java.util.ArrayList;
import java.util.List;

public class ScoreBarAdapter extends HeadViewAdapter {


  /**
   * After update this is either empty or holds exactly two lists, with index 0 for the host and
   * index 1 for the guest.
   */
  public List<List<Bdan>> rows;
  // 柱状图最大高度
  public float mMaxHeight = 0;
  // 柱状图最小高度
  public float mMinHeight = 0;

  @Override
  public int getCount() {
    // A non-empty rows list always produces exactly one row holding both charts.
    return rows != null && !rows.isEmpty() ? 1 : 0;
  }


  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    int layout = LayoutIds.item_score_bars;
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
      // The bar heights are read from dimension resources on the first inflation. A value of 0
      // means they have not been loaded yet.
      if (mMaxHeight == 0) {
        mMaxHeight = parent.getContext().getResources().getDimension(DimenIds.dp_70);
      }
      if (mMinHeight == 0) {
        mMinHeight = parent.getContext().getResources().getDimension(DimenIds.dp_10);
      }
    }
    LinearLayout holestore = convertView.findViewById(ViewIds.host_bars);
    LinearLayout awaystore = convertView.findViewById(ViewIds.guest_bars);
    // Indexing rows 0 and 1 is safe only because update leaves either two lists or none, and with
    // none getCount reports no rows.
    bindBars(holestore, rows.get(0), true);
    bindBars(awaystore, rows.get(1), false);
    return convertView;
  }

  /**
   * The loop walks the container's children, not the list. A child without a matching non-null
   * entry gets the 0-0 defaults.
   */
  public final void bindBars(ViewGroup storevie, List<Bdan> list, boolean flag) {
    for (int i = 0; i < storevie.getChildCount(); i++) {
      View child = storevie.getChildAt(i);
      ImageView imgHoleView = child.findViewById(ViewIds.bar_image);
      TextView tv_score = child.findViewById(ViewIds.bar_score);
      TextView tv_score_num = child.findViewById(ViewIds.bar_count);
      if (flag) {
        imgHoleView.setBackgroundResource(DrawableIds.bar_host);
      } else {
        imgHoleView.setBackgroundResource(DrawableIds.bar_guest);
      }
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgHoleView.getLayoutParams();
      Bdan bdan;
      if (list != null && i < list.size() && (bdan = list.get(i)) != null) {
        tv_score.setText(bdan.getScores());
        tv_score_num.setText(bdan.getTimes() + ResourceUtils.getString(StringIds.times_unit));
        // The rate is the parsed times divided by the total. For example, times 3 and total 12
        // give 0.25, which with a 70dp maximum sets the bar to 17.5dp.
        float rate = (float) (NumberUtils.parseNumber(bdan.getTimes()) / bdan.getTotal());
        // Red is used when the host score is greater, green when the scores are equal (the >= test
        // only passes on equality here), and blue when the guest score is greater.
        if (bdan.getHostScore() > bdan.getGuestScore()) {
          tv_score.setTextColor(0xffff4343);
        } else if (bdan.getHostScore() >= bdan.getGuestScore()) {
          tv_score.setTextColor(0xff009900);
        } else {
          tv_score.setTextColor(0xff4185ff);
        }
        layoutParams.height = (int) (mMaxHeight * rate);
      } else {
        tv_score.setText("0-0");
        tv_score_num.setText("0场");
        tv_score.setTextColor(0xff009900);
      }
      // A height of 0, for example when times is 0, is raised to the minimum height. In the
      // default branch the height is never set, so it keeps whatever the layout or an earlier bind
      // left.
      if (layoutParams.height == 0) {
        layoutParams.height = (int) mMinHeight;
      }
      imgHoleView.setLayoutParams(layoutParams);
    }
  }

  /**
   * Null input becomes an empty list, and so does input in which every list is null or empty. Any
   * size other than 2 is then cleared. For example, three lists end up empty, which gives a count
   * of 0.
   */
  public void update(List<List<Bdan>> data) {
    if (data == null) {
      data = new ArrayList<>();
    }
    boolean flag = true;
    for (List<Bdan> list : data) {
      if (list != null &&  !list.isEmpty()) {
        flag = false;
        break;
      }
    }
    if (flag) {
      data = new ArrayList<>();
    }
    if (data.size() != 2) {
      if (!data.isEmpty()) {
        // This clears the list object passed in by the caller, not a copy.
        data.clear();
      }
    }
    this.rows = data;
    notifyDataSetChanged();
  }
}
