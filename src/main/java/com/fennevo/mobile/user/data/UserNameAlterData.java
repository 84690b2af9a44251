package com.fennevo.mobile.user.data;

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
