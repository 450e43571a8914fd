/*
 * Sets the fragment's mLeisurelyVideoBean from the serializable "groupVideoBean" entry of its
 * arguments when ARouter injects it. The arguments bundle is read without a null check, so it must
 * be set before injection.
 */
package com.tordefen.team_leisurely.ui.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tordefen.team_leisurely.ui.bean.LeisurelyListItemBean;

public class LeisurelyVideoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LeisurelyVideoFragment substitute = (LeisurelyVideoFragment)target;
    substitute.mLeisurelyVideoBean = (LeisurelyListItemBean)substitute.getArguments().getSerializable("groupVideoBean");
  }
}
