/*
 * Keeps, per enabled game, the list of followed matches fetched from the esport follows endpoint,
 * and refreshes it on event-bus signals. init() builds the maps, the game codes from
 * MatchESportConfig and the observers, subscribes to the timer and collection-change events, then
 * fetches every game; init must run first because refreshAllGames iterates gameCodes. Each
 * response replaces that game's cached list and posts a per-game change event, and getMatches or
 * getCollectionList read that cache.
 */
package com.garneto.app1.manager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import capture.utils.SchedulersUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.constant.CommonHttpConstant;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.data.MatchItem;
import com.garneto.app1.baselib.data.MatchRes;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.config.match.MatchESportConfig;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseParser;

public class MatchListManager {

    private static MatchListManager instance;
    private Set<Integer> gameCodes;
    private CompositeDisposable disposables;
    private Map<Integer, Map<Integer, List<MatchItem>>> matchCache;
    private Map<Integer, List<MatchItem>> matchesByGame;
    private Observer<Boolean> timerObserver;
    private Observer<Boolean> collectionObserver;

    private MatchListManager() {
    }

    public static MatchListManager getInstance() {
        if (instance == null) {
            synchronized (MatchListManager.class) {
                if (instance == null) {
                    instance = new MatchListManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized, and it reuses the game's existing list, cleared and refilled, so a list handed
     * out earlier by getMatches shows the new content. Order is going, then upcoming, then
     * finished: with 2, 3 and 1 items the list holds 6, going first. A null collection leaves the
     * old list untouched; a null part is skipped.
     */
    private synchronized void cacheMatches(final int gameCode, final MatchRes collection) {
        if (collection == null) {
            return;
        }

        final List<MatchItem> goingMatches = collection.getGoing();
        final List<MatchItem> goingUncomingMatches = collection.getUncoming();
        final List<MatchItem> doneMatches = collection.getFinish();

        if (matchesByGame == null) {
            matchesByGame = new HashMap<>();
        }
        List<MatchItem> localGameMatches = matchesByGame.get(gameCode);
        if (localGameMatches == null) {
            localGameMatches = new ArrayList<>();
            matchesByGame.put(gameCode, localGameMatches);
        }
        localGameMatches.clear();

        if (goingMatches != null) {
            localGameMatches.addAll(goingMatches);
        }
        if (goingUncomingMatches != null) {
            localGameMatches.addAll(goingUncomingMatches);
        }
        if (doneMatches != null) {
            localGameMatches.addAll(doneMatches);
        }
    }

    /**
     * Never returns null: an unknown game gets a new empty list that is stored, so later
     * cacheMatches calls fill that same list.
     */
    @NonNull
    public List<MatchItem> getMatches(final int gameCode) {
        if (matchesByGame == null) {
            matchesByGame = new HashMap<>();
        }
        List<MatchItem> localGameMatches = matchesByGame.get(gameCode);
        if (localGameMatches == null) {
            localGameMatches = new ArrayList<>();
            matchesByGame.put(gameCode, localGameMatches);
        }
        return localGameMatches;
    }

    public void init() {
        if (matchCache == null) { matchCache = new HashMap<>(); }
        if (matchesByGame == null) { matchesByGame = new HashMap<>(); }
        // Built only once; games switched off in MatchESportConfig get no code and are never
        // fetched.
        if (gameCodes == null) {
            gameCodes = new HashSet<>();

            if (MatchESportConfig.isDotaEnabled()) { gameCodes.add(MatchEnum.DOTA.code); }
            if (MatchESportConfig.isCsEnabled()) { gameCodes.add(MatchEnum.CS.code); }
            if (MatchESportConfig.isLolEnabled()) { gameCodes.add(MatchEnum.LOL.code); }
            if (MatchESportConfig.isKogEnabled()) { gameCodes.add(MatchEnum.KOG.code); }
        }

        if (disposables == null) { disposables = new CompositeDisposable(); }

        // The observers are kept in fields so the same instances go to observeForever; their
        // Boolean payload is ignored and every post triggers a full refresh.
        if (timerObserver == null) { timerObserver = this::onTimerTick; }
        if (collectionObserver == null) { collectionObserver = this::onCollectionAdded; }

        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observeForever(timerObserver);
        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).observeForever(collectionObserver);
        refreshAllGames();
    }

    private void onTimerTick(final Boolean value) {
        refreshAllGames();
    }

    private void onCollectionAdded(final Boolean value) {
        refreshAllGames();
    }

    private void refreshAllGames() {
        // Clearing disposes requests still in flight, so a new round of fetches replaces rather
        // than overlaps the previous one.
        if (disposables != null) { disposables.clear(); }
        for (Integer gameCode: gameCodes) {
            fetchCollection(gameCode);
        }
    }

    private void fetchCollection(final int gameCode) {
        // Returns when init has not run, since disposables is only created there.
        if (disposables == null) { return; }

        final BaseHttpApi httpApi = new BaseHttpApi();
        final RxHttp rxHttp = httpApi.getApi(RxHttp.get(CommonHttpConstant.buildEsportUrl("/data/api/v1/match/follows")));
        // Sends the game code as the game query parameter; the success handler caches the response
        // and errors go to MatchListErrorHandler.
        disposables.add(rxHttp
                .add("game", gameCode)
                .asParser(new ResponseParser<MatchRes>() {})
                .subscribeOn(SchedulersUtils.ioToMain())
                .subscribe(res -> {
                    onCollectionResponse(gameCode, res);
                }, new MatchListErrorHandler()));
    }

    private void onCollectionResponse(final int gameCode, final MatchRes collection) throws Exception {
        Logan.i2("getCollectionList", collection);
        if (collection == null) { return; }
        cacheMatches(gameCode, collection);
        // The key ends in the game code, e.g. code 5 posts on MATCH_COLLECTION_NUM_CHANGE5, so
        // observers listen per game; it is posted only after the cache is updated.
        LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE" + gameCode, Boolean.class).post(true);
    }

    public static void logError(final ErrorInfo error) {
        Logan.i2("getCollectionList", error);
    }

    /**
     * The collected matches of a game, as last cached.
     */
    @NonNull
    public List<MatchItem> getCollectionList(final int gameCode) {
        return getMatches(gameCode);
    }
}
