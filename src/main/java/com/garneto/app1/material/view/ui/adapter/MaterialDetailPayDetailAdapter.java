/*
 * Lists the buyers of a material, showing each MaterialBuy's nickname, price and creation date.
 * The pay-type icon is chosen by one adapter-wide value and not by the row, so every row shows the
 * same icon.
 */
package com.garneto.app1.material.view.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialBuy;

import java.util.List;

public class MaterialDetailPayDetailAdapter extends BaseQuickAdapter<MaterialBuy, BaseViewHolder> {

  /**
   * Defaults to "1". setPayType does not notify the adapter, so rows that are already bound keep
   * their old icon until the caller refreshes the list.
   */
  private String payType="1";
  public void setPayType(String payType) {
    this.payType=payType;
  }

  public MaterialDetailPayDetailAdapter(@Nullable List<MaterialBuy> data) {

    super(R.layout.item_material_pay_detail, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, MaterialBuy item, int position) {
    final TextView tvTime = (TextView) helper.getView(R.id.tv_time);
    final TextView tvName = (TextView) helper.getView(R.id.tv_user_name);
    TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
    ImageView ivPayType = (ImageView) helper.getView(R.id.iv_pay_type);
    tvName.setText(item.getNickName());
    tvPrice.setText(item.getPrice());
    tvTime.setText(item.getCreatedDate());
    // Only "1" selects ic_pay_type_one; any other value, null included, selects ic_pay_type_other.
    // The drawable comes through SkinCompatResources, so it follows the active skin.
    ivPayType.setImageDrawable(SkinCompatResources.getDrawable(mContext,"1".equals(payType) ? R.drawable.ic_pay_type_one : R.drawable.ic_pay_type_other));
  }
}
