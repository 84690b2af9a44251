package com.fennevo.mobile.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fennevo.mobile.common.data.bean.MissionBean;
import com.fennevo.mobile.common.widget.dialog.MissionDialog;

import java.util.ArrayList;

/**
 * 签到任务页：承载签到弹窗，弹窗关闭时页面一起关闭
 */
public class SearchAgentPageActivity extends AppCompatActivity {

    public static void start(Context context, ArrayList<MissionBean> tasks, String checkIn) {
        Intent intent = new Intent(context, SearchAgentPageActivity.class);
        intent.putParcelableArrayListExtra("tasks", tasks);
        intent.putExtra("checkIn", checkIn);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<MissionBean> tasks = getIntent().getParcelableArrayListExtra("tasks");
        MissionDialog dialog = new MissionDialog(this, tasks, getIntent().getStringExtra("checkIn"));
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }
}
