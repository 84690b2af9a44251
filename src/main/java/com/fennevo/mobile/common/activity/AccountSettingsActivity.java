package com.fennevo.mobile.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.mobile1.UpdateManager;

/**
 * 申请“安装未知应用”权限：打开系统设置，返回后已授权则安装下载好的安装包
 */
public class AccountSettingsActivity extends AppCompatActivity {

    private static final int REQUEST_INSTALL_PERMISSION = 1001;

    public static void start(Context context, String apkPath) {
        Intent intent = new Intent(context, AccountSettingsActivity.class);
        intent.putExtra("apkPath", apkPath);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_INSTALL_PERMISSION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_INSTALL_PERMISSION && getPackageManager().canRequestPackageInstalls()) {
            UpdateManager.getInstance().installFromPath(getIntent().getStringExtra("apkPath"));
        }
        finish();
    }
}
