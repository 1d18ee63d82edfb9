/*
 * Reuses the MaterialAdapter binding but always hides layout_match in these rows.
 */
package com.garneto.app1.material.view.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialData;

public class MaterialMatchAdapter extends MaterialAdapter {

  /**
   * Runs after super, so hiding layout_match overrides whatever the base binding set for it.
   */
  @Override protected void setReturn(BaseViewHolder helper, MaterialData item, int position) {
    super.setReturn(helper, item, position);
    helper.setGone(R.id.layout_match, false);
  }
}
