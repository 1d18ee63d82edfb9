/*
 * RecyclerView holder that builds its view from an AbstractAdapterItem and keeps that item, so the
 * adapter can bind data through getItem.
 */
package capture.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 适配器基类
 */
public class BaseAdapterItem extends RecyclerView.ViewHolder {
    protected AbstractAdapterItem<Object> mItem;

    public BaseAdapterItem(Context context, ViewGroup parent, AbstractAdapterItem<Object> item) {
        // attachToRoot is false because RecyclerView adds the view itself; initView and then
        // initData each run once per holder.
        super(LayoutInflater.from(context).inflate(item.getLayoutId(), parent, false));
        itemView.setClickable(true);
        mItem = item;
        item.initView(itemView);
        item.initData();
    }

    /**
     * 获取到存储的实例
     */
    public AbstractAdapterItem<Object> getItem() {
        return mItem;
    }
}
