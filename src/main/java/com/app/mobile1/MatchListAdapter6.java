/*
 * Binds rows of a match list. convert fills one row's text views from a MatchItemWholeBean and
 * sets a click handler that passes the match id to MatchRouter.openMatchTabNamed. For the odds
 * text, pickOdds picks one OdsBean by type priority, formatOdds turns it into a four-element
 * string array, and convert shows element 2 of that array. formatTime turns the epoch-millisecond
 * match time into hours and minutes. convert and formatTime catch and print their exceptions
 * instead of throwing, so a bean that fails partway leaves its row only partly updated.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.kqd2.entity.OdsBean;
import com.fennevo.mobile.kqd2.model.entity.MatchItemWholeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatchListAdapter6 extends BaseQuickAdapter2<MatchItemWholeBean, BaseViewHolder2> {

    public List<MatchItemWholeBean> items = new ArrayList<>();
    public int margin24 = (int) AppContext2.getDimension(DimenRes2.dp_24);
    public MatchListAdapter6() {
        super(LayoutIds.item_match_information);
    }

    @Override
    public void convert(BaseViewHolder2 helper, final MatchItemWholeBean bean, int position) {
        final View root = helper.getConvertView();
        if (bean != null) {
            try {

                root.findViewById(ResIds.ll_information).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean != null) {
                            // The label string passed here is the same literal that prefixes the
                            // information count below.
                            MatchRouter.openMatchTabNamed(v.getContext(), bean.getMatchId(), 1, "\u6709\u6599");
                        }
                    }
                });
                final TextView tvMatchTime = (TextView) root.findViewById(ResIds.tv_match_time);
                final TextView tvLeague = (TextView)root. findViewById(ResIds.tv_league);
                final TextView tvInformation = (TextView) root.findViewById(ResIds.tv_information);
                root.findViewById(ResIds.ll_information);
                final TextView tvHost = (TextView) root.findViewById(ResIds.tv_host_team);
                final TextView tvGuest = (TextView) root.findViewById(ResIds.tv_guest_team);
                final TextView tvOdss2 = (TextView) root.findViewById(ResIds.tv_odds);



                // matchTime is turned into a string and formatTime parses it back to a long. A
                // value that does not parse shows an empty time instead of throwing.
                tvMatchTime.setText(formatTime("" + bean.getMatchTime()));

                tvLeague.setText(bean.getLeagueName());

                tvInformation.setText("\u6709\u6599" + bean.getInformationCount());


                // Both team names are passed through TextEllipsis.ellipsize with the same limit of
                // 4.
                tvHost.setText(TextEllipsis.ellipsize(bean.getHostTeamName(),4));
                tvGuest.setText(TextEllipsis.ellipsize(bean.getGuestTeamName(),4));


                // An index of 1 is nonzero, so formatOdds uses the current values, not the value0
                // ones. Element 2 is the middle column: the formatted line for type 1, the X value
                // for type 2, the number for type 3, or an empty string when no odds match.
                String[] odds2 = pickOdds(bean, 1);
                tvOdss2.setText(odds2[2]);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    // originValue 0 selects the "value0" fields of the odds, any other value the current ones.
    public final String[] formatOdds(OdsBean ods, float originValue) {
        // Every branch replaces this with a four-element array in the order label, first value,
        // middle value, last value, so callers can index 0 to 3 without a length check.
        String[] array = new String[4];
        if (ods.getTypeId() == 1) {
            float value;
            // originValue is compared as a float, so only exactly 0 selects the value0 fields; 1,
            // or even 0.5, selects the current fields.
            if (originValue == 0) {
                value = ods.getOvalue0Num();
            } else {
                value = ods.getOvalueNum();
            }
            String v1 = originValue == 0 ? ods.getValue0ForType1() : ods.getValueForType1();
            String v3 = originValue == 0 ? ods.getValue0ForType2() : ods.getValueForType2();

            String fsign = "";
            if (value >= 0) {
                fsign = "";
            } else {
                fsign = "-";
            }
            // The sign is kept separately in fsign, and the magnitude is formatted from the
            // absolute value.
            float tmp = value >= 0 ? value : value * -1;


            // Quarter values are exact in float, so the fraction test works. For example, -1.25
            // gives sign "-", integer 1 and fraction 0.25, which becomes "-1/1.5". 2.75 becomes
            // "2.5/3", 0.5 becomes "0.5", and 2.0 becomes "2". Any other fraction, such as 1.3,
            // leaves fsStr empty, so only the sign reaches OddsFormatter.
            int integer = (int) tmp;
            String fsStr = "";
            if ((float) integer == tmp) {
                fsStr = "" + integer;
            } else {
                double nums = tmp - integer;
                if (nums == 0.5) {
                    // integer + 0.5 is a double, so the text keeps its decimal part, as in "1.5".
                    fsStr = (integer + 0.5) + "";
                } else if (nums == 0.25) {
                    fsStr = integer + "/" + (integer + 0.5);
                } else if (nums == 0.75) {
                    fsStr = (integer + 0.5) + "/" + (integer + 1);
                }
            }
            String v2 = OddsFormatter.format(fsign + fsStr);
            array = new String[]{"\u4e9a\u76d8" + AppConfig2.labelSuffix, v1, v2, v3};
        } else if (ods.getTypeId() == 2) {
            // For type 2 the X value goes in the middle slot, between the two side values.
            String value = originValue == 0 ? ods.getValue0ForTypeX() : ods.getValueForTypeX();

            String v1 = originValue == 0 ? ods.getValue0ForType1() : ods.getValueForType1();
            String v2 = originValue == 0 ? ods.getValue0ForType2() : ods.getValueForType2();
            array = new String[]{AppConfig2.typeTwoLabel, v1, value, v2};
        } else if (ods.getTypeId() == 3) {
            float value = originValue == 0 ? ods.getOvalue0Num() : ods.getOvalueNum();

            String tw = originValue == 0 ? ods.getValue0ForType1() : ods.getValueForType1();
            String dw = originValue == 0 ? ods.getValue0ForType2() : ods.getValueForType2();
            // String.valueOf on a float always prints a decimal part, so 2 shows as "2.0", unlike
            // the type 1 branch.
            array = new String[]{StringConstants.primaryKey + AppConfig2.labelSuffix, tw, String.valueOf(value), dw};

        } else {
            // Any type id other than 1, 2 or 3 gives four empty strings instead of null.
            array = new String[]{"", "", "", ""};
        }
        return array;
    }

    /**
     * Formats the first odds of type 1, falling back to type 2 and then type 3.
     */
    public final String[] pickOdds(MatchItemWholeBean game, int index) {
        String[] mList = null;
        // A null game returns the same four-empty-string array as a game with no matching odds.
        if (game == null) return new String[]{"", "", "", ""};
        List<OdsBean> ods = game.getOds();

        OdsBean tmp = null;
        // Three separate passes set the priority by type, not by position: for a list [type 3,
        // type 2], the type 2 entry wins. Null entries are skipped in every pass.
        for (OdsBean o : ods) {
            if (o != null && o.getTypeId() == 1) {
                tmp = o;
                break;
            }
        }
        if (tmp == null) {
            for (OdsBean o : ods) {
                if (o != null && o.getTypeId() == 2) {
                    tmp = o;
                    break;
                }
            }
        }
        if (tmp == null) {
            for (OdsBean o : ods) {
                if (o != null && o.getTypeId() == 3) {
                    tmp = o;
                    break;
                }
            }
        }
        if (tmp == null) {
            mList = new String[]{"", "", "", ""};
        } else {
            mList = formatOdds(tmp, index);
        }

        return mList;
    }



    /**
     * The string is read as milliseconds since the epoch and formatted with a new SimpleDateFormat
     * in the default time zone and locale. For example, "0" gives "00:00" in UTC. Non-numeric
     * input throws inside the try and returns an empty string.
     */
    public final String formatTime(String time) {
        try {
            Date date = new Date(Long.valueOf(time));
            return new SimpleDateFormat("HH:mm").format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

}
