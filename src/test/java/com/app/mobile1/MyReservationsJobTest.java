package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.main.ui.activity.AVReplayLoadingActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * User 1001 books the coming match 3002; the account tab's reservations entry lists it as booked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MyReservationsJobTest {

    @Test
    public void myReservationsListWhatWasBooked() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            String[] booked = new String[1];
            new AppointmentViewModel(RuntimeEnvironment.getApplication()).changeAppointment(false, "3002", new ApiCallback<String>(main) {
                @Override
                public void onSuccess(String data) {
                    booked[0] = "3002";
                }

                @Override
                public void onFailed(int code, String message) {
                }
            });
            await(() -> booked[0]);

            ((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(4).performClick();
            AccountFragment account = (AccountFragment) main.fragments.get(4);
            await(() -> account.getView() == null ? null : (View) account.getView().findViewById(IdRes4.vvh)).performClick();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            AVReplayLoadingActivity screen = Robolectric.buildActivity(AVReplayLoadingActivity.class, open).setup().get();
            AnchorReservationFragment2 mine = (AnchorReservationFragment2) screen.fragments.get(0);
            MatchInfo match = await(() -> mine.adapter9.getData().isEmpty() ? null : (MatchInfo) mine.adapter9.getData().get(0));
            assertEquals("3002", match.getMatchId());
            assertEquals(1, mine.adapter9.getData().size());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
