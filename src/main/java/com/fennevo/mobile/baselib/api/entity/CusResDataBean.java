package com.fennevo.mobile.baselib.api.entity;

import java.util.List;

/**
 * 按首字母分组的指数公司，numberLeadList 为数字开头的公司。
 */
public class CusResDataBean {
    private List<CusDataBean> numberLeadList;
    private List<CusDataBean> A;
    private List<CusDataBean> B;
    private List<CusDataBean> C;
    private List<CusDataBean> D;
    private List<CusDataBean> E;
    private List<CusDataBean> F;
    private List<CusDataBean> G;
    private List<CusDataBean> H;
    private List<CusDataBean> I;
    private List<CusDataBean> J;
    private List<CusDataBean> K;
    private List<CusDataBean> L;
    private List<CusDataBean> M;
    private List<CusDataBean> N;
    private List<CusDataBean> O;
    private List<CusDataBean> P;
    private List<CusDataBean> Q;
    private List<CusDataBean> R;
    private List<CusDataBean> S;
    private List<CusDataBean> T;
    private List<CusDataBean> U;
    private List<CusDataBean> V;
    private List<CusDataBean> W;
    private List<CusDataBean> X;
    private List<CusDataBean> Y;
    private List<CusDataBean> Z;

    public List<CusDataBean> getNumberLeadList() {
        return numberLeadList;
    }

    public List<CusDataBean> getA() {
        return A;
    }

    public List<CusDataBean> getB() {
        return B;
    }

    public List<CusDataBean> getC() {
        return C;
    }

    public List<CusDataBean> getD() {
        return D;
    }

    public List<CusDataBean> getE() {
        return E;
    }

    public List<CusDataBean> getF() {
        return F;
    }

    public List<CusDataBean> getG() {
        return G;
    }

    public List<CusDataBean> getH() {
        return H;
    }

    public List<CusDataBean> getI() {
        return I;
    }

    public List<CusDataBean> getJ() {
        return J;
    }

    public List<CusDataBean> getK() {
        return K;
    }

    public List<CusDataBean> getL() {
        return L;
    }

    public List<CusDataBean> getM() {
        return M;
    }

    public List<CusDataBean> getN() {
        return N;
    }

    public List<CusDataBean> getO() {
        return O;
    }

    public List<CusDataBean> getP() {
        return P;
    }

    public List<CusDataBean> getQ() {
        return Q;
    }

    public List<CusDataBean> getR() {
        return R;
    }

    public List<CusDataBean> getS() {
        return S;
    }

    public List<CusDataBean> getT() {
        return T;
    }

    public List<CusDataBean> getU() {
        return U;
    }

    public List<CusDataBean> getV() {
        return V;
    }

    public List<CusDataBean> getW() {
        return W;
    }

    public List<CusDataBean> getX() {
        return X;
    }

    public List<CusDataBean> getY() {
        return Y;
    }

    public List<CusDataBean> getZ() {
        return Z;
    }

}
