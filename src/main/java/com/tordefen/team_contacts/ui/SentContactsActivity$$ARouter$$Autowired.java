/*
 * Sets SentContactsActivity's mDetailsContactsItemBean from the Serializable extra
 * "KEY_CONTACT_DETAIL_BEAN" of its launch Intent when ARouter injects the activity.
 * ContactsDetailsActivity puts that extra when opening the edit screen. When the extra is missing,
 * the field is set to null.
 */
package com.tordefen.team_contacts.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tordefen.team_contacts.bean.DetailsContactsItemBean;

public class SentContactsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SentContactsActivity substitute = (SentContactsActivity) target;
        substitute.mDetailsContactsItemBean = (DetailsContactsItemBean) substitute.getIntent().getSerializableExtra("KEY_CONTACT_DETAIL_BEAN");
    }
}
