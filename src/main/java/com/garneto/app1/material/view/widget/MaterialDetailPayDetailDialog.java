/*
 * Bottom-sheet dialog that lists purchase records in a RecyclerView. updateBuys stores the list
 * and pay type and shows the dialog. On the first show, onCreate inflates the layout and initViews
 * builds the adapter from those stored fields. Later calls push the data straight into the
 * existing adapter instead. The close icon dismisses the dialog.
 */
package com.garneto.app1.material.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialBuy;
import com.garneto.app1.material.view.ui.adapter.MaterialDetailPayDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class MaterialDetailPayDetailDialog extends Dialog{
    private Context context;
    /**
     * Protected and replaceable, which is why initViews checks it for null before handing it to
     * the adapter.
     */
    protected List<MaterialBuy> buyList = new ArrayList<>();
    private MaterialDetailPayDetailAdapter adapter;
    /**
     * Kept so a pay type given before the adapter exists can still be applied when initViews
     * builds it.
     */
    private String payType;

    public MaterialDetailPayDetailDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    protected void initViews(){
        findViewById(R.id.iv_Cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if(buyList == null){
            buyList = new ArrayList<>();
        }
        // The adapter is created with the current list, so data stored by updateBuys before the
        // first show appears immediately.
        adapter = new MaterialDetailPayDetailAdapter(buyList);
        if(payType != null){
            adapter.setPayType(payType);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null list is ignored and the dialog is not shown. Before the first show the adapter is
     * still null, so the data only waits in the fields.
     */
    public void updateBuys(List<MaterialBuy> buys, String payType){
        if(buys == null){
            return;
        }
        this.buyList = buys;
        this.payType = payType;
        if(adapter != null){
            adapter.setPayType(payType);
            adapter.setNewData(this.buyList);
            adapter.notifyDataSetChanged();
        }
        // The first show() triggers onCreate, which reads the fields set just above; that is why
        // they are assigned before this call.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_f);

        try {
            // Docks the window to the bottom at full width with a transparent background and a
            // bottom animation. initViews runs after setContentView so its findViewById calls can
            // find the views.
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawableResource(R.color.transparent);
            dialogWindow.setWindowAnimations(R.style.dialog_bottom);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
