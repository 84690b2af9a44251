package com.fennevo.mobile.common.activity;

public class GoodQuestionTempletePage extends androidx.appcompat.app.AppCompatActivity {
}
