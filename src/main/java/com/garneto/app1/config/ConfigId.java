/*
 * Supplies every menu config id as a string, through one static method per number followed by
 * descriptive names that each return one of those numbered methods. Callers such as the BaseConfig
 * subclasses pass the returned string to MenuConfigHelper.isShowMenu through
 * BaseConfig.isMenuEnabled, so changing a literal here changes which switch every caller reads.
 * The class holds no state, and each numbered method returns a string literal, so repeated calls
 * yield the same interned String instance. The numbered block follows no numeric order, and the
 * numbers have gaps: for example 9, 25 and 35 to 42 have no method.
 */
package com.garneto.app1.config;

/**
 * 统一管理所有菜单配置ID
 * 用于 MenuConfigHelper.isShowMenu() 的 id 参数
 */
public class ConfigId {

    /**
     * These two aliases resolve through configId349 and configId350, so N1 and V1 at the end
     * return the same "349" and "350" as zoneMenuId and anchorZoneMenuId, and editing either
     * numbered method changes both names.
     */
    public static String configId349Alias() { return configId349(); }
    public static String configId350Alias() { return configId350(); }
    /**
     * Each numbered method returns its own number as text, and callers choose ids by method name,
     * so the name and the literal must stay in agreement. No two numbered methods here return the
     * same string.
     */
    public static String configId13() { return "13"; }
    public static String configId330() { return "330"; }
    public static String configId311() { return "311"; }
    public static String configId12() { return "12"; }
    public static String configId332() { return "332"; }
    public static String configId287() { return "287"; }
    public static String configId14() { return "14"; }
    public static String configId333() { return "333"; }
    public static String configId254() { return "254"; }
    public static String configId17() { return "17"; }
    public static String configId335() { return "335"; }
    public static String configId8() { return "8"; }
    public static String configId11() { return "11"; }
    public static String configId328() { return "328"; }
    public static String configId273() { return "273"; }
    public static String configId16() { return "16"; }
    public static String configId334() { return "334"; }
    public static String configId277() { return "277"; }
    public static String configId18() { return "18"; }
    public static String configId338() { return "338"; }
    public static String configId276() { return "276"; }
    public static String configId3() { return "3"; }
    public static String configId295() { return "295"; }
    public static String configId274() { return "274"; }
    public static String configId49() { return "49"; }
    public static String configId307() { return "307"; }
    public static String configId275() { return "275"; }
    public static String configId60() { return "60"; }
    public static String configId298() { return "298"; }
    public static String configId278() { return "278"; }
    public static String configId59() { return "59"; }
    public static String configId303() { return "303"; }
    /**
     * Id "4" has no descriptive alias below; MaterialConfig.isMaterialEnabled calls this method
     * directly. It also falls in the gap of the indexCommunityFlag run, which uses 3, 5, 6 and 7.
     */
    public static String configId4() { return "4"; }
    public static String configId48() { return "48"; }
    public static String configId305() { return "305"; }
    public static String configId366() { return "366"; }
    public static String configId55() { return "55"; }
    public static String configId299() { return "299"; }
    public static String configId229() { return "229"; }
    public static String configId56() { return "56"; }
    public static String configId302() { return "302"; }
    public static String configId380() { return "380"; }
    public static String configId51() { return "51"; }
    public static String configId297() { return "297"; }
    public static String configId73() { return "73"; }
    public static String configId78() { return "78"; }
    public static String configId301() { return "301"; }
    public static String configId68() { return "68"; }
    public static String configId52() { return "52"; }
    public static String configId306() { return "306"; }
    public static String configId30() { return "30"; }
    public static String configId76() { return "76"; }
    public static String configId300() { return "300"; }
    public static String configId31() { return "31"; }
    public static String configId53() { return "53"; }
    public static String configId10() { return "10"; }
    public static String configId29() { return "29"; }
    public static String configId54() { return "54"; }
    public static String configId6() { return "6"; }
    public static String configId67() { return "67"; }
    public static String configId79() { return "79"; }
    public static String configId256() { return "256"; }
    public static String configId351() { return "351"; }
    public static String configId57() { return "57"; }
    public static String configId260() { return "260"; }
    public static String configId348() { return "348"; }
    public static String configId77() { return "77"; }
    public static String configId259() { return "259"; }
    public static String configId353() { return "353"; }
    public static String configId236() { return "236"; }
    public static String configId257() { return "257"; }
    public static String configId5() { return "5"; }
    public static String configId365() { return "365"; }
    public static String configId258() { return "258"; }
    public static String configId66() { return "66"; }
    public static String configId50() { return "50"; }
    public static String configId261() { return "261"; }
    public static String configId63() { return "63"; }
    public static String configId2() { return "2"; }
    public static String configId350() { return "350"; }
    public static String configId262() { return "262"; }
    public static String configId62() { return "62"; }
    /**
     * Id "290" has no descriptive alias; AnchorConfig.isAnchorFeatureB reads it by number.
     */
    public static String configId290() { return "290"; }
    public static String configId349() { return "349"; }
    public static String configId263() { return "263"; }
    public static String configId65() { return "65"; }
    /**
     * No descriptive alias; AnchorDetailConfig.isDetailFeatureC, behind isAboutVideoShown, asks
     * for this id by number.
     */
    public static String configId238() { return "238"; }
    public static String configId381() { return "381"; }
    public static String configId245() { return "245"; }
    public static String configId64() { return "64"; }
    /**
     * Ids 46, 44, 43 and 45 back AnchorSortConfig's football, basketball, tennis and baseball
     * checks in that order, and none of them has a descriptive alias here.
     */
    public static String configId46() { return "46"; }
    /**
     * Ids 293 and 294 feed AnchorDetailConfig's match and chat checks; neither has a descriptive
     * alias.
     */
    public static String configId293() { return "293"; }
    public static String configId246() { return "246"; }
    /**
     * The one negative id in the class: the minus sign is part of the string, so "-11800003" is
     * passed exactly as written, and personalEdit returns it.
     */
    public static String configIdMinus11800003() { return "-11800003"; }
    public static String configId44() { return "44"; }
    public static String configId294() { return "294"; }
    public static String configId249() { return "249"; }
    public static String configId43() { return "43"; }
    public static String configId1() { return "1"; }
    public static String configId45() { return "45"; }
    public static String configId279() { return "279"; }
    public static String configId247() { return "247"; }
    public static String configId75() { return "75"; }
    public static String configId283() { return "283"; }
    public static String configId318() { return "318"; }
    public static String configId70() { return "70"; }
    public static String configId282() { return "282"; }
    public static String configId326() { return "326"; }
    public static String configId33() { return "33"; }
    public static String configId280() { return "280"; }
    public static String configId320() { return "320"; }
    public static String configId34() { return "34"; }
    public static String configId281() { return "281"; }
    public static String configId323() { return "323"; }
    public static String configId32() { return "32"; }
    public static String configId284() { return "284"; }
    public static String configId324() { return "324"; }
    public static String configId69() { return "69"; }
    public static String configId7() { return "7"; }
    public static String configId321() { return "321"; }
    public static String configId26() { return "26"; }
    public static String configId265() { return "265"; }
    public static String configId322() { return "322"; }
    public static String configId22() { return "22"; }
    public static String configId269() { return "269"; }
    public static String configId319() { return "319"; }
    public static String configId28() { return "28"; }
    public static String configId252() { return "252"; }
    public static String configId325() { return "325"; }
    public static String configId23() { return "23"; }
    public static String configId296() { return "296"; }
    public static String configId21() { return "21"; }
    public static String configId268() { return "268"; }
    public static String configId317() { return "317"; }
    public static String configId24() { return "24"; }
    public static String configId266() { return "266"; }
    public static String configId309() { return "309"; }
    public static String configId20() { return "20"; }
    public static String configId267() { return "267"; }
    public static String configId314() { return "314"; }
    public static String configId27() { return "27"; }
    public static String configId270() { return "270"; }
    public static String configId315() { return "315"; }
    public static String configId352() { return "352"; }
    public static String configId327() { return "327"; }
    public static String configId310() { return "310"; }
    public static String configId285() { return "285"; }
    public static String configId339() { return "339"; }
    public static String configId313() { return "313"; }
    public static String configId15() { return "15"; }
    public static String configId329() { return "329"; }
    public static String configId308() { return "308"; }
    public static String configId71() { return "71"; }
    public static String configId336() { return "336"; }
    public static String configId312() { return "312"; }
    public static String configId19() { return "19"; }
    public static String configId337() { return "337"; }
    /**
     * The numbered methods end here; the descriptive methods below call them rather than repeating
     * literals, so each number is written in one place.
     */
    public static String configId316() { return "316"; }

