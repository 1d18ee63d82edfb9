/*
 * Describes a list response whose element type is WdItemBean, a record of one withdrawal
 * application read from JSON. Every field of the item is a String bound to a JSON key by Gson's
 * @SerializedName, so amounts, statuses and timestamps arrive as text and any numeric or date
 * parsing is left to whoever reads them. Reads and writes are deliberately asymmetric: setters
 * store the raw argument, including null, while every getter passes its field through
 * DefaultV.defaultIfNullEmpty, so normalization happens only on read.
 */
package com.garneto.app1.user.data;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.data.bean.ResponseListBean;

/**
 * Binds ResponseListBean's type parameter to WdItemBean in a concrete subclass; Java keeps that
 * argument in the class's generic superclass signature, so it stays retrievable at runtime despite
 * erasure.
 */
public class WdrawalListBean extends ResponseListBean<WdrawalListBean.WdItemBean>{

    /**
     * Declared as a non-static inner class, so code creating a WdItemBean directly must do so
     * through an existing WdrawalListBean instance, as in outer.new WdItemBean().
     */
    public class WdItemBean {
        /*主播ID*/
        @SerializedName("anchorId")
        private String anchorId;
        /*提现申请订单ID*/
        @SerializedName("orderId")
        private String orderId;
        /*申请描述*/
        @SerializedName("memo")
        private String memo;
        /*实际提现金额*/
        @SerializedName("actualAmount")
        private String actualAmount;
        /*提现申请金额*/
        @SerializedName("amount")
        private String amount;
        /*账户银行*/
        @SerializedName("bankName")
        private String bankName;
        /*银行卡账号*/
        @SerializedName("account")
        private String account;
        /*当前提现状态*/
        @SerializedName("status")
        private String status;
        /*提现申请人*/
        @SerializedName("name")
        private String name;
        /*创建时间*/
        @SerializedName("createTime")
        private String createTime;
        /*审批时间*/
        @SerializedName("approvalTime")
        private String approvalTime;
        /*审批人*/
        @SerializedName("approvalBy")
        private String approvalBy;
        /*手机号码*/
        @SerializedName("mobile")
        private String mobile;
        /*昵称*/
        @SerializedName("nickname")
        private String nickname;
        /**
         * Bound to the JSON key userId and, unlike its neighbours, carries no descriptive comment;
         * it follows the same String, getter and setter pattern as every other field.
         */
        @SerializedName("userId")
        private String userId;
        /*银行卡类型*/
        @SerializedName("bankType")
        private String bankType;

        /**
         * All sixteen getters share this shape: the stored value is never returned raw but through
         * DefaultV.defaultIfNullEmpty, so a field left null by a missing JSON key or by a setter
         * still goes through that helper before reaching callers.
         */
        public String getAccount() {
            return DefaultV.defaultIfNullEmpty(account);
        }

        public String getActualAmount() {
            return DefaultV.defaultIfNullEmpty(actualAmount);
        }

        public String getAmount() {
            return DefaultV.defaultIfNullEmpty(amount);
        }

        public String getAnchorId() {
            return DefaultV.defaultIfNullEmpty(anchorId);
        }

        public String getApprovalBy() {
            return DefaultV.defaultIfNullEmpty(approvalBy);
        }

        public String getApprovalTime() {
            return DefaultV.defaultIfNullEmpty(approvalTime);
        }

        public String getBankName() {
            return DefaultV.defaultIfNullEmpty(bankName);
        }

        public String getBankType() {
            return DefaultV.defaultIfNullEmpty(bankType);
        }

        public String getCreateTime() {
            return DefaultV.defaultIfNullEmpty(createTime);
        }

        public String getMemo() {
            return DefaultV.defaultIfNullEmpty(memo);
        }

        public String getMobile() {
            return DefaultV.defaultIfNullEmpty(mobile);
        }

        public String getName() {
            return DefaultV.defaultIfNullEmpty(name);
        }

        public String getNickname() {
            return DefaultV.defaultIfNullEmpty(nickname);
        }

        public String getOrderId() {
            return DefaultV.defaultIfNullEmpty(orderId);
        }

        public String getStatus() {
            return DefaultV.defaultIfNullEmpty(status);
        }

        public String getUserId() {
            return DefaultV.defaultIfNullEmpty(userId);
        }

        /**
         * All sixteen setters assign the argument as given with no checks, so null or empty values
         * are stored and only the getters apply DefaultV's handling.
         */
        public void setAccount(String account) {
            this.account = account;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public void setApprovalBy(String approvalBy) {
            this.approvalBy = approvalBy;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
