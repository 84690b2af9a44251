/*
 * Full-screen dialog that shows a QR code for a share URL, copies that URL to the clipboard on the
 * share button, and offers to save the QR image after a long press. onCreate only schedules
 * renderQrCode, which builds the bitmap from shareUrl at the image view's size, so the URL must be
 * set before that posted call runs. Saving writes the bitmap off the calling thread, then reports
 * the outcome with a toast and, on success, a media-scan broadcast.
 */
package com.fennevo.mobile.mission;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.dialog.CommonDialog;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ResultCallback4;
import com.app.mobile1.SubThreadTask;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.BitmapFileUtils;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.ThreadRunner;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;

public class MissionAddFriendDialog extends Dialog {
    /**
     * Built in initViews and used by bindListeners, so initViews must run first.
     */
    public CommonDialog saveDialog;
    public ImageView qrImageView;
    public ImageView shareButton, closeButton;
    public String shareUrl;
    /**
     * Set by renderQrCode. saveQrImage reports failure while it is still null.
     */
    public Bitmap qrBitmap;

    public MissionAddFriendDialog(@NonNull Context context) {
        super(context, StyleRes2.common_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_mission_add_friend);
        // Any exception during window setup, view lookup or listener binding is printed and not
        // rethrown, so onCreate completes either way.
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            initViews();
            bindListeners();

            scheduleQrRender();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void scheduleQrRender() {
        // Posting moves the size reads out of onCreate, where the view is not attached yet and its
        // width and height are still 0.
        qrImageView.post(() -> renderQrCode());
    }

    private void renderQrCode() {
        qrBitmap = CodeUtils.createImage(shareUrl,
                qrImageView.getWidth(),
                qrImageView.getHeight(),
                null);
        qrImageView.setImageBitmap(qrBitmap);
    }

    public final void bindListeners() {
        saveDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                // Saving starts in the background, and both dialogs close right away without
                // waiting for the result.
                saveQrImage();
                if (saveDialog != null) {
                    saveDialog.dismiss();
                    MissionAddFriendDialog.this.dismiss();
                }
            }

            @Override
            public void cancel() {
                if (saveDialog != null) {
                    saveDialog.dismiss();
                }
            }
        });
        findViewById(ViewIds3.qr_layout).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveDialog.show();
                saveDialog.setConfirmText("保存");
                saveDialog.setCancelText("取消");
                // Returns false, so the long press is not marked as consumed.
                return false;
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard();
            }
        });
        closeButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
    }

    public final void copyToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(shareUrl);

        String message = "链接已复制成功\n去微信分享给好友吧～";
        ToastUtil.showCustom(getContext(), message, LayoutIds5.layout_toast, Toast.LENGTH_SHORT);
    }

    public final void initViews() {
        qrImageView = findViewById(ViewIds3.qr_image);
        shareButton = findViewById(ViewIds3.share_button);
        closeButton = findViewById(ViewIds3.close_button);
        String message = "是否保存二维码?";
        saveDialog = new CommonDialog(getContext(), "保存图片", message);
    }

    /**
     * An empty path stands for failure, both when there is no bitmap yet and when writing throws.
     * On success, the file URI is broadcast with ACTION_MEDIA_SCANNER_SCAN_FILE so the media store
     * scans the new file.
     */
    public void saveQrImage() {
        ThreadRunner.run(new SubThreadTask<String>() {
            @Override
            public String onSubThread() {
                String filePath = "";
                try {
                    if (qrBitmap == null) return filePath;
                    filePath = BitmapFileUtils.saveBitmap("dq", qrBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return filePath;
            }
        }, new ResultCallback4<String>() {
            @Override
            public void onResult(@NonNull String filePath) {
                if (TextUtils.isEmpty(filePath)) {
                    ToastUtil.show("保存失败");
                } else {
                    ToastUtil.show("保存成功");
                    File file = new File(filePath);
                    Uri uri = Uri.fromFile(file);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    getContext().sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Only stores the URL, which is read when the QR is rendered and on each copy. A later call
     * therefore changes what is copied, but not a QR image that is already drawn.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
