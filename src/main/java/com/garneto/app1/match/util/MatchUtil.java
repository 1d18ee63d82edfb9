/*
 * Static lookups that turn match type codes, team numbers and achievement codes into team colors,
 * team names and drawable resource ids for match screens. Most methods convert the int with
 * MatchEnum.typeOfValue or AchieveEnum.typeOfValue and switch on the constant, keeping team 1 and
 * team 2 apart, and most return 0 or an empty string when nothing matches. buildAchieveDataList
 * also reads the notice switches for the match type from MatchNoticeManager and adds one entry per
 * enabled switch. No state is shared, so the methods can be called in any order.
 */
package com.garneto.app1.match.util;

import androidx.annotation.DrawableRes;

import com.garneto.app1.baselib.data.AchieveEnum;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.config.NoticeConfig;
import com.garneto.app1.manager.MatchNoticeManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.MatchAchieveData;

import java.util.ArrayList;
import java.util.List;

public class MatchUtil {

    /**
     * Returns an ARGB color. DOTA team 1 has its own value, 0xFFF84442 serves team 2 of every
     * listed type, and KOG, CS and LOL share 0xFF4980F1 for team 1. A DOTA team other than 1 or 2
     * falls through into the shared case, which also matches neither team and breaks, so it
     * returns 0 like an unlisted type; as a color, 0 is fully transparent.
     */
    public static int getTeamBackgroundColor(int matchType, int team) {
        MatchEnum matchEnum = MatchEnum.typeOfValue(matchType);
        switch (matchEnum) {
            case DOTA:
                if (team == 1) {
                    return 0xFF36B55E;
                } else if (team == 2) {
                    return 0xFFF84442;
                }
            case KOG:
            case CS:
            case LOL:
                if (team == 1) {
                    return 0xFF4980F1;
                } else if (team == 2) {
                    return 0xFFF84442;
                }
                break;
        }
        return 0;
    }

    /**
     * Same structure and fall-through as getTeamBackgroundColor with its own values: DOTA team 1
     * is 0xFF36B556, team 1 of the other three types is 0xFF387FD2, and team 2 of every listed
     * type is 0xFFF64D4D. Any other team or type gives 0.
     */
    public static int getTeamTextColor(int matchType, int team) {
        MatchEnum matchEnum = MatchEnum.typeOfValue(matchType);
        switch (matchEnum) {
            case DOTA:
                if (team == 1) {
                    return 0xFF36B556;
                } else if (team == 2) {
                    return 0xFFF64D4D;
                }
            case KOG:
            case CS:
            case LOL:
                if (team == 1) {
                    return 0xFF387FD2;
                } else if (team == 2) {
                    return 0xFFF64D4D;
                }
                break;

        }
        return 0;
    }

    /**
     * Chooses by win, then by team. Team 2 gets e_vf on a win and e_vo on a loss for every listed
     * type, so only the team 1 ids depend on the type. DOTA ends in break here, so unlike the
     * color lookups it never enters the shared case. Example: LOL, team 1, win=false returns e_v2;
     * team 3 returns 0.
     */
    public static int getTeamIconRes(int matchType, int team, boolean win) {
        MatchEnum matchEnum = MatchEnum.typeOfValue(matchType);
        switch (matchEnum) {
            case DOTA:
                if (win) {
                    if (team == 1) {
                        return R.drawable.e_vt;
                    } else if (team == 2) {
                        return R.drawable.e_vf;
                    }
                } else {
                    if (team == 1) {
                        return R.drawable.e_vq;
                    } else if (team == 2) {
                        return R.drawable.e_vo;
                    }
                }
                break;
            case KOG:
            case CS:
            case LOL:
                if (win) {
                    if (team == 1) {
                        return R.drawable.e_vx;
                    } else if (team == 2) {
                        return R.drawable.e_vf;
                    }
                } else {
                    if (team == 1) {
                        return R.drawable.e_v2;
                    } else if (team == 2) {
                        return R.drawable.e_vo;
                    }
                }
                break;
        }
        return 0;
    }

