package com.app.mobile1;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Shows one name: the alias handed to newInstance.
 */
public class AliasInfoFragment extends BaseFragment6 {
    public static final String KEY_ALIAS = "alias";

    public static AliasInfoFragment newInstance(String alias) {
        AliasInfoFragment fragment = new AliasInfoFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ALIAS, alias);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createFallbackView() {
        TextView aliasView = new TextView(getActivity());
        aliasView.setText(getArguments() == null ? "" : getArguments().getString(KEY_ALIAS, ""));
        return aliasView;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void initData() {
    }
}
