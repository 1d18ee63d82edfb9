/*
 * Hands out a small, stable int for each distinct object, for use as a view type number.
 */
package capture.ui.viewholder;

import android.util.SparseArray;

/**
 * 获取适配器类型数字
 */
public class AdapterItemUtil {
    private SparseArray<Object> items = new SparseArray<>();

    /**
     * 获取唯一的int值
     */
    public int getIndex(Object object) {
        // indexOfValue compares with ==, and keys are added as 0, 1, 2 and so on, so the found
        // index is the key: A gives 0, B gives 1, A again gives 0.
        int index = items.indexOfValue(object);
        if (index == -1) {
            index = items.size();
            items.put(index, object);
        }
        return index;
    }
}