    /**
     * 获取阵营标签底色
     *
     * @param matchType 比赛类型
     * @param team      阵营
     * @return 颜色
     */
    public static int getTeamTagColor(int matchType, int team) {
        // Team 2 is 0xFFFB8484 for every listed type, and team 1 is 0xFF7DE18A for DOTA or
        // 0xFF6CABFF for the rest. A DOTA team outside 1 and 2 falls through and, like an unlisted
        // type, yields 0.
        MatchEnum matchEnum = MatchEnum.typeOfValue(matchType);
        switch (matchEnum) {
            case DOTA:
                if (team == 1) {
                    return 0xFF7DE18A;
                } else if (team == 2) {
                    return 0xFFFB8484;
                }
            case KOG:
            case CS:
            case LOL:
                if (team == 1) {
                    return 0xFF6CABFF;
                } else if (team == 2) {
                    return 0xFFFB8484;
                }
                break;
        }
        return 0;
    }

    /**
     * 获取阵营名称
     *
     * @param matchType 比赛类型
     * @param team      阵营
     * @return 名称
     */
    public static String getTeamName(int matchType, int team) {
        // Cases fall through in the order DOTA, LOL, CS, KOG, but every case repeats the team
        // test. A team other than 1 or 2 therefore fails them all, reaches the break and gets the
        // empty string, as does a type with no case. Example: CS with team 2 returns T.
        MatchEnum matchEnum = MatchEnum.typeOfValue(matchType);
        switch (matchEnum) {
            case DOTA:
                if (team == 1) {
                    return "天辉";
                } else if (team == 2) {
                    return "夜魇";
                }
            case LOL:
                if (team == 1) {
                    return "蓝色";
                } else if (team == 2) {
                    return "红色";
                }
            case CS:
                if (team == 1) {
                    return "CT";
                } else if (team == 2) {
                    return "T";
                }
            case KOG:
                if (team == 1) {
                    return "蓝方";
                } else if (team == 2) {
                    return "红方";
                }
                break;
        }
        return "";
    }

    /**
     * 成就徽章
     *
     * @param achieveType 成就类型
     * @param team        阵营
     * @return 资源
     */
    @DrawableRes
    public static int getAchieveBadgeRes(int achieveType, int team) {
        // Only the four round-based achievements have badges. Team 1 takes the first resource, and
        // any other team value, including 0 or 3, takes the second, unlike the team lookups above
        // that return 0 for unknown teams. Every other achievement returns 0.
        AchieveEnum achieveEnum = AchieveEnum.typeOfValue(achieveType);
        switch (achieveEnum) {
            case FIRST_ROUND_WIN:
                return team == 1 ? R.drawable.k_3l : R.drawable.k_30;
            case SIXTEEN_ROUND_WIN:
                return team == 1 ? R.drawable.k_3i : R.drawable.k_sy;
            case FIRST_FIVE_ROUND:
                return team == 1 ? R.drawable.k_sw : R.drawable.k_sm;
            case FIRST_TEN_ROUND:
                return team == 1 ? R.drawable.k_35 : R.drawable.k_3h;
            default:
                break;
        }
        return 0;
    }

