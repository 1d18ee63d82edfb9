package com.garneto.app1.information;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garneto.app1.common.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/**
 * J42: the community's hot page from its route: the hot circles and the hot posts; with nothing
 * to show it says so.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityHotTest {
    private static final String POSTS = "-news/app/post/hot/list";
    private static final String RECOMMEND = "-news/app/post/recommend";
    private static final String CIRCLES = "-news/app/get/circle";

    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        // The first load shows the first page the app kept from an earlier run; start without one.
        SpUtil.putString("community_hot_posts", "");
        SpUtil.putString("community_recommend_posts", "");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    static String post(String id, String nickname, String content) {
        return "{\"id\":\"" + id + "\",\"nickname\":\"" + nickname + "\",\"content\":\"" + content
                + "\",\"userId\":\"9" + id + "\",\"likeCount\":1,\"postDate\":\"2024-05-01 10:00:00\"}";
    }

    @Test
    public void hotPageShowsCirclesAndPosts() {
        backend.answer(CIRCLES, "[{\"id\":1,\"circleName\":\"Football talk\"},{\"id\":2,\"circleName\":\"Hoops\"}]");
        backend.answer(RECOMMEND, "{\"postRecommends\":[]}");
        backend.answer(POSTS, "{\"list\":[" + post("31", "Carol", "Who wins the cup?") + ","
                + post("32", "Dave", "Best away kit this year") + "],\"totalPage\":1,\"totalCount\":2}");

        Fragment hot = Screens.showFragment("/INFORMATION/CommunityHotFragmentNew");
        View root = hot.requireView();
        Screens.waitForTexts(root, "Football talk", "Hoops",
                "Carol", "Who wins the cup?", "Dave", "Best away kit this year");
        assertEquals("1", backend.request(POSTS).param("pageNum"));
    }

    @Test
    public void nothingToShowSaysSo() {
        backend.answer(CIRCLES, "[]");
        backend.answer(RECOMMEND, "{}");
        backend.answer(POSTS, "{\"list\":[],\"totalPage\":0}");
        Fragment hot = Screens.showFragment("/INFORMATION/CommunityHotFragmentNew");
        Screens.waitForTexts(hot.requireView(), "暂无数据");
    }
}
