/*
 * Shows a QR-code area for the signed-in user, a live-contact QQ text and a line of two agreement
 * links. initData puts the current user's uid into uidList and calls loadQrCode. loadQrCode fires
 * two independent requests. One request's JSON reply chooses between the code image and a no-code
 * image, and moves the placeholder from loading to hidden or to an empty state with a message. The
 * other request refreshes the cached live-contact number. The placeholder's retry button reruns
 * loadQrCode with the same uidList, so a retry repeats both requests.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.ApiCallback;
import com.app.mobile1.KvStorage;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringRes2;
import com.app.mobile1.UrlConfig;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds6;
import com.fennevo.mobile.baselib.data.ConfigData;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PoiRoadQRCodeActivity extends SystemBarActivity {

    public AttentionRepository api = new AttentionRepository();

    public TextView liveText;

    /**
     * Holds the uids sent with the QR request; initData adds one entry per call, and a retry
     * resends the list as it stands.
     */
    public List<String> uidList = new ArrayList<>();

    public PlaceholderView placeholderView;

    @Override
    public void initData() {
        UserInfo userInfo = UserSession.getUserInfo();
        uidList.add(String.valueOf(userInfo.getUid()));

        loadQrCode(uidList);
    }

    public TextView agreementText;

    /**
     * Joins two ClickableSpan texts with "  |  " between them; each span covers its whole text, is
     * drawn in #6969f1 and opens its own agreement URL in WebActivity with a title taken from
     * resources.
     */
    public final SpannableStringBuilder buildAgreementText(String gameName, String broadcasterName) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        SpannableString protocolText = new SpannableString("直播协议");
        // 协议点击
        protocolText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.startWebActivity(
                        PoiRoadQRCodeActivity.this,
                        UrlConfig.getLiveAgreementUrl(),
                        ResourceUtils.getString(StringRes2.live_agreement_title),
                        true,
                        1
                );
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6969f1"));
            }
        }, 0, protocolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacyText = new SpannableString(ResourceUtils.getString(StringRes2.second_agreement_name));
        privacyText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.startWebActivity(
                        PoiRoadQRCodeActivity.this,
                        UrlConfig.getSecondAgreementUrl(),
                        ResourceUtils.getString(StringRes2.second_agreement_title),
                        true,
                        1
                );
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6969f1"));
            }
        }, 0, privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 拼接
        spannable.append(protocolText);
        spannable.append("  |  ");
        spannable.append(privacyText);

        return spannable;
    }

    public void loadQrCode(List<String> list) {
        // The placeholder stays in the loading state until one of the callbacks below hides it or
        // switches it to an empty state.
        placeholderView.showLoading();

        api.fetchCoupons(list, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String bean) {
                String msg;
                try {
                    // Code 200 hides the placeholder and returns early; any other code shows the
                    // reply's msg field, which optString turns into an empty string when absent;
                    // an empty reply or a JSON parse error shows the generic load-failed text.
                    if (!TextUtils.isEmpty(bean)) {
                        JSONObject jsonObject = new JSONObject(bean);
                        int code = jsonObject.optInt("code");
                        if (200 == code) {
                            String pic = jsonObject.optString("data");
                            // A data string longer than two characters shows the code image and
                            // hides the no-code image; an empty value or one of up to two
                            // characters, for example "ab", does the reverse.
                            if (!TextUtils.isEmpty(pic) && pic.length() > 2) {
                                findViewById(ViewIds6.qr_code_image).setVisibility(View.VISIBLE);
                                findViewById(ViewIds6.qr_code_image_no).setVisibility(View.GONE);
                            } else {
                                findViewById(ViewIds6.qr_code_image).setVisibility(View.GONE);
                                findViewById(ViewIds6.qr_code_image_no).setVisibility(View.VISIBLE);
                            }

                            placeholderView.setVisibility(View.GONE);
                            return;
                        }
                        msg = jsonObject.optString("msg");
                    } else {
                        msg = ResourceUtils.getString(StringRes2.load_failed);
                    }
                } catch (Exception e) {
                    msg = ResourceUtils.getString(StringRes2.load_failed);
                }
                placeholderView.showEmpty(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                String content;
                // A failure without a message falls back to the load-failed text, so the empty
                // state never shows a blank message.
                if (TextUtils.isEmpty(msg)) {
                    content = ResourceUtils.getString(StringRes2.load_failed);
                } else {
                    content = msg;
                }
                placeholderView.showEmpty(content);
            }
        });
        // 配置客服信息并应用到UI
        api.fetchConfigList(1, new ApiCallback<List<ConfigData>>(this) {
            @Override
            public void onSuccess(List<ConfigData> configData) {
                if (configData != null && configData.size() != 0) {
                    if (configData.get(0) != null && !TextUtils.isEmpty(configData.get(0).value)) {
                        KvStorage.putString("LIVE_CONTRACT_QQ", configData.get(0).value);
                    }
                    if (isFinishing()) {
                        return;
                    }
                    liveText.setText(KvStorage.getString("LIVE_CONTRACT_QQ"));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_roadqrcode;
    }

    @Override
    public void initViews() {
        ((CommonTitleBar) findViewById(ViewIds6.app_title_bar)).setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
        liveText = (TextView) getViewById(ViewIds6.liveText);
        placeholderView = findViewById(ViewIds6.placeholderView);
        agreementText = findViewById(ViewIds6.agreement_text);
        // ClickableSpan taps are delivered only when the TextView uses LinkMovementMethod, so
        // without this line the two agreement links would not open.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance()); // 设置可点击
        agreementText.setHighlightColor(getResources().getColor(android.R.color.transparent)); // 去除点击背景色
        agreementText.setText(buildAgreementText("", ""));
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    private void onRetryClick(View view) {
        loadQrCode(uidList);
    }


    @Override
    public void bindEvents() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        // Shows the cached number at once, so the text is not blank while the config request
        // started by loadQrCode is pending.
        liveText.setText(KvStorage.getString("LIVE_CONTRACT_QQ"));
    }

    @Override
    public void onViewClick(View v) {

    }

}
