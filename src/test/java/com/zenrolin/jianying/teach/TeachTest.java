/*
 * Covers the tutorial screens. The Teach tab of MainActivity loads ten cards, then two more once
 * the list is scrolled to its end. TeachListActivity shows the title it was started with and the
 * tutorials for that type. Tapping a card in either place opens WebActivity with the card's link.
 */
package com.zenrolin.jianying.teach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.AppTestBase;
import com.zenrolin.jianying.MainActivity;
import com.zenrolin.jianying.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TeachTest extends AppTestBase {

    @Test
    public void teachTabShowsCardsLoadsTheSecondPageAndOpensATutorial() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabTeach).performClick();
        TeachFragment teach = (TeachFragment) main.currentFragment;
        // Ten items is the first page; the wait below succeeds only after scrolling has brought in
        // the second page.
        waitFor(() -> teach.items.size() == 10);
        RecyclerView list = (RecyclerView) teach.getView();
        // Scrolling far past the end brings the last card into view, after which the list is
        // expected to hold 12 items.
        list.scrollBy(0, 100000);
        waitFor(() -> teach.items.size() == 12);

        // The last child on screen is expected to be item 11, the final card of the second page,
        // so its link must be the url extra.
        list.getChildAt(list.getChildCount() - 1).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(teach.items.get(11).getLinkUrl(), web.getStringExtra("url"));
    }

    @Test
    public void teachListShowsItsTitleAndTheTutorialsOfItsType() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only builds and launches the intent. The test reads that intent from the host's
        // shadow and builds the activity from it, so the type and title extras arrive as they
        // would in the app.
        TeachListActivity.start(host, "2", "Effects");
        Intent start = shadowOf(host).getNextStartedActivity();
        TeachListActivity activity = Robolectric.buildActivity(TeachListActivity.class, start).setup().get();
        assertEquals("Effects", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // Type 2 is expected to yield five tutorials, with Use filters first.
        waitFor(() -> activity.items.size() == 5);
        assertEquals("Use filters", activity.items.get(0).getTitle());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("Use filters", web.getStringExtra("title"));
        assertEquals(activity.items.get(0).getLinkUrl(), web.getStringExtra("url"));
    }
}
