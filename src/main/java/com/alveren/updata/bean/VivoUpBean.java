/*
 * Gson-mapped payload holding source type, package name, source id, client id and advertiser id
 * strings, a header map and a list of DataItem records. Each field's @SerializedName equals its
 * own name, which keeps the JSON keys fixed even if a field is renamed. Fields are private;
 * pkgName and srcType can be set but have no getter, so they leave the object only through Gson
 * output or toString.
 */
package com.alveren.updata.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VivoUpBean {
    /**
     * Starts as an empty HashMap, so getHeadMap on a new bean returns a map callers can put into,
     * until setHeadMap swaps in another map, which may be null.
     */
    @SerializedName("headMap")
    private Map<String, String> headMap = new HashMap<>();
    @SerializedName("srcType")
    private String srcType;
    @SerializedName("pkgName")
    private String pkgName;
    @SerializedName("srcId")
    private String srcId;
    /**
     * Null until setDataList runs or Gson reads a dataList array; each entry is one DataItem
     * record.
     */
    @SerializedName("dataList")
    private List<DataItem> dataList;
    @SerializedName("clientId")
    private String clientId;
    @SerializedName("advertiserId")
    private String advertiserId;

    public String getAdvertiserId() {
        return advertiserId;
    }

    public String getClientId() {
        return clientId;
    }

    public List<DataItem> getDataList() {
        return dataList;
    }

    public Map<String, String> getHeadMap() {
        return headMap;
    }

    public String getSrcId() {
        return srcId;
    }

    public void setAdvertiserId(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDataList(List<DataItem> dataList) {
        this.dataList = dataList;
    }

    public void setHeadMap(Map<String, String> headMap) {
        this.headMap = headMap;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    /**
     * One record of dataList: time, type, user id and user id type have setters, and toString
     * prints all seven of its fields.
     */
    public static class DataItem {
        /**
         * cvParam, dlrSrc and cvCustom have no setter, so they stay null on items built in code
         * unless Gson fills them from JSON.
         */
        @SerializedName("cvParam")
        private String cvParam;
        @SerializedName("cvTime")
        private String cvTime;
        @SerializedName("cvType")
        private String cvType;
        @SerializedName("userId")
        private String userId;
        @SerializedName("dlrSrc")
        private String dlrSrc;
        @SerializedName("userIdType")
        private String userIdType;
        @SerializedName("cvCustom")
        private String cvCustom;


        public void setCvTime(String cvTime) {
            this.cvTime = cvTime;
        }

        public void setCvType(String cvType) {
            this.cvType = cvType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserIdType(String userIdType) {
            this.userIdType = userIdType;
        }

        @Override
        public String toString() {
            return "DataItem{" +
                    "cvParam='" + cvParam + '\'' +
                    ", cvTime='" + cvTime + '\'' +
                    ", cvType='" + cvType + '\'' +
                    ", userId='" + userId + '\'' +
                    ", dlrSrc='" + dlrSrc + '\'' +
                    ", userIdType='" + userIdType + '\'' +
                    ", cvCustom='" + cvCustom + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "VivoUpBean{" +
                "headMap=" + headMap +
                ", srcType='" + srcType + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", srcId='" + srcId + '\'' +
                ", dataList=" + dataList +
                ", clientId='" + clientId + '\'' +
                ", advertiserId='" + advertiserId + '\'' +
                '}';
    }
}
