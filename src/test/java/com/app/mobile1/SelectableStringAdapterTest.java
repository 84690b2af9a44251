package com.app.mobile1;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A picker list binds each string to its row and marks only the selected row. */
@RunWith(RobolectricTestRunner.class)
public class SelectableStringAdapterTest {
	@Test
	public void onlyTheSelectedRowShowsItsMark()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RecyclerView list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity));
		SelectableStringAdapter adapter = new SelectableStringAdapter(Arrays.asList("480P", "720P", null));
		adapter.setSelectedPosition(1);
		list.setAdapter(adapter);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);

		assertEquals(3, list.getChildCount());
		String[] texts = {"480P", "720P", "null"};
		for (int row = 0; row < 3; row++)
		{
			View item = list.getChildAt(row);
			assertEquals(texts[row], ((TextView) item.findViewById(ViewIds3.i7)).getText().toString());
			assertEquals(row == 1 ? View.VISIBLE : View.GONE, item.findViewById(ViewIds3.iu).getVisibility());
		}
	}
}
