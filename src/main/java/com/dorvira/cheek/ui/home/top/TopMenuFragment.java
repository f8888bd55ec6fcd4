/*
 * Drives the camera screen's top bar: a more button that slides a panel of aspect ratio, timer,
 * brightness, touchshot and settings icons open or shut, plus a rotate button outside that panel.
 * Most clicks post a CameraEvent on the shared EventBus and then redraw the matching icon from
 * App's current settings, while the settings icon opens SettingActivity. Other code steers the bar
 * by posting TopMenuEvent values, which onEvent handles to show, hide, refresh, enable or disable
 * icons and to close the panel. Whether the panel is open is never stored in a field; it is read
 * each time from the container's visibility, which animateMoreMenu flips.
 */
package com.dorvira.cheek.ui.home.top;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindFloat;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.domino.cheek.camera.R;
import com.dorvira.camera_common.util.Logger;
import com.dorvira.cheek.App;
import com.dorvira.cheek.util.AnimationUtils;
import com.dorvira.cheek.util.EventBus;
import com.dorvira.cheek.util.ViewProperties;
import com.dorvira.cheek.ui.base.BaseFragment;
import com.dorvira.cheek.ui.home.camera.CameraEvent;
import com.dorvira.cheek.ui.setting.SettingActivity;
import com.squareup.otto.Subscribe;
import com.ssomai.android.scalablelayout.ScalableLayout;

public class TopMenuFragment extends BaseFragment {

    private static final String TAG = TopMenuFragment.class.getName();

    /**
     * Slide-out panel whose visibility is the only record of whether the more menu is open; see
     * isMoreMenuOpen.
     */
    @BindView(R.id.top_more_menu_container) public ScalableLayout moreMenuContainer;

    @BindView(R.id.more_menu_image_aspect_ratio) public ImageView aspectRatio;
    @BindView(R.id.more_menu_image_timer) public ImageView timer;
    @BindView(R.id.more_menu_image_brightness) public ImageView brightness;
    @BindView(R.id.more_menu_image_touchshot) public ImageView touchshot;
    @BindView(R.id.more_menu_image_settings) public ImageView settings;

    @BindView(R.id.home_image_more) public ImageView more;
    @BindView(R.id.home_image_rotate) public ImageView rotate;

    /**
     * Width the panel grows to when opened; the resize duration below is used for both opening and
     * closing.
     */
    @BindFloat(R.dimen.menu_more_width) public float moreMenuContainerOriginWidth;
    @BindInt(R.integer.base_resize_anim_duration) public int moreMenuContainerResizeDuration;
    @BindInt(R.integer.base_btn_enable_delay) public int enableDelay;

    private final int moreMenuContainerId = R.id.top_more_menu_container;
    private final int aspectRatioId = R.id.more_menu_image_aspect_ratio;
    private final int timerId = R.id.more_menu_image_timer;
    private final int brightnessId = R.id.more_menu_image_brightness;
    private final int touchshotId = R.id.more_menu_image_touchshot;
    private final int settingsId = R.id.more_menu_image_settings;

    private final int moreIcon = R.drawable.ic_more;
    private final int moreOpenIcon = R.drawable.ic_more_open;
    private final int ratioFullIcon = R.drawable.ic_ratio_full;
    private final int ratio3x4Icon = R.drawable.ic_ratio_3_4;
    private final int ratio1x1Icon = R.drawable.ic_ratio_1_1;
    private final int brightnessOnIcon = R.drawable.ic_brightness_on;
    private final int brightnessOffIcon = R.drawable.ic_brightness_off;
    private final int touchshotOnIcon = R.drawable.ic_touchshot_on;
    private final int touchshotOffIcon = R.drawable.ic_touchshot_off;
    private final int timerOffIcon = R.drawable.ic_timer_off;
    private final int timer3Icon = R.drawable.ic_timer_3;
    private final int timer5Icon = R.drawable.ic_timer_5;
    private final int timer10Icon = R.drawable.ic_timer_10;

    /**
     * Set by enableRotateBtn and cleared by the enableSwitchBtn runnable; while set,
     * disableSwitchBtn leaves rotate enabled.
     */
    boolean rotateEnabled;

    public TopMenuFragment() {
    }

    public static TopMenuFragment newInstance() {
        // Attaches an empty Bundle so getArguments() returns non-null even though no arguments are
        // read here.
        TopMenuFragment fragment = new TopMenuFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top_menu;
    }

