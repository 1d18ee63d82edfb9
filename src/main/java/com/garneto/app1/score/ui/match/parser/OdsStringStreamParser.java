/*
 * Turns odds records, one string per match, into a map from match id to a MatchOdsBean holding at
 * most one MatchOdsItemBean per supported odds type. startParse feeds each record to parserOds,
 * which cuts it on commas and passes each piece, with the bean being filled, to parserOdsBean.
 * That method reads fixed pipe-separated positions and writes the match id into the shared bean,
 * so the map key comes from the items and not from the record as a whole.
 */
package com.garneto.app1.score.ui.match.parser;

import android.text.TextUtils;

import com.garneto.app1.baselib.data.match.MatchOdsBean;
import com.garneto.app1.baselib.data.match.MatchOdsItemBean;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListOdsResponse;

import java.util.HashMap;
import java.util.List;

public class OdsStringStreamParser {
    private List<String> jsonList;

    public OdsStringStreamParser(List<String> jsonList) {
        this.jsonList = jsonList;

    }

    /**
     * An empty record still yields a bean with no items, so each input string adds or replaces a
     * map entry.
     */
    private MatchOdsBean parserOds(String oddsListSon) {
        MatchOdsBean bean = new MatchOdsBean();
        if (!TextUtils.isEmpty(oddsListSon)) {
            String[] son = ParserUtil.split(oddsListSon, KeyConst.DOT);
            if (son != null && son.length > 0) {
                for (String v : son) {
                    MatchOdsItemBean b = parserOdsBean(v, bean);
                    // Unparsable pieces come back null and are skipped; typeIds outside the eight
                    // listed are parsed and then discarded, and a repeated typeId keeps the last
                    // item.
                    if (b != null) {
                        int typeId = b.typeId;
                        if (typeId == 1) {
                            bean._1 = b;
                        } else if (typeId == 2) {
                            bean._2 = b;
                        } else if (typeId == 3) {
                            bean._3 = b;
                        } else if (typeId == 121) {
                            bean._121 = b;
                        } else if (typeId == 128) {
                            bean._128 = b;
                        } else if (typeId == 122) {
                            bean._122 = b;
                        } else if (typeId == 9) {
                            bean._9 = b;
                        } else if (typeId == 130) {
                            bean._130 = b;
                        }
                    }
                }
            }
        }
        return bean;
    }

    /**
     * Expects typeId:matchId first, then pipe fields at indexes 1 to 12 and optional colours at 13
     * and 14; a missing colon or field throws inside the try, and the piece yields null.
     */
    private MatchOdsItemBean parserOdsBean(String oddsBeanSon, MatchOdsBean matchOdsBean) {
        if (!TextUtils.isEmpty(oddsBeanSon)) {
            String[] son = ParserUtil.split(oddsBeanSon, KeyConst.LINE);
            if (son != null && son.length > 0) {
                try {
                    MatchOdsItemBean matchOdsItemBean;
                    int typeid;
                    String value;
                    int matchId;
                    if (son.length > 0) {
                        String[] pp = ParserUtil.split(son[0], ":");
                        typeid = ParserUtil.str2Int(pp[0]);
                        matchId = ParserUtil.str2Int(pp[1]);
                        value = son[1];
                        String s0 = son[2];
                        float s1 = ParserUtil.str2Float(son[3]);
                        float s2 = ParserUtil.str2Float(son[4]);
                        int s3 = ParserUtil.str2Int(son[5]);
                        String s4 = son[6];
                        String s5 = son[7];
                        String s6 = son[8];
                        String s7 = son[9];
                        String s8 = son[10];
                        String s9 = son[11];
                        String s10 = son[12];
                        // A missing left colour stays null, while a missing right colour becomes
                        // the empty string.
                        String leftColor = null;
                        if (son.length > 13) {
                            leftColor = son[13];
                        }
                        String rightColor = "";
                        if (son.length > 14) {
                            rightColor = son[14];
                        }

                        // The constructor takes the fields out of position order (s6 before s4, s7
                        // before s5, s2 before s1), so its parameter list, not this order, fixes
                        // what each value means.
                        matchOdsItemBean = new MatchOdsItemBean(value, s0, s6, s4, s7, s5, s2, s3, s1, s10, leftColor, s8, s9, rightColor);
                        // Each parsed item overwrites the bean's matchId, so the last parsable
                        // piece of a record decides its map key.
                        matchOdsBean.matchId = matchId;
                        return matchOdsItemBean;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public String getValue(String num) {
        return num == null ? "" : num;
    }

    /**
     * Always returns a response; an exception inside the loop skips the dataList assignment, so
     * entries parsed before it are discarded and dataList keeps its initial value.
     */
    public MatchListOdsResponse startParse() {
        MatchListOdsResponse response = new MatchListOdsResponse();
        MatchOdsBean matchOdsBean;
        HashMap<Integer, MatchOdsBean> listMap = null;
        try {
            listMap = new HashMap<Integer, MatchOdsBean>();
            for (String s : jsonList) {
                matchOdsBean = parserOds(s);
                listMap.put(matchOdsBean.matchId, matchOdsBean);
            }
            response.dataList = listMap;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return response;

    }

}
