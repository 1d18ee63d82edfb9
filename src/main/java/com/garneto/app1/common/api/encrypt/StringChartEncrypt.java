/*
 * Holds a large set of shared string values as public static fields. All but one are filled by
 * calling IStringProcessorImpl.decrypt with two arguments while the class initializes, and two
 * static getters return two of them. The first use of any field or getter starts that
 * initialization, which runs every call once, top to bottom, so the whole set is computed
 * together. SEPARATOR copies jc's reference instead of calling decrypt, and depends on that order.
 * No field is final, so other code can replace any value at runtime, and readers, the getters
 * included, see whatever was stored last.
 */
package com.garneto.app1.common.api.encrypt;

import com.garneto.app.IStringProcessorImpl;

/**
 * Declares only static members, so callers never need an instance; reading any field or calling
 * either getter is enough to make the JVM initialize the class.
 */
public class StringChartEncrypt {

    /**
     * The five m_package fields are the first initializers to run. If decrypt throws on any call
     * here or further down, initialization fails with ExceptionInInitializerError, and every later
     * attempt to use the class throws NoClassDefFoundError, so none of the fields can be read.
     */
    public static String m_package_1 = IStringProcessorImpl.decrypt("", "");
    public static String m_package_2 = IStringProcessorImpl.decrypt("", "");
    public static String m_package_3 = IStringProcessorImpl.decrypt("", "");
    public static String m_package_4 = IStringProcessorImpl.decrypt("", "");
    public static String m_package_5 = IStringProcessorImpl.decrypt("", "");

    /**
     * getDxq returns this field. The getter reads it again on each call, so reassigning da_x_q
     * changes what getDxq returns from then on.
     */
    public static String da_x_q = IStringProcessorImpl.decrypt("", "");

    public static String j_cai = IStringProcessorImpl.decrypt("", "");

    public static String o_z = IStringProcessorImpl.decrypt("", "");

    public static String rang_q = IStringProcessorImpl.decrypt("", "");

    public static String p_l = IStringProcessorImpl.decrypt("", "");

    public static String p_kou = IStringProcessorImpl.decrypt("", "");

    public static String hong_d = IStringProcessorImpl.decrypt("", "");
    public static String sh_pan = IStringProcessorImpl.decrypt("", "");
    public static String x_pan = IStringProcessorImpl.decrypt("", "");
    public static String chuan_2_1 = IStringProcessorImpl.decrypt("", "");
    public static String ou_p = IStringProcessorImpl.decrypt("", "");
    public static String sh_p_fu = IStringProcessorImpl.decrypt("", "");
    public static String rang_f = IStringProcessorImpl.decrypt("", "");
    public static String da_x = IStringProcessorImpl.decrypt("", "");
    public static String zh_sh = IStringProcessorImpl.decrypt("", "");
    public static String ou_p_zh_p = IStringProcessorImpl.decrypt("", "");
    public static String win = IStringProcessorImpl.decrypt("", "");
    public static String loss = IStringProcessorImpl.decrypt("", "");
    public static String info_ods_feature = IStringProcessorImpl.decrypt("", "");
    /**
     * ou_z_z_shu is a distinct field from ou_z_z_sh further down, even though the names differ by
     * one letter; editing one has no effect on the other.
     */
    public static String ou_z_z_shu = IStringProcessorImpl.decrypt("", "");
    public static String rang_q_zhi_s = IStringProcessorImpl.decrypt("", "");
    public static String da_x_zh_sh = IStringProcessorImpl.decrypt("", "");

    /**
     * The ID_ fields down to ID_OZ are independent strings. This class neither relates them to
     * each other nor checks that their values differ.
     */
    public static String ID_PanLu = IStringProcessorImpl.decrypt("", "");

    public static String ID_FaPai = IStringProcessorImpl.decrypt("", "");
    public static String ID_jQ_Time = IStringProcessorImpl.decrypt("", "");
    public static String ID_JQ_Num = IStringProcessorImpl.decrypt("", "");
    public static String ID_DaX = IStringProcessorImpl.decrypt("", "");
    public static String ID_RQ = IStringProcessorImpl.decrypt("", "");
    public static String ID_OZ = IStringProcessorImpl.decrypt("", "");
    /**
     * BottomWord01 through BottomWord07 are separate fields, not an array, so the class gives no
     * indexed access to them; adding another means declaring a new field.
     */
    public static String BottomWord01 = IStringProcessorImpl.decrypt("", "");
    public static String BottomWord02 = IStringProcessorImpl.decrypt("", "");
    public static String BottomWord03 = IStringProcessorImpl.decrypt("", "");
    public static String BottomWord04 = IStringProcessorImpl.decrypt("", "");
    public static String BottomWord05 = IStringProcessorImpl.decrypt("", "");
    public static String BottomWord06 = IStringProcessorImpl.decrypt("", "");
    public static String BottomWord07 = IStringProcessorImpl.decrypt("", "");

