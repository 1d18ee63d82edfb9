package com.garneto.app1.baselib.data.live.data.entity;

import java.util.List;

public class LiveDetailEntityV4 {
    private AnchorDetailBean anchorDetail;
    private Object anchorHot;
    private String anchorId;
    private String animUrl;
    private Object chatId;
    private String h5addr;
    private Object hasHighVideo;
    private String hotCount;
    private int isGreenLive;
    private Object isHide;
    private Object leagueId;
    private String liveTitle;
    private String matchId;
    private List<RecommendAnchorBean> noPlayRecommendList;
    private String playAddr;
    private Object roomDesc;
    private Object roomId;
    private Object roomRecordId;
    private String shareUrl;
    private Object showImType;
    private Object stb;
    private String systemDesc;
    private String vid;
    private boolean test;

    public AnchorDetailBean getAnchorDetail() {
        return anchorDetail;
    }

    public Object getAnchorHot() {
        return anchorHot;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public Object getChatId() {
        return chatId;
    }

    public String getH5addr() {
        return h5addr;
    }

    public Object getHasHighVideo() {
        return hasHighVideo;
    }

    public String getHotCount() {
        return hotCount;
    }

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public Object getIsHide() {
        return isHide;
    }

    public Object getLeagueId() {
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

    public Object getRoomDesc() {
        return roomDesc;
    }

    public Object getRoomId() {
        return roomId;
    }

    public Object getRoomRecordId() {
        return roomRecordId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public Object getShowImType() {
        return showImType;
    }

    public Object getStb() {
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

    public static class AnchorDetailBean {
        private String fans;
        private String fansType;
        private String headImageUrl;
        private Object isRobot;
        private String levelImg;
        private String nickname;
        private String profile;
        private Object roomId;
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

        public Object getIsRobot() {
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

        public Object getRoomId() {
            return roomId;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class RecommendAnchorBean {
        private String anchorHot;
        private String anchorId;
        private Object leagueId;
        private String liveHeadImage;
        private String liveImage;
        private String nickname;
        private String screenShotUrl;
        private Object videoType;

        public String getAnchorHot() {
            return anchorHot;
        }

        public String getAnchorId() {
            return anchorId;
        }

        public Object getLeagueId() {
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

        public Object getVideoType() {
            return videoType;
        }
    }
}
