/*
 * Holds integer resource identifiers as public static final fields in a class that cannot be
 * instantiated. Most values are literals that rise by one from field to field. Seven fields are
 * blank finals assigned in the static block, and the last group copies values from R.mipmap.
 * Literal fields are compile-time constants that other classes compile in directly; the blank
 * finals are only read once the class is initialized, and so cannot serve as switch case labels.
 */
package com.app.mobile1;

/**
 * ResId
 *
 */
public final class ResourceIds {
    /**
     * The private constructor means the class only ever serves as a holder of static values.
     */
    private ResourceIds() {
    }

    /**
     * Together with ic_launcher, the literal values cover every integer from RES_A's value to
     * RES_Z's exactly once, so a neighbour's value plus or minus one finds a field's value.
     */
    public static final int RES_A = 2131689472;
    public static final int RES_B = 2131689473;
    public static final int RES_C = 2131689474;
    public static final int RES_C0 = 2131689475;
    public static final int RES_C1 = 2131689476;
    public static final int RES_C2 = 2131689477;
    public static final int RES_C3 = 2131689478;
    public static final int RES_C4 = 2131689479;
    public static final int RES_C5 = 2131689480;
    public static final int RES_C6 = 2131689481;
    public static final int RES_C7 = 2131689482;
    public static final int RES_C8 = 2131689483;
    public static final int RES_C9 = 2131689484;
    public static final int RES_CA = 2131689485;
    public static final int RES_CB = 2131689486;
    public static final int RES_CC = 2131689487;
    public static final int RES_CD = 2131689488;
    public static final int RES_CE = 2131689489;
    public static final int RES_CF = 2131689490;
    public static final int RES_CG = 2131689491;
    public static final int RES_CH = 2131689492;
    public static final int RES_CI = 2131689493;
    public static final int RES_CJ = 2131689494;
    public static final int RES_CK = 2131689495;
    public static final int RES_CL = 2131689496;
    public static final int RES_CM = 2131689497;
    public static final int RES_CN = 2131689498;
    public static final int RES_CO = 2131689499;
    public static final int RES_CP = 2131689500;
    public static final int RES_CQ = 2131689501;
    public static final int RES_CR = 2131689502;
    public static final int RES_CS = 2131689503;
    public static final int RES_CT = 2131689504;
    public static final int RES_CU = 2131689505;
    public static final int RES_CV = 2131689506;
    public static final int RES_CW = 2131689507;
    public static final int RES_CX = 2131689508;
    public static final int RES_CY = 2131689509;
    public static final int RES_CZ = 2131689510;
    /**
     * Some suffixes are skipped, for example RES_DA and RES_DO, yet the values stay consecutive,
     * so a gap in the names is no gap in the values.
     */
    public static final int RES_D = 2131689511;
    public static final int RES_D0 = 2131689512;
    public static final int RES_D1 = 2131689513;
    public static final int RES_D2 = 2131689514;
    public static final int RES_D3 = 2131689515;
    public static final int RES_D4 = 2131689516;
    /**
     * Its value, set in the static block, fits the slot between RES_D4 and RES_D6. Unlike its
     * neighbours it is not a compile-time constant, so it is not inlined elsewhere and cannot
     * label a switch case.
     */
    public static final int RES_D5;
    public static final int RES_D6 = 2131689518;
    public static final int RES_D7 = 2131689519;
    public static final int RES_D8 = 2131689520;
    public static final int RES_D9 = 2131689521;
    public static final int RES_DB = 2131689522;
    public static final int RES_DC = 2131689523;
    public static final int RES_DD = 2131689524;
    public static final int RES_DE = 2131689525;
    public static final int RES_DF = 2131689526;
    public static final int RES_DG = 2131689527;
    public static final int RES_DH = 2131689528;
    public static final int RES_DI = 2131689529;
    /**
     * Same blank-final pattern as RES_D5, filling the slot between RES_DI and RES_DK.
     */
    public static final int RES_DJ;
    public static final int RES_DK = 2131689531;
    public static final int RES_DL = 2131689532;
    /**
     * Same blank-final pattern, between RES_DL and RES_DN; RES_DP just below is likewise set in
     * the static block.
     */
    public static final int RES_DM;
    public static final int RES_DN = 2131689534;
    public static final int RES_DP;
    public static final int RES_DR = 2131689536;
    public static final int RES_DS = 2131689537;
    public static final int RES_DT = 2131689538;
    public static final int RES_DU = 2131689539;
    public static final int RES_DV = 2131689540;
    public static final int RES_DW = 2131689541;
    public static final int RES_DX = 2131689542;
    public static final int RES_DY = 2131689543;
    public static final int RES_DZ = 2131689544;
    public static final int RES_E = 2131689545;
    public static final int RES_F = 2131689546;
    public static final int RES_G = 2131689547;
    public static final int RES_H = 2131689548;
    public static final int RES_I = 2131689549;
    /**
     * RES_J is two above RES_I, the only step of more than one in the literal run; ic_launcher
     * holds the value in between.
     */
    public static final int RES_J = 2131689551;
    public static final int RES_J0 = 2131689552;
    public static final int RES_J1 = 2131689553;
    public static final int RES_J2 = 2131689554;
    public static final int RES_J3 = 2131689555;
    public static final int RES_J4 = 2131689556;
    public static final int RES_J5 = 2131689557;
    public static final int RES_J6 = 2131689558;
    public static final int RES_J7 = 2131689559;
    public static final int RES_J8 = 2131689560;
    public static final int RES_J9 = 2131689561;
    public static final int RES_JA = 2131689562;
    public static final int RES_JB = 2131689563;
    public static final int RES_JC = 2131689564;
    public static final int RES_JD = 2131689565;
    public static final int RES_JE = 2131689566;
    public static final int RES_JF = 2131689567;
    public static final int RES_JG = 2131689568;
    public static final int RES_JH = 2131689569;
    public static final int RES_JI = 2131689570;
    public static final int RES_JK = 2131689571;
    public static final int RES_JL = 2131689572;
    public static final int RES_JM = 2131689573;
    public static final int RES_JN = 2131689574;
    public static final int RES_JO = 2131689575;
    public static final int RES_JP = 2131689576;
    public static final int RES_JR = 2131689577;
    public static final int RES_JS = 2131689578;
    public static final int RES_JT = 2131689579;
    public static final int RES_JU = 2131689580;
    public static final int RES_JV = 2131689581;
    public static final int RES_JX = 2131689582;
    public static final int RES_JY = 2131689583;
    public static final int RES_JZ = 2131689584;
    public static final int RES_K = 2131689585;
    public static final int RES_L = 2131689586;
    public static final int RES_M = 2131689587;
    public static final int RES_N = 2131689588;
    public static final int RES_O = 2131689589;
    /**
     * The O group's suffixes jump irregularly, yet each value is still one above the last.
     */
    public static final int RES_O2 = 2131689590;
    public static final int RES_O3 = 2131689591;
    public static final int RES_O5 = 2131689592;
    public static final int RES_O6 = 2131689593;
    public static final int RES_O9 = 2131689594;
    public static final int RES_OA = 2131689595;
    public static final int RES_OB = 2131689596;
    public static final int RES_OC = 2131689597;
    public static final int RES_OD = 2131689598;
    public static final int RES_OF = 2131689599;
    public static final int RES_OG = 2131689600;
    public static final int RES_OJ = 2131689601;
    public static final int RES_OK = 2131689602;
    public static final int RES_OM = 2131689603;
    public static final int RES_ON = 2131689604;
    public static final int RES_OO = 2131689605;
    public static final int RES_OP = 2131689606;
    public static final int RES_OT = 2131689607;
    /**
     * Blank final set in the static block, filling the slot between RES_OT and RES_OW.
     */
    public static final int RES_OV;
    public static final int RES_OW = 2131689609;
    public static final int RES_OX = 2131689610;
    public static final int RES_OY = 2131689611;
    public static final int RES_P = 2131689612;
    public static final int RES_P0 = 2131689613;
    public static final int RES_P1 = 2131689614;
    public static final int RES_P2 = 2131689615;
    public static final int RES_P3 = 2131689616;
    public static final int RES_P4 = 2131689617;
    public static final int RES_P5 = 2131689618;
    public static final int RES_P6 = 2131689619;
    public static final int RES_P7 = 2131689620;
    public static final int RES_P8 = 2131689621;
    public static final int RES_P9 = 2131689622;
    public static final int RES_PA = 2131689623;
    public static final int RES_PB = 2131689624;
    public static final int RES_PC = 2131689625;
    public static final int RES_PD = 2131689626;
    public static final int RES_PE = 2131689627;
    public static final int RES_PF = 2131689628;
    public static final int RES_PG = 2131689629;
    public static final int RES_PH = 2131689630;
    public static final int RES_PI = 2131689631;
    public static final int RES_PJ = 2131689632;
    public static final int RES_PK = 2131689633;
    public static final int RES_PL = 2131689634;
    public static final int RES_PM = 2131689635;
    public static final int RES_PN = 2131689636;
    public static final int RES_PO = 2131689637;
    public static final int RES_PP = 2131689638;
    public static final int RES_PQ = 2131689639;
    public static final int RES_PR = 2131689640;
    public static final int RES_PS = 2131689641;
    public static final int RES_PT = 2131689642;
    public static final int RES_PU = 2131689643;
    public static final int RES_PV = 2131689644;
    public static final int RES_PW = 2131689645;
    /**
     * Blank final set in the static block, filling the slot between RES_PW and RES_PY.
     */
    public static final int RES_PX;
    public static final int RES_PY = 2131689647;
    public static final int RES_PZ = 2131689648;
    public static final int RES_Q = 2131689649;
    public static final int RES_R = 2131689650;
    public static final int RES_S = 2131689651;
    public static final int RES_T = 2131689652;
    public static final int RES_U = 2131689653;
    public static final int RES_V = 2131689654;
    public static final int RES_V0 = 2131689655;
    public static final int RES_V1 = 2131689656;
    public static final int RES_V2 = 2131689657;
    public static final int RES_V3 = 2131689658;
    public static final int RES_V4 = 2131689659;
    public static final int RES_V5 = 2131689660;
    public static final int RES_V6 = 2131689661;
    public static final int RES_V7 = 2131689662;
    public static final int RES_V8 = 2131689663;
    public static final int RES_V9 = 2131689664;
    public static final int RES_VA = 2131689665;
    public static final int RES_VB = 2131689666;
    public static final int RES_VC = 2131689667;
    public static final int RES_VD = 2131689668;
    public static final int RES_VE = 2131689669;
    public static final int RES_VF = 2131689670;
    public static final int RES_VG = 2131689671;
    public static final int RES_VH = 2131689672;
    public static final int RES_VI = 2131689673;
    public static final int RES_VJ = 2131689674;
    public static final int RES_VK = 2131689675;
    public static final int RES_VL = 2131689676;
    public static final int RES_VM = 2131689677;
    public static final int RES_VN = 2131689678;
    public static final int RES_VO = 2131689679;
    public static final int RES_VP = 2131689680;
    public static final int RES_VQ = 2131689681;
    public static final int RES_VR = 2131689682;
    public static final int RES_VS = 2131689683;
    public static final int RES_VT = 2131689684;
    public static final int RES_VU = 2131689685;
    public static final int RES_VV = 2131689686;
    /**
     * Blank final set in the static block, filling the slot between RES_VV and RES_VX.
     */
    public static final int RES_VW;
    public static final int RES_VX = 2131689688;
    public static final int RES_VY = 2131689689;
    public static final int RES_VZ = 2131689690;
    public static final int RES_W = 2131689691;
    public static final int RES_X = 2131689692;
    public static final int RES_Y = 2131689693;
    /**
     * Highest value among the literal fields.
     */
    public static final int RES_Z = 2131689694;
    /**
     * Declared out of alphabetical order, but its value is the one missing between RES_I and
     * RES_J.
     */
    public static final int ic_launcher = 2131689550;

