/*
 * Holds a user id, an activeType code and a list of tokens, with each TokenDTO pairing an int
 * imType with a token string. The class only stores and prints these values. Picking a token by
 * imType is left to callers, and tokenList is null until set.
 */
package com.fennevo.mobile.common.data.bean;

import java.util.List;

public class NimToken {

    private int activeType;
    private String userId;
    private List<TokenDTO> tokenList;

    public int getActiveType() {
        return activeType;
    }

    public List<TokenDTO> getTokenList() {
        return tokenList;
    }

    public String getUserId() {
        return userId;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setTokenList(List<TokenDTO> tokenList) {
        this.tokenList = tokenList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints tokenList through List.toString, which calls TokenDTO.toString on each element, so a
     * two-entry list shows as two TokenDTO{...} blocks inside square brackets.
     */
    @Override
    public String toString() {
        return "NimToken{" +
                "activeType=" + activeType +
                ", userId='" + userId + '\'' +
                ", tokenList=" + tokenList +
                '}';
    }

    /**
     * Static, so it can be created without a NimToken instance. imType stays 0 when never set.
     */
    public static class TokenDTO {

        private int imType;
        private String token;

        public int getImType() {
            return imType;
        }

        public String getToken() {
            return token;
        }

        public void setImType(int imType) {
            this.imType = imType;
        }

        public void setToken(String token) {
            this.token = token;
        }

        @Override
        public String toString() {
            return "TokenDTO{" +
                    "imType=" + imType +
                    ", token='" + token + '\'' +
                    '}';
        }
    }
}
