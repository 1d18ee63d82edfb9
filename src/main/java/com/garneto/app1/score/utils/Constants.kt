/*
 * Groups the app's integer codes, string keys and default settings into namespaces nested inside
 * Constants. Each nested interface holds only a companion object, so its members are reached as
 * Constants.Name.MEMBER. The const val members are compile-time values that are inlined wherever
 * they are used. The var members in the per-sport settings companions are mutable fields shared by
 * the whole process. Nothing here links a code to the field that stores it, so callers must keep
 * the matching scales themselves.
 */
package com.garneto.app1.score.utils

/**
 * Apart from the companion at the bottom, Constants has no members of its own; the nested
 * interfaces serve purely as namespaces.
 */
interface Constants {

    interface Launguage {
        /**
         * The per-sport match_language fields below start at SIMPLE_CN (1), so every sport shows
         * simplified Chinese until one of those fields is reassigned.
         */
        companion object {
            const val SIMPLE_CN = 1  //简体
            const val TRADITIONAL_CN = 2  //繁体
            const val ENGLISH = 3  //英文
        }
    }

    interface SportType {
        companion object {
            /**
             * The two negative codes keep the hot and esport groupings apart from the positive
             * per-sport codes; the individual esport codes 6 to 9 sit beside the umbrella
             * TYPE_ESPORT.
             */
            const val TYPE_HOT = -1
            const val TYPE_ESPORT = -2
            const val TYPE_FOOT = 1
            const val TYPE_BASKET = 2
            const val TYPE_BASE = 3
            const val TYPE_TENNIS = 5
            const val TYPE_ESPORT_DOTA2 = 6
            const val TYPE_ESPORT_LOL = 7
            const val TYPE_ESPORT_CSGO = 8
            const val TYPE_ESPORT_KOG = 9
            const val TYPE_DATA_TRAKING = 10 //足球数据追踪
        }
    }

    interface SportTabName {
        companion object {
            /**
             * These labels are fixed literal strings and do not follow any Launguage value held in
             * this file.
             */
            const val TAB_HOT = "热门"
            const val TAB_FOOT = "足球"
            const val TAB_BASKET = "篮球"
            const val TAB_BASEBALL = "棒球"
            const val TAB_TENNISBALL = "网球"
            const val TAB_ESPORT = "电竞"
            const val TAB_OTHER = "其他"
        }
    }

    interface GoalNotice {
        companion object {
            /**
             * ScoreBasketballSet.goalNotice takes this 0 to 2 scale and starts at WHISTLE;
             * football's goalNotice uses the VOICE_* scale instead.
             */
            const val WHISTLE = 0//进球哨声
            const val VIBRATION = 1//进球震动
            const val MUTE = 2//无声
        }
    }

    interface MatchListType {
        companion object {
            /**
             * These codes agree with ScoreDataStatus only on 0 (all) and 5 (hot). Here 1 is going
             * and 2 is scheduled, while ScoreDataStatus uses 1 for upcoming and 2 for going, so a
             * value cannot move between the two sets without mapping.
             */
            const val MATCH_TYPE_ALL = 0
            const val MATCH_TYPE_GOING = 1
            const val MATCH_TYPE_SCHEDULE = 2
            const val MATCH_TYPE_FINISHED = 3
            const val MATCH_TYPE_ATTENTION = 4
            const val MATCH_TYPE_HOT = 5
        }
    }

    interface ScoreDataStatus {

        companion object {
            const val ALL = 0
            const val UNCOMING = 1
            const val GOING = 2
            const val FINISH = 3
            const val UNKNOWN = 4
            const val HOT = 5
        }
    }

