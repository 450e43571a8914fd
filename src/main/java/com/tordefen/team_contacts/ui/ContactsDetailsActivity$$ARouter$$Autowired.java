/*
 * Copies the boolean extra "KEY_MODIFY_CONTACT" from the target activity's launch Intent into its
 * mIsModifyContact field when ARouter injects it. If the extra is absent, the field keeps its
 * current value.
 */
package com.tordefen.team_contacts.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContactsDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ContactsDetailsActivity substitute = (ContactsDetailsActivity) target;
        substitute.mIsModifyContact = substitute.getIntent().getBooleanExtra("KEY_MODIFY_CONTACT", substitute.mIsModifyContact);
    }
}
