/*
 * Robolectric tests of the user interface and preferences: the tiles of the home grid and the web
 * page one of them opens, the progress dialog's message, and the shared-preference keys that hold
 * the telephone number and authentication code. Each test starts from a home activity that has
 * been through create, start and resume.
 */
package com.wz66.app.wzjcy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.wz66.app.wzjcy.ui.MainActivity;
import com.wz66.app.wzjcy.ui.WebViewActivity;
import com.wz66.app.wzjcy.ui.dialog.ProgressDialogFragment;
import com.wz66.app.wzjcy.util.PreferenceSingleton;

import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Built again for every test, because JUnit makes a new instance of the class for each test
     * method.
     */
    private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static View content(Activity activity) {
        // The first child of android.R.id.content is the view passed to setContentView: the grid
        // for MainActivity, the WebView for WebViewActivity.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void homeShowsSevenServicesAndOpensOneInAWebView() {
        final ViewGroup grid = (ViewGroup) content(home);
        assertEquals(7, grid.getChildCount());
        final View item = grid.getChildAt(1);
        assertEquals("信访咨询", ((TextView) item.findViewById(R.id.text_view)).getText());
        assertEquals(R.drawable.icon_2, shadowOf(((ImageView) item.findViewById(R.id.image_view)).getDrawable()).getCreatedFromResId());

        // Under Robolectric the click only records the started intent, so the test builds
        // WebViewActivity from that intent itself to check that the title and URL extras arrived.
        item.performClick();
        final Activity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("信访咨询", web.getTitle());
        assertEquals("http://portal.example/portal/front/zixun?areaId=12", shadowOf((WebView) content(web)).getLastLoadedUrl());
    }

    @Test
    public void progressDialogShowsRequesting() {
        new ProgressDialogFragment().show(home.getSupportFragmentManager(), ProgressDialogFragment.TAG);
        // show() commits its fragment transaction later, so this forces the dialog to exist before
        // it is checked.
        home.getSupportFragmentManager().executePendingTransactions();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(home.getText(R.string.requesting), shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    @Test
    public void preferencesKeepTelephoneAndAuthenticationCode() {
        PreferenceSingleton.getTelephonePreference().set("138");
        PreferenceSingleton.getCurrentAuthenticationCodePreference().set("a1");
        // Copying into a TreeMap sorts the keys, so the expected string doesn't depend on the
        // map's iteration order; it also pins the names the values are stored under.
        assertEquals("{current_authentication_code=a1, telephone=138}",
                new TreeMap<>(PreferenceManager.getDefaultSharedPreferences(App.getContext()).getAll()).toString());
    }
}
