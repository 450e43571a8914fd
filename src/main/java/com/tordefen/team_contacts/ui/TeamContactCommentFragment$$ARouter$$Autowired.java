/*
 * Copies the "contactId" argument into a TeamContactCommentFragment's contactId field when ARouter
 * injection runs, keeping the field's current value if the key is absent.
 */
package com.tordefen.team_contacts.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeamContactCommentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeamContactCommentFragment substitute = (TeamContactCommentFragment)target;
    // Needs a non-null arguments bundle; newInstance always sets one.
    substitute.contactId = substitute.getArguments().getLong("contactId", substitute.contactId);
  }
}
