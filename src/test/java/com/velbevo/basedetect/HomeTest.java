/*
 * Checks the home tab of the main screen, its four lists, and the artist search with its per-user
 * history, all against the stub server's fixtures. Tests log in, drive the screens with say, and
 * read back its dump of views.
 */
package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.velbevo.basedetect.ui.home.activity.SearchActivity;
import com.velbevo.basedetect.ui.main.MainActivity;
import com.velbevo.basedetect.ui.webView.WebViewActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Jobs 10 to 12: the main screen on its home tab, the home lists, the artist search and its history. */
public class HomeTest extends AppCase {

    @Test
    public void mainScreenOpensOnTheHomeTab() throws Exception {
        logIn("13800000001");
        // Each dump line shows a view's id, class, quoted text and state, so substring checks find
        // a view and whether it is selected.
        String shown = say("show");
        assertEquals(MainActivity.class, screen());
        assertTrue(shown, shown.contains("main_tab_home AppCompatTextView \"首页\" selected"));
        assertTrue(shown.contains("main_tab_circle") && shown.contains("main_tab_msg") && shown.contains("main_tab_user"));
        assertTrue(shown.contains("tab_item_text AppCompatTextView \"推荐\" selected") && shown.contains("\"新人\""));
        // the main screen left at once: its first home load does not run after it closed
        String left = say("back", "type login_username 13800000001", "type login_password abc123", "tap login_btn_login",
                "back", "back", "wait 1000");
        assertTrue(left, left.contains("screen: com.velbevo.basedetect.ui.start.LoginActivity") && !left.contains("error:"));
    }

    @Test
    public void homeListsRecommendedSameCityFollowingAndNew() throws Exception {
        logIn("13800000001");
        assertTrue(say("show").contains("live_tvName AppCompatTextView \"Momo\""));
        String sameCity = say("tap tab_item_text 2", "show");
        assertTrue(sameCity, sameCity.contains("\"Coco\"") && !sameCity.contains("\"Momo\""));
        // Tab 3 has no rows for this user, so its empty view shows.
        assertTrue(say("tap tab_item_text 3", "show").contains("fc_no_data"));
        String newest = say("tap tab_item_text 4", "show");
        assertTrue(newest, newest.indexOf("\"Coco\"") < newest.indexOf("\"Lily\""));
        say("tap tab_item_text 1", "tap iv_banner");
        assertEquals(WebViewActivity.class, screen());
        // The banner opens the web screen with the banner page's URL in the url extra.
        assertTrue(phone.top().getIntent().getStringExtra("url").endsWith("files/banner_1.html"));
    }

    @Test
    @Config(qualifiers = "+xxhdpi")
    public void searchFindsArtistsAndSearchesAgainFromTheHistory() throws Exception {
        logIn("13800000001");
        String found = say("tap btnSearch", "type et_key_word co", "tap as_search_click", "show");
        assertEquals(SearchActivity.class, screen());
        assertTrue(found, found.contains("live_tvName AppCompatTextView \"Coco\"") && !found.contains("\"Lily\""));
        assertTrue(say("type et_key_word zz", "tap as_search_click").contains("toast: 未能搜索到主播信息！"));
        // a history tag's text is 6dp on a dense screen
        TextView tag = phone.top().findViewById(R.id.evaluate_label);
        // xxhdpi gives a density of 3, so 6dp is 18 px; the 0.5 tolerance allows for rounding.
        assertEquals(6 * tag.getResources().getDisplayMetrics().density, tag.getTextSize(), 0.5f);
        // History tag 2 holds the earlier "co" search; tapping it refills the box and runs the
        // search again.
        String again = say("tap evaluate_label 2", "show");
        assertTrue(again, again.contains("et_key_word AppCompatEditText \"co\"") && again.contains("\"Coco\""));
    }

    @Test
    public void historyIsKeptPerUserAndClearedForThatUserOnly() throws Exception {
        logIn("13800000002");
        // The two backs leave search and the main screen and land on login, so the next user can
        // sign in.
        say("tap btnSearch", "type et_key_word momo", "tap as_search_click", "back", "back");
        say("type login_username 13800000001", "type login_password abc123", "tap login_btn_login", "wait 1000", "tap btnSearch");
        assertFalse(say("show").contains("evaluate_label"));
        say("type et_key_word li", "tap as_search_click");
        String cleared = say("tap as_btnclear", "tap button1", "show");
        // Clearing, confirmed with button1, removes both the tags and the history block.
        assertFalse(cleared, cleared.contains("evaluate_label") || cleared.contains("history_view"));
        say("back", "back", "type login_username 13800000002", "type login_password abc123", "tap login_btn_login", "wait 1000", "tap btnSearch");
        // User 2's "momo" search is still there, so the clear touched only the user who ran it.
        assertTrue(say("show").contains("evaluate_label AppCompatTextView \"momo\""));
    }
}
