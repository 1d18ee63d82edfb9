/*
 * Parent row for one captured package. A click toggles its sub-items, and the arrow turns to 180
 * degrees on expand and to 360 on collapse. The title shows the value saved under the entity's
 * title, with a host label in front when one matches.
 */
package capture.ui.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import capture.ui.UIItemEntity;
import capture.utils.CacheUtils;

import com.rxhttp.R;

import java.util.HashMap;
import java.util.Map;

import rxhttp.DefaultConfig;

/**
 * App包信息
 */
public class UIItemVH extends AbstractExpandableAdapterItem {
    private TextView titleView;
    private ImageView arrowView;

    //旋转180度
    private void rotateArrowHalf() {
        arrowView.animate().rotation(180f).setDuration(300);
    }

    // 旋转360
    private void rotateArrowFull() {
        // Rotation targets an absolute angle, so from 180 the arrow keeps turning the same way to
        // 360, which looks like its starting position.
        arrowView.animate().rotation(360f).setDuration(300);
    }

    @Override
    public void updateArrow(boolean morph) {
        if (morph) {
            rotateArrowHalf();
        } else {
            rotateArrowFull();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.o_6;
    }

    @Override
    public void initView(View itemView) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        titleView = itemView.findViewById(R.id.tv_name);
        arrowView = itemView.findViewById(R.id.iv_arrow);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindData(Object model, int posOri) {
        // Must run first so that toggle works on this row's position and entity.
        super.bindData(model, posOri);
        if (model instanceof UIItemEntity) {
            String key = ((UIItemEntity) model).title;
            String httpUrl = CacheUtils.getInstance().getSavedValue(key);
            String name = "";
            HashMap<String, String> map = DefaultConfig.getHostNames();
            if (map != null) {
                for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
                    // The first key found at index 1 or later supplies the label, in HashMap
                    // iteration order. For example, a key found at index 8 whose value is "main"
                    // makes the text "main:" followed by the stored value.
                    int i = httpUrl.indexOf(stringStringEntry.getKey());
                    if (i > 0) {
                        name = stringStringEntry.getValue();
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(name)) {
                httpUrl = name + ":" + httpUrl;
                titleView.setText(httpUrl);
            } else {
                titleView.setText(httpUrl);
            }
        }
    }
}
