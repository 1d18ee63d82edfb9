/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseQuickAdapter (the product's renamed copy): a
 * RecyclerView adapter over a list with one optional header row, item and child click dispatch
 * with the data position, and convert(holder, item) to bind a row.
 */
package com.chad.library.adapternew.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int HEADER_VIEW = 0x10000111;

    private final int layoutResId;
    private List<T> data;
    private Context context;
    private LinearLayout headerLayout;
    private final List<Integer> childClickViewIds = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(@NonNull VH holder, T item);

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The item's index in the data, or -1. */
    public int getItemPosition(@Nullable T item) {
        return item == null ? -1 : data.indexOf(item);
    }

    /** Shows this list itself (not a copy). */
    public void setNewInstance(@Nullable List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setNewData(@Nullable List<T> list) {
        setNewInstance(list);
    }

    /** Shows a copy of these items. */
    public void setList(@Nullable Collection<? extends T> list) {
        // The library's setList empties and refills the list it already shows, so a list taken
        // earlier from getData() stays current; here a new list replaces it.
        List<T> copy = new ArrayList<>();
        if (list != null) copy.addAll(list);
        setNewInstance(copy);
    }

    public void addData(@NonNull T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1 + getHeaderLayoutCount());
    }

    public void addData(int position, @NonNull T item) {
        data.add(position, item);
        notifyItemInserted(position + getHeaderLayoutCount());
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        data.addAll(newData);
        // When the new rows are all the rows, the list may have been cleared without a notice: redraw it whole.
        if (data.size() == newData.size()) notifyDataSetChanged();
        else notifyItemRangeInserted(data.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    }

    // ---- header ----

    public int addHeaderView(View view) {
        boolean first = getHeaderLayoutCount() == 0;
        if (headerLayout == null) {
            headerLayout = new LinearLayout(view.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(view);
        if (first) notifyItemInserted(0);
        return headerLayout.getChildCount() - 1;
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    // ---- listeners ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Nullable
    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /** Clicks on these child views reach the OnItemChildClickListener. */
    public void addChildClickViewIds(@IdRes int... viewIds) {
        for (int id : viewIds) childClickViewIds.add(id);
    }

    // ---- recycler view ----

    @NonNull
    public Context getContext() {
        if (context == null) throw new IllegalStateException(getClass().getSimpleName() + " is not attached to a RecyclerView");
        return context;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        // Only a header row is placed here; the library's adapter also places empty view, footer
        // and load-more rows, each with its own fixed type.
        return position < headers ? HEADER_VIEW : getDefItemViewType(position - headers);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected boolean isFixedViewType(int type) {
        return type == HEADER_VIEW;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == HEADER_VIEW) {
            ViewParent old = headerLayout.getParent();
            if (old instanceof ViewGroup) ((ViewGroup) old).removeView(headerLayout);
            return createBaseViewHolder(headerLayout);
        }
        VH holder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder);
        return holder;
    }

    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutResId);
    }

    protected VH createBaseViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Makes the holder type VH that the subclass names (a BaseViewHolder subclass with a (View) constructor). */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(@NonNull View view) {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg) && arg != BaseViewHolder.class) {
                    return (VH) newHolder((Class<?>) arg, view);
                }
            }
        }
        return (VH) new BaseViewHolder(view);
    }

    private Object newHolder(Class<?> holderClass, View view) {
        try {
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                Constructor<?> c = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                c.setAccessible(true);
                return c.newInstance(this, view);
            }
            Constructor<?> c = holderClass.getDeclaredConstructor(View.class);
            c.setAccessible(true);
            return c.newInstance(view);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            // The library prints the error and falls back to a plain BaseViewHolder when the
            // holder cannot be made; this throws instead.
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }

    private void bindViewClickListener(VH holder) {
        // Click listeners are set on every holder here; the library sets them only when the
        // matching listener is already set as the holder is made, so a listener set later misses
        // rows made before it.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) onItemClick(holder, v, position - getHeaderLayoutCount());
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) continue;
            if (!child.isClickable()) child.setClickable(true);
            child.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemChildClickListener.onItemChildClick(this, v, position - getHeaderLayoutCount());
                }
            });
        }
    }

    /** A row was clicked; position is the data position. */
    protected void onItemClick(@NonNull VH holder, @NonNull View view, int position) {
        if (onItemClickListener != null) onItemClickListener.onItemClick(this, view, position);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder.getItemViewType() == HEADER_VIEW) return;
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The library also lets a header or footer take one span when set to flow, and
                    // uses a span lookup set on the adapter; neither exists here.
                    return isFixedViewType(getItemViewType(position)) ? grid.getSpanCount() : previous.getSpanSize(position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
    }
}