    static {
        // Runs once during class initialization; code that reads these seven fields before it
        // finishes would see 0.
        RES_D5 = 2131689517;
        RES_DJ = 2131689530;
        RES_DM = 2131689533;
        RES_DP = 2131689535;
        RES_OV = 2131689608;
        RES_PX = 2131689646;
        RES_VW = 2131689687;
    }

    /**
     * These copy values from R.mipmap when this class is initialized, so they always match what R
     * holds under the same names.
     */
    public static final int bg_type_baseball = R.mipmap.bg_type_baseball;
    public static final int bg_type_basketball = R.mipmap.bg_type_basketball;
    public static final int bg_type_football = R.mipmap.bg_type_football;
    public static final int ic_baseball = R.mipmap.ic_baseball;
    public static final int ic_basketball = R.mipmap.ic_basketball;
    public static final int ic_basketball_pk = R.mipmap.ic_basketball_pk;
    public static final int ic_esports = R.mipmap.ic_esports;
    public static final int ic_football = R.mipmap.ic_football;
    public static final int ic_football_pk = R.mipmap.ic_football_pk;
    public static final int ic_notify_pause = R.mipmap.ic_notify_pause;
    public static final int ic_notify_play = R.mipmap.ic_notify_play;
    public static final int ic_tennis = R.mipmap.ic_tennis;
    public static final int px = R.mipmap.px;
    /**
     * These field names are camel case while the R names they copy use underscores, so search
     * resources by the name on the right.
     */
    public static final int voteAwayHighlight = R.mipmap.vote_away_highlight;
    public static final int voteAwayNormal = R.mipmap.vote_away_normal;
    public static final int voteHomeHighlight = R.mipmap.vote_home_highlight;
    public static final int voteHomeNormal = R.mipmap.vote_home_normal;
}
