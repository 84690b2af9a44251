package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.mobile.user.ui.login.UserLoginActivity;
import com.app.mobile1.app.ui.splash.SplashActivity;
import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.kqd4.bean.DomainBean;
import com.fennevo.mobile1.app.Application;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * The program's start, as README's start command runs it: the API server stand-in on this
 * machine, the manifest's Application, the launcher's splash, the privacy dialog agreed to as a
 * user does, and the main screen with its five tabs. Each screen is written as a PNG to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class AppStartTest {

    // The analytics SDK's classes carry no stack-map frames, so HotSpot refuses to load them as
    // they are; instrumented, they load, and these plain stand-ins take the calls the app makes.
    @Implements(className = "com.umeng.commonsdk.UMConfigure", isInAndroidSdk = false)
    public static class ShadowUMConfigure {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        public static void preInit(Context context, String appKey, String channel) {
        }

        @Implementation
        public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        }

        @Implementation
        public static void setLogEnabled(boolean enabled) {
        }

        @Implementation
        public static void submitPolicyGrantResult(Context context, boolean granted) {
        }
    }

    @Implements(className = "com.umeng.commonsdk.UMConfigureImpl", isInAndroidSdk = false)
    public static class ShadowUMConfigureImpl {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        public static void init(Context context) {
        }
    }

    @Implements(className = "com.umeng.analytics.MobclickAgent", isInAndroidSdk = false)
    public static class ShadowMobclickAgent {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        public static void onEvent(Context context, String event) {
        }

        @Implementation
        public static void onEventObject(Context context, String event, Map<String, Object> params) {
        }

        @Implementation
        public static void onProfileSignIn(String userId) {
        }

        @Implementation
        public static void onProfileSignOff() {
        }

        @Implementation
        public static void setPageCollectionMode(MobclickAgent.PageMode mode) {
        }
    }

    /**
     * ARouter finds its route classes by reading the app's dex files, which a JVM host has not; on
     * this host they are listed from the class path's folders instead.
     */
    @Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
    public static class ShadowRouteClassScan {
        @Implementation
        public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
            Set<String> names = new HashSet<>();
            Enumeration<URL> roots = ShadowRouteClassScan.class.getClassLoader().getResources(packageName.replace('.', '/'));
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                String[] files = "file".equals(root.getProtocol()) ? new File(root.getPath()).list() : null;
                for (String file : files == null ? new String[0] : files) {
                    if (file.endsWith(".class")) {
                        names.add(packageName + "." + file.substring(0, file.length() - ".class".length()));
                    }
                }
            }
            return names;
        }
    }

    @Test
    public void startGoesFromSplashThroughPrivacyToTheMainTabs() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = startToMainScreen(server);
            TabSelector<?> tabs = main.findViewById(R.id.g);
            ViewPager pager = main.findViewById(R.id.c);
            assertEquals(5, tabs.getChildCount());
            assertEquals(5, pager.getAdapter().getCount());
            for (int i = 0; i < 5; i++) {
                assertNotNull(main.fragments.get(i));
                // On a phone's screen the five tabs share the bar, side by side.
                assertEquals(tabs.getWidth() / 5, tabs.getChildAt(i).getWidth(), 1);
            }
            writeScreen(main.getWindow().getDecorView(), "3-main");

            // A user's tap at the last tab's place on screen opens its page.
            tapOnScreen(tabs.getChildAt(4));
            assertEquals(4, pager.getCurrentItem());

            // The news tab's data library shows its page below the tab strip.
            tapOnScreen(tabs.getChildAt(1));
            settle(main.getWindow().getDecorView());
            MatchLibFragment2 library = DataLibraryJobTest.dataLibrary(main);
            assertTrue(library.findViewById(ViewIds5.tab_selector).getGlobalVisibleRect(new Rect()));
        } finally {
            server.stop();
        }
    }

    /**
     * A guest's tap on a football row's follow band, on the in-play tab above its data-tracking
     * sheet, opens the login screen; once logged in, the match is followed, and a signed-in user's
     * tap on another row's band follows that one too.
     */
    @Test
    public void aGuestsMatchFollowComesBackInTheFollowedList() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // A match in play of the test's own, beside the seed's.
            MatchScoresJobTest.ownMatch(server, 3001, 3902, "Lakeside Rangers");
            GroupChatBubblePublishActivity main = startToMainScreen(server);
            tapOnScreen(((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(0));
            settle(main.getWindow().getDecorView());
            MatchTabsFragment3 football = (MatchTabsFragment3) MatchScoresJobTest.footballList(main).getParentFragment();
            MatchListFragment5 list = MatchScoresJobTest.tab(main, football, MatchScheduleListFragment2.class, 1);

            tapOnScreen(matchRow(main, list, 3902).findViewById(ViewIds4.item_action_view));
            UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, awaitStarted(main, UserLoginActivity.class)).setup().get();
            LoginJobTest.logInWithPassword(login, "13800000002", "password2");
            await(() -> server.store.markedIds("match", "1002").contains("3902") ? Boolean.TRUE : null);

            tapOnScreen(matchRow(main, list, 3001).findViewById(ViewIds4.item_action_view));
            await(() -> server.store.markedIds("match", "1002").contains("3001") ? Boolean.TRUE : null);
        } finally {
            server.stop();
        }
    }

    /** The login screen, as a guest opens it from the news tab's data library. */
    static UserLoginActivity openLogin(GroupChatBubblePublishActivity main) throws Exception {
        tapOnScreen(((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(1));
        settle(main.getWindow().getDecorView());
        tapOnScreen(DataLibraryJobTest.dataLibrary(main).findViewById(ViewIds5.login_entry));
        return Robolectric.buildActivity(UserLoginActivity.class, awaitStarted(main, UserLoginActivity.class)).setup().get();
    }

    /** The match's row in the list, scrolled on screen as a user scrolls to it. */
    static View matchRow(GroupChatBubblePublishActivity main, MatchListFragment5 list, int matchId) throws Exception {
        return rowOnScreen(main, list.recyclerView, list.getAdapter(),
                item -> item instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) item).match.matchId == matchId);
    }

    /** The list's first row whose item matches, scrolled on screen as a user scrolls to it. */
    static <T> View rowOnScreen(Activity screen, RecyclerView rows, BaseQuickAdapter2<T, ?> adapter, Predicate<T> which) throws Exception {
        int row = await(() -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (which.test(adapter.getData().get(i))) {
                    return i + adapter.getHeaderLayoutCount();
                }
            }
            return null;
        });
        rows.scrollToPosition(row);
        settle(screen.getWindow().getDecorView());
        return await(() -> rows.findViewHolderForAdapterPosition(row)).itemView;
    }

    /** The start as a user goes through it: launcher, privacy dialog agreed to, main screen. */
    static GroupChatBubblePublishActivity startToMainScreen(ApiServer server) throws Exception {
        SplashActivity splash = startSplash(server);
        Dialog privacy = await(ShadowDialog::getLatestDialog);
        writeScreen(splash.getWindow().getDecorView(), "1-splash");
        writeScreen(privacy.getWindow().getDecorView(), "2-privacy");

        tapOnScreen(privacy.findViewById(R.id.jt));
        tapOnScreen(privacy.findViewById(R.id.jn));
        Intent next = awaitStarted(splash, GroupChatBubblePublishActivity.class);

        GroupChatBubblePublishActivity main = Robolectric.buildActivity(GroupChatBubblePublishActivity.class, next).setup().get();
        idle();
        return main;
    }

    /** The launcher's splash, with the base-URL and domain-list settings pointed at the stand-in. */
    static SplashActivity startSplash(ApiServer server) {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        // An earlier app's timers in this JVM end, as its process would: each main screen adds its
        // 5 s tick to the app's one scheduler, and piled up they reload every list still open.
        ThreadPoolHolder.getInstance().shutdown();
        // The base-URL setting: the saved domain, over http in the test environment.
        DomainManager.getInstance().saveDomainBean(new DomainBean("127.0.0.1:" + server.port(), null, "A"));
        BuildEnv.setDebugEnabled(true);
        BuildEnv.setEnv(EnvironmentType.TEST.getValue());
        // The domain checks' settings: the domain list's URL on the stand-in, and this machine as
        // the host that they probe for a network before each ping.
        SharedPrefsUtils.putValue("OOS_HOST", "http://127.0.0.1:" + server.port() + "/oos/domains");
        SharedPrefsUtils.putValue("PING_HOST", "127.0.0.1");
        assertEquals("http://127.0.0.1:" + server.port(), ApiHelper.getBaseUrl());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Logs the phone in as the login screen does: an SMS code, read off the server, then the login. */
    static UserInfo logIn(ApiServer server, String phone) throws Exception {
        // A known user has checked in today already, so the main screen opens no check-in page over the job's screens.
        JsonObject known = server.store.find("users", "mobile", phone);
        if (known != null) {
            server.store.mark("checkin", known.get("uid").getAsString(), new SimpleDateFormat("yyyy-MM-dd").format(new Date()), true);
        }
        LoginViewModel login = new LoginViewModel(RuntimeEnvironment.getApplication());
        login.sendVerifyCode(phone, "86");
        String code = await(() -> server.store.issuedCode(phone), 20);
        login.loginByPhone(phone, code, "86", null, null);
        UserInfo user = await(() -> login.loginResult.getValue(), 20).getData();
        UserSession.setUserInfo(user);
        return user;
    }

    /** The next start of the screen, passing over the starts of others (such as the check-in page after a login). */
    static Intent awaitStarted(Activity from, Class<?> screen) throws Exception {
        return await(() -> {
            Intent started = shadowOf(from).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(screen.getName()) ? started : null;
        });
    }

    /** Runs the main looper, with time for the background threads, until poll has an answer. */
    private static <T> T await(Callable<T> poll) throws Exception {
        return await(poll, 120);
    }

    /** As await(poll), failing after the given number of seconds. */
    static <T> T await(Callable<T> poll, int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            // The main looper's clock moves on with the real one, so that delayed posts come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = poll.call();
            if (value != null) {
                return value;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /**
     * A user's tap on the view: it fails unless the view is shown and laid out with a size inside
     * its window, then taps the middle of its visible part from the window's root.
     */
    static void tapOnScreen(View view) {
        idle();
        // A scroll that moves as the screen draws its frames (a pager turning to the tapped tab's
        // page) runs those frames first; nothing draws here on its own.
        for (int frame = 0; frame < 60; frame++) {
            boolean moved = false;
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                View scrolled = (View) parent;
                int x = scrolled.getScrollX();
                int y = scrolled.getScrollY();
                scrolled.computeScroll();
                moved |= x != scrolled.getScrollX() || y != scrolled.getScrollY();
            }
            if (!moved) {
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        Rect visible = new Rect();
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("not on screen: " + view, view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(visible));
        View root = view.getRootView();
        assertTrue("outside the window: " + view + " " + visible, visible.left >= 0 && visible.top >= 0
                && visible.right <= root.getWidth() && visible.bottom <= root.getHeight());
        tap(root, visible.exactCenterX(), visible.exactCenterY());
    }

    /** The view once it is shown whole inside its window, as a page slid into place shows it. */
    static <V extends View> V shown(Callable<V> view) throws Exception {
        return await(() -> {
            V shown = view.call();
            Rect visible = new Rect();
            if (shown != null) {
                // A frame of the window, drawn as the screen draws it, moves a sliding page on.
                shown.getRootView().draw(new Canvas());
            }
            return shown != null && shown.isShown() && shown.getGlobalVisibleRect(visible) && visible.width() == shown.getWidth()
                    && visible.left >= 0 && visible.right <= shown.getRootView().getWidth() ? shown : null;
        }, 20);
    }

    /** Every text shown under the view that joins "null", as a screen reads where a value is missing. */
    static void assertNoNullShown(View view) {
        if (view.isShown() && view instanceof android.widget.TextView) {
            String text = String.valueOf(((android.widget.TextView) view).getText());
            assertTrue(text, !text.contains("null"));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertNoNullShown(((ViewGroup) view).getChildAt(i));
        }
    }

    /** A finger's press and lift at the point, dispatched from the window's root as the screen does. */
    static void tap(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * The screen's next second: its slides and scrolls run on, and each view takes the scroll that
     * a drawn frame would give it, which ends those that are due (a pager's slide after its tab is
     * tapped ends only as it is drawn); then a frame is drawn.
     */
    static void settle(View root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int frame = 0; frame < 2; frame++) {
            computeScrolls(root);
        }
        root.draw(new Canvas());
        idle();
    }

    private static void computeScrolls(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScrolls(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void writeScreen(View decor, String name) throws IOException {
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            DisplayMetrics display = decor.getResources().getDisplayMetrics();
            decor.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.AT_MOST));
            decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
