/*
 * Room detail for one live anchor. It holds an AnchorDetailBean profile, the room, chat, match and
 * league ids, the play, share and h5 addresses, and a list of RecommendAnchorBean entries. Nearly
 * every value is a String, including counts and flags such as hotCount, hasHighVideo and isHide,
 * so callers compare or parse text. isGreenLive is the one int flag and test the one boolean.
 * There are no setters, so the data arrives whole and this class only reads it. canPlay is the
 * only derived value and reads playAddr through its getter.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import android.text.TextUtils;
import java.util.List;

public class LiveDetailEntityV4 {
    private AnchorDetailBean anchorDetail;
    private String anchorHot;
    private String anchorId;
    private String animUrl;
    private String chatId;
    private String h5addr;
    /**
     * A flag held as text, so compare it as a string rather than a boolean, and expect null when
     * it was never assigned.
     */
    private String hasHighVideo;
    private String hotCount;
    private int isGreenLive;
    private String isHide;
    private String leagueId;
    private String liveTitle;
    private String matchId;
    /**
     * The getter returns this list object itself, so a caller that changes it changes this entity.
     * It may be null.
     */
    private List<RecommendAnchorBean> noPlayRecommendList;
    private String playAddr;
    private String roomDesc;
    private String roomId;
    private String roomRecordId;
    private String shareUrl;
    private String showImType;
    private String stb;
    private String systemDesc;
    private String vid;
    private boolean test;

    public AnchorDetailBean getAnchorDetail() {
        return anchorDetail;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getChatId() {
        return chatId;
    }

    public String getH5addr() {
        return h5addr;
    }

    public String getHasHighVideo() {
        return hasHighVideo;
    }

    public String getHotCount() {
        return hotCount;
    }

    /**
     * Unlike the string flags, this int reads 0 when it was never assigned.
     */
    public int getIsGreenLive() {
        return isGreenLive;
    }

    public String getIsHide() {
        return isHide;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getMatchId() {
        return matchId;
    }

    public List<RecommendAnchorBean> getNoPlayRecommendList() {
        return noPlayRecommendList;
    }

    public String getPlayAddr() {
        return playAddr;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomRecordId() {
        return roomRecordId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShowImType() {
        return showImType;
    }

    public String getStb() {
        return stb;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    public String getVid() {
        return vid;
    }

    public boolean isTest() {
        return test;
    }

    /**
     * A room plays when it has a stream address.
     */
    public boolean canPlay() {
        // TextUtils.isEmpty is true only for null or a length of zero. So null or "" gives false,
        // while a blank " " still gives true.
        return !TextUtils.isEmpty(getPlayAddr());
    }

    /**
     * Anchor profile embedded in the room detail. Its roomId and userId are stored separately from
     * the outer fields, and nothing here keeps them equal.
     */
    public static class AnchorDetailBean {
        private String fans;
        private String fansType;
        private String headImageUrl;
        private String isRobot;
        private String levelImg;
        private String nickname;
        private String profile;
        private String roomId;
        private String userId;

        public String getFans() {
            return fans;
        }

        public String getFansType() {
            return fansType;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getIsRobot() {
            return isRobot;
        }

        public String getLevelImg() {
            return levelImg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProfile() {
            return profile;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getUserId() {
            return userId;
        }
    }

    /**
     * One recommended anchor, with its ids, heat value, nickname, image references and video type
     * all kept as read-only strings.
     */
    public static class RecommendAnchorBean {
        private String anchorHot;
        private String anchorId;
        private String leagueId;
        private String liveHeadImage;
        private String liveImage;
        private String nickname;
        private String screenShotUrl;
        private String videoType;

        public String getAnchorHot() {
            return anchorHot;
        }

        public String getAnchorId() {
            return anchorId;
        }

        public String getLeagueId() {
            return leagueId;
        }

        public String getLiveHeadImage() {
            return liveHeadImage;
        }

        public String getLiveImage() {
            return liveImage;
        }

        public String getNickname() {
            return nickname;
        }

        public String getScreenShotUrl() {
            return screenShotUrl;
        }

        public String getVideoType() {
            return videoType;
        }
    }
}
