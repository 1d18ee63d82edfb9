/*
 * Shows the hot-match list as rows of several item types, one handler per sport. The constructor
 * builds the football-animation, football, basketball, tennis and baseball handlers. It registers
 * each handler's item types and layouts, plus type 10 with layout k_ai, which refreshData has no
 * branch for. A full bind goes through convert with isFullBind true. A bind carrying payloads
 * calls refreshData directly with isFullBind false. Only type 11 treats the two cases differently:
 * a partial bind there calls refreshItemData instead of handlerItemData.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.hotmatch;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.HotMatchScoreBean;

import java.util.List;

/**
 * 热门比赛列表适配器
 *
 */

public class ScoreHotMatchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

  /**
   * Same list reference passed to the superclass, kept to look up items by position for payload
   * binds.
   */
  private List<MultiItemEntity> dataList;
    private HotMatchDataFootballAniHandler footballAniHandler;
    private  HotMatchDataFootballHandler footballHandler;
    private HotMatchDataBasketballHandler basketballHandler;
  private  HotMatchDataTennisHandler tennisHandler;
    private  HotMatchDataBaseballHandler baseballHandler;
  public ScoreHotMatchAdapter(Context context, List<MultiItemEntity> data) {
    super(data);
    this.dataList = data;
    footballAniHandler = new HotMatchDataFootballAniHandler(context);
    footballHandler= new HotMatchDataFootballHandler(context);
      basketballHandler = new HotMatchDataBasketballHandler(context);
    tennisHandler = new HotMatchDataTennisHandler(context);
    baseballHandler = new HotMatchDataBaseballHandler(context);

   addItemTypes(footballAniHandler.getItemTypes());
    addItemTypes(footballHandler.getItemTypes());
      addItemTypes(basketballHandler.getItemTypes());
    addItemTypes(tennisHandler.getItemTypes());
      addItemTypes(baseballHandler.getItemTypes());

    addItemType(10, R.layout.k_ai);


  }
  /**
   * A null list registers nothing; each entry maps its type number to its layout.
   */
  private  void  addItemTypes(List<HotMatchDataHandler.ItemType> itemTypes){
    if(itemTypes == null)
      return;
    for (HotMatchDataHandler.ItemType it : itemTypes
    ) {
      addItemType(it.type, it.layoutResId);
    }
  }


  @Override
  protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
      refreshData(  helper,item, position, true);
  }

    /**
     * Dispatches on item type and requires a HotMatchScoreBean: 1 football, 11 football animation,
     * 2 basketball, 5 tennis, 3 baseball. Any other type, such as 10, or another entity class,
     * binds nothing here.
     */
    private   void  refreshData(@NonNull  BaseViewHolder helper,@NonNull MultiItemEntity item,int position,boolean isFullBind){
        if (item.getItemType() == 1&&item instanceof HotMatchScoreBean) {//足球赛程
          footballHandler.handlerItemData(helper,(HotMatchScoreBean) item,position);
        } else if (item.getItemType() == 11&&item instanceof HotMatchScoreBean) { //足球动画
            if(isFullBind){
                footballAniHandler.handlerItemData(helper,(HotMatchScoreBean) item,position);
            }else {
                footballAniHandler.refreshItemData(helper,(HotMatchScoreBean) item,position);
            }

        } else if (item.getItemType() == 2&&item instanceof HotMatchScoreBean) {//篮球赛程
          basketballHandler.handlerItemData(helper,(HotMatchScoreBean) item,position);
      }else if (item.getItemType() == 5&&item instanceof HotMatchScoreBean) {// 网球赛程
            tennisHandler.handlerItemData(helper,(HotMatchScoreBean) item,position);
        }else if (item.getItemType() == 3&&item instanceof HotMatchScoreBean) {// 棒球
            baseballHandler.handlerItemData(helper,(HotMatchScoreBean) item,position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
      // Empty payloads take the normal path and reach convert as a full bind. With payloads, a
      // position within dataList gets a partial refresh; a position past its end falls back to a
      // full bind.
      if(payloads.isEmpty()){
        super.onBindViewHolder(holder, position);
      }else{
        if(dataList.size() > position){
          refreshData(  holder,dataList.get(position), position, false);
        }else{
          super.onBindViewHolder(holder, position);
        }
      }
    }


}
