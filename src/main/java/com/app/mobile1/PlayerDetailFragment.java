/*
 * Shows a player's detail page. A header holds basic info, a career-stat list and an ability
 * radar, and it sits above a transfer-record list in one RecyclerView. newInstance packs the
 * player and team ids into the arguments, and initArguments reads them back. initView builds the
 * header and both adapters. initData shows any info handed over earlier and asks the view model
 * for career stats, ability and transfers, and the observers set up in initObservers write those
 * results into the views. A career list longer than six rows is cut to six, and the show-more
 * button switches between the short and the full list.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.BasketBallPlayerCareerStat;
import com.fennevo.mobile.baselib.api.data.BasketBallPlayerInfo;
import com.fennevo.mobile.baselib.api.data.FootballPlayerAbility;
import com.fennevo.mobile.baselib.api.data.FootballPlayerTransferRecord;
import com.fennevo.mobile.common.widget.RadarView;

import java.util.List;

public class PlayerDetailFragment extends BaseFragment6 {
    public String playerId;
    public String teamId;
    public PlayerDetailViewModel viewModel;
    public ImageView teamLogoView;
    public ImageView countryLogoView;
    public TextView birthdateText;
    public TextView bodyText;
    public TextView salaryText;
    public RecyclerView careerRecycler;
    public CareerStatAdapter careerAdapter;
    public RecyclerView transferRecycler;
    public TransferRecordAdapter transferAdapter;
    public RadarView radarView;
    public TextView attackText;
    public TextView techniqueText;
    public TextView tacticsText;
    public TextView defenseText;
    public TextView creativityText;
    public TextView advantagesText;
    public TextView weaknessesText;
    public TextView positionsText;
    public TextView showMoreButton;
    public TextView transferFeeText;
    /**
     * Set to true only in the career onSuccess, when the list with its leading entry holds more
     * than six rows; until then the show-more button does nothing.
     */
    public boolean expanded;
    /**
     * The full career list, including the entry inserted at index 0; the short view is a subList
     * of it.
     */
    public List<BasketBallPlayerCareerStat> careerStats;
    /**
     * Page number passed to loadCareerStats; it stays at 1 here.
     */
    public int pageNum = 1;
    /** The player's info handed over before initView ran, shown by initData. */
    public BasketBallPlayerInfo pendingInfo;

    /**
     * Decides by the adapter's current size, not by a separate flag. With 10 stats plus the
     * leading entry (11 rows), the list first shows 6; a click sees 6, not more than 6, and shows
     * all 11; the next click sees 11 and cuts back to 6.
     */
    private void toggleCareerList(View view) {
        if (expanded) {
            if (careerAdapter.getData().size() > 6) {
                // Short-list styling; the else branch applies the full-list colour and background.
                showMoreButton.setTextColor(getResources().getColor(ColorRes7.i1));
                showMoreButton.setBackgroundResource(DrawableRes2.s6);
                careerAdapter.setNewData(careerStats.subList(0, 6));
            } else {
                showMoreButton.setTextColor(getResources().getColor(ColorRes7.za));
                showMoreButton.setBackgroundResource(DrawableRes2.g2);
                careerAdapter.setNewData(careerStats);
            }
        }
    }

    /**
     * Ids travel in the argument Bundle under "playerId" and "teamId", the keys initArguments
     * reads.
     */
    public static PlayerDetailFragment newInstance(String playerId, String teamId) {
        Bundle playerInfo = new Bundle();
        playerInfo.putString("playerId", playerId);
        playerInfo.putString("teamId", teamId);
        PlayerDetailFragment fragment = new PlayerDetailFragment();
        fragment.setArguments(playerInfo);
        return fragment;
    }

    @Override
    public void initObservers() {
        viewModel.careerStatsLiveData.observe(this, new ResultObserver2<List<BasketBallPlayerCareerStat>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                hidePlaceholderLoading();
                // A failed career load empties the list.
                careerAdapter.setNewData(null);
            }

            @Override
            public void onSuccess(List<BasketBallPlayerCareerStat> careerStats) {
                hidePlaceholderLoading();
                // An empty or null list also empties the adapter. Otherwise an empty stat with
                // itemType 1 is put first, so the six-row limit below counts it as a row.
                if (careerStats != null && careerStats.size() > 0) {
                    BasketBallPlayerCareerStat stat = new BasketBallPlayerCareerStat();
                    stat.itemType = 1;
                    // This changes the list that the LiveData delivered, not a copy.
                    careerStats.add(0, stat);
                    PlayerDetailFragment.this.careerStats = careerStats;
                    // More than six rows starts the short view and turns on the show-more toggle.
                    if (careerStats.size() > 6) {
                        expanded = true;
                        careerAdapter.setNewData(PlayerDetailFragment.this.careerStats.subList(0, 6));
                    } else {
                        careerAdapter.setNewData(careerStats);
                    }
                } else {
                    careerAdapter.setNewData(null);
                }

            }
        });
        viewModel.footballAbilityLiveData.observe(this, new ResultObserver2<FootballPlayerAbility>() {
            @Override
            public void onSuccess(FootballPlayerAbility ablility) {
                if (ablility != null) {
                    // Radar values in the order attack, technique, tactics, defence, creativity,
                    // the same order as the five labels set below.
                    Double[] regionVal = new Double[]{ablility.getDoubleData(ablility.att),
                            ablility.getDoubleData(ablility.tec), ablility.getDoubleData(ablility.tac),
                            ablility.getDoubleData(ablility.def), ablility.getDoubleData(ablility.cre)};
                    radarView.setRegionData(regionVal);
                    Log.i("LDF", " ablility = " + ablility.toString());
                    // Each text is HTML with a coloured label followed by the value, and "-"
                    // stands in for an empty value. The labels read advantages, weaknesses and
                    // position.
                    String hadvantages = "<font color=#ff3939> 优点: </font>"
                            + (TextUtils.isEmpty(ablility.advantages) ? "-" : ablility.advantages);
                    advantagesText.setText(Html.fromHtml(hadvantages));
                    String hWeaknesses = "<font color=#4fce4f> 弱点: </font>"
                            + (TextUtils.isEmpty(ablility.weaknesses) ? "-" : ablility.weaknesses);
                    weaknessesText.setText(Html.fromHtml(hWeaknesses));
                    String hPosition = "<font color=" + "#52a2ff" + "> 位置: </font>"
                            + (TextUtils.isEmpty(ablility.positions) ? "-" : ablility.positions);
                    positionsText.setText(Html.fromHtml(hPosition));
                    // The five ability labels (attack, technique, tactics, defence, creativity)
                    // each show getDefaultData of their field in brackets.
                    String attStr = "进攻<font color=#079B33>[" + ablility.getDefaultData(ablility.att) + "]</font>";
                    attackText.setText(Html.fromHtml(attStr));
                    String tecStr = "技术<font color=#079B33>[" + ablility.getDefaultData(ablility.tec) + "]</font>";
                    techniqueText.setText(Html.fromHtml(tecStr));
                    String tacStr = "战术<font color=#079B33>[" + ablility.getDefaultData(ablility.tac) + "]</font>";
                    tacticsText.setText(Html.fromHtml(tacStr));
                    String defStr = "防守<font color=#079B33>[" + ablility.getDefaultData(ablility.def) + "]</font>";
                    defenseText.setText(Html.fromHtml(defStr));
                    String creStr = "创造力<font color=#079B33>[" + ablility.getDefaultData(ablility.cre) + "]</font>";
                    creativityText.setText(Html.fromHtml(creStr));
                }

            }
        });
        viewModel.transferRecordLiveData.observe(this, new ResultObserver2<FootballPlayerTransferRecord>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                // A failed transfer load only hides the loading placeholder and leaves the list as
                // it was.
                hidePlaceholderLoading();
            }

            @Override
            public void onSuccess(FootballPlayerTransferRecord transferRecord) {
                hidePlaceholderLoading();
                // The fee line is written only when there is at least one record. With no records
                // the list is cleared, but the fee text keeps whatever it showed before.
                if (transferRecord != null && transferRecord.list != null && transferRecord.list.size() > 0) {
                    transferAdapter.setNewData(transferRecord.list);
                    // Reads "cumulative", then the fee in colour, then its unit. A fee of 50 with
                    // unit "M" would show "累计50M".
                    String transferFeeStr = "累计<font color=#f26161>"
                            + transferRecord.transferFee + "</font>"
                            + transferRecord.transferFeeUnit;
                    transferFeeText.setText(Html.fromHtml(transferFeeStr));

                } else {
                    transferAdapter.setNewData(null);
                }

            }
        });
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        // Without arguments, both ids stay null.
        if (getArguments() != null) {
            playerId = getArguments().getString("playerId");
            teamId = getArguments().getString("teamId");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.jmp;
    }

    @Override
    public void initData() {
        // Shows the info kept by showPlayerInfo while the views did not exist yet. By this point
        // the views are assigned, so the info is drawn instead of being stored again.
        showPlayerInfo(pendingInfo);
        // The three loads run on the view model and report back through the observers registered
        // in initObservers.
        viewModel.loadCareerStats(playerId, false, pageNum);
        viewModel.loadAbility(playerId);
        viewModel.loadTransferRecords(playerId);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(PlayerDetailViewModel.class);
    }

    @Override
    public void initView() {
        // The transfer RecyclerView is the only view taken from the fragment layout. Every other
        // view lives in the header inflated below.
        transferRecycler = (RecyclerView) findViewById(ViewIds4.cij);
        inflateHeaderView();
    }

    public final void inflateHeaderView() {
        // Inflated with no parent because the transfer adapter attaches it as its header row, so
        // it scrolls with the transfer list.
        View headerView = LayoutInflater.from(getContext()).inflate(LayoutIds6.jmy, null);
        teamLogoView = (ImageView) headerView.findViewById(ViewIds4.gl);
        countryLogoView = (ImageView) headerView.findViewById(ViewIds4.o7);
        birthdateText = (TextView) headerView.findViewById(ViewIds4.y8);
        bodyText = (TextView) headerView.findViewById(ViewIds4.yz);
        salaryText = (TextView) headerView.findViewById(ViewIds4.y0);
        // The career list is a second RecyclerView nested inside that header.
        careerRecycler = (RecyclerView) headerView.findViewById(ViewIds4.cip);
        radarView = (RadarView) headerView.findViewById(ViewIds4.yi);
        attackText = (TextView) headerView.findViewById(ViewIds4.y1);
        techniqueText = (TextView) headerView.findViewById(ViewIds4.yq);
        tacticsText = (TextView) headerView.findViewById(ViewIds4.y4);
        defenseText = (TextView) headerView.findViewById(ViewIds4.yr);
        creativityText = (TextView) headerView.findViewById(ViewIds4.f9);
        advantagesText = (TextView) headerView.findViewById(ViewIds4.fv);
        weaknessesText = (TextView) headerView.findViewById(ViewIds4.fk);
        positionsText = (TextView) headerView.findViewById(ViewIds4.f3);
        showMoreButton = (TextView) headerView.findViewById(ViewIds4.jpf);
        transferFeeText = (TextView) headerView.findViewById(ViewIds4.crc);
        transferRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        careerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        transferAdapter = new TransferRecordAdapter();
        transferAdapter.addHeaderView(headerView);
        transferRecycler.setAdapter(transferAdapter);
        careerAdapter = new CareerStatAdapter(false);
        careerRecycler.setAdapter(careerAdapter);
        // The lambda forwards the click to toggleCareerList.
        showMoreButton.setOnClickListener((view) -> {
            this.toggleCareerList(view);
        });
        // Both views open the team page with sportId 1. Integer.parseInt throws
        // NumberFormatException when teamId is null or not a number, for example when the fragment
        // was built without arguments.
        headerView.findViewById(ViewIds4.ye).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 1)
                        .withSerializable("teamId", Integer.parseInt(teamId))
                        .navigation(context);
            }
        });
        headerView.findViewById(ViewIds4.ys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 1)
                        .withSerializable("teamId", Integer.parseInt(teamId))
                        .navigation(context);
            }
        });
    }

    @Override
    public void setupListeners() {
    }

    /**
     * Before initView has assigned the views in inflateHeaderView, the info is kept for initData to
     * show. A null playerInfo leaves the previous values in place.
     */
    public void showPlayerInfo(BasketBallPlayerInfo playerInfo) {
        // birthdateText stands in for all the header views, because inflateHeaderView assigns them
        // together.
        if (birthdateText == null) {
            pendingInfo = playerInfo;
        } else if (playerInfo != null) {
            // The team logo uses loadCoverImage and the country logo uses loadImage. The body and
            // salary lines come preformatted from the info object.
            ImageLoader.loadCoverImage(getContext(), playerInfo.teamLogo, teamLogoView);
            ImageLoader.loadImage(getContext(), playerInfo.countryLogo, countryLogoView);
            birthdateText.setText(TextUtils.isEmpty(playerInfo.birthdate) ? "-" : playerInfo.birthdate);
            bodyText.setText(playerInfo.getBodyHeightOrBodyWeight());
            salaryText.setText(playerInfo.getSalary());
        }
    }
}
