/*
 * Builds BallParser instances and registers the message keys each one handles. createParser gives
 * a per-match parser whose configs post on single-match keys and carry a matchId filter.
 * createEventParser gives a list-level parser on multi-match keys with no filter, and
 * createDefaultParser gives a football parser for score and soccer stats on any match. Each one
 * goes through newBallParser, which fixes the parser's sport, then through one registerConfig call
 * per key. Because registerConfig keeps the first config for a key, repeating a register method on
 * one parser leaves the earlier configs in place.
 */
package com.garneto.app1.common.im.parser;

import com.garneto.app1.common.im.entity.BaseballAllScore;
import com.garneto.app1.common.im.entity.BaseballScore;
import com.garneto.app1.common.im.entity.BasketballScore;
import com.garneto.app1.common.im.entity.BasketballStatic;
import com.garneto.app1.common.im.entity.EventPhraseBean;
import com.garneto.app1.common.im.entity.FootballScore;
import com.garneto.app1.common.im.entity.FootballStatisticsSoccer;
import com.garneto.app1.common.im.entity.OdsBean;
import com.garneto.app1.common.im.entity.Phrase;
import com.garneto.app1.common.im.entity.PsScore;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.im.entity.SingleNodeBean;
import com.garneto.app1.common.im.entity.TennisMatchScore;
import com.garneto.app1.common.im.entity.TennisStat;
import com.garneto.app1.common.im.entity.TennisballScore;
import com.garneto.app1.common.im.entity.ThermalMapSoccer;

public class ParserFactory {
    /**
     * The matchId is copied into every config except the statusCode ones, and a value of 0 or less
     * turns the match filter off.
     */
    public static IParser createParser(int sportType, int matchId) {
        IParser parser = newBallParser(sportType);
        registerScoreConfigs(parser, sportType, matchId);
        return parser;
    }

    /**
     * Needs no match id: both configs post on multi-match football keys and accept every match.
     */
    public static IParser createDefaultParser() {
        IParser parser = newBallParser(Constants.SportType.FOOTBALL);
        // The message key "score" is posted as PsScore on "score_football".
        parser
                .registerConfig(
                        Constants.QttName.SCORE,
                        ParserConfig.create()
                                .withName(Constants.QttName.SCORE)
                                .withSportType(Constants.SportType.FOOTBALL)
                                .withSendKey(Constants.getFootballKey(Constants.QttName.SCORE))
                                .withEntityClass(PsScore.class)
                );
        // Nested "soccerScoreStatic" objects become FootballScore on "soccerScoreStatic".
        // AbsParser also sends whole football messages with card or corner counts to this config.
        parser
                .registerConfig(
                        Constants.QttName.SOCCER_SCORE_STATIC,
                        ParserConfig.create()
                                .withName(Constants.QttName.SOCCER_SCORE_STATIC)
                                .withSportType(Constants.SportType.FOOTBALL)
                                .withSendKey(Constants.getFootballKey(Constants.QttName.SOCCER_SCORE_STATIC))
                                .withEntityClass(FootballScore.class)
                );

        return parser;
    }

    /**
     * Registers only multi-match keys without a matchId, so parts from every match of the sport
     * are posted.
     */
    public static IParser createEventParser(int sportType) {
        IParser parser = newBallParser(sportType);
        registerEventConfigs(parser, sportType);
        return parser;
    }

    /**
     * Any code other than basketball, baseball, tennis and the four esport codes yields a football
     * parser; for example, 4 gives sport type 1.
     */
    public static IParser newBallParser(int sportType) {
        BallParser parser = new BallParser();
        int type;

        switch (sportType) {
            case Constants.SportType.BASKETBALL:
                type = Constants.SportType.BASKETBALL;
                break;
            case Constants.SportType.BASEBALL:
                type = Constants.SportType.BASEBALL;
                break;
            case Constants.SportType.ESPORT_101:
                type = Constants.SportType.ESPORT_101;
                break;
            case Constants.SportType.ESPORT_102:
                type = Constants.SportType.ESPORT_102;
                break;
            case Constants.SportType.ESPORT_103:
                type = Constants.SportType.ESPORT_103;
                break;
            case Constants.SportType.ESPORT_104:
                type = Constants.SportType.ESPORT_104;
                break;
            case Constants.SportType.TENNIS:
                type = Constants.SportType.TENNIS;
                break;
            case Constants.SportType.FOOTBALL:
            default:
                type = Constants.SportType.FOOTBALL;
                break;
        }

        // This sport type decides which messages the parser dispatches at all, whatever the
        // configs record.
        parser.setSportType(type);

        return parser;
    }

