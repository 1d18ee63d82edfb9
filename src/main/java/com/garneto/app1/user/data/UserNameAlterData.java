package com.garneto.app1.user.data;

/**
 * Whether the nick name was changed already, and the hint the server gives about changing it.
 */
public class UserNameAlterData {
    private boolean updatedNickname;
    private String updateNicknamePrompt;

    public boolean isUpdatedNickname() {
        return updatedNickname;
    }

    public String getUpdateNicknamePrompt() {
        return updateNicknamePrompt;
    }
}
