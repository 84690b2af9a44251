package com.app.mobile1;

public class NoBackFragment extends WebPageFragment2 {


    @Override
    public void initView() {
        super.initView();
        // Must follow super.initView, or a key listener set there would remain.
        getWebView().setOnKeyListener(null);
    }


    @Override
    public boolean isProgressEnabled() {
        return false;
    }


}
