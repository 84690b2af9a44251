package com.fennevo.mobile.common.activity;

public class GenerateHomePageActivity extends androidx.appcompat.app.AppCompatActivity {
}
