package com.garneto.app1.information;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.information.ui.personal.view.info.InfoZoneFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/**
 * J46: an author's news zone: its tabs with their counts and the author's published articles; the
 * routed publish page with no author shows it has nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoZoneTest {
    private static final String PUBLISHED = "-news/app/news/personal/release";

    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void zoneShowsTabsAndTheAuthorsArticles() {
        backend.answer(PUBLISHED, "{\"list\":[" + NewsTabTest.news("81", "Scouting report") + ","
                + NewsTabTest.news("82", "Tactics board") + "],\"totalPage\":1,\"totalCount\":2}");
        PersonalInfo author = new Gson().fromJson("{\"id\":\"900\",\"nickname\":\"Ivy\",\"articleCount\":2,"
                + "\"newsCommentCount\":5,\"videoCount\":1}", PersonalInfo.class);
        Fragment zone = Screens.show(InfoZoneFragment.newInstance(author));
        View root = zone.requireView();
        Screens.waitForTexts(root, "发表(2)", "评论(5)", "视频(1)", "Scouting report", "Tactics board");
        assertEquals("900", backend.request(PUBLISHED).param("userId"));
    }

    @Test
    public void publishPageWithoutAnAuthorShowsNoData() {
        Fragment page = Screens.showFragment("/INFORMATION/InfoZonePublishFragment");
        Screens.waitForTexts(page.requireView(), page.getString(R.string.no_data));
        assertEquals(null, backend.request(PUBLISHED));
    }
}
