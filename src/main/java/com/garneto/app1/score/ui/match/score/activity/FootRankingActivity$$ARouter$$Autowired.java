/*
 * Fills FootRankingActivity's sport_type from the launching intent's "sport_type" string extra and
 * fetches ARouter's SerializationService into a field. If the extra is absent, getStringExtra
 * returns null, which replaces the field's "" default.
 */
package com.garneto.app1.score.ui.match.score.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FootRankingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FootRankingActivity substitute = (FootRankingActivity)target;
    substitute.sport_type = substitute.getIntent().getStringExtra("sport_type");
  }
}
