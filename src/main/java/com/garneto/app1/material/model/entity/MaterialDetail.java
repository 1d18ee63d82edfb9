package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

import java.util.List;

/**
 * A material's detail, as the detail and the buy requests return it. isPurchase, isAttention and
 * isLike are the server's answer for the logged-in user; only attention and like are changed
 * locally, after the server has accepted the change.
 */
public class MaterialDetail {

    private MaterialDetailAuthor authorVo;
    private String createdDate;
    private String id;
    private boolean isAttention;
    private boolean isLike;
    private boolean isPurchase;
    private String likeCount;
    private List<MaterialDetailMatch> matchList;
    private String payType;
    private String playType;
    private String price;
    private String prophecyResult;
    private String reason;
    private MaterialDetailWallet resultProphecyWalletVO;
    private String soldCount;
    private String title;
    private String views;

    /**
     * Returned as stored, so this is null when the answer left it out.
     */
    public MaterialDetailAuthor getAuthorVo() {
        return authorVo;
    }

    public String getCreatedDate() {
        return DefaultV.defaultIfNullEmpty(createdDate);
    }

    public String getId() {
        return DefaultV.defaultIfNullEmpty(id);
    }

    public String getLikeCount() {
        return DefaultV.defaultIfNullEmpty(likeCount);
    }

    public List<MaterialDetailMatch> getMatchList() {
        return DefaultV.defaultIfNullList(matchList);
    }

    public String getPayType() {
        return DefaultV.defaultIfNullEmpty(payType);
    }

    public String getPlayType() {
        return DefaultV.defaultIfNullEmpty(playType);
    }

    public String getPrice() {
        return DefaultV.defaultIfNullEmpty(price);
    }

    public String getProphecyResult() {
        return DefaultV.defaultIfNullEmpty(prophecyResult);
    }

    /**
     * The analysis text.
     */
    public String getReason() {
        return DefaultV.defaultIfNullEmpty(reason);
    }

    /**
     * The reader's balances for paying; returned as stored, null when the answer left it out.
     */
    public MaterialDetailWallet getResultProphecyWalletVO() {
        return resultProphecyWalletVO;
    }

    public String getSoldCount() {
        return DefaultV.defaultIfNullEmpty(soldCount);
    }

    public String getTitle() {
        return DefaultV.defaultIfNullEmpty(title);
    }

    public String getViews() {
        return DefaultV.defaultIfNullEmpty(views);
    }

    public boolean isAttention() {
        return isAttention;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isPurchase() {
        return isPurchase;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setLike(boolean like) {
        isLike = like;
    }
}
