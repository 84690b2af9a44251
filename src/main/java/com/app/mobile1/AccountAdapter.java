package com.app.mobile1;

import com.fennevo.mobile.user.data.WdAccount;

import java.util.ArrayList;

/**
 * The user's withdrawal accounts: name and account of each, with a delete button whose taps go
 * to the item child click listener.
 */
public class AccountAdapter extends BaseQuickAdapter2<WdAccount, BaseViewHolder2> {

    public AccountAdapter() {
        super(R.layout.item_withdraw_account, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder2 helper, WdAccount item, int position) {
        helper.setText(ViewIds6.tv_account, item.getName() + " " + item.getAccount());
        helper.addOnClickListener(ViewIds6.tv_btn);
    }
}
