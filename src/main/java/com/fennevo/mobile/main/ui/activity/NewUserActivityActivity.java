/*
 * Shows a QR scanner. A zxing CaptureFragment fills fl_capture, and on the first onStart bindViews
 * wires the title bar, torch toggle, image picker and a scan line animated inside the camera's
 * framing rect. Camera results and picked-image results both go to handleScanText. It returns a
 * dkl code as RESULT_OK only for text naming the follow QR; any other outcome opens
 * FollowSearchActivity, delayed 800 ms for images. The handler is cleared when the activity is
 * finishing, and the animator is cancelled in onDestroy.
 */
package com.fennevo.mobile.main.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.ColorRes4;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.MediaPicker;
import com.app.mobile1.MediaSelectCallback;
import com.app.mobile1.ScanCameraHelper;
import com.app.mobile1.StatusBarHelper;
import com.app.mobile1.StringConstants;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewUserActivityActivity extends AppCompatActivity {

    public final int requestCode = 11;
    /**
     * Posts the delayed navigation after image scans; cleared and set to null in onPause once the
     * activity is finishing.
     */
    public Handler handler = new Handler();
    /**
     * Makes bindViews run only on the first onStart, so listeners and the animation are set up
     * once.
     */
    public boolean hasStarted = false;
    private ObjectAnimator mAnimator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_scan);
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.setBarColor(ColorRes4.scan_status_bar).apply();

        CaptureFragment captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, LayoutIds.layout_scan_camera);
        // Live camera decodes report to scanCallback.
        captureFragment.setAnalyzeCallback(scanCallback);
        getSupportFragmentManager().beginTransaction().replace(IdRes3.fl_capture, captureFragment).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!hasStarted) {
            hasStarted = true;
            bindViews();
        }
    }

    public final void bindViews() {
        CommonTitleBar mTitleBar = (CommonTitleBar) findViewById(IdRes3.title_bar);
        //btn_pic
        LinearLayout btn_pic =  findViewById(IdRes3.btn_pic);
        LinearLayout btn_light =  findViewById(IdRes3.btn_light);
        TextView tx_light_String =  findViewById(IdRes3.tv_light);
        ImageView scanLineView =  findViewById(IdRes3.iv_scan_line);
        FrameLayout scanBox =  findViewById(IdRes3.fl_scan_box);
        mTitleBar.setListener((v, action, name) -> onTitleBarAction(v, action, name));
        btn_pic.setOnClickListener(v -> onPickImageClick(v));
        btn_light.setOnClickListener(v -> toggleLight(btn_light, tx_light_String, v));
        // Posted so alignScanLine runs after layout, when the scan line's height is known.
        scanLineView.post(() -> alignScanLine(scanBox, scanLineView));
    }

    private void onTitleBarAction(View v, int action, String name) {
        // Title bar action 2 closes the scanner; other actions are ignored.
        if (action == 2) {
            NewUserActivityActivity.this.finish();
        }
    }

    private void onPickImageClick(View v) {
        pickImage();
    }

    /**
     * 开关闪光灯
     */
    public static void toggleLight(LinearLayout btn_light, TextView tx_light_String,View v1) {
        // Flips the selected state, then uses it for both the torch and the label: selected shows
        // 关灯, unselected shows 开灯.
        btn_light.setSelected(!btn_light.isSelected());
        CodeUtils.isLightEnable(btn_light.isSelected());
        tx_light_String.setText((btn_light.isSelected() ? "关灯" : "开灯"));
    }

    /**
     * 调整扫描线位置
     */
    private void alignScanLine(FrameLayout scanBox, ImageView scanLineView) {
        // The rect comes from ScanCameraHelper. When the helper or its rect is absent, the line is
        // neither positioned nor animated.
        Rect rect = (ScanCameraHelper.getInstance() == null
                                        || ScanCameraHelper.getInstance().getFramingRect() == null)
                        ? null : ScanCameraHelper.getInstance().getFramingRect();


        if (rect == null) {
            return;
        }
        FrameLayout.LayoutParams scanBoxLp = (FrameLayout.LayoutParams) scanBox.getLayoutParams();
        scanBoxLp.topMargin = rect.top;
        FrameLayout.LayoutParams scanLineLp = (FrameLayout.LayoutParams) scanLineView.getLayoutParams();
        // The line starts one line-height above the box, so it slides into view from the top.
        scanLineLp.topMargin = -scanLineView.getHeight();
        scanLineView.setLayoutParams(scanLineLp);
        startScanAnimation(scanBox, scanLineView);
    }

    public CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            handleScanText(result, false);
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed camera decode goes to follow search without delay.
            navigateAfterScan(false);
        }
    };

    public final void pickImage() {
        // The picker is called with 9, but decodeImageFile analyses only the first returned path.
        MediaPicker.pickImage(this, 9, new MediaSelectCallback() {
            @Override
            public void onSelected(ArrayList<String> pathList, ArrayList<Uri> uriList, List<Item> itemList) {
                decodeImageFile(pathList);
            }

            @Override
            public void cancel() {
            }
        });
    }

  public final void decodeImageFile(List<String> pathList) {
      // An empty selection or a missing file ends here with no result and no navigation.
      if (pathList == null || pathList.size() == 0) return;
      String path = pathList.get(0);
      File file = new File(path);
      if (!file.exists()) return;
      try {
          CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
              @Override
              public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                  handleScanText(result, true);
              }

              @Override
              public void onAnalyzeFailed() {
                  navigateAfterScan(true);
              }
          });
      } catch (Exception e) {
          e.printStackTrace();
      }
  }

    public final void handleScanText(String text, boolean fromImage) {
        // The text must contain name= followed by StringConstants.FOLLOW_QR_NAME. For example, a
        // link ending ?name=<that constant>&dkl=abc yields the code abc.
        if (TextUtils.isEmpty(text) || !text.contains("name=" + StringConstants.FOLLOW_QR_NAME)) {
            navigateAfterScan(fromImage);
            return;
        }
        String code = "";
        try {
            Uri uri = Uri.parse(text);
            // getQueryParameter gives null when dkl is absent, which the isEmpty check below
            // treats as a failure.
            code = uri.getQueryParameter("dkl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(code)) {
            returnResult(code);
        } else {
            navigateAfterScan(fromImage);
        }
    }

    public final void returnResult(String code) {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        // result_type 1 and result_string carry the code back to the calling activity.
        bundle.putInt("result_type", 1);
        bundle.putString("result_string", code);
        resultIntent.putExtras(bundle);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }
    public final void navigateAfterScan(boolean fromImage) {
        if (fromImage) {
            // Image results wait 800 ms before opening follow search; camera results open it at
            // once.
            handler.postDelayed(this::openFollowSearch, 800);
        } else {
            if (handler != null)
                startActivity(new Intent(NewUserActivityActivity.this, FollowSearchActivity.class));
        }
    }
    private void openFollowSearch() {
        startActivity(new Intent(NewUserActivityActivity.this, FollowSearchActivity.class));
    }
    public final void startScanAnimation(FrameLayout flCapture, ImageView scanLine) {
        if (flCapture == null || scanLine == null) return;
        // Moves the line by box height plus line height. For a 600 px box and a 20 px line it
        // moves 620 px from −20, ending at 600, just past the box bottom; this repeats linearly
        // every 2 s.
        mAnimator = ObjectAnimator.ofFloat(scanLine, "translationY", flCapture.getHeight() + scanLine.getHeight());
        mAnimator.setDuration(2000);
        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.start();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Callbacks are removed only when finishing, so a pending 800 ms navigation still fires
        // after an ordinary pause.
        if (isFinishing()) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the infinitely repeating animation so it does not outlive the activity.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDestroy();
    }
}
