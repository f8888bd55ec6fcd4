/*
 * Launcher activity: it adds the top menu fragment and the filter strip, then starts the tutorial
 * for a result and finishes if the tutorial is canceled. While resumed it is registered on the
 * EventBus and listens to orientation. Each CameraEvent from the top bar steps or flips a value in
 * App. A back press asks the top bar whether its more menu was open, and the activity finishes
 * only when the answer is no. Turning the device rotates the top bar's icons in 90° steps.
 */
package com.dorvira.cheek.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.OrientationEventListener;

import com.domino.cheek.camera.R;
import com.dorvira.cheek.App;
import com.dorvira.cheek.ui.base.BaseActivity;
import com.dorvira.cheek.ui.filter.FilterSwitcher;
import com.dorvira.cheek.ui.home.camera.CameraEvent;
import com.dorvira.cheek.ui.home.top.TopMenuEvent;
import com.dorvira.cheek.ui.home.top.TopMenuFragment;
import com.dorvira.cheek.ui.tutorial.TutorialActivity;
import com.dorvira.cheek.util.EventBus;
import com.squareup.otto.Subscribe;

/**
 * The launcher: a preview stand-in under the top camera bar and the filter strip. It answers the
 * bar's camera events in place of the camera.
 */
public class HomeActivity extends BaseActivity {

    private static final String TAG = HomeActivity.class.getSimpleName();

    /**
     * Matched in onActivityResult to recognise the tutorial's result.
     */
    private static final int REQUEST_TUTORIAL = 1;

    private TopMenuFragment topMenuFragment;
    OrientationEventListener orientationListener;
    /**
     * The last degree sent to the top bar; it starts at 0, so nothing rotates until the device
     * turns.
     */
    private int iconDegree;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected int getThemeColor() {
        return android.R.color.black;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        topMenuFragment = TopMenuFragment.newInstance();
        addFragment(R.id.home_top_container, topMenuFragment, false);
        new FilterSwitcher(findViewById(R.id.home_filter_strip), findViewById(R.id.home_preview_filter_name));

        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // The icons turn against the device, so they stay upright.
                final int degree = -(((orientation + 45) / 90) % 4) * 90;
                // Rotating only on a change of step avoids restarting the animation for every
                // sensor reading.
                if (degree != iconDegree) {
                    iconDegree = degree;
                    topMenuFragment.rotateIcons(degree, App.getInteger(R.integer.base_resize_anim_duration));
                }
            }
        };

        // Runs on every onCreate, including when the activity is recreated.
        startActivityForResult(TutorialActivity.createIntent(this), REQUEST_TUTORIAL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bus keeps strong references, so registering here and unregistering in onPause limits
        // delivery to the foreground activity.
        EventBus.getInstance().register(this);
        orientationListener.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getInstance().unregister(this);
        orientationListener.disable();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the activity running.
        if (requestCode == REQUEST_TUTORIAL && resultCode == TutorialActivity.TUTORIAL_CANCELED) {
            finish();
        }
    }

    /**
     * The top bar answers with a MoreMenuOpenEvent, and closes its menu when it was open.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only through the
        // MoreMenuOpenEvent handler. The bus delivers on the posting thread, so the answer can
        // arrive before post returns.
        EventBus.getInstance().post(new TopMenuEvent(TopMenuEvent.EventType.isOpenMoreMenu));
    }

    @Subscribe
    public void onEvent(CameraEvent.MoreMenuOpenEvent event) {
        // An open menu means the back press only closed it, so the activity stays.
        if (!event.isOpen()) {
            finish();
        }
    }

    /**
     * Stands in for the camera: the change lands in App, where the top bar reads it back.
     */
    @Subscribe
    public void onEvent(CameraEvent event) {
        final App app = App.getInstance();
        switch (event.getType()) {
            case frame:
                // The ratio cycles, so ratio_full is followed by ratio_1_1.
                app.setAspectRatio(app.getAspectRatio().next());
                break;
            case timer:
                // The timer cycles, so s10 is followed by OFF.
                app.setTimerMode(app.getTimerMode().next());
                break;
            case brightness:
                app.setBrightnessOn(!app.isBrightnessOn());
                break;
            case touchshot:
                app.setTouchshotOn(!app.isTouchshotOn());
                break;
            case cameraSwitch:
                app.setFrontCamera(!app.isFrontCamera());
                break;
        }
    }
}
