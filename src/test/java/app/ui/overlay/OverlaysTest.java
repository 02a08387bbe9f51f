/*
 * Robolectric tests that drive the screen-record floating windows, the two settings popups and the
 * delete alert through their real views. windows() reads the shadow WindowManager's list of added
 * views, which shows whether a window is still up. touch builds the synthetic taps and drags.
 * Every listener appends to the shared events list, so assertions check both which callbacks fired
 * and in what order. After show, most tests idle the main looper so posted layout and animation
 * work has run before views are inspected.
 */
package app.ui.overlay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.recorder.ui.common.LayoutParamsFactory;
import app.recorder.ui.common.RecordSettings;
import app.recorder.ui.common.ScreenshotHolder;
import app.ui.popup.OrientationPopup;
import app.ui.popup.SizePopup;
import app.util.FloatDeleteAlert;

/** The screen-record overlays, popups and the delete alert, each shown, used and removed. */
public class OverlaysTest extends AppTestBase {
    final Context app = RuntimeEnvironment.getApplication();
    final WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
    /**
     * JUnit creates a new test instance for each test method, so this list starts empty in every
     * test.
     */
    final List<String> events = new ArrayList<>();

    /**
     * A window counts as removed once its root view is no longer in this list.
     */
    List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /**
     * Builds a single-pointer event at x, y with downTime 0, eventTime set to the current uptime,
     * and no meta state.
     */
    static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    /**
     * Returns the first match, searching roots in order, or null when no window holds id. Popups
     * sit in their own windows, so searching the activity view alone would miss their children.
     */
    static View find(List<View> roots, int id) {
        for (View root : roots) {
            View v = root.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void toolsWindowIsCentredAndItsSwitchReportsAfterClosing() {
        FloatToolsWindow tools = new FloatToolsWindow(app, new FloatToolsWindow.ToolsListener() {
            public void onPaintToggled(boolean on) { events.add("paint " + on); }
            public void onScreenshotToggled(boolean on) { events.add("shot " + on); }
            public void close() { events.add("close"); }
        });
        tools.show();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) tools.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        assertTrue(tools.isShowing() && windows().contains(tools));
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, lp.type);
        // x is half of the width the window leaves unused. For example, a 1080 px screen and a 600
        // px window give x = 240.
        assertEquals((dm.widthPixels - lp.width) / 2, lp.x);
        tools.paintSwitch.performClick();
        // close is recorded before "paint true": the switch first asks the listener to close the
        // tools window, then reports the toggle, and the window is gone afterwards.
        assertEquals(Arrays.asList("close", "paint true"), events);
        assertFalse(tools.isShowing() || windows().contains(tools));
    }

