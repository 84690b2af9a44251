package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fennevo.mobile.R;
import com.fennevo.mobile.main.ui.activity.FollowSearchActivity;
import com.fennevo.mobile.main.ui.activity.NewUserActivityActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The material tab's scan button opens the scanner; a follow QR code picked from the album gives
 * its anchor back, any other code opens the follow search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ScannerJobTest {

    @Test
    public void aFollowQrCodePickedFromTheAlbumFindsItsAnchor() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MaterialFragment material = TipsHomeJobTest.openTab(server, "13800000001", 3);
            NewUserActivityActivity scanner = openScanner(material);
            pick(scanner, "https://127.0.0.1/follow?name=" + StringConstants.FOLLOW_QR_NAME + "&dkl=501");
            AppStartTest.await(() -> scanner.isFinishing() ? Boolean.TRUE : null, 20);
            assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
            assertEquals("501", shadowOf(scanner).getResultIntent().getStringExtra("result_string"));

            // A code that is no follow code leads to the follow search.
            NewUserActivityActivity again = openScanner(material);
            pick(again, "just words");
            AppStartTest.awaitStarted(again, FollowSearchActivity.class);
        } finally {
            server.stop();
        }
    }

    private static NewUserActivityActivity openScanner(MaterialFragment material) throws Exception {
        GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) material.getActivity();
        // A second's pause: the button drops a tap that follows the last within half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStartTest.tapOnScreen(material.headerLayout.findViewById(R.id.scan_layout));
        Intent opened = AppStartTest.awaitStarted(main, NewUserActivityActivity.class);
        return Robolectric.buildActivity(NewUserActivityActivity.class, opened).setup().get();
    }

    /** The album button, then the album's answer: a picture of a QR code of the text. */
    private static void pick(NewUserActivityActivity scanner, String text) throws Exception {
        AppStartTest.tapOnScreen(scanner.findViewById(IdRes3.btn_pic));
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qr-code", ".png");
        ImageIO.write(image, "png", file);
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        media.setPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>(List.of(media));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }
}
