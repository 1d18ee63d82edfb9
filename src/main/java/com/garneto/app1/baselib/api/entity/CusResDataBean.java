/*
 * Holds a response made of twenty-six separately named lists of CusDataBean, A through Z, plus
 * numberLeadList and an integer totalCount. Each list is an independent field with a plain getter
 * and setter; none is created by default, so any list never set or absent from the data is null.
 * Nothing here links totalCount to the sizes of the lists, so a caller that needs a count must
 * decide which to trust.
 */
package com.garneto.app1.baselib.api.entity;

import java.util.List;

public class CusResDataBean {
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
    /**
     * Sits beside the letter lists and is read and written through its own getter and setter pair.
     */
    private List<CusDataBean> numberLeadList;
    /**
     * Plain int, so it is 0 when never set, whatever the lists contain.
     */
    private int totalCount;//总数

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object; the same holds for every letter getter below.
     */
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

    /**
     * Placed between getN and getO, but returns numberLeadList, not a letter list.
     */
    public List<CusDataBean> getNumberLeadList() {
        return numberLeadList;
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

    /**
     * Reports only the stored number; it is not recomputed from the lists.
     */
    public int getTotalCount() {
        return totalCount;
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

    /**
     * Stores the given reference as is, with no null check or copy, so later changes the caller
     * makes to that list show up through getA; each setter below behaves alike.
     */
    public void setA(List<CusDataBean> list) {
        A = list;
    }

    public void setB(List<CusDataBean> list) {
        B = list;
    }

    public void setC(List<CusDataBean> list) {
        C = list;
    }

    public void setD(List<CusDataBean> list) {
        D = list;
    }

    public void setE(List<CusDataBean> list) {
        E = list;
    }

    public void setF(List<CusDataBean> list) {
        F = list;
    }

    public void setG(List<CusDataBean> list) {
        G = list;
    }

    public void setH(List<CusDataBean> list) {
        H = list;
    }

    public void setI(List<CusDataBean> list) {
        I = list;
    }

    public void setJ(List<CusDataBean> list) {
        J = list;
    }

    public void setK(List<CusDataBean> list) {
        K = list;
    }

    public void setL(List<CusDataBean> list) {
        L = list;
    }

    public void setM(List<CusDataBean> list) {
        M = list;
    }

    public void setN(List<CusDataBean> list) {
        N = list;
    }

    public void setNumberLeadList(List<CusDataBean> numberLeadList) {
        this.numberLeadList = numberLeadList;
    }

    public void setO(List<CusDataBean> list) {
        O = list;
    }

    public void setP(List<CusDataBean> list) {
        P = list;
    }

    public void setQ(List<CusDataBean> list) {
        Q = list;
    }

    public void setR(List<CusDataBean> list) {
        R = list;
    }

    public void setS(List<CusDataBean> list) {
        S = list;
    }

    public void setT(List<CusDataBean> list) {
        T = list;
    }

    /**
     * Accepts any int, including negatives; no range is checked.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setU(List<CusDataBean> list) {
        U = list;
    }

    public void setV(List<CusDataBean> list) {
        V = list;
    }

    public void setW(List<CusDataBean> list) {
        W = list;
    }

    public void setX(List<CusDataBean> list) {
        X = list;
    }

    public void setY(List<CusDataBean> list) {
        Y = list;
    }

    /**
     * Last of the letter setters; as with the others, passing null returns the field to its unset
     * state.
     */
    public void setZ(List<CusDataBean> list) {
        Z = list;
    }

}
