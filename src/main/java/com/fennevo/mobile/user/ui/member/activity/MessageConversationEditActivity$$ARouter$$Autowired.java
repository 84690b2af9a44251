/*
 * Copies the "ischangeDailyTask" boolean intent extra into the activity's changeDailyTask field
 * when injection runs, and keeps the field's current value if the extra is absent.
 */
package com.fennevo.mobile.user.ui.member.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.app.mobile1.ArouterHelper;

public class MessageConversationEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ArouterHelper.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other class.
    MessageConversationEditActivity substitute = (MessageConversationEditActivity)target;
    substitute.changeDailyTask = substitute.getIntent().getBooleanExtra("ischangeDailyTask", substitute.changeDailyTask);
  }
}