    interface ScoreTennisballSet {
        companion object {
            /**
             * Every tennis key ends in _tenis, every baseball key in _Base and every basketball
             * key in _basket. The same setting therefore gets a different string in each of these
             * sports, and their entries never share a key.
             */
            const val TENNIS_MATCH_REMIND_TYPE = "TENNIS_MATCH_REMIND_TYPE_tenis"//对接提醒
            const val TENNIS_MATCH_PAN_SCORE = "TENNIS_MATCH_PAN_SCORE_tenis"//局分
            const val MATCH_SORT = "t_matchSort_tenis"//赛事排序位置
            const val ATT_PUSH_FINISH = "t_attPushFinish_tenis"
            const val MATCH_LANGUAGE_SWITCH = "t_language_tenis" //语言
            const val ATT_MATCH_PUSH = "t_attMatchPush_tenis" //关注赛程消息推送(全场)(开赛)
            const val ATT_PUSH_MIDFIELD = "t_attPushPeriod_tenis" //关注赛程消息推送(即时比分)(开赛)
            const val ATT_PUSH_START = "t_attPushStarting_tenis" //关注赛程消息推送(赛程提醒)(开赛前)
            const val ATT_PUSH_SWITCH_NUM = "t_attPushSwitchNum_tenis"//切换
            const val SCORE_VOICE = "t_scoreVoice_tenis" //进球提示
            const val SCORE_VIBRATION = "t_scoreVibration_tenis" //震动
            /**
             * These vars are process-wide mutable state and carry the defaults chosen here: sound,
             * vibration and reminders off, sorting on. As plain companion fields, they are neither
             * synchronized nor saved anywhere by this code.
             */
            var score_voice = false
            var score_vibration = false
            var match_notification_push = false //关注提醒
            var isAtSetPage = false // 设置更新ui
            var voice_collect = 0 //语言收集
            var match_sort = true // 是否排序
            var match_language =
                Launguage.SIMPLE_CN//语言 1-简体中文  2-繁体中文 3-English
        }
    }

    interface ScoreBaseballSet {
        companion object {
            const val BASEBALL_MATCH_REMIND_TYPE = "BASEBALL_MATCH_REMIND_TYPE_Base"//对接提醒
            /**
             * The value starts with the tennis prefix, but its _Base suffix keeps it distinct from
             * ScoreTennisballSet.TENNIS_MATCH_PAN_SCORE.
             */
            const val BASEBALL_MATCH_PAN_SCORE = "TENNIS_MATCH_PAN_SCORE_Base"//局分
            const val MATCH_SORT = "base_t_matchSort_Base"//赛事排序位置
            const val ATT_PUSH_FINISH = "base_t_attPushFinish_Base"
            const val MATCH_LANGUAGE_SWITCH = "base_t_language_Base" //语言
            const val ATT_MATCH_PUSH = "base_t_attMatchPush_Base" //关注赛程消息推送(全场)(开赛)
            const val ATT_PUSH_MIDFIELD = "base_t_attPushPeriod_Base" //关注赛程消息推送(即时比分)(开赛)
            const val ATT_PUSH_START = "base_t_attPushStarting_Base" //关注赛程消息推送(赛程提醒)(开赛前)
            const val ATT_PUSH_SWITCH_NUM = "base_t_attPushSwitchNum_Base"//切换
            const val SCORE_VOICE = "base_t_scoreVoice_Base" //进球提示
            const val SCORE_VIBRATION = "base_t_scoreVibration_Base" //震动
            /**
             * Baseball keeps the same flags and defaults as tennis except voice_collect, which
             * only the tennis and basketball companions declare.
             */
            var score_voice = false
            var score_vibration = false
            var match_notification_push = false //关注提醒
            var isAtSetPage = false // 设置更新ui
            var match_sort = true // 是否排序
            var match_language =
                Launguage.SIMPLE_CN//语言 1-简体中文  2-繁体中文 3-English
        }
    }

