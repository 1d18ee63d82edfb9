/*
 * Has no setters or constructor, so its fields can only be filled from outside by reflection, as a
 * JSON parser does, with one list per group named exactly as its key: the hot and ungrouped lists,
 * then the single capital letters A to Z. MatchCountryResponse wraps the same shape under
 * countryLetter for the country filter. A group the reply leaves out stays null, so callers check
 * each list before walking it.
 */
package com.garneto.app1.score.data;

import java.util.List;

/**
 * The leagues offered by the match filter: the hot ones, the ungrouped list, and one group per
 * initial letter A to Z.
 */
public class MatchEventFilterResponse {

    /**
     * Kept apart from the letter groups; nothing in this class links a league here to its letter.
     */
    private List<MatchFilterDataLeagueBean> hotTournamentList;
    private List<MatchFilterDataLeagueBean> tournamentList;
    /**
     * The single-letter names must stay as they are: if the reply is mapped by field name,
     * renaming one, say A to a, would leave that group null.
     */
    private List<MatchFilterDataLeagueBean> A;
    private List<MatchFilterDataLeagueBean> B;
    private List<MatchFilterDataLeagueBean> C;
    private List<MatchFilterDataLeagueBean> D;
    private List<MatchFilterDataLeagueBean> E;
    private List<MatchFilterDataLeagueBean> F;
    private List<MatchFilterDataLeagueBean> G;
    private List<MatchFilterDataLeagueBean> H;
    private List<MatchFilterDataLeagueBean> I;
    private List<MatchFilterDataLeagueBean> J;
    private List<MatchFilterDataLeagueBean> K;
    private List<MatchFilterDataLeagueBean> L;
    private List<MatchFilterDataLeagueBean> M;
    private List<MatchFilterDataLeagueBean> N;
    private List<MatchFilterDataLeagueBean> O;
    private List<MatchFilterDataLeagueBean> P;
    private List<MatchFilterDataLeagueBean> Q;
    private List<MatchFilterDataLeagueBean> R;
    private List<MatchFilterDataLeagueBean> S;
    private List<MatchFilterDataLeagueBean> T;
    private List<MatchFilterDataLeagueBean> U;
    private List<MatchFilterDataLeagueBean> V;
    private List<MatchFilterDataLeagueBean> W;
    private List<MatchFilterDataLeagueBean> X;
    private List<MatchFilterDataLeagueBean> Y;
    private List<MatchFilterDataLeagueBean> Z;

    /**
     * Returns the stored list itself, not a copy, so a change a caller makes shows up for every
     * later reader.
     */
    public List<MatchFilterDataLeagueBean> getHotTournamentList() {
        return hotTournamentList;
    }

    public List<MatchFilterDataLeagueBean> getTournamentList() {
        return tournamentList;
    }

    /**
     * The 26 letter getters all follow one pattern, so code that wants the groups in order has to
     * call them one by one.
     */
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