    /**
     * Does nothing for a null parser. Unknown codes get the football keys, but each config still
     * records the code that was passed in.
     */
    public static void registerScoreConfigs(IParser parser, int sportType, int matchId) {
        if (parser != null) {
            switch (sportType) {
                case Constants.SportType.BASKETBALL:
                    // Basketball "score" is posted as PsScore on "score_basketball_single", and
                    // only for the given match.
                    parser
                            .registerConfig(
                                    Constants.QttName.SCORE,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.SCORE)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBasketballSingleKey(Constants.QttName.SCORE))
                                            .withEntityClass(PsScore.class)
                                            .withMatchId(matchId)
                            );
                    // The generic "status" is posted as PsStatus on "status_basketball_single".
                    parser
                            .registerConfig(
                                    Constants.QttName.STATUS,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.STATUS)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBasketballSingleKey(Constants.QttName.STATUS))
                                            .withEntityClass(PsStatus.class)
                                            .withMatchId(matchId)
                            );
                    // BasketballScore is posted on "matchScoreBasketball_single".
                    parser
                            .registerConfig(
                                    Constants.QttName.MATCH_SCORE_BASKETBALL,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.MATCH_SCORE_BASKETBALL)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBasketballSingleKey(Constants.QttName.MATCH_SCORE_BASKETBALL))
                                            .withEntityClass(BasketballScore.class)
                                            .withMatchId(matchId)
                            );
                    // resolveKey has no single-match variant here, so the send key stays
                    // "basketballStatic".
                    parser
                            .registerConfig(
                                    Constants.QttName.BASKETBALL_STATIC,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.BASKETBALL_STATIC)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBasketballSingleKey(Constants.QttName.BASKETBALL_STATIC))
                                            .withEntityClass(BasketballStatic.class)
                                            .withMatchId(matchId)
                            );
                    // The shared ods key resolves to itself, so the message key and the send key
                    // are the same string.
                    parser
                            .registerConfig(
                                    Constants.Basketball.ODS_KEY,
                                    ParserConfig.create()
                                            .withName(Constants.Basketball.ODS_KEY)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBasketballSingleKey(Constants.Basketball.ODS_KEY))
                                            .withEntityClass(OdsBean.class)
                                            .withMatchId(matchId)
                            );
                    // Phrase data is posted as Phrase on "phrase", which resolveKey passes
                    // through.
                    parser
                            .registerConfig(
                                    Constants.QttName.PHRASE,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.PHRASE)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBasketballSingleKey(Constants.QttName.PHRASE))
                                            .withEntityClass(Phrase.class)
                                            .withMatchId(matchId)
                            );
                    // A String entity is posted on "bookId", which resolveKey passes through.
                    parser
                            .registerConfig(
                                    Constants.QttName.BOOK_ID,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.BOOK_ID)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBasketballSingleKey(Constants.QttName.BOOK_ID))
                                            .withEntityClass(String.class)
                                            .withMatchId(matchId)
                            );
                    // Without withMatchId, statusCode parts pass for any match. The SingleNodeBean
                    // entity makes AbsParser deserialize the whole message, not the nested value,
                    // into it.
                    parser
                            .registerConfig(
                                    Constants.QttName.STATUS_CODE,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.STATUS_CODE)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBasketballSingleKey(Constants.QttName.STATUS_CODE))
                                            .withEntityClass(SingleNodeBean.class)
                            );
                    break;
                case Constants.SportType.TENNIS:
                    // Tennis score uses the message key "tennisScore" but posts TennisballScore on
                    // "score_tennisball_single".
                    parser
                            .registerConfig(
                                    Constants.QttName.TENNIS_SCORE,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.TENNIS_SCORE)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getTennisSingleKey(Constants.QttName.TENNIS_SCORE))
                                            .withEntityClass(TennisballScore.class)
                                            .withMatchId(matchId)
                            );
                    // The generic "status" is posted as PsStatus on "status_tennisball_single".
                    parser
                            .registerConfig(
                                    Constants.QttName.STATUS,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.STATUS)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getTennisSingleKey(Constants.QttName.STATUS))
                                            .withEntityClass(PsStatus.class)
                                            .withMatchId(matchId)
                            );
                    // TennisMatchScore is posted on "matchScoreTennis_single".
                    parser
                            .registerConfig(
                                    Constants.QttName.MATCH_SCORE_TENNIS,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.MATCH_SCORE_TENNIS)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getTennisSingleKey(Constants.QttName.MATCH_SCORE_TENNIS))
                                            .withEntityClass(TennisMatchScore.class)
                                            .withMatchId(matchId)
                            );
                    // Ods data is posted as OdsBean under the ods key itself.
                    parser
                            .registerConfig(
                                    Constants.Tennisball.ODS_KEY,
                                    ParserConfig.create()
                                            .withName(Constants.Tennisball.ODS_KEY)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getTennisSingleKey(Constants.Tennisball.ODS_KEY))
                                            .withEntityClass(OdsBean.class)
                                            .withMatchId(matchId)
                            );
                    // TennisStat is posted on "tennisStat"; no single-match variant exists.
                    parser
                            .registerConfig(
                                    Constants.QttName.TENNIS_STAT,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.TENNIS_STAT)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getTennisSingleKey(Constants.QttName.TENNIS_STAT))
                                            .withEntityClass(TennisStat.class)
                                            .withMatchId(matchId)
                            );
                    // Same "bookId" config as in the basketball case.
                    parser
                            .registerConfig(
                                    Constants.QttName.BOOK_ID,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.BOOK_ID)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getTennisSingleKey(Constants.QttName.BOOK_ID))
                                            .withEntityClass(String.class)
                                            .withMatchId(matchId)
                            );
                    // Not filtered by match, like the basketball statusCode config, and parsed
                    // from the whole message.
                    parser
                            .registerConfig(
                                    Constants.QttName.STATUS_CODE,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.STATUS_CODE)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getTennisSingleKey(Constants.QttName.STATUS_CODE))
                                            .withEntityClass(SingleNodeBean.class)
                            );
                    break;
                case Constants.SportType.BASEBALL:
                    // The message key "baseballScore" is posted as BaseballScore on
                    // "score_baseball_single".
                    parser
                            .registerConfig(
                                    Constants.QttName.BASEBALL_SCORE,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.BASEBALL_SCORE)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBaseballSingleKey(Constants.QttName.BASEBALL_SCORE))
                                            .withEntityClass(BaseballScore.class)
                                            .withMatchId(matchId)
                            );
                    // PsStatus is posted on "status_baseball_single".
                    parser
                            .registerConfig(
                                    Constants.QttName.STATUS,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.STATUS)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBaseballSingleKey(Constants.QttName.STATUS))
                                            .withEntityClass(PsStatus.class)
                                            .withMatchId(matchId)
                            );
                    // BaseballAllScore is posted on "matchScoreBaseball_single".
                    parser
                            .registerConfig(
                                    Constants.QttName.MATCH_SCORE_BASEBALL,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.MATCH_SCORE_BASEBALL)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBaseballSingleKey(Constants.QttName.MATCH_SCORE_BASEBALL))
                                            .withEntityClass(BaseballAllScore.class)
                                            .withMatchId(matchId)
                            );
                    // OdsBean is posted under the ods key itself.
                    parser
                            .registerConfig(
                                    Constants.Baseball.ODS_KEY,
                                    ParserConfig.create()
                                            .withName(Constants.Baseball.ODS_KEY)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBaseballSingleKey(Constants.Baseball.ODS_KEY))
                                            .withEntityClass(OdsBean.class)
                                            .withMatchId(matchId)
                            );
                    // A String entity is posted on "bookId".
                    parser
                            .registerConfig(
                                    Constants.QttName.BOOK_ID,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.BOOK_ID)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBaseballSingleKey(Constants.QttName.BOOK_ID))
                                            .withEntityClass(String.class)
                                            .withMatchId(matchId)
                            );
                    // statusCode has no match filter and is parsed from the whole message as
                    // SingleNodeBean.
                    parser
                            .registerConfig(
                                    Constants.QttName.STATUS_CODE,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.STATUS_CODE)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBaseballSingleKey(Constants.QttName.STATUS_CODE))
                                            .withEntityClass(SingleNodeBean.class)
                            );
                    break;
                case Constants.SportType.FOOTBALL:
                default:
                    // Also reached for unknown codes; PsScore is posted on
                    // "score_football_single".
                    parser
                            .registerConfig(
                                    Constants.QttName.SCORE,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.SCORE)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getFootballSingleKey(Constants.QttName.SCORE))
                                            .withEntityClass(PsScore.class)
                                            .withMatchId(matchId)
                            );
                    // PsStatus is posted on "status_football_single".
                    parser
                            .registerConfig(
                                    Constants.QttName.STATUS,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.STATUS)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getFootballSingleKey(Constants.QttName.STATUS))
                                            .withEntityClass(PsStatus.class)
                                            .withMatchId(matchId)
                            );
                    // FootballScore is posted on "soccerScoreStatic_single". parseSoccerStatic
                    // also sends whole football messages with card or corner counts to this
                    // config.
                    parser
                            .registerConfig(
                                    Constants.QttName.SOCCER_SCORE_STATIC,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.SOCCER_SCORE_STATIC)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getFootballSingleKey(Constants.QttName.SOCCER_SCORE_STATIC))
                                            .withEntityClass(FootballScore.class)
                                            .withMatchId(matchId)
                            );
                    // The ods key resolves to itself.
                    parser.registerConfig(
                            Constants.Football.ODS_KEY,
                            ParserConfig.create()
                                    .withName(Constants.Football.ODS_KEY)
                                    .withSportType(sportType)
                                    .withSendKey(Constants.getFootballSingleKey(Constants.Football.ODS_KEY))
                                    .withEntityClass(OdsBean.class)
                                    .withMatchId(matchId)
                    );
                    // FootballStatisticsSoccer is posted on "statisticsSoccer", which is the same
                    // for single-match and multi-match use.
                    parser.registerConfig(
                            Constants.QttName.STATISTICS_SOCCER,
                            ParserConfig.create()
                                    .withName(Constants.QttName.STATISTICS_SOCCER)
                                    .withSportType(sportType)
                                    .withSendKey(Constants.getFootballSingleKey(Constants.QttName.STATISTICS_SOCCER))
                                    .withEntityClass(FootballStatisticsSoccer.class)
                                    .withMatchId(matchId)
                    );
                    // ThermalMapSoccer is posted on "thermalMapSoccer", which resolveKey passes
                    // through.
                    parser.registerConfig(
                            Constants.QttName.THERMAL_MAP_SOCCER,
                            ParserConfig.create()
                                    .withName(Constants.QttName.THERMAL_MAP_SOCCER)
                                    .withSportType(sportType)
                                    .withSendKey(Constants.getFootballSingleKey(Constants.QttName.THERMAL_MAP_SOCCER))
                                    .withEntityClass(ThermalMapSoccer.class)
                                    .withMatchId(matchId)
                    );
                    // EventPhraseBean is posted on "eventPhrase".
                    parser.registerConfig(
                            Constants.QttName.EVENT_PHRASE,
                            ParserConfig.create()
                                    .withName(Constants.QttName.EVENT_PHRASE)
                                    .withSportType(sportType)
                                    .withSendKey(Constants.getFootballSingleKey(Constants.QttName.EVENT_PHRASE))
                                    .withEntityClass(EventPhraseBean.class)
                                    .withMatchId(matchId)
                    );
                    // Football registers no statusCode config, unlike the other three sports.
                    parser
                            .registerConfig(
                                    Constants.QttName.BOOK_ID,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.BOOK_ID)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getFootballSingleKey(Constants.QttName.BOOK_ID))
                                            .withEntityClass(String.class)
                                            .withMatchId(matchId)
                            );

                    break;
            }
        }
    }

    /**
     * Multi-match counterpart of registerScoreConfigs: send keys come from the non-single helpers,
     * no config sets a matchId, and a null parser is ignored. Unknown codes get the football keys.
     */
    public static void registerEventConfigs(IParser parser, int sportType) {
        if (parser != null) {
            switch (sportType) {
                case Constants.SportType.BASKETBALL:
                    // PsScore is posted on "score_basketball".
                    parser
                            .registerConfig(
                                    Constants.QttName.SCORE,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.SCORE)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBasketballKey(Constants.QttName.SCORE))
                                            .withEntityClass(PsScore.class)
                            );
                    // PsStatus is posted on "status_basketball".
                    parser
                            .registerConfig(
                                    Constants.QttName.STATUS,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.STATUS)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBasketballKey(Constants.QttName.STATUS))
                                            .withEntityClass(PsStatus.class)
                            );

                    // BasketballScore is posted on "matchScoreBasketball".
                    parser
                            .registerConfig(
                                    Constants.QttName.MATCH_SCORE_BASKETBALL,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.MATCH_SCORE_BASKETBALL)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBasketballKey(Constants.QttName.MATCH_SCORE_BASKETBALL))
                                            .withEntityClass(BasketballScore.class)
                            );
                    // OdsBean is posted under the ods key itself. Basketball event parsers
                    // register no statistics, phrase or bookId configs.
                    parser
                            .registerConfig(
                                    Constants.Basketball.ODS_KEY,
                                    ParserConfig.create()
                                            .withName(Constants.Basketball.ODS_KEY)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBasketballKey(Constants.Basketball.ODS_KEY))
                                            .withEntityClass(OdsBean.class)
                            );

                    // statusCode resolves to itself, so single-match and list-level basketball
                    // posts share this key.
                    parser
                            .registerConfig(
                                    Constants.QttName.STATUS_CODE,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.STATUS_CODE)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBasketballKey(Constants.QttName.STATUS_CODE))
                                            .withEntityClass(SingleNodeBean.class)
                            );
                    break;
                case Constants.SportType.TENNIS:
                    // Multi-match tennis score resolves to "tennisScore", so the send key equals
                    // the message key.
                    parser
                            .registerConfig(
                                    Constants.QttName.TENNIS_SCORE,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.TENNIS_SCORE)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getTennisKey(Constants.QttName.TENNIS_SCORE))
                                            .withEntityClass(TennisballScore.class)
                            );
                    // PsStatus is posted on "status_tennisball".
                    parser
                            .registerConfig(
                                    Constants.QttName.STATUS,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.STATUS)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getTennisKey(Constants.QttName.STATUS))
                                            .withEntityClass(PsStatus.class)
                            );
                    // TennisMatchScore is posted on "matchScoreTennis".
                    parser
                            .registerConfig(
                                    Constants.QttName.MATCH_SCORE_TENNIS,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.MATCH_SCORE_TENNIS)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getTennisKey(Constants.QttName.MATCH_SCORE_TENNIS))
                                            .withEntityClass(TennisMatchScore.class)
                            );
                    // OdsBean is posted under the ods key itself.
                    parser
                            .registerConfig(
                                    Constants.Tennisball.ODS_KEY,
                                    ParserConfig.create()
                                            .withName(Constants.Tennisball.ODS_KEY)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getTennisKey(Constants.Tennisball.ODS_KEY))
                                            .withEntityClass(OdsBean.class)
                            );
                    // SingleNodeBean is posted on "statusCode", parsed from the whole message.
                    parser
                            .registerConfig(
                                    Constants.QttName.STATUS_CODE,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.STATUS_CODE)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getTennisKey(Constants.QttName.STATUS_CODE))
                                            .withEntityClass(SingleNodeBean.class)
                            );
                    break;
                case Constants.SportType.BASEBALL:
                    // BaseballScore is posted on "baseballScore", the same string as the message
                    // key.
                    parser
                            .registerConfig(
                                    Constants.QttName.BASEBALL_SCORE,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.BASEBALL_SCORE)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBaseballKey(Constants.QttName.BASEBALL_SCORE))
                                            .withEntityClass(BaseballScore.class)
                            );
                    // PsStatus is posted on "status_baseball".
                    parser
                            .registerConfig(
                                    Constants.QttName.STATUS,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.STATUS)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBaseballKey(Constants.QttName.STATUS))
                                            .withEntityClass(PsStatus.class)
                            );
                    // BaseballAllScore is posted on "matchScoreBaseball".
                    parser
                            .registerConfig(
                                    Constants.QttName.MATCH_SCORE_BASEBALL,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.MATCH_SCORE_BASEBALL)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBaseballKey(Constants.QttName.MATCH_SCORE_BASEBALL))
                                            .withEntityClass(BaseballAllScore.class)
                            );
                    // OdsBean is posted under the ods key itself.
                    parser
                            .registerConfig(
                                    Constants.Baseball.ODS_KEY,
                                    ParserConfig.create()
                                            .withName(Constants.Baseball.ODS_KEY)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBaseballKey(Constants.Baseball.ODS_KEY))
                                            .withEntityClass(OdsBean.class)
                            );

                    // SingleNodeBean is posted on "statusCode".
                    parser
                            .registerConfig(
                                    Constants.QttName.STATUS_CODE,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.STATUS_CODE)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getBaseballKey(Constants.QttName.STATUS_CODE))
                                            .withEntityClass(SingleNodeBean.class)
                            );
                    break;

                case Constants.SportType.ESPORT_101:
                    // Each esport code registers "events" with the send key "esportScore". The
                    // String entity is not parsed, because AbsParser routes esport messages to
                    // dispatchRaw, which posts the message text.
                    parser
                            .registerConfig(
                                    Constants.QttName.EVENTS,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.EVENTS)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getEsport101Key(Constants.QttName.EVENTS))
                                            .withEntityClass(String.class)
                            );
                    break;
                case Constants.SportType.ESPORT_102:
                    // Same mapping for code 102. All four esport parsers post on "esportScore",
                    // and each one only for messages carrying its own sportId.
                    parser
                            .registerConfig(
                                    Constants.QttName.EVENTS,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.EVENTS)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getEsport102Key(Constants.QttName.EVENTS))
                                            .withEntityClass(String.class)
                            );
                    break;
                case Constants.SportType.ESPORT_103:
                    // Code 103 uses the same "esportScore" send key.
                    parser
                            .registerConfig(
                                    Constants.QttName.EVENTS,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.EVENTS)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getEsport103Key(Constants.QttName.EVENTS))
                                            .withEntityClass(String.class)
                            );
                    break;
                case Constants.SportType.ESPORT_104:
                    // Code 104 uses the same "esportScore" send key.
                    parser
                            .registerConfig(
                                    Constants.QttName.EVENTS,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.EVENTS)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getEsport104Key(Constants.QttName.EVENTS))
                                            .withEntityClass(String.class)
                            );
                    break;
                case Constants.SportType.FOOTBALL:
                default:
                    // Also reached for unknown codes; PsStatus is posted on "status_football". No
                    // football score config is registered here.
                    parser
                            .registerConfig(
                                    Constants.QttName.STATUS,
                                    ParserConfig.create()
                                            .withName(Constants.QttName.STATUS)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getFootballKey(Constants.QttName.STATUS))
                                            .withEntityClass(PsStatus.class)
                            );
                    // EventPhraseBean is posted on "eventPhrase".
                    parser.registerConfig(
                            Constants.QttName.EVENT_PHRASE,
                            ParserConfig.create()
                                    .withName(Constants.QttName.EVENT_PHRASE)
                                    .withSportType(sportType)
                                    .withSendKey(Constants.getFootballKey(Constants.QttName.EVENT_PHRASE))
                                    .withEntityClass(EventPhraseBean.class)
                    );
                    // OdsBean is posted under the ods key itself.
                    parser
                            .registerConfig(
                                    Constants.Football.ODS_KEY,
                                    ParserConfig.create()
                                            .withName(Constants.Football.ODS_KEY)
                                            .withSportType(sportType)
                                            .withSendKey(Constants.getFootballKey(Constants.Football.ODS_KEY))
                                            .withEntityClass(OdsBean.class)
                            );
                    break;
            }
        }
    }


}
