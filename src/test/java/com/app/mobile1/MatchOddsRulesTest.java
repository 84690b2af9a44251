package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fennevo.mobile.kqd.data.MatchIndex;
import com.fennevo.mobile.kqd.ui.a.adapter.ZhShLeftAdapter;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The index tab's rules: how an odds move is coloured, and which company the tab picks first. */
@RunWith(RobolectricTestRunner.class)
public class MatchOddsRulesTest {

    @Test
    public void oddsThatRiseAreRedThatFallGreenAndTheRestPlain() {
        Context context = RuntimeEnvironment.getApplication();
        int red = context.getColor(ColorRes7.index_rise_red);
        int green = context.getColor(ColorRes7.index_fall_green);
        int plain = context.getColor(ColorRes7.index_default_text);
        assertEquals(red, ZhShLeftAdapter.getColor("1.5", "1.75"));
        assertEquals(green, ZhShLeftAdapter.getColor("0.95", "0.90"));
        assertEquals(plain, ZhShLeftAdapter.getColor("0.95", "0.95"));
        assertEquals(plain, ZhShLeftAdapter.getColor("-", "0.95"));
        // A handicap line moves the same way whether it is written plain or as a split line.
        assertEquals(red, ZhShLeftAdapter.getRateColor("0.25", "0.5"));
        assertEquals(red, ZhShLeftAdapter.getRateColor("0.5", "0.5/1"));
        assertEquals(red, ZhShLeftAdapter.getRateColor("0.5/1", "1"));
        assertEquals(green, ZhShLeftAdapter.getRateColor("0.5/1", "0.5"));
        assertEquals(red, ZhShLeftAdapter.getRateColor("-0.5/1", "-0.5"));
        assertEquals(plain, ZhShLeftAdapter.getRateColor("0.5", "0.5"));
    }

    @Test
    public void theTabPicksTheDefaultCompanyByNameElseTheFirst() {
        IndexViewModel model = new IndexViewModel(RuntimeEnvironment.getApplication());
        MatchIndex north = row("31", "North Odds");
        MatchIndex harbor = row("32", "HARBOR ODDS");
        List<MatchIndex> rows = Arrays.asList(north, harbor);
        StringConstants.DEFAULT_BOOK_NAME = "harbor odds";
        assertSame(harbor, model.findDefaultIndex(rows));
        StringConstants.DEFAULT_BOOK_NAME = "South Odds";
        assertSame(north, model.findDefaultIndex(rows));
        assertNull(model.findDefaultIndex(Arrays.asList()));
        // A picked company stays picked while the rows still hold it.
        assertTrue(model.containsBookId("32", rows));
        assertFalse(model.containsBookId("33", rows));
        assertFalse(model.containsBookId("", rows));
    }

    private static MatchIndex row(String bookId, String bookName) {
        MatchIndex index = new MatchIndex();
        index.bookId = bookId;
        index.bookName = bookName;
        return index;
    }
}