    // Named ids, as the config classes and screens ask for them; each returns one of the ids above.
    public static String viewPictureMenuId() { return configId1(); }
    /**
     * The four indexCommunity flags map to ids 3, 5, 6 and 7; indexCommunityFlag2() returns "5",
     * so a flag's suffix is its position in its group, not an offset from an id.
     */
    public static String indexCommunityFlag1() { return configId3(); }
    public static String indexCommunityFlag2() { return configId5(); }
    public static String indexCommunityFlag3() { return configId6(); }
    public static String indexCommunityFlag4() { return configId7(); }
    /**
     * indexFlag1 and indexFlag2 use 8 and 10; 9 has no method.
     */
    public static String indexFlag1() { return configId8(); }
    public static String indexFlag2() { return configId10(); }
    /**
     * indexInfoFlag1 to indexInfoFlag13 run on consecutive ids 11 to 23; for instance,
     * indexInfoFlag5 returns "15".
     */
    public static String indexInfoFlag1() { return configId11(); }
    public static String indexInfoFlag2() { return configId12(); }
    public static String indexInfoFlag3() { return configId13(); }
    public static String indexInfoFlag4() { return configId14(); }
    public static String indexInfoFlag5() { return configId15(); }
    public static String indexInfoFlag6() { return configId16(); }
    public static String indexInfoFlag7() { return configId17(); }
    public static String indexInfoFlag8() { return configId18(); }
    public static String indexInfoFlag9() { return configId19(); }
    public static String indexInfoFlag10() { return configId20(); }
    public static String indexInfoFlag11() { return configId21(); }
    public static String indexInfoFlag12() { return configId22(); }
    public static String indexInfoFlag13() { return configId23(); }
    /**
     * Id 24 carries obriBexFlag1, while the similarly named indexObriBexZoneMenuId uses 353
     * further down.
     */
    public static String obriBexFlag1() { return configId24(); }
    /**
     * baseballFlag1 to baseballFlag9 use consecutive ids 26 to 34.
     */
    public static String baseballFlag1() { return configId26(); }
    public static String baseballFlag2() { return configId27(); }
    public static String baseballFlag3() { return configId28(); }
    public static String baseballFlag4() { return configId29(); }
    public static String baseballFlag5() { return configId30(); }
    public static String baseballFlag6() { return configId31(); }
    public static String baseballFlag7() { return configId32(); }
    public static String baseballFlag8() { return configId33(); }
    public static String baseballFlag9() { return configId34(); }
    /**
     * baseballFlag10 and baseballFlag11 continue the baseball run at 48 and 49, after the anchor
     * sort ids 43 to 46; 47 has no method.
     */
    public static String baseballFlag10() { return configId48(); }
    public static String baseballFlag11() { return configId49(); }
    /**
     * Each ForUser name returns the id right after that sport's last flag: 50 here, 68 for
     * basketball and 338 for tennis. footballForUser (323) differs, because footballFlag24 comes
     * after it.
     */
    public static String baseballForUser() { return configId50(); }
    /**
     * basketballFlag1 to basketballFlag7 use 51 to 57, flags 8 and 9 use 59 and 60, and flags 10
     * to 15 use 62 to 67.
     */
    public static String basketballFlag1() { return configId51(); }
    public static String basketballFlag2() { return configId52(); }
    public static String basketballFlag3() { return configId53(); }
    public static String basketballFlag4() { return configId54(); }
    public static String basketballFlag5() { return configId55(); }
    public static String basketballFlag6() { return configId56(); }
    public static String basketballFlag7() { return configId57(); }
    /**
     * basketballFlag8 returns "59"; neither 58 nor 61 has a method anywhere in the class.
     */
    public static String basketballFlag8() { return configId59(); }
    public static String basketballFlag9() { return configId60(); }
    public static String basketballFlag10() { return configId62(); }
    public static String basketballFlag11() { return configId63(); }
    public static String basketballFlag12() { return configId64(); }
    public static String basketballFlag13() { return configId65(); }
    public static String basketballFlag14() { return configId66(); }
    public static String basketballFlag15() { return configId67(); }
    public static String basketballForUser() { return configId68(); }
    /**
     * matchFlag ids are 69, 70, 71, 73, 75 and 76, skipping 72 and 74.
     */
    public static String matchFlag1() { return configId69(); }
    public static String matchFlag2() { return configId70(); }
    public static String matchFlag3() { return configId71(); }
    public static String matchFlag4() { return configId73(); }
    public static String matchFlag5() { return configId75(); }
    public static String matchFlag6() { return configId76(); }
    public static String esportUpperFlag1() { return configId77(); }
    public static String esportUpperFlag2() { return configId78(); }
    public static String esportUpperFlag3() { return configId79(); }
    /**
     * esportUpperFlag4 returns "229", the first id above 79 in this class; ids 80 to 228 have no
     * method.
     */
    public static String esportUpperFlag4() { return configId229(); }
    public static String esportUpperFlag5() { return configId236(); }
    public static String esportUpperFlag6() { return configId245(); }
    public static String esportUpperFlag7() { return configId246(); }
    public static String esportUpperFlag8() { return configId247(); }
    public static String esportUpperFlag9() { return configId249(); }
    public static String esportUpperFlag10() { return configId252(); }
    public static String esportUpperFlag11() { return configId254(); }
    /**
     * esportUpperFlag12 to esportUpperFlag18 step by one from 256 to 262, unlike the uneven ids
     * 229 to 254 before them.
     */
    public static String esportUpperFlag12() { return configId256(); }
    public static String esportUpperFlag13() { return configId257(); }
    public static String esportUpperFlag14() { return configId258(); }
    public static String esportUpperFlag15() { return configId259(); }
    public static String esportUpperFlag16() { return configId260(); }
    public static String esportUpperFlag17() { return configId261(); }
    public static String esportUpperFlag18() { return configId262(); }
    /**
     * esportFlag1 to esportFlag7 use 263 and 265 to 270, skipping 264; flags 8 to 20 use 273 to
     * 285, skipping 271 and 272.
     */
    public static String esportFlag1() { return configId263(); }
    public static String esportFlag2() { return configId265(); }
    public static String esportFlag3() { return configId266(); }
    public static String esportFlag4() { return configId267(); }
    public static String esportFlag5() { return configId268(); }
    public static String esportFlag6() { return configId269(); }
    public static String esportFlag7() { return configId270(); }
    public static String esportFlag8() { return configId273(); }
    public static String esportFlag9() { return configId274(); }
    public static String esportFlag10() { return configId275(); }
    public static String esportFlag11() { return configId276(); }
    public static String esportFlag12() { return configId277(); }
    public static String esportFlag13() { return configId278(); }
    public static String esportFlag14() { return configId279(); }
    public static String esportFlag15() { return configId280(); }
    public static String esportFlag16() { return configId281(); }
    public static String esportFlag17() { return configId282(); }
    public static String esportFlag18() { return configId283(); }
    public static String esportFlag19() { return configId284(); }
    public static String esportFlag20() { return configId285(); }
    /**
     * esportFlag21 returns "287" and esportFlag22 jumps to "295", so 288 to 294 fall between. Of
     * those, 290, 293 and 294 are read by number from the anchor config classes, and flags 22 to
     * 25 use 295 to 298.
     */
    public static String esportFlag21() { return configId287(); }
    public static String esportFlag22() { return configId295(); }
    public static String esportFlag23() { return configId296(); }
    public static String esportFlag24() { return configId297(); }
    public static String esportFlag25() { return configId298(); }
    /**
     * footballFlag1 to footballFlag5 use 299 to 303, flag 6 skips to 305, and flags 6 to 23 step
     * by one up to 322.
     */
    public static String footballFlag1() { return configId299(); }
    public static String footballFlag2() { return configId300(); }
    public static String footballFlag3() { return configId301(); }
    public static String footballFlag4() { return configId302(); }
    public static String footballFlag5() { return configId303(); }
    public static String footballFlag6() { return configId305(); }
    public static String footballFlag7() { return configId306(); }
    public static String footballFlag8() { return configId307(); }
    public static String footballFlag9() { return configId308(); }
    public static String footballFlag10() { return configId309(); }
    public static String footballFlag11() { return configId310(); }
    public static String footballFlag12() { return configId311(); }
    public static String footballFlag13() { return configId312(); }
    public static String footballFlag14() { return configId313(); }
    public static String footballFlag15() { return configId314(); }
    public static String footballFlag16() { return configId315(); }
    public static String footballFlag17() { return configId316(); }
    public static String footballFlag18() { return configId317(); }
    public static String footballFlag19() { return configId318(); }
    public static String footballFlag20() { return configId319(); }
    public static String footballFlag21() { return configId320(); }
    public static String footballFlag22() { return configId321(); }
    public static String footballFlag23() { return configId322(); }
    /**
     * Taking 323 here pushes footballFlag24 to 324.
     */
    public static String footballForUser() { return configId323(); }
    public static String footballFlag24() { return configId324(); }
    /**
     * otherMatchFlag1 uses 325, between the football and tennis runs.
     */
    public static String otherMatchFlag1() { return configId325(); }
    /**
     * tennisballFlag1 to tennisballFlag5 use 326 to 330, 331 is skipped, and flags 6 to 11 use 332
     * to 337.
     */
    public static String tennisballFlag1() { return configId326(); }
    public static String tennisballFlag2() { return configId327(); }
    public static String tennisballFlag3() { return configId328(); }
    public static String tennisballFlag4() { return configId329(); }
    public static String tennisballFlag5() { return configId330(); }
    public static String tennisballFlag6() { return configId332(); }
    public static String tennisballFlag7() { return configId333(); }
    public static String tennisballFlag8() { return configId334(); }
    public static String tennisballFlag9() { return configId335(); }
    public static String tennisballFlag10() { return configId336(); }
    public static String tennisballFlag11() { return configId337(); }
    public static String tennisballForUser() { return configId338(); }
    /**
     * mineMenuId uses 339 and welcomeMenuId jumps to 348, leaving 340 to 347 without any method.
     */
    public static String mineMenuId() { return configId339(); }
    public static String welcomeMenuId() { return configId348(); }
    public static String zoneMenuId() { return configId349(); }
    public static String anchorZoneMenuId() { return configId350(); }
    public static String indexCommunityZoneMenuId() { return configId351(); }
    /**
     * The three index zone ids take consecutive values 351 to 353, away from their groups' flag
     * ids.
     */
    public static String indexInfoZoneMenuId() { return configId352(); }
    public static String indexObriBexZoneMenuId() { return configId353(); }
    /**
     * materialZoneMenuId returns "365", not the "4" that MaterialConfig checks.
     */
    public static String materialZoneMenuId() { return configId365(); }
    /**
     * The two search ids use 366 and 380, apart from the other football and basketball flags.
     */
    public static String footballSearchId() { return configId366(); }
    public static String basketballSearchId() { return configId380(); }
    /**
     * myMaterial returns "381", the highest positive id in the class.
     */
    public static String myMaterial() { return configId381(); }
    public static String personalEdit() { return configIdMinus11800003(); }
    public static String N1() { return configId349Alias(); }
    public static String V1() { return configId350Alias(); }
    /**
     * anchorInfoTab returns "2", the same id that AnchorConfig reads through configId2 for
     * isAnchorEnabled.
     */
    public static String anchorInfoTab() { return configId2(); }
}
