/*
 * List adapter that fills one odds row per item with a company name, four odds values shown as
 * text, and four arrow icons. Each icon's image and visibility follow the sign of its matching
 * change field: a positive value shows the up drawable, a negative one the down drawable, and zero
 * hides the icon but keeps its space.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.ImageView;

import com.fennevo.mobile.kqd3.model.MatchOdsItem;

public class MatchOdsAdapter extends BaseQuickAdapter2<MatchOdsItem, BaseViewHolder2> {
	public MatchOdsAdapter() {
		super(OddsLayouts.matchOdsItem);
	}

	@Override
	public void convert(BaseViewHolder2 holder, MatchOdsItem item, int position) {
		// A null item returns early, so the recycled row keeps whatever it showed for the item it
		// was last bound to.
		if (item == null) {
			return;
		}

		holder.setText(OddsViewIds.companyName, item.getCompanyName());
		holder.setText(OddsViewIds.homeValue0, String.valueOf(item.getHomeValue0()));
		holder.setText(OddsViewIds.homeValue, String.valueOf(item.getHomeValue()));
		holder.setText(OddsViewIds.awayValue0, String.valueOf(item.getAwayValue0()));
		holder.setText(OddsViewIds.awayValue, String.valueOf(item.getAwayValue()));

		ImageView iv0 = (ImageView) holder.getView(OddsViewIds.homeUp0Icon);
		ImageView iv1 = (ImageView) holder.getView(OddsViewIds.homeUpIcon);
		ImageView iv2 = (ImageView) holder.getView(OddsViewIds.awayUp0Icon);
		ImageView iv3 = (ImageView) holder.getView(OddsViewIds.awayUpIcon);

		// Every branch sets visibility, because rows are recycled and a zero value must hide an
		// arrow left visible by an earlier item.
		if (item.getHomeTeamAOdsUp0() > 0) {
			iv0.setVisibility(View.VISIBLE);
			iv0.setImageResource(OddsDrawables.oddsUp);
		} else {
			if (item.getHomeTeamAOdsUp0() < 0) {
				iv0.setVisibility(View.VISIBLE);
				iv0.setImageResource(OddsDrawables.oddsDown);
			} else {
				// INVISIBLE rather than GONE keeps the icon's space in the layout.
				iv0.setVisibility(View.INVISIBLE);
			}
		}

		if (item.getHomeTeamAOdsUp() > 0) {
			iv1.setVisibility(View.VISIBLE);
			iv1.setImageResource(OddsDrawables.oddsUp);
		} else {
			if (item.getHomeTeamAOdsUp() < 0) {
				iv1.setVisibility(View.VISIBLE);
				iv1.setImageResource(OddsDrawables.oddsDown);
			} else {
				iv1.setVisibility(View.INVISIBLE);
			}
		}

		if (item.getAwayTeamAOdsUp0() > 0) {
			iv2.setVisibility(View.VISIBLE);
			iv2.setImageResource(OddsDrawables.oddsUp);
		} else {
			if (item.getAwayTeamAOdsUp0() < 0) {
				iv2.setVisibility(View.VISIBLE);
				iv2.setImageResource(OddsDrawables.oddsDown);
			} else {
				iv2.setVisibility(View.INVISIBLE);
			}
		}

		if (item.getAwayTeamAOdsUp() > 0) {
			iv3.setVisibility(View.VISIBLE);
			iv3.setImageResource(OddsDrawables.oddsUp);
		} else {
			if (item.getAwayTeamAOdsUp() < 0) {
				iv3.setVisibility(View.VISIBLE);
				iv3.setImageResource(OddsDrawables.oddsDown);
			} else {
				iv3.setVisibility(View.INVISIBLE);
			}
		}
	}
}
