/*
 * Fills the activity's Autowired field from its launching intent: inject casts the target, reads
 * the "qiupiao_count" string extra into qiupiaoCount, and first looks up a SerializationService
 * that nothing here then uses.
 */
package com.fennevo.mobile.user.ui.member.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.app.mobile1.ArouterHelper;

public class CsDetailEActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ArouterHelper.getInstance().navigation(SerializationService.class);
        CsDetailEActivity substitute = (CsDetailEActivity) target;
        substitute.qiupiaoCount = substitute.getIntent().getStringExtra("qiupiao_count");
    }
}
