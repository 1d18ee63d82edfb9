/*
 * Turns a list of caret-separated text records into a MatchListExtendsResponse holding a map of
 * MatchExtendsEntity objects keyed by match id. The list is stored at construction, and startParse
 * runs the parse once per call. Each record fills entity fields by position, so records with fewer
 * fields leave the trailing fields at their defaults.
 */
package com.garneto.app1.score.ui.match.parser;

import com.garneto.app1.baselib.entity.MatchExtendsEntity;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListExtendsResponse;

import java.util.HashMap;
import java.util.List;

public class ExtendsStringStreamParser {
    /**
     * Raw records given to the constructor and read only by startParse; a null list makes the
     * for-each loop throw, and startParse then returns null.
     */
    private List<String> jsonList;

    public ExtendsStringStreamParser(List<String> jsonList) {
        this.jsonList = jsonList;
    }

    /**
     * Keys come from the first field, so two records with the same match id keep only the later
     * one, because put replaces the earlier entry.
     */
    private MatchListExtendsResponse parserRoot(List<String> jsonList) {
        HashMap<Integer,MatchExtendsEntity> items = new HashMap<>();
        for (String item : jsonList){
            MatchExtendsEntity matchExtendsEntity = new MatchExtendsEntity();
            // The regex escape makes "^" a literal separator. For example, "123^1^a7^img^0" yields
            // five fields: matchId from "123", hasAnchor from "1", anchorId "a7", anchorImg "img"
            // and hasNews from "0". The fields from hasTips on stay unset.
            String[] keyValues = ParserUtil.split(item,"\\^");
            if(keyValues==null){
                continue;
            }

            if(keyValues.length>0){
                matchExtendsEntity.matchId = ParserUtil.str2Int(keyValues[0]);
            }
            if(keyValues.length>1){
                matchExtendsEntity.hasAnchor = ParserUtil.str2Int(keyValues[1]);
            }
            if(keyValues.length>2){
                matchExtendsEntity.anchorId = keyValues[2];
            }
            if(keyValues.length>3){
                matchExtendsEntity.anchorImg = keyValues[3];
            }
            if(keyValues.length>4){
                matchExtendsEntity.hasNews = ParserUtil.str2Int(keyValues[4]);
            }
            if(keyValues.length>5){
                matchExtendsEntity.hasTips = ParserUtil.str2Int(keyValues[5]);
            }
            if(keyValues.length>6){
                matchExtendsEntity.hasHot = ParserUtil.str2Int(keyValues[6]);
            }
            if(keyValues.length>7){
                matchExtendsEntity.hasLive = ParserUtil.str2Int(keyValues[7]);
            }
            if(keyValues.length>8){
                matchExtendsEntity.hasVid = ParserUtil.str2Int(keyValues[8]);
            }
            if(keyValues.length>9){
                matchExtendsEntity.jcRound = keyValues[9];
            }
            if(keyValues.length>10){
                matchExtendsEntity.hotValue = ParserUtil.str2Int(keyValues[10]);
            }
            items.put(matchExtendsEntity.matchId,matchExtendsEntity);
        }

       return new MatchListExtendsResponse(items);
    }

    /**
     * Any exception thrown while parsing is printed and swallowed, so callers get null rather than
     * a partial response.
     */
    public MatchListExtendsResponse startParse(){
        MatchListExtendsResponse response = null;
        try {
            response = parserRoot(jsonList);
        }catch (Exception e){
            e.printStackTrace();
        }
        return response;
    }
}
