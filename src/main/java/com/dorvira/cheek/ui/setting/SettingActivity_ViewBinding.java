/*
 * Binds SettingActivity to its layout: the constructor finds the five toggles and two plain views
 * as required views, attaches checked-change listeners that forward to the activity, looks up the
 * seven clickable blocks as optional views with debounced click listeners, and finally fills the
 * color and string fields from resources. Views that carry listeners are kept in fields so unbind
 * can detach them. unbind nulls the activity's view fields, removes each listener and clears its
 * own references; a second call throws.
 */
package com.dorvira.cheek.ui.setting;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.domino.cheek.camera.R;

/**
 * Holds the activity until unbind, which sets it to null and uses that to reject a repeated call.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the checked-change listeners without searching the layout
   * again.
   */
  private View showTakenPictureView;

  private View mirrorModeView;

  private View saveLocationView;

  private View showWatermarkView;

  private View silentModeView;

  /**
   * Click views stay null when the layout lacks their id, so unbind checks each one.
   */
  private View closeView;

  private View versionBlockView;

  private View contactUsBlockView;

  private View termsOfServiceBlockView;

  private View privacyPolicyBlockView;

  private View opensourceLicenseBlockView;

  private View noticeBlockView;

  /**
   * source is the root view searched for ids, and its context supplies the resources read at the
   * end.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming this field and method when the id is missing,
    // and castView fails likewise if the view is not a ToggleButton.
    view = Utils.findRequiredView(source, R.id.setting_show_taken_picture, "field 'showTakenPictureButton' and method 'onCheckedChanged'");
    target.showTakenPictureButton = Utils.castView(view, R.id.setting_show_taken_picture, "field 'showTakenPictureButton'", ToggleButton.class);
    showTakenPictureView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_mirror_mode, "field 'mirrorModeButton' and method 'onCheckedChanged'");
    target.mirrorModeButton = Utils.castView(view, R.id.setting_mirror_mode, "field 'mirrorModeButton'", ToggleButton.class);
    mirrorModeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_save_location, "field 'saveLocationButton' and method 'onCheckedChanged'");
    target.saveLocationButton = Utils.castView(view, R.id.setting_save_location, "field 'saveLocationButton'", ToggleButton.class);
    saveLocationView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_show_watermark, "field 'showWatermarkButton' and method 'onCheckedChanged'");
    target.showWatermarkButton = Utils.castView(view, R.id.setting_show_watermark, "field 'showWatermarkButton'", ToggleButton.class);
    showWatermarkView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_silent_mode, "field 'silentModeButton' and method 'onCheckedChanged'");
    target.silentModeButton = Utils.castView(view, R.id.setting_silent_mode, "field 'silentModeButton'", ToggleButton.class);
    silentModeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    // Version text and badge have no listener, so no view field is kept for them.
    target.version = Utils.findRequiredViewAsType(source, R.id.setting_version_text, "field 'version'", TextView.class);
    target.unreadNoticeBadge = Utils.findRequiredViewAsType(source, R.id.setting_notice_unread_badge, "field 'unreadNoticeBadge'", ImageView.class);
    // Plain findViewById allows null here, matching @Optional on onClick; a missing block is
    // simply not wired.
    view = source.findViewById(R.id.setting_close);
    if (view != null) {
      closeView = view;
      // Butter Knife's debouncing listener drops a click arriving right after another one was
      // handled, so a quick double tap does not open a screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    // Wired like the other blocks, though onClick has no case for this id, so taps end there.
    view = source.findViewById(R.id.setting_version_block);
    if (view != null) {
      versionBlockView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.setting_contact_us_block);
    if (view != null) {
      contactUsBlockView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.setting_terms_of_service_block);
    if (view != null) {
      termsOfServiceBlockView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.setting_privacy_policy_block);
    if (view != null) {
      privacyPolicyBlockView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.setting_opensource_license_block);
    if (view != null) {
      opensourceLicenseBlockView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.setting_notice_block);
    if (view != null) {
      noticeBlockView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    // ContextCompat.getColor reads the color the same way on old and new API levels; the strings
    // come from the same Resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.btnColor = ContextCompat.getColor(context, R.color.authPopupButton);
    target.contact_us_email = res.getString(R.string.help_contract);
    target.authRationaleDesc = res.getString(R.string.permission_rational_gps);
    target.authDenyDesc = res.getString(R.string.permission_deny_location);
    target.systemGpsDenyDesc = res.getString(R.string.gps_deny);
    target.settingBtnStr = res.getString(R.string.setting);
    target.positiveBtnStr = res.getString(R.string.positive);
    target.negativeBtnStr = res.getString(R.string.negative);
    target.descTitle = res.getString(R.string.contract_title);
    target.descAppVersion = res.getString(R.string.contract_app_version);
    target.descAndroidVersion = res.getString(R.string.contract_android_version);
    target.descManufacturer = res.getString(R.string.contract_manufacturer);
    target.descDeviceModel = res.getString(R.string.contract_device_model);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second unbind hits the
    // null check and throws.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to views that may outlive the
    // binding.
    target.showTakenPictureButton = null;
    target.mirrorModeButton = null;
    target.saveLocationButton = null;
    target.showWatermarkButton = null;
    target.silentModeButton = null;
    target.version = null;
    target.unreadNoticeBadge = null;

    ((CompoundButton) showTakenPictureView).setOnCheckedChangeListener(null);
    showTakenPictureView = null;
    ((CompoundButton) mirrorModeView).setOnCheckedChangeListener(null);
    mirrorModeView = null;
    ((CompoundButton) saveLocationView).setOnCheckedChangeListener(null);
    saveLocationView = null;
    ((CompoundButton) showWatermarkView).setOnCheckedChangeListener(null);
    showWatermarkView = null;
    ((CompoundButton) silentModeView).setOnCheckedChangeListener(null);
    silentModeView = null;
    // Each optional click view is detached only if the constructor found it.
    if (closeView != null) {
      closeView.setOnClickListener(null);
      closeView = null;
    }
    if (versionBlockView != null) {
      versionBlockView.setOnClickListener(null);
      versionBlockView = null;
    }
    if (contactUsBlockView != null) {
      contactUsBlockView.setOnClickListener(null);
      contactUsBlockView = null;
    }
    if (termsOfServiceBlockView != null) {
      termsOfServiceBlockView.setOnClickListener(null);
      termsOfServiceBlockView = null;
    }
    if (privacyPolicyBlockView != null) {
      privacyPolicyBlockView.setOnClickListener(null);
      privacyPolicyBlockView = null;
    }
    if (opensourceLicenseBlockView != null) {
      opensourceLicenseBlockView.setOnClickListener(null);
      opensourceLicenseBlockView = null;
    }
    if (noticeBlockView != null) {
      noticeBlockView.setOnClickListener(null);
      noticeBlockView = null;
    }
  }
}
