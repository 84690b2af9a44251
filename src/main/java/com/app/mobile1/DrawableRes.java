package com.app.mobile1;

/**
 * Drawable resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class DrawableRes {
    public static final int cja = R.drawable.cja;
    public static final int cjx = R.drawable.cjx;
    public static final int dc = R.drawable.dc;
    public static final int hl = R.drawable.hl;
    public static final int hu = R.drawable.hu;
    public static final int j21 = R.drawable.j21;
    public static final int j22 = R.drawable.j22;
    public static final int j26 = R.drawable.j26;
    public static final int j27 = R.drawable.j27;
    public static final int j28 = R.drawable.j28;
    public static final int j2a = R.drawable.j2a;
    public static final int j2e = R.drawable.j2e;
    public static final int j2f = R.drawable.j2f;
    public static final int j2g = R.drawable.j2g;
    public static final int j2h = R.drawable.j2h;
    public static final int j2n = R.drawable.j2n;
    public static final int j2q = R.drawable.j2q;
    public static final int j2r = R.drawable.j2r;
    public static final int j2u = R.drawable.j2u;
    public static final int j2x = R.drawable.j2x;
    public static final int j2y = R.drawable.j2y;
    public static final int j2z = R.drawable.j2z;
    public static final int j8a = R.drawable.j8a;
    public static final int jl3 = R.drawable.jl3;
    public static final int jl6 = R.drawable.jl6;
    public static final int jl9 = R.drawable.jl9;
    public static final int jla = R.drawable.jla;
    public static final int jld = R.drawable.jld;
    public static final int jlf = R.drawable.jlf;
    public static final int jlg = R.drawable.jlg;
    public static final int jlk = R.drawable.jlk;
    public static final int jlm = R.drawable.jlm;
    public static final int jln = R.drawable.jln;
    public static final int jlo = R.drawable.jlo;
    public static final int jlp = R.drawable.jlp;
    public static final int jlx = R.drawable.jlx;
    public static final int jsj = R.drawable.jsj;
    public static final int jso = R.drawable.jso;
    public static final int jyk = R.drawable.jyk;
    public static final int sendCodeDisabledBg = R.drawable.send_code_disabled_bg;
    public static final int sendCodeEnabledBg = R.drawable.send_code_enabled_bg;

    private DrawableRes() {
    }
}