    @Test
    public void recordButtonTapsClicksDragsMovesAndShowsDuration() {
        WindowManager.LayoutParams lp = LayoutParamsFactory.create();
        // A fixed 100 by 100 size makes the edge snapping below easy to compute.
        lp.width = lp.height = 100;
        FloatRecordButton button = new FloatRecordButton(app, () -> events.add("click"), lp);
        wm.addView(button, lp);
        shadowOf(Looper.getMainLooper()).idle();
        button.setRecording(true);
        // 65000 ms is 65 s, which the label formats as minutes and seconds, 01:05.
        button.setProgress(65000);
        assertEquals("01:05", button.durationText.getText().toString());
        assertEquals(View.GONE, button.coverView.getVisibility());

        // Moving 3 px across and 2 px down between down and up stays within tap range and produces
        // exactly one click.
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 300));
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 53, 302));
        assertEquals(Arrays.asList("click"), events);
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 300));
        // A 100 px vertical move is a drag: the window follows the finger, so lp.y has already
        // changed before release.
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 200));
        int draggedY = lp.y;
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, 200));
        // Releasing after a drag adds no click and leaves the vertical position where the drag put
        // it.
        assertEquals(1, events.size());
        assertEquals(draggedY, lp.y);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        // On release the button snaps to the right screen edge: x = screen width minus button
        // width. For example, a 1080 px screen and a 100 px button give x = 980.
        assertEquals(dm.widthPixels - button.getWidth(), lp.x);
    }

    @Test
    public void paintWindowDrawsUndoesSavesTheShotAndCloses() {
        FloatPaintWindow paint = new FloatPaintWindow(app, () -> events.add("close"));
        paint.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10%", paint.alphaText.getText().toString());
        // One down, move and up sequence is stored as one entry in paths, with its own Paint kept
        // in paints at the same index.
        paint.paintView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        paint.paintView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 80, 90));
        paint.paintView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 90, 90));
        assertEquals(1, paint.paintView.paths.size());
        assertEquals(0xffff0000, paint.paintView.paints.get(0).getColor());
        // The back button removes the last stroke, which leaves no paths here.
        paint.findViewById(R.id.sr_paint_back).performClick();
        assertEquals(0, paint.paintView.paths.size());

        // The shot button saves the bitmap ScreenshotHolder holds, so one is set first. Exactly
        // one non-empty file must then appear in the app's external Pictures directory.
        ScreenshotHolder.setScreenshot(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        paint.findViewById(R.id.sr_paint_shot).performClick();
        File[] shots = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].length() > 0);
        paint.findViewById(R.id.sr_paint_close).performClick();
        assertEquals(Arrays.asList("close"), events);
        assertFalse(paint.isShowing() || windows().contains(paint));
    }

    @Test
    public void cropWindowReportsACentredSquareAsScreenFractions() {
        List<RectF> crops = new ArrayList<>();
        FloatCropWindow crop = new FloatCropWindow(app, (c, rect) -> crops.add(rect));
        crop.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(windows().contains(crop));
        // Confirming without any dragging reports the window's starting frame.
        crop.findViewById(R.id.ivSure).performClick();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        // The rect is given in screen fractions. left 0 and right 1 mean full width. Equal pixel
        // width and height make it square, so on a 1080 by 1920 screen the height fraction is 1080
        // / 1920 = 0.5625, which lies strictly between top and bottom.
        RectF f = crops.get(0);
        assertEquals(0f, f.left, 0.001f);
        assertEquals(1f, f.right, 0.001f);
        assertEquals(f.width() * dm.widthPixels, f.height() * dm.heightPixels, 1f);
        assertTrue(f.top > 0 && f.bottom < 1);
        // Confirming also removes the crop window.
        assertFalse(windows().contains(crop));
    }

    @Test
    public void popupsStoreTheChoiceTellTheListenerAndFadeTheWindow() {
        // The popups anchor to a view in a started activity's window and fade that window's alpha.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = activity.findViewById(android.R.id.content);
        new OrientationPopup(activity, () -> events.add("changed")).showAt(anchor);
        // After 600 ms of idling the fade has finished and the activity window sits at alpha 0.8.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0.8f, activity.getWindow().getAttributes().alpha, 0.001f);
        List<View> roots = windows();
        find(roots, R.id.landscapeLayout).performClick();
        // The landscape choice is stored as orientation 1, and the listener is called twice for
        // it.
        assertEquals(1, RecordSettings.getOrientation());
        assertEquals(Arrays.asList("changed", "changed"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Once the popup is dismissed and another 600 ms pass, the alpha is back to 1.
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001f);

        new SizePopup(activity, () -> events.add("size")).showAt(anchor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0.8f, activity.getWindow().getAttributes().alpha, 0.001f);
        find(windows(), R.id.fhdLayout).performClick();
        // The fhd choice is stored as resolution 2.
        assertEquals(2, RecordSettings.getResolution());
        assertTrue(events.contains("size"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001f);
    }

    @Test
    public void deleteAlertDeletesOnYesKeepsOnNoAndTitlesByFileType() throws Exception {
        // The alert is shown as an overlay window, so overlay drawing is allowed first.
        ShadowSettings.setCanDrawOverlays(true);
        File video = new File(app.getFilesDir(), "rec.MP4");
        File shot = new File(app.getFilesDir(), "shot.png");
        assertTrue(video.createNewFile() && shot.createNewFile());
        // The same instance is reused for both shows; alert.view is read after each show.
        FloatDeleteAlert alert = FloatDeleteAlert.getInstance();

        // With rec.MP4 and shot.png listed together the title is the video one. With only the png
        // it is the screenshot one.
        alert.show(app, new ArrayList<>(Arrays.asList(video.getPath(), shot.getPath())), yes -> events.add("yes " + yes));
        View view = alert.view;
        assertEquals(app.getString(R.string.sr_delete_alert_video), ((android.widget.TextView) view.findViewById(R.id.sr_delete_title)).getText().toString());
        // Yes deletes every listed file, removes the view and calls back with true.
        view.findViewById(R.id.sr_alert_delete_yes).performClick();
        assertFalse(video.exists() || shot.exists() || windows().contains(view));

        assertTrue(shot.createNewFile());
        alert.show(app, new ArrayList<>(Arrays.asList(shot.getPath())), yes -> events.add("yes " + yes));
        assertEquals(app.getString(R.string.sr_delete_alert_shot), ((android.widget.TextView) alert.view.findViewById(R.id.sr_delete_title)).getText().toString());
        // No keeps the file and calls back with false, after the earlier true.
        alert.view.findViewById(R.id.sr_alert_delete_no).performClick();
        assertTrue(shot.exists());
        assertArrayEquals(new Object[]{"yes true", "yes false"}, events.toArray());
    }
}
