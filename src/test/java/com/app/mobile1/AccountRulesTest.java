package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.app.mobile.user.ui.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The login, register and profile forms' input rules, and the order the login form checks them in. */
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
}
