/*
 * Groups today's matches into four MathScheduleTodayResponseItem buckets (going, uncoming,
 * finished and unknown), plus a matchIds list, a dataSize count and an isEmpty flag. The
 * constructors and the static factory set only the four buckets; matchIds, dataSize and isEmpty
 * keep their initial values until written directly or through setEmpty.
 */
package com.garneto.app1.baselib.data.response;

import java.util.ArrayList;

public class MatchScheduleTodayResponse {

    /**
     * isEmpty is a plain flag set through setEmpty and is not derived from the buckets; hasData is
     * the method that looks at them.
     */
    public boolean isEmpty = false;

    public MathScheduleTodayResponseItem going;
    public MathScheduleTodayResponseItem uncoming;
    public MathScheduleTodayResponseItem finished;
    public MathScheduleTodayResponseItem unknown;
    public ArrayList<Integer> matchIds = new ArrayList<>();

    public int dataSize = 0;


    public MatchScheduleTodayResponse() {

    }


    public MatchScheduleTodayResponse(MathScheduleTodayResponseItem going, MathScheduleTodayResponseItem uncoming, MathScheduleTodayResponseItem finished, MathScheduleTodayResponseItem unknown) {
        this.going = going;
        this.uncoming = uncoming;
        this.finished = finished;
        this.unknown = unknown;
    }

    /**
     * Gives the same result as calling the four-argument constructor.
     */
    public static MatchScheduleTodayResponse convertMatchScheduleTodayResponse(MathScheduleTodayResponseItem going, MathScheduleTodayResponseItem uncoming, MathScheduleTodayResponseItem finished, MathScheduleTodayResponseItem unknown){
         return new MatchScheduleTodayResponse(going,uncoming,finished,unknown);

    }

    public MathScheduleTodayResponseItem getFinished() {
        return finished;
    }

    public MathScheduleTodayResponseItem getGoing() {
        return going;
    }

    public MathScheduleTodayResponseItem getUncoming() {
        return uncoming;
    }

    public MathScheduleTodayResponseItem getUnknown() {
        return unknown;
    }



    /**
     * Returns false only when all four buckets are null, and in that case first replaces each one
     * with an empty item so later getters return non-null values. If any bucket is set it returns
     * true without filling the others: for example, going set and the other three null gives true,
     * and those three stay null.
     */
    public boolean hasData() {
        if(going == null && uncoming == null && finished == null && unknown == null)
        {
            going = new MathScheduleTodayResponseItem() ;
            uncoming = new MathScheduleTodayResponseItem() ;
            finished = new MathScheduleTodayResponseItem() ;
            unknown = new MathScheduleTodayResponseItem() ;

            return false ;
        }
        return true ;
    }



    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setFinished(MathScheduleTodayResponseItem finished) {
        this.finished = finished;
    }

    public void setGoing(MathScheduleTodayResponseItem going) {
        this.going = going;
    }

    public void setUncoming(MathScheduleTodayResponseItem uncoming) {
        this.uncoming = uncoming;
    }

    public void setUnknown(MathScheduleTodayResponseItem unknown) {
        this.unknown = unknown;
    }



    @Override
    public String toString() {
        return "MatchScheduleTodayResponse{" +
                "going=" + going +
                ", uncoming=" + uncoming +
                ", finished=" + finished +
                ", unknown=" + unknown +
                ", matchIds=" + matchIds +
                ", dataSize=" + dataSize +
                '}';
    }
}