    interface ScoreBasketballSet {
        companion object {
            const val BASKETBALL_MATCH_REMIND_TYPE = "BASKETBALL_MATCH_REMIND_TYPE_basket"//对接提醒
            const val BASKETBALL_MATCH_CHAPTER_HINT = "BASKETBALL_MATCH_CHAPTER_HINT_basket"//节次提示
            const val MATCH_SORT = "b_matchSort_basket"//赛事排序位置
            const val ATT_PUSH_FINISH = "b_attPushFinish_basket"
            const val MATCH_LANGUAGE_SWITCH = "b_language_basket" //语言
            const val ATT_MATCH_PUSH = "b_attMatchPush_basket" //关注赛程消息推送(全场)(开赛)
            const val ATT_PUSH_MIDFIELD = "b_attPushPeriod_basket" //关注赛程消息推送(即时比分)(开赛)
            const val ATT_PUSH_START = "b_attPushStarting_basket" //关注赛程消息推送(赛程提醒)(开赛前)
            const val ATT_PUSH_LINEUP = "b_attPushLiveup_basket"   //关注赛程消息推送(阵容变化推送)(赛前)
            const val ATT_PUSH_SWITCH_NUM = "b_attPushSwitchNum_basket"//切换
            const val MATCH_RANK_SHOW = "b_matchRankShow_basket" //排名
            var score_voice = false //进球提示
            var score_vibration = false //震动
            var match_notification_push = false //关注提醒
            /**
             * Basketball adds a chapter-hint flag, a rank-display flag and goalNotice to the flags
             * it shares with tennis; all of these flags start false.
             */
            var match_notification_push_chapter = false//节次提示
            var match_rank_show = false //排名
            var isAtSetPage = false // 设置更新ui
            var voice_collect = 0 //语言收集
            var match_sort = true // 是否排序
            var match_language = Launguage.SIMPLE_CN//语言 1-简体中文  2-繁体中文 3-English
            var goalNotice = GoalNotice.WHISTLE //进球提示 0-声音 1-震动 2-无

            /**
             * These keys end in _basket, which keeps them apart from football's
             * FOOTBALL_MEDIA_MODEL, FOOTBALL_GOAL_VOICE and FOOTBALL_GOAL_VIBRATION.
             */
            const val BASKET_MEDIA_MODEL = "BASKET_MEDIA_MODEL_basket"
            const val BASKET_GOAL_VOICE = "BASKET_GOAL_VOICE_basket"  //进球提示
            const val BASKET_GOAL_VIBRATION = "BASKET_GOAL_VIBRATION_basket"  //震动
        }
    }

