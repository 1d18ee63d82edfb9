package com.garneto.app1.common.data.bean;

import java.util.List;

/**
 * The daily mission data: the check-in tasks and the user's check-in state.
 */
public class MissionBaseBean {

    private List<MissionBean> taskList;
    private UserCheckInVO userCheckInVO;

    public List<MissionBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<MissionBean> taskList) {
        this.taskList = taskList;
    }

    public UserCheckInVO getUserCheckInVO() {
        return userCheckInVO;
    }

    public void setUserCheckInVO(UserCheckInVO userCheckInVO) {
        this.userCheckInVO = userCheckInVO;
    }

    /**
     * The user's check-in state: the days checked in and whether the dialog should show ("1").
     */
    public static class UserCheckInVO {
        private String checkIn;
        private String isShow;

        public String getCheckIn() {
            return checkIn;
        }

        public void setCheckIn(String checkIn) {
            this.checkIn = checkIn;
        }

        public String getIsShow() {
            return isShow == null ? "" : isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }
    }
}
