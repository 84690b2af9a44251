/*
 * Static checks for form input: nickname, six-digit code, password, phone numbers by country
 * calling code, and email-or-phone. isValidPhoneNumber and hasMinimumLength both switch on the
 * country code string and fall back to plain length rules. formatPhoneText rewrites an EditText
 * into 3-4-4 spacing as text changes and restores the cursor.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class InputValidator {
  /**
   * Used with matches(), so the whole string must be 6 to 12 ASCII letters or digits.
   */
  public static Pattern pwdPatten = Pattern.compile("[0-9A-Za-z]{6,12}");
  public static Pattern codePatten = Pattern.compile("^\\d{6}$");
  /**
   * ASCII letters, digits and the CJK range are allowed; the + makes an empty string fail.
   */
  public static Pattern nicknamePatten = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$");

  /**
   * Eleven digits: a 1, then a digit from 3 to 9, then nine more.
   */
  public static Pattern mlPatten = Pattern.compile("^1[3-9][0-9]\\d{8}$");
  public static Pattern msPatten = Pattern.compile("^9\\d{9}$");
  /**
   * Checked after one leading 0 is stripped: a 1 followed by eight digits, so 9 digits in all.
   */
  public static Pattern mmPatten = Pattern.compile("^1\\d{8}$");
  /**
   * Matches either a word-character email form or a 1 followed by ten digits.
   */
  public static Pattern emailPhone = Pattern.compile("^(?:\\w+\\.?)*\\w+@(?:\\w+\\.)+\\w+|(^1\\d{10})$");


  //昵称校验
  public static boolean isChineseOrAlnum(String s) {
    return nicknamePatten.matcher(s).matches();
  }

  //验证码校验
  public static boolean isSixDigits(String s) {
    return codePatten.matcher(s).matches();
  }

  //密码校验
  public static boolean isAlphanumeric(String s) {
    return pwdPatten.matcher(s).matches();
  }

  //电话号验证
  public static boolean isValidPhoneNumber(String countryId, String number) {
    switch (countryId) {
      case "86": // 中国
        return isMainlandMobile(number);
      case "852":
        return isEightDigits(number);
      case "855":
        return !(number.length() != 8);
      case "60":
        return isMalaysiaNumber(number);
      case "63":
        return isPhilippinesNumber(number);
      // Any other country only needs 6 to 20 characters.
      default:
        //其他国家
        if (number.length() < 6 || number.length() > 20) {
          return false;
        } else {
          return true;
        }
    }
  }

  //验证电话号长度
  public static boolean hasMinimumLength(String countryId, String number) {
    // Only a lower bound is checked here. "60" has no case, so it uses the general minimum of 6.
    switch (countryId) {
        case "86": // 中国
          return number.length() < 11 ? false : true;
        case "852":
            return number.length() < 8 ? false : true;
        case "855":
            return (number.length() < 8) ? false : true;
        case "63":
            return (number.length() < 10) ? false : true;
      }
      if (number.length() < 6) {
        return false;
      } else {
        return true;
    }
  }

  /**
   * GBK stores ASCII in one byte and CJK characters in two, so "ab中" gives 4. Returns 0 if the
   * encoding fails.
   */
  public static int getGbkLength(String text) {
    try {
      return text.getBytes("gbk").length;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  public static boolean isEmailOrPhone(String text) {
    return emailPhone.matcher(text).matches();
  }


  public static boolean isMainlandMobile(String number) {
    return mlPatten.matcher(number).matches();
  }

  public static boolean isEightDigits(String moible) {
    return moible.length() == 8;
  }

  /**
   * "0123456789" loses its leading 0, becoming "123456789", which then matches mmPatten.
   */
  public static boolean isMalaysiaNumber(String number) {
    if (number.startsWith("0")) {
      number = number.substring(1);
    }
    return mmPatten.matcher(number).matches();
  }

  public static  boolean isPhilippinesNumber(String number) {
    if (number.startsWith("0")) {
      number = number.substring(1);
    }
    return msPatten.matcher(number).matches();
  }

  /**
   * 格式化电话号码(3 4 4格式)
   */
  public static void formatPhoneText(EditText element, CharSequence s, int start, int count) {

    if (s == null || s.toString().isEmpty()) {
      return;
    }
    final StringBuilder formattedNumber = new StringBuilder();
    int length = s.toString().length() - 1;
    for (int m = 0; m <= length; m++) {
      // 遍历非空格字符
      if (m == 3 || m == 8 || s.charAt(m) != ' ') {
        formattedNumber.append(s.charAt(m));

        if (formattedNumber.length() == 4 || formattedNumber.length() == 9) {
          // 添加空格
          if (formattedNumber.charAt(formattedNumber.length() - 1) != ' ') {
            formattedNumber.insert(formattedNumber.length() - 1, ' ');
          }
        }
      }
    }

    if (!TextUtils.equals(formattedNumber.toString(), s.toString())) {
      int selectionIndex = start + 1;
      if (formattedNumber.charAt(start) == ' ') {
        selectionIndex = count == 0 ? selectionIndex + 1 : selectionIndex - 1;
      } else {
        if (count == 1) selectionIndex--;
      }

      element.setText(formattedNumber.toString());
      // 设置光标位置
      element.setSelection(selectionIndex);
    }
  }
}
