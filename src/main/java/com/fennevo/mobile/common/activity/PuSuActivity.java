package com.fennevo.mobile.common.activity;

public class PuSuActivity extends androidx.appcompat.app.AppCompatActivity {
}