    interface ScoreSetConstant {
        companion object {
            /**
             * Most football keys use an f_ prefix with no sport suffix; a few (FOOTBALL_*, plus
             * the unprefixed FOOTBALL_GET_SCORE_VOICE_TYPE) are bare uppercase names. For example,
             * "f_scoreVoice" here still differs from the tennis and baseball score-voice keys.
             */
            const val MATCH_AXIS = "f_Axis" //轴向
            const val MATCH_SORT = "f_matchSort" // 是否排序
            const val MATCH_RANK_SHOW = "f_matchRankShow" //排名
            const val MATCH_LANGUAGE_SWITCH = "f_language" //语言 1-简体中文  2-繁体中文 3-English
            const val ATT_MATCH_PUSH = "f_attMatchPush" //关注赛程消息推送(全场)(开赛)
            const val ATT_PUSH_SCORE = "f_attPushScore"// 关注赛程消息推送(即时比分)(得分)
            const val ATT_PUSH_MIDFIELD = "f_attPushMidfield" //关注赛程消息推送(即时比分)(中场)
            const val ATT_PUSH_CONTENT = "f_attPushContent"// 关注赛程消息推送(事件详情)(客队进球限制)
            const val ATT_PUSH_REDCARD = "f_attPushRedcard" //关注赛程消息推送(事件详情)(主队红卡)
            const val ATT_PUSH_YELLOWCARD = "f_attPushYellowcard" //关注赛程消息推送(事件详情)(客队黄卡)
            const val ATT_PUSH_JIAO_QIU =
                "f_attPushJiaoQiu"// 关注赛程消息推送(事件详情)(客队角球)(进度提醒)
            const val ATT_PUSH_START = "f_attPushStart"// 关注赛程消息推送(赛程提醒)(开赛前)
            const val ATT_PUSH_LINEUP = "f_attPushLiveup" //关注赛程消息推送(阵容变化推送)(赛前)
            const val ATT_PUSH_FINISH = "f_attPushFinish"

            const val ATT_PUSH_SWITCH_NUM = "f_attPushSwitchNum" //关注赛程消息推送所有开关
            const val MATCH_REDYELLOW_SHOW = "f_matchRedYellowShow" //是否显示(红 8、黄 0)

            const val SCORE_ALL_ODD_COMPANY = "f_all_company_name"

            const val SCORE_MODEL = "f_score_model" // score_model_one-vip5/7/10;score_model_two-无app 打印

            const val SCORE_POPUPS_RANGE = "f_scorePopupsRange"
            const val SCORE_PROMPT_RANGE = "f_scorePromptRange"

            /**
             * Its four codes (0 to 3) are the same ones football_match_remaind holds below, and
             * that field starts at 0, so reminders begin switched off.
             */
            const val FOOTBALL_MATCH_REMIND_TYPE =
                "f_football_match_remind"//足球对阵提醒 0-关闭(不提醒） 1-推送通知 2-消息提示  3-界面浮窗(开后默认关闭不提醒 )

            const val FOOTBALL_GET_SCORE_VOICE_TYPE =
                "FOOTBALL_GET_SCORE_VOICE_TYPE" //足球通知弹窗范围（在足球全局控制提示项），拿到的值 1-vip关注 2-关注 3-全部 4-关闭(默认)

            /**
             * Because this is a const val, reads of it are inlined at compile time. Turning the
             * team background on means editing it here and rebuilding, since it cannot be flipped
             * at runtime.
             */
            const val IS__SCORE_SCORING_TEAM_BG = false // 是否显示进球时的队伍背景
            /**
             * VOICE_DEFAULT to VOICE_FIVE form one contiguous 0 to 5 scale. It serves football's
             * goalNotice and both team-voice fields, and those two team-voice fields start at
             * VOICE_THREE (3).
             */
            const val VOICE_DEFAULT = 0
            const val VOICE_ONE = 1
            const val VOICE_TWO = 2
            const val VOICE_THREE = 3
            const val VOICE_FOUR = 4
            const val VOICE_FIVE = 5

            const val SCORE_INDEX_TYPE = "f_index_type" //SCORE_INDEX_TYPE_1-欧赔  SCORE_INDEX_TYPE_2-亚盘
            const val SCORE_HOST_TEAM_VOICE = "f_hostTeamVoice"//主队语音
            const val SCORE_GUEST_TEAM_VOICE = "f_guestTeamVoice"//客队语音
            const val FOOTBALL_GOAL_VOICE = "FOOTBALL_GOAL_VOICE"  //进球提示
            const val FOOTBALL_GOAL_VIBRATION = "FOOTBALL_GOAL_VIBRATION"  //震动
            const val FOOTBALL_RED_VOICE = "FOOTBALL_RED_VOICE"
            const val FOOTBALL_RED_VIBRATION = "FOOTBALL_RED_VIBRATION"
            const val FOOTBALL_DATA_TRACKING = "FOOTBALL_DATA_TRACKING"//数据追踪

            const val FOOTBALL_MEDIA_MODEL = "FOOTBALL_MEDIA_MODEL"
            const val FOOTBALL_CORNERKICK_WARN = "f_cornerkick_warn" //足球角球提示
            const val FOOTBALL_YELLOW_CARD_WARN = "f_yellow_card_warn"// 足球黄牌提示
            const val REDCARD_POPUPS = "f_redcardPopups"//角球 双红卡提示
            const val REDCARD_VIBRATOR = "f_redcardVibrator"//手机震动
            const val SCORE_VOICE = "f_scoreVoice" //进球提示
            const val SCORE_VIBRATION = "f_scoreVibration" //震动
            const val SCORE_ODD_COMPANY_ID = "f_odd_company_id"
            const val SCORE_ODD_COMPANY_NAME_All = "f_odd_company_name_all"
            const val SCORE_ODD_COMPANY_NAME_DX = "f_odd_company_name_dx"
            const val SCORE_ODD_COMPANY_NAME_RQ = "f_odd_company_name_rq"
            /**
             * Football defaults mostly start off or zero. The exceptions are match_sort, attPush,
             * the corner and yellow-card warnings, goal_voice, red_voice and match_redyellow_show,
             * which start true, and match_language and the two team voices, which start at 1 and
             * 3.
             */
            var match_axis = false
            var match_sort = true // 是否排序
            var match_rank_show = false //排名
            var match_language =
                Launguage.SIMPLE_CN//语言 1-简体中文  2-繁体中文 3-English
            var attPush = true //关注赛程消息推送(赛程提醒)(开赛前)
            var match_notification_push = false //关注提醒
            var football_match_remaind = 0 //足球对阵提醒 0-关闭(不提醒） 1-推送通知 2-消息提示  3-界面浮窗(开后默认关闭不提醒 )
            var score_model =
                0 // score_model_one-vip5/7/10;score_model_two-无app 打印  score_model_one:查看完整对阵请开启X推荐页面推荐;score_model_two:查看完整对阵请升级vip
            var football_index_type = ""// 比分页-亚盘/欧赔
            var score_prompt_range =
                false// 弹窗通知范围
            var football_cornerkick_warn = true //足球角球提示
            var football_yellow_card_warn = true// 足球黄牌提示
            var score_vibration = false //震动
            var score_voice = false //进球提示
            var redcard_vibrator = false //手机震动
            var redcard_popups = false //双红卡弹窗
            var goal_vibration = false //震动
            /**
             * This field shares its name with ScoreBasketballSet.goalNotice but not its scale. A
             * value of 1 here selects voice 1, while the same 1 there means VIBRATION, so the two
             * fields cannot take each other's values.
             */
            var goalNotice = VOICE_DEFAULT // 进球声音 0-默认 1-语音1 2-语音2 3-语音3 4-语音4 5-语音5
            var football_ods_company_id = 0 //足球亚盘、欧赔公司ID
            var goal_voice = true
            var red_voice = true
            var red_vibration = false
            var football_datatracking = false//数据追踪
            var score_host_team_voice = VOICE_THREE  //主队队名语音选择
            var score_guest_team_voice = VOICE_THREE  //客队队名语音选择
            var match_redyellow_show = true //是否显示(红 8、黄 0)
        }
    }

