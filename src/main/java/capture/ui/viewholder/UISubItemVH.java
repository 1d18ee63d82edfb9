/*
 * Child row naming one capture file. bindData stores a SubEntity of file name and package and
 * shows the name. A click loads that file through GetCaptureDataUtils.loadCaptureContent and hands
 * the resulting label and value rows to the CaptureContentAdapter given to the constructor.
 */
package capture.ui.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import capture.ui.adapter.CaptureContentAdapter;
import capture.utils.GetCaptureDataUtils;

import com.rxhttp.R;

import java.util.List;

/**
 * 抓包记录条目
 */
public class UISubItemVH extends AbstractAdapterItem {
    private TextView titleView;
    private CaptureContentAdapter adapter;
    private SubEntity entity;

    public UISubItemVH(CaptureContentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.o_3;
    }

    @Override
    public void initView(View itemView) {
        titleView = itemView.findViewById(R.id.tv_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {
                // entity is whatever bindData stored last, so the click loads the file last bound
                // to this row.
                GetCaptureDataUtils.loadCaptureContent(itemView.getContext(), entity.pkg, entity.name, new GetCaptureDataUtils.CallBack() {
                    @Override
                    public void success(List<CaptureContentAdapter.Entity> list) {
                        // Runs from onPostExecute on the main thread, so the adapter can be
                        // updated directly.
                        adapter.setData(list);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindData(Object model, int posOri) {
        if (model instanceof SubEntity) {
            entity = (SubEntity) model;
            titleView.setText(entity.name);
        }
    }

    /**
     * name is the file name inside the package directory pkg under the cache base path;
     * loadCaptureContent uses both to find the file.
     */
    public static class SubEntity {
        public String name;
        public String pkg;

        public SubEntity(String name, String pkg) {
            this.name = name;
            this.pkg = pkg;
        }
    }
}
