/*
 * Static table of int resource identifiers, and the private constructor keeps it from being
 * created. Most fields are literals that form one unbroken ascending run from 2131689472 up to
 * 2131689694, with each field one more than the field before it. The last fields are not literals;
 * they copy entries of the generated R.mipmap class by name. Because the literal fields are
 * compile-time constants, javac copies their values into any code that reads them, so a changed
 * value here only takes effect after the callers are recompiled.
 */
package com.app.mobile1;

public final class ResourceIds6 {
    /**
     * No instances; the fields are only read statically.
     */
    private ResourceIds6() {
    }
    /**
     * Base of the run: a field's value is a plus its place in the order of declaration, so c0 at
     * 2131689475 is a + 3.
     */
    public static final int a = 2131689472;
    public static final int b = 2131689473;
    public static final int c = 2131689474;
    /**
     * Digits come before letters in each group, matching the order of the names as strings: c9 at
     * 2131689484 is followed by ca at 2131689485.
     */
    public static final int c0 = 2131689475;
    public static final int c1 = 2131689476;
    public static final int c2 = 2131689477;
    public static final int c3 = 2131689478;
    public static final int c4 = 2131689479;
    public static final int c5 = 2131689480;
    public static final int c6 = 2131689481;
    public static final int c7 = 2131689482;
    public static final int c8 = 2131689483;
    public static final int c9 = 2131689484;
    public static final int ca = 2131689485;
    public static final int cb = 2131689486;
    public static final int cc = 2131689487;
    public static final int cd = 2131689488;
    public static final int ce = 2131689489;
    public static final int cf = 2131689490;
    public static final int cg = 2131689491;
    public static final int ch = 2131689492;
    public static final int ci = 2131689493;
    public static final int cj = 2131689494;
    public static final int ck = 2131689495;
    public static final int cl = 2131689496;
    public static final int cm = 2131689497;
    public static final int cn = 2131689498;
    public static final int co = 2131689499;
    public static final int cp = 2131689500;
    public static final int cq = 2131689501;
    public static final int cr = 2131689502;
    public static final int cs = 2131689503;
    public static final int ct = 2131689504;
    public static final int cu = 2131689505;
    public static final int cv = 2131689506;
    public static final int cw = 2131689507;
    public static final int cx = 2131689508;
    public static final int cy = 2131689509;
    /**
     * cz at 2131689510 ends the c group: a, b, c, c0 to c9 and ca to cz give 39 fields from
     * 2131689472.
     */
    public static final int cz = 2131689510;

    /**
     * Numbers are given by place, not by name: the d group leaves out names such as da, do and dq,
     * yet its 34 fields still run from 2131689511 to 2131689544 with no gap.
     */
    public static final int d = 2131689511;
    public static final int d0 = 2131689512;
    public static final int d1 = 2131689513;
    public static final int d2 = 2131689514;
    public static final int d3 = 2131689515;
    public static final int d4 = 2131689516;
    public static final int d5 = 2131689517;
    public static final int d6 = 2131689518;
    public static final int d7 = 2131689519;
    public static final int d8 = 2131689520;
    public static final int d9 = 2131689521;
    public static final int db = 2131689522;
    public static final int dc = 2131689523;
    public static final int dd = 2131689524;
    public static final int de = 2131689525;
    public static final int df = 2131689526;
    public static final int dg = 2131689527;
    public static final int dh = 2131689528;
    public static final int di = 2131689529;
    public static final int dj = 2131689530;
    public static final int dk = 2131689531;
    public static final int dl = 2131689532;
    public static final int dm = 2131689533;
    public static final int dn = 2131689534;
    public static final int dp = 2131689535;
    public static final int dr = 2131689536;
    public static final int ds = 2131689537;
    public static final int dt = 2131689538;
    public static final int du = 2131689539;
    public static final int dv = 2131689540;
    public static final int dw = 2131689541;
    public static final int dx = 2131689542;
    public static final int dy = 2131689543;
    public static final int dz = 2131689544;