    interface ScoreViewType {
        companion object {
            /**
             * The five values are distinct, with ROOT to TIME taking 0 to 3 and LEAGUE jumping to
             * 10, so each one names exactly one kind of entry.
             */
            const val ROOT = 0 //根节点
            const val ROME = 1 // 罗马字符/阶段时间
            const val DNS = 2 //即将开赛
            const val TIME = 3 //进行中
            const val LEAGUE = 10 //联赛
        }
    }

    interface FilterType {
        companion object {
            const val ALL = 0 //所有热门
            /**
             * The filter codes are scattered integers (0, 6, 9, 10, 21) rather than a run, so any
             * new code has to be checked against all five to stay unique.
             */
            const val JC = 6
            const val JC2 = 21
            const val HOT = 9
            const val BASKET_HOT = 10
        }
    }

    interface FilterSaveType {
        companion object {
            /**
             * The save-type codes are 1, 3, 4 and 5; two of the four name the ODS variants.
             */
            const val IS_MATCH = 1
            const val IS_COUNTRY = 3
            const val IS_ODS1 = 4
            const val IS_ODS2 = 5
        }
    }

    interface MatchTip {
        companion object {
            /**
             * This is a two-state flag stored as an int, where 0 means no tip and 1 means a tip
             * exists.
             */
            const val NO_TIP = 0  //没有提示
            const val HAS_TIP = 1 //有提示
        }
    }


    /**
     * This companion sits directly on Constants, so the key is reached as
     * Constants.SP_KEYBOARD_HEIGHT with no nested namespace, unlike every other constant here.
     */
    companion object {
        const val SP_KEYBOARD_HEIGHT = "SP_KEYBOARD_HEIGHT"
    }
}
