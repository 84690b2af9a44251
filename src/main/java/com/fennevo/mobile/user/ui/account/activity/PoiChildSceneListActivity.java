/*
 * Builds an information screen showing the app name with build info from manifest meta-data, the
 * version name, a customer-contact QQ number, a consulting text, and underlined links that open
 * the user agreement and privacy policy in WebActivity. initViews binds the view fields, which
 * both initData and bindEvents then use. initData wires the title bar, the links and the logo
 * taps. bindEvents fills the texts and starts the two config requests. The QQ text is shared
 * state: it shows a stored preference first, then a cached key-value entry, then a placeholder
 * prompt, and tapping it either copies the number or fetches it again.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.mobile1.ApiCallback;
import com.app.mobile1.KvStorage;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.RequestBuilder;
import com.app.mobile1.SharedPrefsUtils;
import com.app.mobile1.StringRes2;
import com.app.mobile1.UrlConfig;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.ViewIds6;
import com.fennevo.mobile.baselib.data.ConfigData;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;

import java.util.List;

/**
 * 关于界面
 */
public class PoiChildSceneListActivity extends SystemBarActivity {

    public TextView appNameText;

    public TextView versionText;

    public TextView helpText;

    public TextView qqText;

    public TextView consultText;

    public AttentionRepository api = new AttentionRepository();

    public View bottomView;

    public CommonTitleBar titleBar;

    public ImageView logoImage;

    public View qqRow;

    /**
     * Shown when no QQ number is known, and also compared against the current text in the click
     * handlers, so tapping the prompt triggers a fetch instead of copying the prompt to the
     * clipboard.
     */
    public String defaultQqText = "点击获取QQ号";

    public Handler handler = new Handler();

    public View footerView;
    public View headerView;

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PoiChildSceneListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title-bar action code 2 closes the screen; any other action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        qqRow.setOnClickListener(view -> onQqRowClick(view));