    /**
     * e to i continue the run one by one, from 2131689545 to 2131689549.
     */
    public static final int e = 2131689545;
    public static final int f = 2131689546;
    public static final int g = 2131689547;
    public static final int h = 2131689548;
    public static final int i = 2131689549;
    /**
     * ic_launcher, at 2131689550, falls between i and j, just where its name sorts, so the rule
     * that values follow sorted name order still holds.
     */
    public static final int ic_launcher = 2131689550;
    /**
     * The j group also leaves out some names (jj, jq, jw) and fills 34 values, from 2131689551 to
     * 2131689584.
     */
    public static final int j = 2131689551;
    public static final int j0 = 2131689552;
    public static final int j1 = 2131689553;
    public static final int j2 = 2131689554;
    public static final int j3 = 2131689555;
    public static final int j4 = 2131689556;
    public static final int j5 = 2131689557;
    public static final int j6 = 2131689558;
    public static final int j7 = 2131689559;
    public static final int j8 = 2131689560;
    public static final int j9 = 2131689561;
    public static final int ja = 2131689562;
    public static final int jb = 2131689563;
    public static final int jc = 2131689564;
    public static final int jd = 2131689565;
    public static final int je = 2131689566;
    public static final int jf = 2131689567;
    public static final int jg = 2131689568;
    public static final int jh = 2131689569;
    public static final int ji = 2131689570;
    public static final int jk = 2131689571;
    public static final int jl = 2131689572;
    public static final int jm = 2131689573;
    public static final int jn = 2131689574;
    public static final int jo = 2131689575;
    public static final int jp = 2131689576;
    public static final int jr = 2131689577;
    public static final int js = 2131689578;
    public static final int jt = 2131689579;
    public static final int ju = 2131689580;
    public static final int jv = 2131689581;
    public static final int jx = 2131689582;
    public static final int jy = 2131689583;
    public static final int jz = 2131689584;

    /**
     * k and l each stand alone, at 2131689585 and 2131689586.
     */
    public static final int k = 2131689585;

    public static final int l = 2131689586;

    public static final int m = 2131689587;
    public static final int n = 2131689588;
    /**
     * The o group is sparse: o and 22 further names span 2131689589 to 2131689611, and the missing
     * digits and letters leave no holes in the numbers.
     */
    public static final int o = 2131689589;
    public static final int o2 = 2131689590;
    public static final int o3 = 2131689591;
    public static final int o5 = 2131689592;
    public static final int o6 = 2131689593;
    public static final int o9 = 2131689594;
    public static final int oa = 2131689595;
    public static final int ob = 2131689596;
    public static final int oc = 2131689597;
    public static final int od = 2131689598;
    public static final int of = 2131689599;
    public static final int og = 2131689600;
    public static final int oj = 2131689601;
    public static final int ok = 2131689602;
    public static final int om = 2131689603;
    public static final int on = 2131689604;
    public static final int oo = 2131689605;
    public static final int op = 2131689606;
    public static final int ot = 2131689607;
    public static final int ov = 2131689608;
    public static final int ow = 2131689609;
    public static final int ox = 2131689610;
    public static final int oy = 2131689611;

