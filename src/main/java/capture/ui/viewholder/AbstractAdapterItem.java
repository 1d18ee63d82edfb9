/*
 * Contract for one list row: a layout id, one-time view and data setup, and per-model binding;
 * BaseAdapterItem calls getLayoutId, initView, then initData when it builds a holder.
 */
package capture.ui.viewholder;

import android.view.View;

import androidx.annotation.LayoutRes;

public abstract class AbstractAdapterItem<T> {
    /**
     * 获取布局Id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化视图。只调用一次
     */
    public abstract void initView(View itemView);

    /**
     * 一些除了显示UI以外的其他初始化，最好放到这里去，例如获取资源文件
     */
    public abstract void initData();

    /**
     * 绑定View
     *
     * @param model 列表中的实体
     * @param posOri 位置
     */
    public abstract void bindData(T model, int posOri);
}
