package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.kqd1.ui.detail.CapaPortraitEditV2Activity;
import com.fennevo.mobile.kqd1.ui.auth.PlayDetailActivity;
import com.fennevo.mobile.kqd1.ui.home.view.ADActivity;
import com.fennevo.mobile.kqd1.ui.home.view.ScheduleTodayActivity;
import com.fennevo.mobile.kqd1.ui.home.view.UMyMesActivity;
import com.fennevo.mobile.mission.AdPrivacySettingActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The account tab's tasks open the task page, whose author tab leads an author (an editor) to the
 * article editor, which publishes the author's article, and anyone else to the author application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ArticleEditorJobTest {

    @Test
    public void theAuthorTabOpensTheArticleEditorForAnAuthor() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(4));
            openAuthorTask(main, PlayDetailActivity.class);

            AppStartTest.logIn(server, "13800000005");
            // Turned on its side, the editor is built again over the same view model; once it closes, no editor stays on the view model.
            ActivityController<ScheduleTodayActivity> turned = Robolectric.buildActivity(ScheduleTodayActivity.class, openAuthorTask(main, ScheduleTodayActivity.class)).setup();
            turned.recreate();
            JsonObject article = publish(server, turned.get(), "Harbour derby notes");
            turned.pause().stop().destroy();
            assertFalse(turned.get().viewModel.getImageState().hasObservers());
            assertEquals(1005, article.get("userId").getAsLong());
        } finally {
            server.stop();
        }
    }

    /** Two articles of an author's own, published from the editor, are found by the live tab's search, listed, and each opens from its row. */
    @Test
    public void publishedArticlesOpenFromTheSearch() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000005");
            AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(4));
            String[] titles = {"Quayside derby notes", "Quayside cup diary"};
            for (String title : titles) {
                publish(server, main, title);
            }
            SearchResultFragment results = ArticleJobTest.search(main, "Quayside");
            await(() -> results.newsAdapter.getData().size() == 2 ? Boolean.TRUE : null);
            for (int row = 0; row < 2; row++) {
                CapaPortraitEditV2Activity article = Robolectric.buildActivity(CapaPortraitEditV2Activity.class, ArticleJobTest.openNews(results, row)).setup().get();
                assertEquals(titles[row], await(() -> article.viewModel.articleLiveData.getValidValue()).getNews().getTitle());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * An author's labels: one found by the label picker's search, which the editor's tag icon opens,
     * and, with the icon again, where it shows checked, two more from its list; the editor shows the
     * three, and the published article carries them, the fourth label left.
     */
    @Test
    public void labelsPickedFromTheListAndItsSearchGoWithTheArticle() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            addLabels(server, new String[][] {{"9101", "Jonas Berg", "1"}, {"9102", "Quayside Rovers", "2"}, {"9103", "Harbour Cup", "4"}, {"9104", "Quayside Athletic", "2"}});
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000005");
            AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(4));
            ScheduleTodayActivity editor = editor(main);

            pickLabels(editor, "Harbour", "Harbour Cup");
            pickLabels(editor, "", "Jonas Berg", "Quayside Rovers");
            AppStartTest.settle(editor.getWindow().getDecorView());
            assertEquals(List.of("Jonas Berg", "Quayside Rovers", "Harbour Cup"), BasketballListJobTest.shownTexts(editor.tagRecyclerView));
            JsonObject article = publish(server, editor, "Harbour cup preview");
            assertEquals("9101,9102,9103", article.get("lableIds").getAsString());
        } finally {
            server.stop();
        }
    }

    /**
     * In the label picker, which the editor's tag icon opens, the search's clear button brings the
     * whole list back; with no league teams' labels, the leagues' and the cups' "more" each open
     * their type's page under its title, where its labels stand under their first letters, and a
     * label picked there comes back checked in the picker; the published article carries the two.
     */
    @Test
    public void labelsPickedOnTwoGroupsPagesGoWithTheArticle() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            addLabels(server, new String[][] {{"9201", "Jonas Berg", "1"}, {"9202", "Anders Lund", "1"}, {"9203", "Quayside Cup", "3"},
                    {"9204", "Harbour Cup", "3"}, {"9205", "Quayside Shield", "3"}, {"9206", "Harbour League", "4"}, {"9207", "Coast League", "4"}});
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000005");
            AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(4));
            ScheduleTodayActivity editor = editor(main);
            AppStartTest.settle(editor.getWindow().getDecorView());
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> editor.tagIcon));
            Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
            UMyMesActivity picker = Robolectric.buildActivity(UMyMesActivity.class, pick).setup().get();
            await(() -> picker.items.size() == 3 ? Boolean.TRUE : null);
            picker.searchInput.setText("Harbour");
            await(() -> picker.items.size() == 2 ? Boolean.TRUE : null);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> picker.clearButton));
            await(() -> picker.items.size() == 3 ? Boolean.TRUE : null);
            assertEquals("", picker.searchInput.getText().toString());

            String[][] pages = {{"赛事", "C", "Coast League", "H", "Harbour League"}, {"杯赛", "H", "Harbour Cup", "Q", "Quayside Cup", "Quayside Shield"}};
            String[] picks = {"Coast League", "Quayside Shield"};
            for (int group = 0; group < 2; group++) {
                AppStartTest.settle(picker.getWindow().getDecorView());
                int row = group + 1;
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> picker.recyclerView.getChildAt(row).findViewById(ViewIds5.tv_label_more)));
                Intent more = shadowOf(picker).getNextStartedActivityForResult().intent;
                ADActivity page = Robolectric.buildActivity(ADActivity.class, more).setup().get();
                await(() -> page.items.isEmpty() ? null : Boolean.TRUE);
                AppStartTest.settle(page.getWindow().getDecorView());
                List<String> shown = BasketballListJobTest.shownTexts(page.recyclerView);
                shown.add(0, AppStartTest.shown(() -> page.titleText).getText().toString());
                assertEquals(List.of(pages[group]), shown);
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> labelView(page.recyclerView, picks[row - 1])));
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> page.confirmLayout));
                shadowOf(picker).receiveResult(more, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
                AppStartTest.settle(picker.getWindow().getDecorView());
                TextView picked = (labelView(picker.recyclerView, picks[group])).findViewById(ResIds.tv_label);
                assertEquals(picker.getResources().getColor(ColorRes2.label_checked), picked.getCurrentTextColor());
            }
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> picker.confirmButton));
            shadowOf(editor).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            assertEquals("9207,9205", publish(server, editor, "Quayside derby preview").get("lableIds").getAsString());
        } finally {
            server.stop();
        }
    }

    /** Labels of the test's own: their ids, names and types. */
    static void addLabels(ApiServer server, String[][] labels) {
        for (String[] fields : labels) {
            JsonObject label = new JsonObject();
            label.addProperty("id", fields[0]);
            label.addProperty("lable", fields[1]);
            label.addProperty("picUrl", "");
            label.addProperty("type", fields[2]);
            server.store.add("labels", label);
        }
    }

    /**
     * The editor's tag icon, tapped: the label picker, where the search finds the word (none: the
     * whole list, which shows the labels picked before checked), the labels of the names are tapped
     * and confirmed; the editor receives them.
     */
    static void pickLabels(ScheduleTodayActivity editor, String search, String... names) throws Exception {
        // A user's tap comes well after the 500 ms in which the icon drops a second one.
        AppStartTest.settle(editor.getWindow().getDecorView());
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> editor.tagIcon));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        UMyMesActivity picker = Robolectric.buildActivity(UMyMesActivity.class, pick).setup().get();
        await(() -> picker.items.isEmpty() ? null : Boolean.TRUE);
        if (!search.isEmpty()) {
            picker.searchInput.setText(search);
            await(() -> picker.items.size() == 1 && picker.items.get(0).getList().size() == 1 ? Boolean.TRUE : null);
        }
        for (String name : names) {
            View label = AppStartTest.shown(() -> labelView(picker.recyclerView, name));
            AppStartTest.tapOnScreen(label);
        }
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> picker.confirmButton));
        shadowOf(editor).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The label of the name among the picker's rows, or null. */
    static View labelView(View view, String name) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(name)) {
            return (View) view.getParent();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelView(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** An article of the title, written in the editor that the author task opens and published: the stored article, once the editor closes. */
    static JsonObject publish(ApiServer server, GroupChatBubblePublishActivity main, String title) throws Exception {
        return publish(server, editor(main), title);
    }

    /** The article editor, opened by the author task. */
    static ScheduleTodayActivity editor(GroupChatBubblePublishActivity main) throws Exception {
        return Robolectric.buildActivity(ScheduleTodayActivity.class, openAuthorTask(main, ScheduleTodayActivity.class)).setup().get();
    }

    /** The article of the title, written in the editor and published: the stored article, once the editor closes. */
    static JsonObject publish(ApiServer server, ScheduleTodayActivity editor, String title) throws Exception {
        editor.getContentEdit().setText(title);
        editor.richTextEditor.getEditText().setText("Both sides kept a clean sheet.");
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> editor.submitButton));
        JsonObject article = await(() -> server.store.list("news").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(n -> n.get("title").getAsString().equals(title)).findFirst().orElse(null));
        // The editor closes once the app hears the server's reply, which comes after the store keeps the article.
        await(() -> editor.isFinishing() ? Boolean.TRUE : null);
        return article;
    }

    /** The account tab's tasks entry, the task page's author tab and its action, tapped: the screen it opens. */
    static Intent openAuthorTask(GroupChatBubblePublishActivity main, Class<?> opens) throws Exception {
        AccountFragment account = (AccountFragment) main.fragments.get(4);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> account.getView() == null ? null : account.getView().findViewById(IdRes4.vvl)));
        AdPrivacySettingActivity tasks = Robolectric.buildActivity(AdPrivacySettingActivity.class,
                AppStartTest.awaitStarted(main, AdPrivacySettingActivity.class)).setup().get();
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> tasks.tabLayout.getTitleView(2)));
        MissionAuthorFragment author = (MissionAuthorFragment) tasks.fragments.get(2);
        await(() -> author.authors);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> author.recyclerView.findViewById(ViewIds3.head_action)));
        return AppStartTest.awaitStarted(tasks, opens);
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
