package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numeric ids the code gives are the ids of those resources in the linked package. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourceIdsTest {
	@Test
	public void eachPinnedIdNamesItsResource() throws Exception
	{
		String xml = new String(Files.readAllBytes(new File("src/main/res/values/public.xml").toPath()), "UTF-8");
		Matcher pin = Pattern.compile("<public type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x([0-9a-f]+)\"").matcher(xml);
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		int pins = 0;
		while (pin.find())
		{
			int id = (int) Long.parseLong(pin.group(3), 16);
			assertEquals(pin.group(1) + "/" + pin.group(2), id,
					resources.getIdentifier(pin.group(2), pin.group(1), "com.fennevo.mobile"));
			pins++;
		}
		assertTrue(pins > 0);
	}
}