    /**
     * Switches on the raw int rather than an AchieveEnum constant, so the thirteen listed numbers
     * are matched exactly as given. Each pair gives team 1 the first resource and any other team
     * the second. A number outside the list returns 0, whatever the team.
     */
    public static int getMatchIconRes(int achieveType, int team) {
        switch (achieveType) {
            case 61:
                return team == 1 ? R.drawable.k_b1 : R.drawable.k_bx;
            case 62:
                return team == 1 ? R.drawable.k_b2 : R.drawable.k_bt;
            case 40:
                return team == 1 ? R.drawable.k_by : R.drawable.k_bw;
            case 41:
                return team == 1 ? R.drawable.k_bm : R.drawable.k_be;
            case 51:
                return team == 1 ? R.drawable.k_bn : R.drawable.k_bz;
            case 16:
                return team == 1 ? R.drawable.k_sa : R.drawable.k_s8;
            case 15:
                return team == 1 ? R.drawable.k_sb : R.drawable.k_sd;
            case 1:
                return team == 1 ? R.drawable.k_sv : R.drawable.k_s5;
            case 2:
                return team == 1 ? R.drawable.k_sh : R.drawable.k_sl;
            case 3:
                return team == 1 ? R.drawable.k_s0 : R.drawable.k_si;
            case 10:
                return team == 1 ? R.drawable.k_s3 : R.drawable.k_ss;
            case 7:
                return team == 1 ? R.drawable.k_bo : R.drawable.k_b4;
            case 6:
                return team == 1 ? R.drawable.k_bq : R.drawable.k_bf;
        }
        return 0;
    }

    /**
     * @param firstBlood     首杀,一血
     * @param decapitation   断头
     * @param doubleDominant 双王
     * @return 图标资源
     */
    public static List<Integer> getMatchTagResList(int matchType, int firstBlood,
                                                   int decapitation, int doubleDominant) {
        // Each flag counts only when it equals exactly 1. matchType 1 takes the first id of each
        // ternary and any other type the second, and tags are appended in the fixed order first
        // blood, decapitation, double dominant. Example: matchType 1 with flags 1, 0, 1 returns
        // [k_b6, k_bs]; all flags 0 give an empty list.
        List<Integer> matchTagResList = new ArrayList<>();
        if (firstBlood == 1) {
            matchTagResList.add(matchType == 1 ? R.drawable.k_b6 : R.drawable.n_z3);
        }
        if (decapitation == 1) {
            matchTagResList.add(matchType == 1 ? R.drawable.k_b3 : R.drawable.n_zs);
        }
        if (doubleDominant == 1) {
            matchTagResList.add(matchType == 1 ? R.drawable.k_bs : 0);
        }

        return matchTagResList;
    }

    /**
     * wide selects between two ids for the same achievement. Only five kill, ten kill and first
     * tower branch on the type, comparing matchType with MatchEnum.DOTA.code: DOTA has its own
     * pair and every other type shares one. The narrow ids equal those of getAchieveSmallIconRes
     * for every achievement except first blood, which is n_yo here and e_qd there. Example:
     * TEN_KILL in a non-DOTA match with wide=false returns e_iv; an unknown achievement returns 0.
     */
    public static int getAchieveIconRes(int matchType, int achieveId, boolean wide) {
        AchieveEnum achieveEnum = AchieveEnum.typeOfValue(achieveId);
        switch (achieveEnum) {
            case FIRST_BLOOD:
                return wide ? R.drawable.e_i3 : R.drawable.n_yo;
            case FIVE_KILL:
                if (matchType == MatchEnum.DOTA.code) {
                    return wide ? R.drawable.k_bi : R.drawable.e_io;
                } else {
                    return wide ? R.drawable.e_0i : R.drawable.e_ia;
                }
            case TEN_KILL:
                if (matchType == MatchEnum.DOTA.code) {
                    return wide ? R.drawable.k_b0 : R.drawable.e_i4;
                } else {
                    return wide ? R.drawable.e_iy : R.drawable.e_iv;
                }
            case FIRST_TOWER:
                if (matchType == MatchEnum.DOTA.code) {
                    return wide ? R.drawable.k_bl : R.drawable.e_i6;
                } else {
                    return wide ? R.drawable.e_00 : R.drawable.e_i5;
                }
            case FIRST_NASHOR:
                return wide ? R.drawable.e_im : R.drawable.e_id;
            case FIRST_SMALL_DRAGON:
                return wide ? R.drawable.e_iw : R.drawable.e_i8;
            case FIRST_TYRANT:
                return wide ? R.drawable.e_0z : R.drawable.e_ib;
            case FIRST_DOMINATE:
                return wide ? R.drawable.e_01 : R.drawable.e_is;
            case FIRST_ROUND_WIN:
                return wide ? R.drawable.e_dz : R.drawable.e_i2;
            case SIXTEEN_ROUND_WIN:
                return wide ? R.drawable.e_dn : R.drawable.e_iq;
            case FIRST_FIVE_ROUND:
                return wide ? R.drawable.e_dt : R.drawable.e_if;
            case FIRST_TEN_ROUND:
                return wide ? R.drawable.e_d2 : R.drawable.e_it;
            default:
                break;
        }
        return 0;
    }