    @Override
    protected int getBackgroundColor() {
        return R.color.primary_text_disabled_material_light;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Runs after super.onCreateView returns, relying on moreMenuContainer being bound by then.
        initMoreMenuTouch();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners and icons are rebuilt on every resume so the icons reflect App settings that
        // may have changed while the fragment was paused.
        initButtons();
        updateMoreIcon();
        showMenu();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void rotateIcons(float degree, int anim_duration) {
        super.rotateIcons(degree, anim_duration);

        // Each icon gets the same absolute rotation, so repeated calls do not accumulate: calling
        // with 90 twice leaves every icon at 90.
        more.animate().rotation(degree).setDuration(anim_duration).start();
        aspectRatio.animate().rotation(degree).setDuration(anim_duration).start();
        timer.animate().rotation(degree).setDuration(anim_duration).start();
        brightness.animate().rotation(degree).setDuration(anim_duration).start();
        touchshot.animate().rotation(degree).setDuration(anim_duration).start();
        settings.animate().rotation(degree).setDuration(anim_duration).start();
        rotate.animate().rotation(degree).setDuration(anim_duration).start();
    }

    private void initMoreMenuTouch() {
        // Returning true consumes touches that reach the panel itself, so taps on its area outside
        // the icons are not passed to views behind it.
        moreMenuContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    private void initButtons() {
        setupMoreButton();
        setupAspectRatioButton();
        setupTimerButton();
        setupBrightnessButton();
        setupTouchshotButton();
        setupSettingsButton();
        setupRotateButton();
    }

    private void showAllIcons() {
        more.setVisibility(View.VISIBLE);
        aspectRatio.setVisibility(View.VISIBLE);
        timer.setVisibility(View.VISIBLE);
        brightness.setVisibility(View.VISIBLE);
        touchshot.setVisibility(View.VISIBLE);
        settings.setVisibility(View.VISIBLE);
        // Rotate and the open panel are kept mutually exclusive here, just as animateMoreMenu
        // does.
        if (!isMoreMenuOpen()) {
            rotate.setVisibility(View.VISIBLE);
        }
    }

    // More
    private void setupMoreButton() {
        // image for more button
        updateMoreIcon();

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                toggleMoreMenu();
            }
        });
    }

    final void toggleMoreMenu() {
        // The animation step must run first because it flips the container's visibility, which
        // updateMoreIcon then reads; for example, with the menu open, animateMoreMenu sets
        // INVISIBLE, so the icon becomes moreIcon.
        animateMoreMenu();
        updateMoreIcon();
    }

    // Aspect Ratio
    private void setupAspectRatioButton() {
        // set image for aspect button
        int resId = -1;
        // Same ratio-to-icon mapping as updateAspectRatioIcon, applied once before the listener is
        // attached.
        switch (App.getInstance().getAspectRatio()) {
            case ratio_1_1:
                resId = ratio1x1Icon;
                break;
            case ratio_3_4:
                resId = ratio3x4Icon;
                break;
            case ratio_full:
                resId = ratioFullIcon;
                break;
            default:
                break;
        }
        aspectRatio.setImageResource(resId);

        aspectRatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is reread from App right after posting, so it shows the new ratio only
                // if the frame handling has already updated App by the time post returns.
                EventBus.getInstance().post(new CameraEvent(CameraEvent.CameraEventType.frame));
                updateAspectRatioIcon();
            }
        });
    }

    // Timer
    private void setupTimerButton() {
        updateTimerIcon();

        timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Same post-then-reread order as the aspect ratio button.
                EventBus.getInstance().post(new CameraEvent(CameraEvent.CameraEventType.timer));
                updateTimerIcon();
            }
        });
    }

    // Brightness
    private void setupBrightnessButton() {
        updateBrightnessIcon();

        brightness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getInstance().post(new CameraEvent(CameraEvent.CameraEventType.brightness));

                updateBrightnessIcon();
            }
        });
    }

    // Touchshot
    private void setupTouchshotButton() {
        updateTouchshotIcon();
        touchshot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Touchshot follows the same post-then-reread order; brightness above does as
                // well.
                EventBus.getInstance().post(new CameraEvent(CameraEvent.CameraEventType.touchshot));
                updateTouchshotIcon();
            }
        });
    }

    // Settings
    private void setupSettingsButton() {
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the panel through the bus instead of directly, so every closeMoreMenu
                // subscriber, including this fragment's onEvent, is told the panel should shut.
                EventBus.getInstance().post(new TopMenuEvent(TopMenuEvent.EventType.closeMoreMenu));
                openSettings();
            }
        });
    }

    // Rotate
    private void setupRotateButton() {
        rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only posts cameraSwitch; this click changes no icon, and rotate's enabled state
                // is driven by the enable and disable events in onEvent.
                EventBus.getInstance().post(new CameraEvent(CameraEvent.CameraEventType.cameraSwitch));
            }
        });
    }

    private void updateMoreIcon() {
        int resId = -1;
        // icon depends on whether the more menu is open
        if (isMoreMenuOpen()) {
            resId = moreOpenIcon;
        } else {
            resId = moreIcon;
        }
        more.setImageResource(resId);
    }

    final void updateAspectRatioIcon() {
        int resId = -1;
        switch (App.getInstance().getAspectRatio()) {
            case ratio_1_1:
                resId = ratio1x1Icon;
                break;
            case ratio_3_4:
                resId = ratio3x4Icon;
                break;
            case ratio_full:
                resId = ratioFullIcon;
                break;
            default:
                break;
        }
        aspectRatio.setImageResource(resId);
    }

    final void updateTimerIcon() {
        int resId = -1;
        // Maps App's timer mode to its icon: OFF, s3, s5 and s10 each have their own drawable.
        switch (App.getInstance().getTimerMode()) {
            case OFF:
                resId = timerOffIcon;
                break;
            case s3:
                resId = timer3Icon;
                break;
            case s5:
                resId = timer5Icon;
                break;
            case s10:
                resId = timer10Icon;
                break;
            default:
                break;
        }
        timer.setImageResource(resId);
    }

    final void updateBrightnessIcon() {
        int resId = -1;
        // The icon tracks App's brightness flag as it stands at the moment of the call.
        if (App.getInstance().isBrightnessOn()) {
            resId = brightnessOnIcon;
        } else {
            resId = brightnessOffIcon;
        }

        brightness.setImageResource(resId);
    }

    final void updateTouchshotIcon() {
        int resId = -1;
        if (App.getInstance().isTouchshotOn()) {
            resId = touchshotOnIcon;
        } else {
            resId = touchshotOffIcon;
        }
        touchshot.setImageResource(resId);
    }

    private void showMenu() {
        showAllIcons();
    }

    private void setAllIconsEnabled(boolean enable) {
        // Applies one enabled state to all seven icons in order; if a view reference is null, for
        // instance after TopMenuFragment_ViewBinding.unbind, the NullPointerException is logged
        // and the icons before it keep the new state.
        try {
            more.setEnabled(enable);
            aspectRatio.setEnabled(enable);
            timer.setEnabled(enable);
            brightness.setEnabled(enable);
            touchshot.setEnabled(enable);
            settings.setEnabled(enable);
            rotate.setEnabled(enable);
        } catch (NullPointerException e) {
            Logger.log(TAG, "updateAllIconState: Shutting down the app too quickly.");
        }
    }

    private boolean isMoreMenuOpen() {
        // INVISIBLE and GONE both count as closed.
        return moreMenuContainer.getVisibility() == View.VISIBLE;
    }


    private void animateMoreMenu() {
        if (isMoreMenuOpen()) {
            // Closing animates the width to 0 and marks the panel INVISIBLE straight away, so
            // isMoreMenuOpen reports closed from this point even while the shrink animation is
            // still running.
            moreMenuContainer.startAnimation(AnimationUtils.resizeWidth(moreMenuContainer, 0, moreMenuContainerResizeDuration));
            moreMenuContainer.setVisibility(View.INVISIBLE);
            rotate.setVisibility(View.VISIBLE);
        } else {
            // Opening grows the panel back to moreMenuContainerOriginWidth and hides rotate while
            // the panel is shown.
            moreMenuContainer.startAnimation(AnimationUtils.resizeWidth(moreMenuContainer, moreMenuContainerOriginWidth, moreMenuContainerResizeDuration));
            moreMenuContainer.setVisibility(View.VISIBLE);
            rotate.setVisibility(View.INVISIBLE);
        }
    }

    final void openSettings() {
        startActivity(SettingActivity.newIntent(getHostContext()));
    }

    @Subscribe
    public void onEvent(TopMenuEvent event) {
        // Receives TopMenuEvent posts from the bus through Otto's @Subscribe; every EventType
        // value has its own case.
        switch (event.getType()) {
            case showContainer:
                // Shows or hides the fragment's whole root view; INVISIBLE still keeps its layout
                // space.
                getView().setVisibility(View.VISIBLE);
                break;

            case hideContainer:
                getView().setVisibility(View.INVISIBLE);
                break;

            case updateIcons:
                // Same refresh sequence as onResume.
                initButtons();
                updateMoreIcon();
                showMenu();

                break;

            case enableSwitchBtn:
                // The re-enable is deferred to App's handler instead of running inline; the
                // runnable also clears rotateEnabled, so a later disableSwitchBtn disables rotate
                // too.
                App.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        rotateEnabled = false;
                        setAllIconsEnabled(true);
                    }
                });
                break;

            case disableSwitchBtn:
                // Disables everything, then restores rotate if enableRotateBtn set the flag; for
                // example, enableRotateBtn followed by disableSwitchBtn leaves only rotate
                // enabled, and once enableSwitchBtn has run, the next disable covers rotate as
                // well.
                setAllIconsEnabled(false);

                if (rotateEnabled) {
                    ButterKnife.apply(rotate, ViewProperties.ENABLED, true);
                }
                break;

            case enableRotateBtn:
                // The flag is kept so that a later disableSwitchBtn does not undo this.
                rotateEnabled = true;
                ButterKnife.apply(rotate, ViewProperties.ENABLED, true);
                break;

            case closeMoreMenu:
                // The guard means this event can only close the panel, never open it.
                if (isMoreMenuOpen()) {
                    toggleMoreMenu();
                }
                break;

            case isOpenMoreMenu:
                // Reports the state before closing, so the reply is true whenever this event
                // actually closes the panel.
                EventBus.getInstance().post(new CameraEvent.MoreMenuOpenEvent(isMoreMenuOpen()));

                if (isMoreMenuOpen())
                    toggleMoreMenu();
                break;
        }


    }
}
