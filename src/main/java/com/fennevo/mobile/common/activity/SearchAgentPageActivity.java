package com.fennevo.mobile.common.activity;

public class SearchAgentPageActivity extends androidx.appcompat.app.AppCompatActivity {
}
