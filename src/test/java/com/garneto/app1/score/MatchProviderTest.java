/*
 * Checks the match provider that RouteProviderManager returns for its route. Its schedule load
 * must succeed with data and send the football sport type in the request body, and its tip check
 * must ask the tips path for the given match and return the answer as an integer.
 */
package com.garneto.app1.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garneto.app1.baselib.provider.IMatchProvider;
import com.garneto.app1.baselib.provider.RouteProviderManager;
import com.ralnoria.lib.preloader.entity.PreloaderResult;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/**
 * The match data provider the start-up preloads through, found by its route.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchProviderTest {
    /**
     * Tips are asked for one match at a time, so the answered path is this prefix with the match
     * id appended.
     */
    private static final String TIPS = "-score/v1/tips/";

    @Rule
    public final Backend backend = new Backend();
    private IMatchProvider provider;

    @Before
    public void setUp() {
        // Looked up before each test, inside the Backend rule, which wraps the @Before methods.
        provider = RouteProviderManager.getProvider(IMatchProvider.class, "/MATCH/match_service");
    }

    @Test
    public void loadMatchDataListReturnsTheDaysFootballSchedule() {
        backend.answer(MatchHomeTest.LIST, MatchHomeTest.schedule(1));
        PreloaderResult result = provider.loadMatchDataList();
        assertTrue(result.isSuccess());
        assertTrue(String.valueOf(result.getData()), result.getData() != null);
        String body = backend.request(MatchHomeTest.LIST).body;
        assertTrue(body, body.contains("\"sportType\":1"));
    }

    @Test
    public void checkMatchTipAsksForTheMatch() {
        // The tip path ends in the id passed to checkMatchTip, and the body 1 comes back as the
        // integer data.
        backend.answer(TIPS + "301", "1");
        PreloaderResult result = provider.checkMatchTip(301L);
        assertTrue(result.isSuccess());
        assertEquals(1, result.getData());
    }
}
