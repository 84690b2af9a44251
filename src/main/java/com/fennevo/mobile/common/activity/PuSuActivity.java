package com.fennevo.mobile.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fennevo.mobile.common.widget.CommonTitleBar;

/**
 * 渠道口令启动页：剪贴板口令中的启动码与临时码随 Intent 传入（页面内容未知，仅标题栏）
 */
public class PuSuActivity extends AppCompatActivity {

    public static void start(Activity activity, String startUpCode, String tempCode) {
        Intent intent = new Intent(activity, PuSuActivity.class);
        intent.putExtra("startUpCode", startUpCode);
        intent.putExtra("tempCode", tempCode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonTitleBar titleBar = new CommonTitleBar(this);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        setContentView(titleBar);
    }
}
