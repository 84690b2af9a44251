package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.mobile.user.ui.login.UserLoginActivity;
import com.fennevo.mobile.R;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.user.ui.account.activity.LiveSeResActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The login, register and profile forms' input rules, and the order the login form checks them in;
 * the message centre's tab with nothing to list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class AccountRulesTest {

    @Test
    public void phoneNumbersAreCheckedByTheirAreaCode() {
        assertTrue(InputValidator.isValidPhoneNumber("86", "13800000001"));
        assertFalse(InputValidator.isValidPhoneNumber("86", "12800000001"));
        assertFalse(InputValidator.isValidPhoneNumber("86", "1|800000001"));
        assertFalse(InputValidator.isValidPhoneNumber("86", "1380000000"));
        assertTrue(InputValidator.isValidPhoneNumber("852", "91234567"));
        assertTrue(InputValidator.isValidPhoneNumber("60", "0123456789"));
        assertFalse(InputValidator.isValidPhoneNumber("60", "223456789"));
        assertTrue(InputValidator.isValidPhoneNumber("63", "09123456789"));
        assertFalse(InputValidator.isValidPhoneNumber("1", "12345"));
        // The send button waits for a number's full length; 60 falls to the six of other areas.
        assertFalse(InputValidator.hasMinimumLength("86", "1380000000"));
        assertTrue(InputValidator.hasMinimumLength("60", "123456"));
    }

    @Test
    public void passwordsCodesAndNicknamesKeepToTheirCharacters() {
        assertTrue(InputValidator.isAlphanumeric("abc123"));
        assertFalse(InputValidator.isAlphanumeric("abc12"));
        assertFalse(InputValidator.isAlphanumeric("abc123def4567"));
        assertFalse(InputValidator.isAlphanumeric("abc|123"));
        assertTrue(InputValidator.isSixDigits("012345"));
        assertFalse(InputValidator.isSixDigits("01234a"));
        assertTrue(InputValidator.isChineseOrAlnum("球迷abc1"));
        assertFalse(InputValidator.isChineseOrAlnum("a b"));
        // The nickname's 2 to 24 counts a Chinese character twice.
        assertEquals(5, InputValidator.getGbkLength("球迷a"));
    }

    @Test
    public void theSmsLoginFormStopsAtItsFirstUnmetRule() {
        UserLoginActivity form = Robolectric.buildActivity(UserLoginActivity.class, new Intent()).setup().get();
        form.phoneInput.setText("13800000001");
        form.codeEditText.setText("123456");
        form.onLoginClicked();
        assertEquals(form.getString(StringRes2.agreementUncheckedToast), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.errorTextView.getVisibility());

        form.agreementCheckBox.setChecked(true);
        form.phoneInput.setText("12800000001");
        form.onLoginClicked();
        assertEquals(form.getString(StringRes2.phoneInvalidMessage), form.errorTextView.getText().toString());

        // A code that is not six digits is refused and cleared for retyping.
        form.phoneInput.setText("13800000001");
        form.codeEditText.setText("12a456");
        form.onLoginClicked();
        assertEquals(form.getString(StringRes2.codeInvalidMessage), form.errorTextView.getText().toString());
        assertEquals("", form.codeEditText.getText().toString());

        form.codeEditText.setText("123456");
        form.inviteCodeEditText.setText("abc");
        form.onLoginClicked();
        assertEquals(form.getString(StringRes2.passwordLengthMessage), form.errorTextView.getText().toString());
    }

    @Test
    public void aMessageTabWithNothingShowsTheNoDataTip() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000002");
            ((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(4).performClick();
            AccountFragment account = (AccountFragment) main.fragments.get(4);
            AppStartTest.await(() -> account.inviteCountView != null && "1".contentEquals(account.inviteCountView.getText()) ? Boolean.TRUE : null, 20);

            // User 1002 has a reply and no likes: the likes tab shows the no-data tip.
            account.inviteCountView.performClick();
            LiveSeResActivity centre = Robolectric.buildActivity(LiveSeResActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            MessageListFragment likes = (MessageListFragment) ((TabFragmentPagerAdapter) centre.viewPager.getAdapter()).getItem(0);
            AppStartTest.await(() -> likes.placeholderView5 != null && likes.placeholderView5.getVisibility() == View.VISIBLE
                    && likes.placeholderView5.emptyLayout.getVisibility() == View.VISIBLE ? Boolean.TRUE : null, 20);
            assertEquals(centre.getString(StringRes2.no_data), likes.placeholderView5.emptyText.getText().toString());
            assertEquals(0, likes.adapter.getData().size());
        } finally {
            server.stop();
        }
    }
}
