/*
 * Binds publish price options. Each row shows a price with a type icon and reflects whether the
 * option is selected, and options that are not enabled are disabled and dimmed.
 */
package com.garneto.app1.material.view.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialPublishPrice;

import java.util.List;

public class MaterialPublishPriceAdapter
    extends BaseQuickAdapter<MaterialPublishPrice, BaseViewHolder> {

  public MaterialPublishPriceAdapter(List<MaterialPublishPrice> data) {
    super(R.layout.item_material_publish_price, data);
  }

  @Override
  protected void convert( BaseViewHolder helper, MaterialPublishPrice item, int position) {
    ViewGroup layoutPrice = ((ViewGroup) helper.getView(R.id.layout_price));
    ImageView ivPrice = (ImageView) helper.getView(R.id.iv_price);
    TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
    String price = item.getPrice();
    // Forced visible on every bind, so a recycled row is never left hidden.
    layoutPrice.setVisibility(View.VISIBLE);
    layoutPrice.setSelected(item.isSelected());
    // Only type "QZ" uses ic_price_qz; any other type, null included, uses the default icon.
    ivPrice.setBackgroundResource("QZ".equals(item.getType()) ? R.drawable.ic_price_qz : R.drawable.ic_price_default);
    // Only the exact string "0" shows the free text and hides the icon; "10" shows as 10 with the
    // icon, and "0.0" is not treated as free.
    tvPrice.setText("0".equals(price) ? "免费" : price);
    ivPrice.setVisibility("0".equals(price) ? View.GONE : View.VISIBLE);
    boolean enable = item.isEnable();
    // A disabled option is also drawn at half alpha; an enabled one is restored to full alpha,
    // since rows are recycled.
    layoutPrice.setEnabled(enable);
    if (enable) {
      layoutPrice.setAlpha(1);
    } else {
      layoutPrice.setAlpha(0.5f);
    }

  }
}
