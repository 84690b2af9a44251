package com.fennevo.mobile.kqd1.ui.home.view;

public class PersonalizedFollowActivity {
}