    /**
     * 大图标
     */
    @DrawableRes
    public static int getAchieveLargeIconRes(int matchType, int achieveId) {
        // Uses the same DOTA split as getAchieveIconRes for five kill, ten kill and first tower,
        // with one id per achievement. Apart from first blood, these are the ids
        // buildAchieveDataList uses for a code present in achieveIds.
        AchieveEnum achieveEnum = AchieveEnum.typeOfValue(achieveId);
        switch (achieveEnum) {
            case FIRST_BLOOD:
                return R.drawable.e_0x;
            case FIVE_KILL:
                if (matchType == MatchEnum.DOTA.code) {
                    return R.drawable.e_qo;
                } else {
                    return R.drawable.e_q1;
                }
            case TEN_KILL:
                if (matchType == MatchEnum.DOTA.code) {
                    return R.drawable.e_qq;
                } else {
                    return R.drawable.e_qn;
                }
            case FIRST_TOWER:
                if (matchType == MatchEnum.DOTA.code) {
                    return R.drawable.e_qs;
                } else {
                    return R.drawable.e_q2;
                }
            case FIRST_NASHOR:
                return R.drawable.e_q6;
            case FIRST_SMALL_DRAGON:
                return R.drawable.e_t0;
            case FIRST_TYRANT:
                return R.drawable.e_qy;
            case FIRST_DOMINATE:
                return R.drawable.e_qm;
            case FIRST_ROUND_WIN:
                return R.drawable.e_ta;
            case SIXTEEN_ROUND_WIN:
                return R.drawable.e_tb;
            case FIRST_FIVE_ROUND:
                return R.drawable.e_th;
            case FIRST_TEN_ROUND:
                return R.drawable.e_tv;
            default:
                break;
        }
        return 0;

    }

    @DrawableRes
    public static int getAchieveSmallIconRes(int matchType, int achieveId) {
        // Returns the same ids as getAchieveIconRes with wide=false, except first blood, which is
        // e_qd. buildAchieveDataList also uses e_qd for a present first blood.
        AchieveEnum achieveEnum = AchieveEnum.typeOfValue(achieveId);
        switch (achieveEnum) {
            case FIRST_BLOOD:
                return R.drawable.e_qd;
            case FIVE_KILL:
                if (matchType == MatchEnum.DOTA.code) {
                    return R.drawable.e_io;
                } else {
                    return R.drawable.e_ia;
                }
            case TEN_KILL:
                if (matchType == MatchEnum.DOTA.code) {
                    return R.drawable.e_i4;
                } else {
                    return R.drawable.e_iv;
                }
            case FIRST_TOWER:
                if (matchType == MatchEnum.DOTA.code) {
                    return R.drawable.e_i6;
                } else {
                    return R.drawable.e_i5;
                }
            case FIRST_NASHOR:
                return R.drawable.e_id;
            case FIRST_SMALL_DRAGON:
                return R.drawable.e_i8;
            case FIRST_TYRANT:
                return R.drawable.e_ib;
            case FIRST_DOMINATE:
                return R.drawable.e_is;
            case FIRST_ROUND_WIN:
                return R.drawable.e_i2;
            case SIXTEEN_ROUND_WIN:
                return R.drawable.e_iq;
            case FIRST_FIVE_ROUND:
                return R.drawable.e_if;
            case FIRST_TEN_ROUND:
                return R.drawable.e_it;
            default:
                break;
        }
        return 0;

    }

