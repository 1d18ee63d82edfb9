/*
 * Models the special block section of the hot page header: a type code plus a list of
 * SpecialBlockVoBean items. Each item carries ids, a title, an image, a creation date, its own
 * type, jump data and a list of MatchData. Gson fills every value from the key in its
 * SerializedName annotation, and the accessors only get or set the stored fields, with no checks.
 */
package com.garneto.app1.information.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.information.ui.home.bean.MatchData;

import java.util.List;

public class SpecialBlocks {

    @SerializedName("specialBlockVo")
    private List<SpecialBlockVoBean> specialBlockVo;
    /**
     * This container-level specialType is stored separately from each item's specialType, and
     * nothing here keeps the two in step.
     */
    @SerializedName("specialType")
    private int specialType;

    public List<SpecialBlockVoBean> getSpecialBlockVo() {
        return specialBlockVo;
    }

    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialBlockVo(List<SpecialBlockVoBean> specialBlockVo) {
        this.specialBlockVo = specialBlockVo;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    /**
     * The class is static nested, so Gson can create it without an enclosing SpecialBlocks
     * instance.
     */
    public static class SpecialBlockVoBean {

        @SerializedName("id")
        private String id;
        @SerializedName("matchId")
        private String matchId;
        @SerializedName("sportId")
        private String sportId;
        @SerializedName("title")
        private String title;
        @SerializedName("imgUrl")
        private String imgUrl;
        /**
         * createdDate is held as the raw JSON string; no parsing or format check happens in this
         * class.
         */
        @SerializedName("createdDate")
        private String createdDate;
        @SerializedName("specialType")
        private int specialType;
        /**
         * The primitive ints here default to 0 when their keys are missing, so an absent jumpType
         * or specialType looks the same as 0.
         */
        @SerializedName("jumpType")
        private int jumpType;
        @SerializedName("jumpId")
        private String jumpId;
        @SerializedName("jumpUrl")
        private String jumpUrl;
        /**
         * May be null when the key is absent, and the getter returns this list itself, not a copy.
         */
        @SerializedName("matchData")
        private List<MatchData> matchData;

        public String getId() {
            return id;
        }

        /**
         * matchId and sportId are plain strings; no code here links them to the matchData list.
         */
        public String getMatchId() {
            return matchId;
        }

        public String getSportId() {
            return sportId;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public int getSpecialType() {
            return specialType;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpId() {
            return jumpId;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public List<MatchData> getMatchData() {
            return matchData;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setSportId(String sportId) {
            this.sportId = sportId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setSpecialType(int specialType) {
            this.specialType = specialType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpId(String jumpId) {
            this.jumpId = jumpId;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setMatchData(List<MatchData> matchData) {
            this.matchData = matchData;
        }

    }
}
