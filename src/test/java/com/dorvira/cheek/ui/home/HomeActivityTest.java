/*
 * Drives HomeActivity under Robolectric. Setup creates the activity and takes the top menu
 * fragment from its container. Tests then click that fragment's views or post TopMenuEvents
 * through the shared EventBus, and read visibility, enabled state, rotation and drawable resource
 * ids. Work the activity schedules with a delay runs only when the main looper is idled, so tests
 * call settle, which advances it by two seconds, before reading such results. The filter strip is
 * read through its RecyclerView, and the row helpers expect the row to be laid out already.
 */
package com.dorvira.cheek.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.domino.cheek.camera.R;
import com.dorvira.cheek.App;
import com.dorvira.cheek.model.AspectRatio;
import com.dorvira.cheek.model.TimerMode;
import com.dorvira.cheek.ui.filter.FilterMenuAdapter;
import com.dorvira.cheek.ui.home.top.TopMenuEvent;
import com.dorvira.cheek.ui.home.top.TopMenuFragment;
import com.dorvira.cheek.ui.setting.SettingActivity;
import com.dorvira.cheek.ui.tutorial.TutorialActivity;
import com.dorvira.cheek.util.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private TopMenuFragment top;

    @Before
    public void setUp() {
        // setup runs create, start and resume, so the tutorial launch and the filter strip already
        // exist when a test begins.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        top = (TopMenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_top_container);
    }

    @After
    public void tearDown() {
        // Runs the click debouncer's re-enable, which is shared by every view.
        shadowOf(Looper.getMainLooper()).idle();
        controller.close();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static int iconOf(ImageView view) {
        // Icons are compared by the resource id the drawable was created from, which is what the
        // expected R.drawable values match.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void post(TopMenuEvent.EventType type) {
        // The asserts straight after each post expect the fragment to react at once, unless the
        // reaction is handed to a delayed handler task.
        EventBus.getInstance().post(new TopMenuEvent(type));
    }

    private RecyclerView strip() {
        return activity.findViewById(R.id.home_filter_strip);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // settle before using this.
        return strip().findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The image loader decodes on its own threads and hands the image over on the main looper.
     */
    private static ImageView loadedIcon(View row) throws InterruptedException {
        final ImageView icon = row.findViewById(R.id.filter_item_icon);
        // Polls up to 100 times with 50 ms sleeps, about five seconds, and runs main-looper tasks
        // each round. If no drawable arrives in that time, the icon is returned anyway and the
        // caller's assertNotNull fails.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return icon;
    }

    @Test
    public void launchShowsTopBarAndStripAndAsksForTheTutorial() {
        assertEquals(View.VISIBLE, top.getView().getVisibility());
        assertEquals(View.INVISIBLE, top.moreMenuContainer.getVisibility());
        assertEquals(R.drawable.ic_more, iconOf(top.more));
        // The strip starts with five filters, and the preview names the first one, Origin.
        assertEquals(5, strip().getAdapter().getItemCount());
        assertEquals("Origin", ((TextView) activity.findViewById(R.id.home_preview_filter_name)).getText().toString());

        // Creating the activity already started the tutorial for a result. Answering it with code
        // 100 makes HomeActivity finish, and 100 is the code TutorialActivityTest expects the
        // tutorial to send on back.
        final ShadowActivity.IntentForResult tutorial = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TutorialActivity.class.getName(), tutorial.intent.getComponent().getClassName());
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(tutorial.intent, 100, new Intent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreMenuOpensAndCloses() {
        // Opening the more menu swaps its icon and hides the rotate button; a second click
        // restores both.
        top.more.performClick();
        assertEquals(View.VISIBLE, top.moreMenuContainer.getVisibility());
        assertEquals(R.drawable.ic_more_open, iconOf(top.more));
        assertEquals(View.INVISIBLE, top.rotate.getVisibility());

        top.more.performClick();
        assertEquals(View.INVISIBLE, top.moreMenuContainer.getVisibility());
        assertEquals(R.drawable.ic_more, iconOf(top.more));
        assertEquals(View.VISIBLE, top.rotate.getVisibility());
    }

    @Test
    public void cameraButtonsChangeAppAndTheirIcons() {
        final App app = App.getInstance();
        top.more.performClick();

        // The ratio is set to 3:4 first so the cycle is known: 3:4 goes to full, then full goes to
        // 1:1.
        app.setAspectRatio(AspectRatio.ratio_3_4);
        top.aspectRatio.performClick();
        assertEquals(AspectRatio.ratio_full, app.getAspectRatio());
        assertEquals(R.drawable.ic_ratio_full, iconOf(top.aspectRatio));
        top.aspectRatio.performClick();
        assertEquals(R.drawable.ic_ratio_1_1, iconOf(top.aspectRatio));

        // The timer step to s3 and the brightness and touchshot steps to on rely on the app's
        // values at launch, since those are not set here.
        top.timer.performClick();
        assertEquals(TimerMode.s3, app.getTimerMode());
        assertEquals(R.drawable.ic_timer_3, iconOf(top.timer));

        top.brightness.performClick();
        assertTrue(app.isBrightnessOn());
        assertEquals(R.drawable.ic_brightness_on, iconOf(top.brightness));

        top.touchshot.performClick();
        assertTrue(app.isTouchshotOn());
        assertEquals(R.drawable.ic_touchshot_on, iconOf(top.touchshot));
        top.touchshot.performClick();
        assertEquals(R.drawable.ic_touchshot_off, iconOf(top.touchshot));
    }

    @Test
    public void settingsClosesTheMenuAndOpensSettings() {
        // Takes the tutorial launch off the queue, so the next started activity read below is the
        // one the settings button opens.
        shadowOf(activity).getNextStartedActivityForResult();
        top.more.performClick();
        top.settings.performClick();

        assertEquals(View.INVISIBLE, top.moreMenuContainer.getVisibility());
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rotateSwitchesTheCamera() {
        // The result is compared with the state read before the click, so the test holds for
        // either starting camera.
        final boolean front = App.getInstance().isFrontCamera();
        top.rotate.performClick();
        assertEquals(!front, App.getInstance().isFrontCamera());
    }

    @Test
    public void switchEventsDisableAndEnableTheIcons() {
        // With no rotate flag set, disableSwitchBtn disables both the more and the rotate buttons.
        post(TopMenuEvent.EventType.disableSwitchBtn);
        assertFalse(top.more.isEnabled());
        assertFalse(top.rotate.isEnabled());

        // With enableRotateBtn posted first, a later disableSwitchBtn still disables the timer but
        // leaves rotate enabled.
        post(TopMenuEvent.EventType.enableRotateBtn);
        post(TopMenuEvent.EventType.disableSwitchBtn);
        assertFalse(top.timer.isEnabled());
        assertTrue(top.rotate.isEnabled());

        // enableSwitchBtn runs on the handler and clears the rotate flag.
        post(TopMenuEvent.EventType.enableSwitchBtn);
        // The timer stays disabled until the two-second settle runs the delayed task. After that,
        // disableSwitchBtn disables rotate again.
        assertFalse(top.timer.isEnabled());
        settle();
        assertTrue(top.timer.isEnabled());
        post(TopMenuEvent.EventType.disableSwitchBtn);
        assertFalse(top.rotate.isEnabled());
    }

    @Test
    public void containerEventsHideAndShowTheBar() {
        post(TopMenuEvent.EventType.hideContainer);
        assertEquals(View.INVISIBLE, top.getView().getVisibility());
        post(TopMenuEvent.EventType.showContainer);
        assertEquals(View.VISIBLE, top.getView().getVisibility());
    }

    @Test
    public void backClosesAnOpenMenuThenLeaves() {
        top.more.performClick();
        // The first back press only closes the open menu; with nothing open, the second press
        // finishes the activity.
        activity.onBackPressed();
        assertEquals(View.INVISIBLE, top.moreMenuContainer.getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void turningTheDeviceRotatesTheIcons() {
        // An orientation of 100 degrees turns the icons to -90, and 350 turns them back to 0.
        // settle runs the queued rotation work before each reading.
        activity.orientationListener.onOrientationChanged(100);
        settle();
        assertEquals(-90f, top.more.getRotation(), 0.01f);
        assertEquals(-90f, top.rotate.getRotation(), 0.01f);

        activity.orientationListener.onOrientationChanged(350);
        settle();
        assertEquals(0f, top.settings.getRotation(), 0.01f);
    }

    @Test
    public void tappingAFilterSelectsItAndScrollsTowardIt() throws InterruptedException {
        // Before any tap, row 0 (Origin) shows both the origin mark and the default select mark,
        // and row 1 lacks the origin mark. Row 1's icon is waited for before it is clicked.
        settle();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.filter_origin_mark).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.filter_item_default_select_mark).getVisibility());
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.filter_origin_mark).getVisibility());
        assertNotNull(loadedIcon(row(1)).getDrawable());

        row(1).findViewById(R.id.filter_item_icon).performClick();
        settle();

        // After the tap the preview names Warm, and row 1 shows the pink name and its select mark.
        // Row 0 drops its mark, and the strip has scrolled right toward the new pick.
        assertEquals("Warm", ((TextView) activity.findViewById(R.id.home_preview_filter_name)).getText().toString());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.filter_item_name_pink).getVisibility());
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.filter_item_name_gray).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.filter_item_select_mark).getVisibility());
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.filter_item_select_mark_container).getVisibility());
        assertTrue(strip().computeHorizontalScrollOffset() > 0);
    }

    @Test
    public void unclickableStripIgnoresTaps() {
        settle();
        ((FilterMenuAdapter) strip().getAdapter()).setClickable(false);
        row(1).findViewById(R.id.filter_item_icon).performClick();

        assertEquals(0, ((FilterMenuAdapter) strip().getAdapter()).getSelectedIndex());
        assertEquals("Origin", ((TextView) activity.findViewById(R.id.home_preview_filter_name)).getText().toString());
    }
}
