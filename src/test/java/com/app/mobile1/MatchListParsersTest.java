package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fennevo.mobile.baselib.entity.MatchExtendsEntity;
import com.fennevo.mobile.baselib.entity.MatchStaticInfoEntity;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListExtendsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListStaticInfoResponse;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The caret-separated match list lines that the score lists are built from. */
@RunWith(RobolectricTestRunner.class)
public class MatchListParsersTest {
	@Test
	public void extendsLinesAreReadByPositionAndKeyedByMatchId()
	{
		MatchListExtendsResponse response = new MatchExtendsParser(Arrays.asList(
				"101^1^a7^a7.png^1^0^1^1^0^R3^88",
				"102^0",
				"101^0^a9")).getMatchExtends();

		assertEquals(2, response.dataList.size());
		MatchExtendsEntity first = response.dataList.get(101);
		assertEquals("a9", first.anchorId);
		assertEquals(0, first.hasAnchor);
		MatchExtendsEntity shortLine = response.dataList.get(102);
		assertNull(shortLine.anchorId);
		assertEquals(0, shortLine.hotValue);
		assertNull(new MatchExtendsParser(null).getMatchExtends());
	}

	@Test
	public void staticInfoLinesFillTheFieldsTheyHold()
	{
		MatchListStaticInfoResponse response = new MatchStaticInfoParser(Arrays.asList(
				"7^3^EPL^英超^英超^#ff0000^epl.png^1^2024^0^0^#ffffff^1^Arsenal^阿森纳^ars.png^Chelsea^切尔西^che.png^2^5^ani",
				"8^x^LaLiga")).parseSafely();

		MatchStaticInfoEntity full = response.dataList.get(7);
		assertEquals("英超", full.leagueName);
		assertEquals(2024, full.seasonId);
		assertEquals("Chelsea", full.enGuestTeamName);
		assertEquals("ani", full.aniUrl);
		MatchStaticInfoEntity partial = response.dataList.get(8);
		assertEquals(0, partial.countryId);
		assertEquals("LaLiga", partial.enLeagueName);
		assertEquals("", partial.leagueName);
		assertNull(new MatchStaticInfoParser(null).parseSafely());
	}
}
