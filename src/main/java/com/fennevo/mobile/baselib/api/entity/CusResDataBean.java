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

    public void setNumberLeadList(List<CusDataBean> numberLeadList) {
        this.numberLeadList = numberLeadList;
    }

    public List<CusDataBean> getA() {
        return A;
    }

    public void setA(List<CusDataBean> A) {
        this.A = A;
    }

    public List<CusDataBean> getB() {
        return B;
    }

    public void setB(List<CusDataBean> B) {
        this.B = B;
    }

    public List<CusDataBean> getC() {
        return C;
    }

    public void setC(List<CusDataBean> C) {
        this.C = C;
    }

    public List<CusDataBean> getD() {
        return D;
    }

    public void setD(List<CusDataBean> D) {
        this.D = D;
    }

    public List<CusDataBean> getE() {
        return E;
    }

    public void setE(List<CusDataBean> E) {
        this.E = E;
    }

    public List<CusDataBean> getF() {
        return F;
    }

    public void setF(List<CusDataBean> F) {
        this.F = F;
    }

    public List<CusDataBean> getG() {
        return G;
    }

    public void setG(List<CusDataBean> G) {
        this.G = G;
    }

    public List<CusDataBean> getH() {
        return H;
    }

    public void setH(List<CusDataBean> H) {
        this.H = H;
    }

    public List<CusDataBean> getI() {
        return I;
    }

    public void setI(List<CusDataBean> I) {
        this.I = I;
    }

    public List<CusDataBean> getJ() {
        return J;
    }

    public void setJ(List<CusDataBean> J) {
        this.J = J;
    }

    public List<CusDataBean> getK() {
        return K;
    }

    public void setK(List<CusDataBean> K) {
        this.K = K;
    }

    public List<CusDataBean> getL() {
        return L;
    }

    public void setL(List<CusDataBean> L) {
        this.L = L;
    }

    public List<CusDataBean> getM() {
        return M;
    }

    public void setM(List<CusDataBean> M) {
        this.M = M;
    }

    public List<CusDataBean> getN() {
        return N;
    }

    public void setN(List<CusDataBean> N) {
        this.N = N;
    }

    public List<CusDataBean> getO() {
        return O;
    }

    public void setO(List<CusDataBean> O) {
        this.O = O;
    }

    public List<CusDataBean> getP() {
        return P;
    }

    public void setP(List<CusDataBean> P) {
        this.P = P;
    }

    public List<CusDataBean> getQ() {
        return Q;
    }

    public void setQ(List<CusDataBean> Q) {
        this.Q = Q;
    }

    public List<CusDataBean> getR() {
        return R;
    }

    public void setR(List<CusDataBean> R) {
        this.R = R;
    }

    public List<CusDataBean> getS() {
        return S;
    }

    public void setS(List<CusDataBean> S) {
        this.S = S;
    }

    public List<CusDataBean> getT() {
        return T;
    }

    public void setT(List<CusDataBean> T) {
        this.T = T;
    }

    public List<CusDataBean> getU() {
        return U;
    }

    public void setU(List<CusDataBean> U) {
        this.U = U;
    }

    public List<CusDataBean> getV() {
        return V;
    }

    public void setV(List<CusDataBean> V) {
        this.V = V;
    }

    public List<CusDataBean> getW() {
        return W;
    }

    public void setW(List<CusDataBean> W) {
        this.W = W;
    }

    public List<CusDataBean> getX() {
        return X;
    }

    public void setX(List<CusDataBean> X) {
        this.X = X;
    }

    public List<CusDataBean> getY() {
        return Y;
    }

    public void setY(List<CusDataBean> Y) {
        this.Y = Y;
    }

    public List<CusDataBean> getZ() {
        return Z;
    }

    public void setZ(List<CusDataBean> Z) {
        this.Z = Z;
    }
}