    /**
     * Each notice switch that is on adds one MatchAchieveData with the achievement code and an id.
     * The id is the first of the pair when achieveIds contains that code and the second when it
     * does not. Entries follow the fixed order of the checks, not the order of achieveIds. A
     * switch that is off drops its achievement even if its code is present.
     */
    public static List<MatchAchieveData> buildAchieveDataList(int matchType, List<Integer> achieveIds) {
        List<MatchAchieveData> dataList = new ArrayList<>();
        // achieveIds must be non-null whenever any switch is on, because contains is called on it.
        NoticeConfig noticeConfig = MatchNoticeManager.getNoticeConfig(matchType, false);
        // Branches compare the raw int with each MatchEnum code. A type matching none of the four,
        // such as a football or basketball type, returns an empty list.
        if (MatchEnum.KOG.code == matchType) {
            // 一血
            if (noticeConfig.getFirstBlood()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_BLOOD.code,
                        achieveIds.contains(AchieveEnum.FIRST_BLOOD.code) ? R.drawable.e_qd : R.drawable.e_qa));
            }
            if (noticeConfig.getFirstTower()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_TOWER.code,
                        achieveIds.contains(AchieveEnum.FIRST_TOWER.code) ? R.drawable.e_q2 : R.drawable.e_qt));
            }
            if (noticeConfig.getFiveKills()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIVE_KILL.code,
                        achieveIds.contains(AchieveEnum.FIVE_KILL.code) ? R.drawable.e_q1 : R.drawable.e_qx));
            }
            if (noticeConfig.getTenKill()) {
                dataList.add(new MatchAchieveData(AchieveEnum.TEN_KILL.code,
                        achieveIds.contains(AchieveEnum.TEN_KILL.code) ? R.drawable.e_qn : R.drawable.e_qz));
            }
            // Here the small-dragon and big-dragon switches control FIRST_TYRANT and
            // FIRST_DOMINATE, while the LOL branch maps the same two switches to
            // FIRST_SMALL_DRAGON and FIRST_NASHOR.
            if (noticeConfig.getFirstSmallDragon()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_TYRANT.code,
                        achieveIds.contains(AchieveEnum.FIRST_TYRANT.code) ? R.drawable.e_qy : R.drawable.e_qw));
            }
            if (noticeConfig.getFirstBigDragon()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_DOMINATE.code,
                        achieveIds.contains(AchieveEnum.FIRST_DOMINATE.code) ? R.drawable.e_qm : R.drawable.e_qe));
            }
        }else if (MatchEnum.LOL.code == matchType) {
            // 一血
            if (noticeConfig.getFirstBlood()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_BLOOD.code,
                        achieveIds.contains(AchieveEnum.FIRST_BLOOD.code) ? R.drawable.e_qd : R.drawable.e_qa));
            }
            if (noticeConfig.getFirstTower()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_TOWER.code,
                        achieveIds.contains(AchieveEnum.FIRST_TOWER.code) ? R.drawable.e_q2 : R.drawable.e_qt));
            }
            if (noticeConfig.getFiveKills()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIVE_KILL.code,
                        achieveIds.contains(AchieveEnum.FIVE_KILL.code) ? R.drawable.e_q1 : R.drawable.e_qx));
            }
            if (noticeConfig.getTenKill()) {
                dataList.add(new MatchAchieveData(AchieveEnum.TEN_KILL.code,
                        achieveIds.contains(AchieveEnum.TEN_KILL.code) ? R.drawable.e_qn : R.drawable.e_qz));
            }
            if (noticeConfig.getFirstSmallDragon()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_SMALL_DRAGON.code,
                        achieveIds.contains(AchieveEnum.FIRST_SMALL_DRAGON.code) ? R.drawable.e_t0 : R.drawable.e_ti));
            }
            if (noticeConfig.getFirstBigDragon()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_NASHOR.code,
                        achieveIds.contains(AchieveEnum.FIRST_NASHOR.code) ? R.drawable.e_q6 : R.drawable.e_q3));
            }
        }else if (MatchEnum.DOTA.code == matchType) {
            // 一血
            if (noticeConfig.getFirstBlood()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_BLOOD.code,
                        achieveIds.contains(AchieveEnum.FIRST_BLOOD.code) ? R.drawable.e_qd : R.drawable.e_qa));
            }
            // DOTA has no dragon entries, so it gets at most four items. Its first tower, five
            // kill and ten kill use DOTA-specific id pairs, while first blood uses the same pair
            // as KOG and LOL.
            if (noticeConfig.getFirstTower()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_TOWER.code,
                        achieveIds.contains(AchieveEnum.FIRST_TOWER.code) ? R.drawable.e_qs : R.drawable.e_qb));
            }
            if (noticeConfig.getFiveKills()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIVE_KILL.code,
                        achieveIds.contains(AchieveEnum.FIVE_KILL.code) ? R.drawable.e_qo : R.drawable.e_q4));
            }
            if (noticeConfig.getTenKill()) {
                dataList.add(new MatchAchieveData(AchieveEnum.TEN_KILL.code,
                        achieveIds.contains(AchieveEnum.TEN_KILL.code) ? R.drawable.e_qq : R.drawable.e_qf));
            }
        }else if (MatchEnum.CS.code == matchType) {
            // CS ignores the kill and objective switches and uses four round-based ones, mapping
            // the two gun switches to FIRST_ROUND_WIN and SIXTEEN_ROUND_WIN.
            if (noticeConfig.getFirstGun()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_ROUND_WIN.code,
                        achieveIds.contains(AchieveEnum.FIRST_ROUND_WIN.code) ? R.drawable.e_ta : R.drawable.e_t8));
            }
            if (noticeConfig.getSecondGun()) {
                dataList.add(new MatchAchieveData(AchieveEnum.SIXTEEN_ROUND_WIN.code,
                        achieveIds.contains(AchieveEnum.SIXTEEN_ROUND_WIN.code) ? R.drawable.e_tb : R.drawable.e_td));
            }
            if (noticeConfig.getFirstFiveRound()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_FIVE_ROUND.code,
                        achieveIds.contains(AchieveEnum.FIRST_FIVE_ROUND.code) ? R.drawable.e_th : R.drawable.e_tl));
            }
            if (noticeConfig.getFirstTenRound()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_TEN_ROUND.code,
                        achieveIds.contains(AchieveEnum.FIRST_TEN_ROUND.code) ? R.drawable.e_tv : R.drawable.e_t5));
            }
        }
        return dataList;
    }

    /**
     * Matches the given text against each MatchEnum desc in this order and returns the icon of the
     * first hit. Football and basketball share ids: the ALL_ kinds give k_db and the HOT_ kinds
     * give k_d6. Because equals is called on the enum's desc, a null argument fails every test, so
     * null or unknown text falls back to e_63, the DOTA id.
     */
    public static int getMatchIconResByDesc(String desc) {
        if (MatchEnum.KOG.desc.equals(desc)) {
            return R.drawable.e_6s;
        }
        if (MatchEnum.DOTA.desc.equals(desc)) {
            return R.drawable.e_63;
        }
        if (MatchEnum.CS.desc.equals(desc)) {
            return R.drawable.e_66;
        }
        if (MatchEnum.LOL.desc.equals(desc)) {
            return R.drawable.e_6b;
        }
        if (MatchEnum.ALL_FOOTBALL.desc.equals(desc)) {
            return R.drawable.k_db;
        }
        if (MatchEnum.HOT_FOOTBALL.desc.equals(desc)) {
            return R.drawable.k_d6;
        }
        if (MatchEnum.ALL_BASKETBALL.desc.equals(desc)) {
            return R.drawable.k_db;
        }
        if (MatchEnum.HOT_BASKETBALL.desc.equals(desc)) {
            return R.drawable.k_d6;
        }

        return R.drawable.e_63;
    }

}
