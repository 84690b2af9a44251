package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.EmojiDataProvider;
import com.fennevo.mobile.common.dialog.InputTextMsgDialog;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * The live room's chat input: the player's emoji button opens the input with its emoji panel,
 * which has room for its grid, and a tapped emoji goes into the text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class RoomEmojiJobTest {

    @Test
    public void anEmojiTappedInTheRoomsInputGoesIntoTheText() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChainCreateActivity room = CastJobTest.openPlayingRoom(server, AppStartTest.startToMainScreen(server));

            // The emoji button sits in the video's controls, which a tap on the video shows.
            CastJobTest.showControls(room);
            AppStartTest.tapOnScreen(room.findViewById(R.id.iv_emoji));
            InputTextMsgDialog input = AppStartTest.await(() -> {
                Dialog latest = ShadowDialog.getLatestDialog();
                return latest instanceof InputTextMsgDialog && latest.isShowing() ? (InputTextMsgDialog) latest : null;
            }, 20);
            View panel = input.findViewById(R.id.emo_layout);
            RecyclerView grid = AppStartTest.await(() -> {
                RecyclerView shown = panel.findViewById(R.id.emojiGrid);
                return shown != null && shown.getChildCount() > 0 ? shown : null;
            }, 20);

            View cell = grid.getChildAt(0);
            String emoji = EmojiDataProvider.providerEmoji().get(0);
            AppStartTest.tapOnScreen(cell);
            EditText text = input.findViewById(R.id.et_input);
            assertEquals(emoji, text.getText().toString());

            // The toggle, selected while the emoji panel is in front, brings the keyboard's input back.
            View toggle = input.findViewById(R.id.iv_keyboard);
            assertTrue(toggle.isSelected() && !text.hasFocus());
            AppStartTest.tapOnScreen(toggle);
            assertTrue(text.hasFocus());
        } finally {
            server.stop();
        }
    }
}
