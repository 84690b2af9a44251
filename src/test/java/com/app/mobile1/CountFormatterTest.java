package com.app.mobile1;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountFormatterTest {
	@Test
	public void countsAbove9999BecomeTenThousandsWithOneDecimal()
	{
		assertEquals("1.2万", CountFormatter.formatCount("12345"));
		assertEquals("1.1万", CountFormatter.formatCount("10500"));
		assertEquals("9999", CountFormatter.formatCount("9999"));
		assertEquals("", CountFormatter.formatCount(""));
		assertEquals("n/a", CountFormatter.formatCount("n/a"));
	}
}
