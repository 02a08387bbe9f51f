/*
 * Drives the search screen through its hot keyword list and its keyword box, and checks the result
 * list, the empty-state text and the toast for a blank keyword. Results arrive asynchronously, so
 * each step waits on an adapter's item count instead of asserting at once.
 */
package com.zenrolin.jianying.search;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class SearchActivityTest extends AppTestBase {

    @Test
    public void hotKeywordTapSearchesTheTemplates() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // waitFor holds until all three hot keywords are loaded; before then getChildAt(0) would
        // find no row to click.
        waitFor(() -> activity.hotAdapter.getItemCount() == 3);
        RecyclerView hot = activity.findViewById(R.id.rvHot);
        hot.getChildAt(0).performClick();
        waitFor(() -> activity.resultAdapter.getItemCount() == 2);
        // Tapping the first hot keyword is expected to return exactly these two templates, in this
        // order.
        assertEquals(Arrays.asList("Happy Birthday", "Birthday Party"), activity.resultAdapter.items);
    }

    @Test
    public void typedKeywordSearchesAndEmptyOrUnmatchedOnesSayWhy() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText keyword = activity.findViewById(R.id.etKeyword);
        View go = activity.findViewById(R.id.tvSearch);
        // A keyword of only spaces counts as empty, so the search is refused with a toast and not
        // run.
        keyword.setText("  ");
        go.performClick();
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());

        keyword.setText("vlog");
        go.performClick();
        waitFor(() -> activity.resultAdapter.getItemCount() == 1);
        // Lower-case vlog is expected to find Travel Vlog. With a result present the empty text is
        // hidden, and a keyword with no match shows it.
        assertEquals(List.of("Travel Vlog"), activity.resultAdapter.items);
        assertEquals(View.GONE, activity.tvEmpty.getVisibility());

        keyword.setText("Wedding");
        go.performClick();
        waitFor(() -> activity.resultAdapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.tvEmpty.getVisibility());
    }
}
