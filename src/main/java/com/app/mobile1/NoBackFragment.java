package com.app.mobile1;

public class NoBackFragment extends WebPageFragment2 {


    @Override
    public void initViews() {
        super.initViews();
        // Must follow super.initViews, or a key listener set there would remain.
        getWebView().setOnKeyListener(null);
    }


    @Override
    public boolean isProgressEnabled() {
        return false;
    }


}
