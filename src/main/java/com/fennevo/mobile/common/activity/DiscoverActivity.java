package com.fennevo.mobile.common.activity;

public class DiscoverActivity extends androidx.appcompat.app.AppCompatActivity {
}
