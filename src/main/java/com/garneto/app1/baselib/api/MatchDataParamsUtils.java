/*
 * Integer table IDs for match statistics, plus a map from those IDs to the column header labels
 * each table shows, built once in a static block. getHeaderList looks up a header row by ID.
 * getTip maps IDs 1 to 7 to text constants from StringChartEncrypt and returns an empty string for
 * any other ID.
 */
package com.garneto.app1.baselib.api;

import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.widget.StyleString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchDataParamsUtils {

    /**
     * The map keys take these values at class initialization; the fields are non-final, so
     * reassigning one later would leave the header lookup and getTip using different values.
     */
    public static int ID_OZ = 1;
    public static int ID_RangQ = 2;
    public static int ID_DaX = 3;
    public static int ID_JinQiu_Num = 4;
    public static int ID_jinQiu_Time = 5;
    public static int ID_FaPai = 6;
    public static int ID_PanLu = 7;
    public static int ID_SaiGuo = 8;
    public static int ID_FenCha = 9;
    public static int ID_DanJie = 10;
    public static int ID_BanQuanChang = 11;

    /**
     * IDs 11 to 13 get no header row and no getTip case.
     */
    public static int ID_JiaoQiuShu = 12;
    public static int ID_HongHuangPai = 13;

    /**
     * Filled by the static block below; no method here changes it afterwards.
     */
    private static Map<Integer, List<StyleString>> footBallHeaderMap = new HashMap<>();

    static {
        List<StyleString> header = new ArrayList<>();
        header.add(new StyleString("赛"));
        header.add(new StyleString("首赔"));
        header.add(new StyleString("次赔"));
        header.add(new StyleString("末赔"));
        header.add(new StyleString("爆冷率"));

        footBallHeaderMap.put(ID_OZ, header);


        // Each table gets a new list rather than a cleared one, because put stores the list
        // reference and clearing would empty the row already stored.
        header = new ArrayList<>();
        header.add(new StyleString("赛"));
        // These two labels come from StringChartEncrypt constants rather than literals, as two
        // ID_PanLu labels do.
        header.add(new StyleString(StringChartEncrypt.sh_pan));
        header.add(new StyleString(StringChartEncrypt.x_pan));
        header.add(new StyleString("主赢"));
        header.add(new StyleString("主输"));
        header.add(new StyleString("走"));

        footBallHeaderMap.put(ID_RangQ, header);

        header = new ArrayList<>();
        header.add(new StyleString("赛"));
        header.add(new StyleString("大"));
        header.add(new StyleString("小"));
        header.add(new StyleString("≤2"));
        header.add(new StyleString("≥3"));

        footBallHeaderMap.put(ID_DaX, header);

        // Ten columns: 赛, 场均, then goal-count buckets from 0 to 7+.
        header = new ArrayList<>();
        header.add(new StyleString("赛"));
        // This entry and the matching one in the next table are the only headers built with a
        // second StyleString argument.
        header.add(new StyleString("场均", 0xFF333333));
        header.add(new StyleString("0球"));
        header.add(new StyleString("1球"));
        header.add(new StyleString("2球"));
        header.add(new StyleString("3球"));
        header.add(new StyleString("4球"));
        header.add(new StyleString("5球"));
        header.add(new StyleString("6球"));
        header.add(new StyleString("7+"));
        footBallHeaderMap.put(ID_JinQiu_Num, header);
        // Eight columns: 赛, 总, then six 15-minute windows up to 90.
        header = new ArrayList<>();
        header.add(new StyleString("赛"));
        header.add(new StyleString("总", 0xFF333333));
        header.add(new StyleString("0-15"));
        header.add(new StyleString("16-30"));
        header.add(new StyleString("31-45"));
        header.add(new StyleString("46-60"));
        header.add(new StyleString("61-75"));
        header.add(new StyleString("76-90"));
        footBallHeaderMap.put(ID_jinQiu_Time, header);

        header = new ArrayList<>();
        header.add(new StyleString("赛"));
        header.add(new StyleString("角球"));
        header.add(new StyleString("场均"));
        header.add(new StyleString("罚牌"));
        header.add(new StyleString("场均"));
        footBallHeaderMap.put(ID_FaPai, header);
        header = new ArrayList<>();
        header.add(new StyleString("赛"));
        header.add(new StyleString(StringChartEncrypt.yp));
        header.add(new StyleString(StringChartEncrypt.sp));
        header.add(new StyleString("大"));
        header.add(new StyleString("小"));
        footBallHeaderMap.put(ID_PanLu, header);
        // Apart from 赛, this row has three "-" placeholder columns.
        header = new ArrayList<>();
        header.add(new StyleString("赛"));
        header.add(new StyleString("-"));
        header.add(new StyleString("-"));
        header.add(new StyleString("-"));
        footBallHeaderMap.put(ID_SaiGuo, header);
        // Seven columns: 赛 plus margin buckets from ≤5 to ≥26.
        header = new ArrayList<>();
        header.add(new StyleString("赛"));
        header.add(new StyleString("≤5"));
        header.add(new StyleString("6-10"));
        header.add(new StyleString("11-15"));
        header.add(new StyleString("16-20"));
        header.add(new StyleString("21-25"));
        header.add(new StyleString("≥26"));
        footBallHeaderMap.put(ID_FenCha, header);
        // This is the only row without a leading 赛 column: 场均, four quarters, then 加时.
        header = new ArrayList<>();
        header.add(new StyleString("场均"));
        header.add(new StyleString("1节"));
        header.add(new StyleString("2节"));
        header.add(new StyleString("3节"));
        header.add(new StyleString("4节"));
        header.add(new StyleString("加时"));
        footBallHeaderMap.put(ID_DanJie, header);
    }

    /**
     * For IDs 11 to 13 or any unknown value, the lookup yields null, and that null is passed to
     * DefaultV.defaultIfNullList.
     */
    public static List<StyleString> getHeaderList(int id) {
        return DefaultV.defaultIfNullList(footBallHeaderMap.get(id));
    }
    /**
     * Covers only IDs 1 to 7; ID_SaiGuo, ID_FenCha, ID_DanJie and every other value return "".
     */
    public static String getTip(int id){
        if(id==ID_OZ){
            return StringChartEncrypt.ID_OZ;
        }else if(id==ID_RangQ){
            return StringChartEncrypt.ID_RQ;
        }else if(id==ID_DaX){
            return StringChartEncrypt.ID_DaX;
        }else if(id==ID_JinQiu_Num){
            return StringChartEncrypt.ID_JQ_Num;
        }else if(id==ID_jinQiu_Time){
            return StringChartEncrypt.ID_jQ_Time;
        }else if(id==ID_FaPai){
            return StringChartEncrypt.ID_FaPai;
        }else if(id==ID_PanLu){
            return StringChartEncrypt.ID_PanLu;
        }
        return "";
    }

}