    public static String rang_q_zh_p = IStringProcessorImpl.decrypt("", "");
    public static String da_x_zh_p = IStringProcessorImpl.decrypt("", "");

    /**
     * basketball_tip and football_tip are set independently, with ou_z_z_sh initialized between
     * them.
     */
    public static String basketball_tip = IStringProcessorImpl.decrypt("", "");
    public static String ou_z_z_sh = IStringProcessorImpl.decrypt("", "");
    public static String football_tip = IStringProcessorImpl.decrypt("", "");

    public static String rang_q_fen_bu = IStringProcessorImpl.decrypt("", "");
    public static String info_play_have_change = IStringProcessorImpl.decrypt("", "");
    public static String ch_p = IStringProcessorImpl.decrypt("", "");
    public static String score_zhu_liu_company = IStringProcessorImpl.decrypt("", "");
    public static String score_30_company = IStringProcessorImpl.decrypt("", "");
    public static String ch_p_tips = IStringProcessorImpl.decrypt("", "");
    public static String bt = IStringProcessorImpl.decrypt("", "");
    public static String wlxer = IStringProcessorImpl.decrypt("", "");
    public static String acai = IStringProcessorImpl.decrypt("", "");
    public static String jbbo = IStringProcessorImpl.decrypt("", "");
    public static String hg_hg = IStringProcessorImpl.decrypt("", "");
    public static String tx = IStringProcessorImpl.decrypt("", "");
    public static String hbl = IStringProcessorImpl.decrypt("", "");
    public static String buy_ball = IStringProcessorImpl.decrypt("", "");

    /**
     * Like every field here, these two are public and non-final, so any class may overwrite them.
     * Without synchronization, a write made on one thread is not guaranteed to be visible to
     * another.
     */
    public static String user_wallet_money_hint = IStringProcessorImpl.decrypt("", "");
    public static String user_buy_live_ball_money = IStringProcessorImpl.decrypt("", "");

    public static String pt = IStringProcessorImpl.decrypt("", "");
    public static String play = IStringProcessorImpl.decrypt("", "");
    public static String mtl_publish_toast_choice_play = IStringProcessorImpl.decrypt("", "");
    public static String by_size = IStringProcessorImpl.decrypt("", "");
    public static String size_distribution = IStringProcessorImpl.decrypt("", "");
    public static String single_double = IStringProcessorImpl.decrypt("", "");
    /**
     * Only the numbers 3 and 6 exist for string_encrypt; no other string_encrypt field is
     * declared.
     */
    public static String string_encrypt3 = IStringProcessorImpl.decrypt("", "");
    public static String string_encrypt6 = IStringProcessorImpl.decrypt("", "");
    public static String user_d_q_chang_xiang = IStringProcessorImpl.decrypt("", "");

    public static String hb = IStringProcessorImpl.decrypt("", "");
    public static String yc02 = IStringProcessorImpl.decrypt("", "");
    public static String yc03 = IStringProcessorImpl.decrypt("", "");

    public static String yc = IStringProcessorImpl.decrypt("", "");
    public static String yc1 = IStringProcessorImpl.decrypt("", "");
    public static String zc = IStringProcessorImpl.decrypt("", "");

    public static String txfs = IStringProcessorImpl.decrypt("", "");
    public static String Look_Ball_Get_Cash = IStringProcessorImpl.decrypt("", "");
    public static String w_fa = IStringProcessorImpl.decrypt("", "");
    public static String xz_wfa = IStringProcessorImpl.decrypt("", "");
    /**
     * The five BTTING_ITEM_ fields are separate values reached by name, so renaming one means
     * changing every reference to it.
     */
    public static String BTTING_ITEM_WIN = IStringProcessorImpl.decrypt("", "");
    public static String BTTING_ITEM_DRAW = IStringProcessorImpl.decrypt("", "");
    public static String BTTING_ITEM_LOSE = IStringProcessorImpl.decrypt("", "");
    public static String BTTING_ITEM_OVER = IStringProcessorImpl.decrypt("", "");
    public static String BTTING_ITEM_UNDER = IStringProcessorImpl.decrypt("", "");

    public static String jishipan = IStringProcessorImpl.decrypt("", "");
    public static String chishipan = IStringProcessorImpl.decrypt("", "");
    public static String tz1 = IStringProcessorImpl.decrypt("", "");

    public static String banlu_dx = IStringProcessorImpl.decrypt("", "");

    /**
     * url_qiu and url_qiu2 are unrelated fields despite the shared prefix, as are url_up and
     * url_up2 below. The class does not parse or validate any of them.
     */
    public static String url_qiu = IStringProcessorImpl.decrypt("", "");
    public static String url_qiu2 = IStringProcessorImpl.decrypt("", "");
    public static String tz = IStringProcessorImpl.decrypt("", "");
    public static String bting = IStringProcessorImpl.decrypt("", "");
    public static String cancelBting = IStringProcessorImpl.decrypt("", "");
    public static String bttingList = IStringProcessorImpl.decrypt("", "");