    /**
     * The p group is the only complete one among these: p, p0 to p9 and pa to pz make 37 fields,
     * from 2131689612 to 2131689648.
     */
    public static final int p = 2131689612;
    public static final int p0 = 2131689613;
    public static final int p1 = 2131689614;
    public static final int p2 = 2131689615;
    public static final int p3 = 2131689616;
    public static final int p4 = 2131689617;
    public static final int p5 = 2131689618;
    public static final int p6 = 2131689619;
    public static final int p7 = 2131689620;
    public static final int p8 = 2131689621;
    public static final int p9 = 2131689622;
    public static final int pa = 2131689623;
    public static final int pb = 2131689624;
    public static final int pc = 2131689625;
    public static final int pd = 2131689626;
    public static final int pe = 2131689627;
    public static final int pf = 2131689628;
    public static final int pg = 2131689629;
    public static final int ph = 2131689630;
    public static final int pi = 2131689631;
    public static final int pj = 2131689632;
    public static final int pk = 2131689633;
    public static final int pl = 2131689634;
    public static final int pm = 2131689635;
    public static final int pn = 2131689636;
    public static final int po = 2131689637;
    public static final int pp = 2131689638;
    public static final int pq = 2131689639;
    public static final int pr = 2131689640;
    public static final int ps = 2131689641;
    public static final int pt = 2131689642;
    public static final int pu = 2131689643;
    public static final int pv = 2131689644;
    public static final int pw = 2131689645;
    public static final int px = 2131689646;
    public static final int py = 2131689647;
    public static final int pz = 2131689648;

    public static final int q = 2131689649;
    public static final int r = 2131689650;
    public static final int s = 2131689651;
    public static final int t = 2131689652;
    public static final int u = 2131689653;
    /**
     * v, then v0 to v9 and va to vz, fill 2131689654 to 2131689690.
     */
    public static final int v = 2131689654;
    public static final int v0 = 2131689655;
    public static final int v1 = 2131689656;
    public static final int v2 = 2131689657;
    public static final int v3 = 2131689658;
    public static final int v4 = 2131689659;
    public static final int v5 = 2131689660;
    public static final int v6 = 2131689661;
    public static final int v7 = 2131689662;
    public static final int v8 = 2131689663;
    public static final int v9 = 2131689664;
    public static final int va = 2131689665;
    public static final int vb = 2131689666;
    public static final int vc = 2131689667;
    public static final int vd = 2131689668;
    public static final int ve = 2131689669;
    public static final int vf = 2131689670;
    public static final int vg = 2131689671;
    public static final int vh = 2131689672;
    public static final int vi = 2131689673;
    public static final int vj = 2131689674;
    public static final int vk = 2131689675;
    public static final int vl = 2131689676;
    public static final int vm = 2131689677;
    public static final int vn = 2131689678;
    public static final int vo = 2131689679;
    public static final int vp = 2131689680;
    public static final int vq = 2131689681;
    public static final int vr = 2131689682;
    public static final int vs = 2131689683;
    public static final int vt = 2131689684;
    public static final int vu = 2131689685;
    public static final int vv = 2131689686;
    public static final int vw = 2131689687;
    public static final int vx = 2131689688;
    public static final int vy = 2131689689;
    public static final int vz = 2131689690;

    public static final int w = 2131689691;
    public static final int x = 2131689692;

    public static final int y = 2131689693;

    /**
     * z ends the literal run at 2131689694, which is 222 past a, for 223 literal fields in all. A
     * new field in the middle would mean renumbering every field after it to keep the run
     * unbroken.
     */
    public static final int z = 2131689694;

    /**
     * From here on, values are taken from the generated R class rather than written out, so they
     * follow whatever the resource build assigns, unlike the fixed literals above.
     */
    public static final int ICON_CLEAR = R.mipmap.icon_clear;
    public static final int ICON_EYE_CLOSED = R.mipmap.icon_eye_closed;
    public static final int ICON_EYE_OPEN = R.mipmap.icon_eye_open;
    /**
     * The Java names need not match the resource names: coverPlaceholder reads the snake_case
     * entry cover_placeholder.
     */
    public static final int coverPlaceholder = R.mipmap.cover_placeholder;
    public static final int defaultImagePlaceholder = R.mipmap.default_image_placeholder;
    public static final int ic_back = R.mipmap.ic_back;
    public static final int ic_back_error = R.mipmap.ic_back_error;
    public static final int ic_done = R.mipmap.ic_done;
    public static final int ic_loading = R.mipmap.ic_loading;
    public static final int ic_logo_placeholder = R.mipmap.ic_logo_placeholder;
    public static final int ic_nav_back = R.mipmap.ic_nav_back;
}
