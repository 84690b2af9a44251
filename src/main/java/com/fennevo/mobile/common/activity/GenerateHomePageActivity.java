package com.fennevo.mobile.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.mobile1.UpdateInfo;

/**
 * 当前版本已停止服务（升级状态 obsolete_stop）：只能退出应用
 */
public class GenerateHomePageActivity extends AppCompatActivity {

    public static void start(Context context, UpdateInfo info) {
        Intent intent = new Intent(context, GenerateHomePageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText("当前版本已停止服务");
        root.addView(message);
        Button exit = new Button(this);
        exit.setText("退出");
        exit.setOnClickListener(v -> finishAffinity());
        root.addView(exit);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
