package com.app.mobile1;

import android.text.TextUtils;

import java.math.BigDecimal;

public class CountFormatter {
	/**
	 * Values above 9999 become one-decimal 万 units, for example 12345 → "1.2万". Unparsable text is
	 * returned as given.
	 */
	public static String formatCount(String count)
	{
		if (TextUtils.isEmpty(count))
		{
			return "";
		}
		long tempCount = 0;
		try
		{
			tempCount = Long.parseLong(count);
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		/*大于9999的数转换为x.x万
		 */
		if (tempCount>9999)
		{
			return (BigDecimal.valueOf(tempCount, 4).setScale(1, BigDecimal.ROUND_HALF_UP)).floatValue()+"万";
		}
		return count;
	}
}
