/*
 * Maps numeric player position codes to two alternative text labels, with INVALID as the fallback.
 */
package com.app.mobile1;

public enum PlayerPosition {
    INVALID(0,"未知","未知"),
    UP_SINGLE(1,"一号位","上单"),
    JUNGLE(2,"二号位","打野"),
    MID_SINGLE(3,"三号位","中单"),
    ADC(4,"四号位","ADC"),
    SUPPORT(5,"五号位","辅助"),
    COACH(6,"教练","未知"),
    ;
    public int code;
    public String dotaDesc;
    public String lolDesc;
    PlayerPosition(int code, String dotaDesc, String lolDesc) {
        this.code = code;
        this.dotaDesc = dotaDesc;
        this.lolDesc = lolDesc;
    }

    public static String typeOfValue(int code, boolean isLOL) {
        String type = INVALID.dotaDesc;
        // Indexes values() by code, so each constant's code must match its declaration order; a
        // code past the last constant returns INVALID's dotaDesc whatever isLOL is.
        if (code < PlayerPosition.values().length) {
            if (isLOL){
                type = PlayerPosition.values()[code].lolDesc;
            }else{
                type = PlayerPosition.values()[code].dotaDesc;
            }
        }
        return type;
    }
}
