/*
 * Runs a moderator's block and delete actions on a community post from a popup menu. showMoreMenu
 * stores the target CommunityBlockBean and dims the window while the menu is open. The block path
 * goes through showBlockDialog, then checkBanStatus, which either shows the current ban details or
 * calls submitBlock. The delete path goes through showDeleteDialog, then submitDelete, which posts
 * an event when the delete succeeds. Both dialogs write the chosen position into the shared
 * selectedIndex before the submit methods read it, so a dialog must have built its option list
 * before its submit method runs.
 */
package com.app.mobile1;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.kqd1.data.SelectData;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBlockBean;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBlockPop;
import com.fennevo.mobile.kqd1.ui.community.view.HostProfileActivity;
import com.fennevo.mobile.kqd1.widget.CommunityPostBlockDialog;
import com.fennevo.mobile.kqd1.widget.CommunityPostBlockTipDialog;
import com.fennevo.mobile.kqd1.widget.CommunityPostDeleteDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class CommunityModerator {
    /**
     * Rebuilt on each showBlockDialog call. submitBlock reads the entry at selectedIndex, so
     * calling it before the block dialog has been shown leaves this null.
     */
    public List<SelectData> blockOptions;
    public List<SelectData> deleteOptions;
    /**
     * Holds the last index confirmed in either the block dialog or the delete dialog. Each submit
     * method reads it against its own option list.
     */
    public int selectedIndex;
    public CommunityPostBlockDialog blockDialog;
    public CommunityPostDeleteDialog deleteDialog;
    public CheckRequest api = new CheckRequest();
    public Activity activity;
    public LifecycleOwner owner;
    public boolean hasBlock = false;

    /**
     * The user and post being moderated. It supplies the user id, post id and nickname, and both
     * submit calls read it after showMoreMenu or setBlockBean has replaced it.
     */
    public CommunityBlockBean blockBean = new CommunityBlockBean();

    public CommunityModerator(Activity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.owner = owner;
    }

    /**
     * Sets the alpha of the whole activity window: 0.6 dims it behind the menu and 1 restores it.
     * Any exception from the window is printed and ignored.
     */
    public final void setWindowAlpha(Activity activity, float alpha) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks the server whether the bean's user is already banned before blocking. If so, it shows
     * the existing ban instead of sending a second block.
     */
    public final void checkBanStatus(LifecycleOwner owner) {
        api.queryBanStatus(blockBean.getUserId(), new ApiCallback<CommunityBlockPop>(owner) {

            @Override
            public void onSuccess(CommunityBlockPop communityBlockPop) {
                if (communityBlockPop != null) {
                    if (1 == communityBlockPop.getIsBanned()) {
                        if (activity != null) {
                            showBanDialog(activity, communityBlockPop);
                        }
                    } else {
                        if (owner != null) {
                            submitBlock(owner);
                        }
                    }
                } else {
                    // A null body is treated as a failure with an empty message, so the generic
                    // request-failed text is shown.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // An empty server message falls back to the localized request-failed string.
                String showExp = TextUtils.isEmpty(msg) ? activity.getString(StringResIds.requestFailed) : msg;
                ToastUtil.show(showExp);
            }
        });
    }

    /**
     * Sends the block request using the duration chosen at selectedIndex, and toasts either the
     * success text or the failure text.
     */
    public final void submitBlock(LifecycleOwner owner) {
        if (blockBean != null) {
            // Both branches store the option text as the day count. Only the text "永久" sets banned
            // type "1"; every other option sends "0".
            if ("永久".equals(blockOptions.get(selectedIndex).text)) {
                blockBean.setDayNum(blockOptions.get(selectedIndex).text);
                blockBean.setBannedType("1");
            } else {
                blockBean.setDayNum(blockOptions.get(selectedIndex).text);
                blockBean.setBannedType("0");
            }


            api.blockUser(blockBean, new ApiCallback<String>(owner) {
                @Override
                public void onSuccess(String response) {
                    try {
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject jBaseResponse = new JSONObject(response);
                            // Success needs both code 200 and a true "data" field. Otherwise the
                            // server's "msg" is shown, or the generic text if that is empty.
                            if (200 == jBaseResponse.optInt("code") && jBaseResponse.optBoolean("data")) {
                                ToastUtil.show(AppContext2.getString(StringResIds.blockSuccess));
                            } else {
                                onFailed(-1, jBaseResponse.optString("msg"));
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        onFailed(-1, "");
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    String showExp = TextUtils.isEmpty(msg) ? activity.getString(StringResIds.requestFailed) : msg;
                    ToastUtil.show(showExp);
                }
            });
        }
    }

    /**
     * Deletes the bean's post, sending the chosen option's text as the day count and its position
     * as the reason.
     */
    public final void submitDelete(LifecycleOwner owner) {
        if (blockBean != null) {
            String dayNum = deleteOptions.get(selectedIndex).text;
            // The reason is the 1-based option position: picking the third entry (index 2) sends
            // "3".
            String reason = String.valueOf((selectedIndex + 1));
            api.deletePost(blockBean.getPostId(), dayNum, reason, new ApiCallback<String>(owner) {
                @Override
                public void onSuccess(String response) {
                    try {
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject jBaseResponse = new JSONObject(response);
                            if (200 == jBaseResponse.optInt("code")) {
                                ToastUtil.show(AppContext2.getString(StringResIds.deleteSuccess));
                                // Observers of this key receive the deleted post id, so they can
                                // drop that post from their lists.
                                LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class)
                                        .post(blockBean.getPostId());
                            } else {
                                onFailed(-1, jBaseResponse.optString("msg"));
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        onFailed(-1, "");
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    String showExp = TextUtils.isEmpty(msg) ? activity.getString(StringResIds.requestFailed) : msg;
                    ToastUtil.show(showExp);
                }
            });
        }
    }

    /**
     * Turns a future "yyyy-MM-dd HH:mm:ss" time into a remaining-time label made of days, hours
     * and minutes. Any part that is zero or negative is skipped.
     */
    public final String formatRemaining(String dateStr) {
        try {
            Date date = new Date();
            String pattern = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat sdf1 = new SimpleDateFormat(pattern);
            // Formatting and reparsing the current time drops its milliseconds, so both times are
            // compared at whole-second precision.
            String curDate =sdf1.format(date);

            long nowTime = sdf1.parse(curDate).getTime();
            long parseTime = sdf1.parse(dateStr).getTime();

            long diffTime = parseTime - nowTime;
            // Example: 95,400,000 ms ahead gives day = 1, hour = 26 - 24 = 2 and min = 1590 - 1440
            // - 120 = 30, so the result is "1天2小时30分钟".
            long  day=diffTime/(24*60*60*1000);
            long hour=(diffTime/(60*60*1000)-day*24);
            long min=((diffTime/(60*1000))-day*24*60-hour*60);

            StringBuilder builder = new StringBuilder();
            if (day > 0){
                builder.append(day +"天");
            }
            if (hour > 0){
                builder.append(hour+"小时");
            }
            if (min > 0){
                builder.append(min+"分钟");
            }

            // A time in the past, or less than a minute away, yields an empty string.
            return builder.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when a string cannot be parsed; the input is then returned unchanged.
        return dateStr;
    }

    public void setBlockBean(CommunityBlockBean blockBean) {
        this.blockBean = blockBean;
    }

    /**
     * Shows the tip dialog for a user who is already banned: their nickname, the ban time, the day
     * count, and a remaining-time line whose label is coloured.
     */
    public final void showBanDialog(Activity ac, CommunityBlockPop blockPop) {
        String tipTitle = "@" + blockPop.getNickname();
        String bannedTime = "";
        try {
            // Cuts the ban time down from seconds to minutes. If parsing fails, the catch below
            // uses the raw server string instead.
            String nTime = DateFormatter.formatDate(DateFormatter.parseDate("yyyy-MM-dd HH:mm:ss", blockPop.getBannedTime()), "yyyy-MM-dd HH:mm");
            bannedTime = AppContext2.getString(StringResIds.bannedTimePrefix) + nTime + AppContext2.getString(StringResIds.bannedTimeSuffix);
        } catch (Exception ex) {
            ex.printStackTrace();
            bannedTime = AppContext2.getString(StringResIds.bannedTimePrefix) + blockPop.getBannedTime() + AppContext2.getString(StringResIds.bannedTimeSuffix);
        }

        String reason = AppContext2.getString(StringResIds.bannedDaysPrefix) + blockPop.getDayNum() + AppContext2.getString(StringResIds.bannedDaysSuffix);

        String removeBannedTime = AppContext2.getString(StringResIds.remainingTimeLabel) + formatRemaining(blockPop.getRemoveBannedTime());
        SpannableString spannableString = new SpannableString(removeBannedTime);
        // The colour span covers only the label prefix, measured by the label's length. The
        // remaining-time text after it keeps the dialog's default colour.
        spannableString.setSpan(new ForegroundColorSpan(ac.getResources().getColor(ColorRes2.tipLabel)), 0,
                AppContext2.getString(StringResIds.remainingTimeLabel).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        CommunityPostBlockTipDialog dialog = new CommunityPostBlockTipDialog(ac, tipTitle, bannedTime, reason,
                spannableString);
        dialog.show();
    }

    /**
     * Does nothing without an activity. Otherwise it stores the bean as the current target and
     * shows a block/delete menu below the anchor view.
     */
    public void showMoreMenu(CommunityBlockBean communityBlockBean, View anchorView) {

        if (activity != null) {
            blockBean = communityBlockBean;
            PopupWindow popupWindow = new PopupWindow(activity);
            View popupView = LayoutInflater.from(activity).inflate(LayoutIds.popupCommunityMore, null);
            View tvBlock = popupView.findViewById(ResIds.tvBlock);
            tvBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each item dismisses the menu first, which also restores the window alpha
                    // through the dismiss listener.
                    popupWindow.dismiss();
                    showBlockDialog(activity);
                }
            });
            View tvDelete = popupView.findViewById(ResIds.tvDelete);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    showDeleteDialog(activity);
                }
            });
            // Runs on every dismissal, including an outside touch, so the dim is always undone.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(activity, 1f);
                }
            });

            popupWindow.setContentView(popupView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); //高度;
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // ColorDrawable(0) gives the popup a fully transparent background.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            DisplayUtils.getScreenWidth(activity);
            androidx.core.widget.PopupWindowCompat.showAsDropDown(popupWindow, anchorView, 0, 0, 5);
            // Dims the window only after the popup has been shown.
            setWindowAlpha(activity, 0.6f);
        }
    }

    /**
     * Builds six duration options, then shows the block dialog titled with the target's nickname.
     */
    public void showBlockDialog(Activity activity) {
        blockOptions = new ArrayList<SelectData>();
        blockOptions.add(new SelectData(AppContext2.getString(StringResIds.blockDurationFirst), false));
        blockOptions.add(new SelectData(AppContext2.getString(StringResIds.blockDurationSecond), false));
        blockOptions.add(new SelectData(AppContext2.getString(StringResIds.blockDurationThird), false));
        blockOptions.add(new SelectData(AppContext2.getString(StringResIds.blockDurationFourth), false));
        blockOptions.add(new SelectData(AppContext2.getString(StringResIds.blockDurationFifth), false));
        blockOptions.add(new SelectData(AppContext2.getString(StringResIds.blockDurationSixth), false));
        blockDialog = new CommunityPostBlockDialog(activity, blockOptions, blockBean.getNickName());
        blockDialog.setListener(new CommunityPostBlockDialog.OnBlockListener() {
            @Override
            public void onBlock(int index) {
                blockDialog.dismiss();
                // The index must be stored before checkBanStatus, because submitBlock reads it
                // later from the async callback.
                selectedIndex = index;
                if (owner != null) {
                    checkBanStatus(owner);
                }
            }

            @Override
            public void onNoBlock(int index) {
                blockDialog.dismiss();
            }

            @Override
            public void onCancel(int index) {
                blockDialog.dismiss();
                // Cancel opens the host profile screen for the current bean instead of blocking.
                HostProfileActivity.start(CommunityModerator.this.activity, blockBean);
            }
        });
        blockDialog.show();
    }


    /**
     * Builds five reason options and shows the delete dialog. Confirming stores the index and
     * submits.
     */
    public void showDeleteDialog(Activity activity) {
        deleteOptions = new ArrayList<SelectData>();
        deleteOptions.add(new SelectData(AppContext2.getString(StringResIds.deleteReasonFirst), false));
        deleteOptions.add(new SelectData(AppContext2.getString(StringResIds.deleteReasonSecond), false));
        deleteOptions.add(new SelectData(AppContext2.getString(StringResIds.deleteReasonThird), false));
        deleteOptions.add(new SelectData(AppContext2.getString(StringResIds.deleteReasonFourth), false));
        deleteOptions.add(new SelectData(AppContext2.getString(StringResIds.deleteReasonFifth), false));
        deleteDialog = new CommunityPostDeleteDialog(activity, deleteOptions);
        deleteDialog.setListener(new CommunityPostDeleteDialog.OnDeleteListener() {
            @Override
            public void onConfirm(int index) {
                deleteDialog.dismiss();
                selectedIndex = index;
                if (owner != null) {
                    submitDelete(owner);
                }
            }

            @Override
            public void onCancel(int index) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }
}