    public static String dd = IStringProcessorImpl.decrypt("", "");
    public static String qd = IStringProcessorImpl.decrypt("", "");
    public static String qx = IStringProcessorImpl.decrypt("", "");
    public static String hp = IStringProcessorImpl.decrypt("", "");
    public static String dy = IStringProcessorImpl.decrypt("", "");
    public static String tk = IStringProcessorImpl.decrypt("", "");
    public static String rtk = IStringProcessorImpl.decrypt("", "");
    public static String wj = IStringProcessorImpl.decrypt("", "");
    public static String jq = IStringProcessorImpl.decrypt("", "");
    public static String js = IStringProcessorImpl.decrypt("", "");
    public static String st = IStringProcessorImpl.decrypt("", "");
    public static String fh = IStringProcessorImpl.decrypt("", "");
    public static String fhl = IStringProcessorImpl.decrypt("", "");
    public static String sl = IStringProcessorImpl.decrypt("", "");
    public static String pts = IStringProcessorImpl.decrypt("", "");
    /**
     * jc must stay declared above SEPARATOR. Static initializers run in textual order, and naming
     * jc in SEPARATOR's initializer before jc is declared is an illegal forward reference.
     */
    public static String jc = IStringProcessorImpl.decrypt("", "");
    public static String wd = IStringProcessorImpl.decrypt("", "");
    public static String queryWdInfo = IStringProcessorImpl.decrypt("", "");
    public static String wdList = IStringProcessorImpl.decrypt("", "");
    public static String gsing = IStringProcessorImpl.decrypt("", "");
    public static String gsingId = IStringProcessorImpl.decrypt("", "");
    public static String gs = IStringProcessorImpl.decrypt("", "");
    public static String ods = IStringProcessorImpl.decrypt("", "");

    /**
     * The fields from loOdsData to compareOds are set after all the fields above. No initializer
     * in this class reads another field, except SEPARATOR.
     */
    public static String loOdsData = IStringProcessorImpl.decrypt("", "");
    public static String queryOdsBook = IStringProcessorImpl.decrypt("", "");
    public static String getOds = IStringProcessorImpl.decrypt("", "");
    public static String getOdsLog = IStringProcessorImpl.decrypt("", "");
    public static String compareOds = IStringProcessorImpl.decrypt("", "");
    public static String fkhd = IStringProcessorImpl.decrypt("", "");
    public static String cowml = IStringProcessorImpl.decrypt("", "");
    public static String qq = IStringProcessorImpl.decrypt("", "");

    public static String url_dd = IStringProcessorImpl.decrypt("", "");
    public static String up = IStringProcessorImpl.decrypt("", "");
    public static String up2 = IStringProcessorImpl.decrypt("", "");
    public static String up_id = IStringProcessorImpl.decrypt("", "");
    public static String ant = IStringProcessorImpl.decrypt("", "");
    public static String rewardTitle = IStringProcessorImpl.decrypt("", "");
    /**
     * HIGHLIGHT_KEYWORD is set by its own decrypt call, just before SEPARATOR copies jc.
     */
    public static String HIGHLIGHT_KEYWORD = IStringProcessorImpl.decrypt("", "");
    /**
     * Copies the reference jc holds at this moment rather than aliasing the field. Both start out
     * as the same String object, but a later assignment to jc leaves SEPARATOR unchanged, and the
     * reverse is also true.
     */
    public static String SEPARATOR = jc;
    /**
     * url_up and url_up2 are set after SEPARATOR, so they are unaffected by it. They are separate
     * from up and up2 declared a few fields above.
     */
    public static String url_up = IStringProcessorImpl.decrypt("", "");
    public static String url_up2 = IStringProcessorImpl.decrypt("", "");
    public static String url_os = IStringProcessorImpl.decrypt("", "");
    public static String ypl = IStringProcessorImpl.decrypt("", "");
    public static String yp = IStringProcessorImpl.decrypt("", "");
    public static String sp = IStringProcessorImpl.decrypt("", "");
    public static String zp = IStringProcessorImpl.decrypt("", "");

    /**
     * big_q and small_q are the last decrypt calls, so once they return, class initialization is
     * complete and every field holds its first value.
     */
    public static String big_q = IStringProcessorImpl.decrypt("", "");
    public static String small_q = IStringProcessorImpl.decrypt("", "");

    /**
     * Returns the current value of da_x_q with no caching and no null check; if some code has
     * stored null there, callers get null.
     */
    public static String getDxq() {
        return da_x_q;
    }

    /**
     * Returns jc, the value SEPARATOR started with. Once either field is reassigned the two can
     * differ, so this getter does not stand in for SEPARATOR.
     */
    public static String getJCai() {

        return jc;
    }
}