        ((TextView) findViewById(ViewIds6.tvUserAgreement)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) findViewById(ViewIds6.tvUserAgreement)).getPaint().setAntiAlias(true);//抗锯齿
        ((TextView) findViewById(ViewIds6.tvPermission)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) findViewById(ViewIds6.tvPermission)).getPaint().setAntiAlias(true);//抗锯齿

        findViewById(ViewIds6.tvUserAgreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startWebActivity(context, UrlConfig.getUserAgreementUrl(), "悦动用户协议", true, 0);
            }
        });
        findViewById(ViewIds6.tvPermission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startWebActivity(context, UrlConfig.getPrivacyPolicyUrl(), "悦动隐私政策", true, 0);
            }
        });

        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickCount starts at 0 and is tested before it is incremented, so taps one to
                // three see 0, 1 and 2 and do nothing; the fourth tap sees 3 and switches request
                // debug mode on, and every later tap sets it again.
                if (clickCount > 2) {
                    RequestBuilder.setDebugMode(true);
                }
                clickCount++;
            }
        });
        versionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        helpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 获取构建时间
     */
    public final String getCurrentTime() {
        // Reads the CURRENT_TIME meta-data entry of this app's manifest and removes every
        // underscore, so "a_b_c" becomes "abc"; any exception, including a null meta-data bundle
        // being dereferenced, yields an empty string.
        String currentTime = "";
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // If the bundle exists but lacks the key, getString gives null, isEmpty treats it as
            // empty, and null is what the method returns.
            currentTime = appInfo.metaData.getString("CURRENT_TIME");
            if (!TextUtils.isEmpty(currentTime)) {
                currentTime = currentTime.replace("_", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            currentTime = "";
        }
        return currentTime;
    }

    /**
     * 加载服务文案
     */
    public final void loadServiceText() {
        // Requests config entries for type 17 and shows the first entry's value; a null or empty
        // list, a null first entry, an empty value or a failure leaves the consulting text as it
        // was.
        api.fetchConfigList(17, new ApiCallback<List<ConfigData>>(this) {
            @Override
            public void onSuccess(List<ConfigData> bean) {
                if (bean != null && bean.size() != 0 && bean.get(0) != null && !TextUtils.isEmpty(bean.get(0).value)) {
                    consultText.setText(bean.get(0).value);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_about;
    }

    /**
     * 初始化UI
     */
    @Override
    public void initViews() {
        appNameText = (TextView) findViewById(ViewIds6.tv_app_name);
        versionText = (TextView) findViewById(ViewIds6.tv_version);
        helpText = ((TextView) findViewById(ViewIds6.tvHelpCenter));
        qqText = ((TextView) findViewById(ViewIds6.qqText));
        consultText = ((TextView) findViewTyped(ViewIds6.consultText));
        titleBar = findViewById(ViewIds6.app_title_bar);
        qqRow = findViewById(ViewIds6.qqRow);
        bottomView = findViewById(ViewIds6.bottomView);
        logoImage = findViewById(ViewIds6.ivLogo);
        footerView = findViewById(ViewIds6.footerView);
        headerView = findViewById(ViewIds6.headerView);
    }

    /**
     * Counts logo taps for the debug-mode check in initData; it belongs to this activity instance,
     * so the count restarts whenever the screen is opened again.
     */
    public int clickCount = 0;

    /**
     * 加载联系客服的信息
     */
    public final void loadContactQq() {
        // Requests config type 3; a usable first value is cached under CUSTOMER_CONTRACT_QQ before
        // the isFinishing check, so the cache is updated even while the screen is closing and only
        // the view update is skipped.
        api.fetchConfigList(3, new ApiCallback<List<ConfigData>>(this) {
            @Override
            public void onSuccess(List<ConfigData> bean) {
                if (bean != null && bean.size() != 0 && bean.get(0) != null && !TextUtils.isEmpty(bean.get(0).value)) {
                    KvStorage.putString("CUSTOMER_CONTRACT_QQ", bean.get(0).value);
                    if (isFinishing()) {
                        return;
                    }
                    // A non-empty SP_QQ_SERVICE preference wins over the value just fetched, so
                    // the fetched number is displayed only when that preference is empty.
                    String qqService = SharedPrefsUtils.getString("SP_QQ_SERVICE", "");
                    if (!TextUtils.isEmpty(qqService))
                        qqText.setText(qqService);
                    else
                        qqText.setText(KvStorage.getString("CUSTOMER_CONTRACT_QQ"));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    public static void onQqRowClick(View view) {

    }

    @Override
    public void bindEvents() {

        // Same precedence as loadContactQq, applied before any network reply arrives: preference,
        // then the cached key-value entry, then the placeholder prompt.
        String qqService = SharedPrefsUtils.getString("SP_QQ_SERVICE", "");
       if(!TextUtils.isEmpty(qqService)){
           qqText.setText(qqService);
       }else {
           String qq = KvStorage.getString("CUSTOMER_CONTRACT_QQ");
           qqText.setText(TextUtils.isEmpty(qq) ? defaultQqText : qq);
       }
        // The title line is the app name string followed by whatever formatBuildInfo returns for
        // the build time read by getCurrentTime.
        StringBuilder appNameBuilder = new StringBuilder(getString(StringRes2.app_name_str)).append(ResourceUtils.formatBuildInfo(false, getCurrentTime()));
        appNameText.setText(appNameBuilder.toString());

        versionText.setText("V " + ResourceUtils.getVersionName());

        qqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the trimmed number and confirms with a toast when a real number is shown;
                // when the text is empty or still the prompt, the tap refetches the number
                // instead.
                if (!TextUtils.isEmpty(qqText.getText()) && !defaultQqText.equals(qqText.getText())) {
                    ClipboardManager cmb = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(qqText.getText().toString().trim());
                    showToast("已经复制");
                } else {
                    loadContactQq();
                }
            }
        });
        qqText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(qqText.getText()) && !defaultQqText.equals(qqText.getText())) {
                    ClipboardManager cmb = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(qqText.getText().toString().trim());
                    showToast("已经复制");
                } else {
                    loadContactQq();
                }
                // Returning true consumes the long press, so the click listener above does not
                // also run when the finger is lifted.
                return true;
            }
        });

        // Both requests start on every bindEvents call and answer asynchronously, so the texts set
        // above may be replaced moments later.
        loadContactQq();

        loadServiceText();

    }

    @Override
    public void onViewClick(View v) {

    }

}
