/*
 * Shows a fixed screen of bullet-comment conduct rules whose title and sixth rule include the app
 * name. initViews looks up the title bar and the rules text view, initData wires the title bar so
 * that actions 1 and 2 close the screen, and bindEvents assembles the rules into one styled
 * string. buildHighlight bolds and colours each numbered rule, while the intro and closing
 * paragraphs keep the view's default style. initData and bindEvents both use views that initViews
 * assigns, so initViews must run before them.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringRes2;
import com.app.mobile1.ViewIds6;

public class BaBActivity extends SystemBarActivity {

    public CommonTitleBar titleBar;
    public TextView rulesView;

    /**
     * Opens the screen with an explicit intent and no extras, since nothing here reads any.
     */
    public static void start(Context ctx) {
        Intent i = new Intent(ctx, BaBActivity.class);
        ctx.startActivity(i);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        // Returns null until initViews has run.
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_bab;
    }

    @Override
    public void initViews() {
        titleBar = (CommonTitleBar) findViewById(ViewIds6.title_bar);
        String appName = ResourceUtils.getAppName();
        String title = ResourceUtils.formatString(StringRes2.bullet_rules_title, appName);
        titleBar.setCenterTitle(title);
        rulesView = (TextView) findViewById(ViewIds6.tv_rules);
    }

    @Override
    public void initData() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only actions 1 and 2 close the screen; every other action code is ignored.
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    public void bindEvents() {
        final String appName = ResourceUtils.getAppName();
        // Plain appended strings keep the view's default style, while each SpannableString from
        // buildHighlight carries its bold and colour spans into the builder.
        SpannableStringBuilder rules = new SpannableStringBuilder();
        rules.append("    为维护良好的弹幕氛围，让观众有更好的观看体验，我们将对弹幕内容作出如下规定， 望大家严格遵守，共创和谐文明的直播氛围。\n");
        rules.append(this.buildHighlight("\n1、严禁发送广告类弹幕；\n"));
        rules.append(this.buildHighlight("\n2、严禁发送涉政、反动言论类弹幕；\n"));
        rules.append(this.buildHighlight("\n3、严禁发送引战、人身攻击、嘲讽特定人群或者地域歧视类弹幕；\n"));
        rules.append(this.buildHighlight("\n4、严禁利用特殊文字、符号等恶意刷屏；\n"));
        rules.append(this.buildHighlight("\n5、严禁发送恶意抹黑平台及宣传其他平台或主播类弹幕；\n"));
        // The app name is spliced in here, so this rule's length varies and buildHighlight sizes
        // its spans from the final string.
        rules.append(this.buildHighlight("\n6、严禁假冒" + appName + "官方工作人员发送弹幕；\n"));
        rules.append(this.buildHighlight("\n7、严禁宣传淫秽色情及其他违反相关法律法规规定内容的弹幕；\n"));
        rules.append(this.buildHighlight("\n8、严禁通过弹幕传播国家、网站及重要人物的不实信息和新闻。\n"));
        rules.append("\n对于违反上诉规定的弹幕内容，管理员将根据情节严重对账号进行封禁处理，望大家相互监督，积极举报，共同建立一个纯净文明的直播平台。");
        rulesView.setText(rules);
    }

    public final SpannableString buildHighlight(String s) {
        SpannableString ss = new SpannableString(s);
        // Both spans cover the whole string, from 0 to s.length(); EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge from picking up the style.
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ColorUtils3.getColor(this, ColorRes5.rule_highlight)),
                0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public void onViewClick(View v) {

    }
}
