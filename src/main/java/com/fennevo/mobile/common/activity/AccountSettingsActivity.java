package com.fennevo.mobile.common.activity;

public class AccountSettingsActivity extends androidx.appcompat.app.AppCompatActivity {
}
