package com.fennevo.mobile.kqd.data;

import java.util.List;

/**
 * Leagues of the match filter: the hot list, one list per initial letter and the full list. Any
 * list may be null when its key is missing.
 */
public class MatchEventFilterResponse {

    public List<MatchFilterDataLeagueBean> hotTournamentList;
    public List<MatchFilterDataLeagueBean> tournamentList;
    public List<MatchFilterDataLeagueBean> A;
    public List<MatchFilterDataLeagueBean> B;
    public List<MatchFilterDataLeagueBean> C;
    public List<MatchFilterDataLeagueBean> D;
    public List<MatchFilterDataLeagueBean> E;
    public List<MatchFilterDataLeagueBean> F;
    public List<MatchFilterDataLeagueBean> G;
    public List<MatchFilterDataLeagueBean> H;
    public List<MatchFilterDataLeagueBean> I;
    public List<MatchFilterDataLeagueBean> J;
    public List<MatchFilterDataLeagueBean> K;
    public List<MatchFilterDataLeagueBean> L;
    public List<MatchFilterDataLeagueBean> M;
    public List<MatchFilterDataLeagueBean> N;
    public List<MatchFilterDataLeagueBean> O;
    public List<MatchFilterDataLeagueBean> P;
    public List<MatchFilterDataLeagueBean> Q;
    public List<MatchFilterDataLeagueBean> R;
    public List<MatchFilterDataLeagueBean> S;
    public List<MatchFilterDataLeagueBean> T;
    public List<MatchFilterDataLeagueBean> U;
    public List<MatchFilterDataLeagueBean> V;
    public List<MatchFilterDataLeagueBean> W;
    public List<MatchFilterDataLeagueBean> X;
    public List<MatchFilterDataLeagueBean> Y;
    public List<MatchFilterDataLeagueBean> Z;

    public List<MatchFilterDataLeagueBean> getHotTournamentList() {
        return hotTournamentList;
    }

    public List<MatchFilterDataLeagueBean> getTournamentList() {
        return tournamentList;
    }

    public List<MatchFilterDataLeagueBean> getA() {
        return A;
    }

    public List<MatchFilterDataLeagueBean> getB() {
        return B;
    }

    public List<MatchFilterDataLeagueBean> getC() {
        return C;
    }

    public List<MatchFilterDataLeagueBean> getD() {
        return D;
    }

    public List<MatchFilterDataLeagueBean> getE() {
        return E;
    }

    public List<MatchFilterDataLeagueBean> getF() {
        return F;
    }

    public List<MatchFilterDataLeagueBean> getG() {
        return G;
    }

    public List<MatchFilterDataLeagueBean> getH() {
        return H;
    }

    public List<MatchFilterDataLeagueBean> getI() {
        return I;
    }

    public List<MatchFilterDataLeagueBean> getJ() {
        return J;
    }

    public List<MatchFilterDataLeagueBean> getK() {
        return K;
    }

    public List<MatchFilterDataLeagueBean> getL() {
        return L;
    }

    public List<MatchFilterDataLeagueBean> getM() {
        return M;
    }

    public List<MatchFilterDataLeagueBean> getN() {
        return N;
    }

    public List<MatchFilterDataLeagueBean> getO() {
        return O;
    }

    public List<MatchFilterDataLeagueBean> getP() {
        return P;
    }

    public List<MatchFilterDataLeagueBean> getQ() {
        return Q;
    }

    public List<MatchFilterDataLeagueBean> getR() {
        return R;
    }

    public List<MatchFilterDataLeagueBean> getS() {
        return S;
    }

    public List<MatchFilterDataLeagueBean> getT() {
        return T;
    }

    public List<MatchFilterDataLeagueBean> getU() {
        return U;
    }

    public List<MatchFilterDataLeagueBean> getV() {
        return V;
    }

    public List<MatchFilterDataLeagueBean> getW() {
        return W;
    }

    public List<MatchFilterDataLeagueBean> getX() {
        return X;
    }

    public List<MatchFilterDataLeagueBean> getY() {
        return Y;
    }

    public List<MatchFilterDataLeagueBean> getZ() {
        return Z;
    }
}
