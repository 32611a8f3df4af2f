/*
 * Overlay fragment that shows a guide mask bound to a GuideMaskEvent, optionally with a light
 * animation laid over that event's target view. The host creates it with newInstance and passes
 * the event through setDramaHolderBUIDone before the fragment starts, and onStart then shows the
 * guide once. Mask clicks and back presses report a boolean to the host callback and usually
 * remove the fragment. Removal also records that the new-user guide has been shown.
 */
package com.syvetor.drama.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.LightAnimatorView;

import unnamed.DramaTracker;
import unnamed.GuideMaskEvent;
import unnamed.StringDecoder;
import unnamed.ValueCallback2;

public class GuideViewFragment extends LayoutBaseFragment {
  private boolean enableBackPressed = true;
  private boolean enableDismissByClickTheMask = true;
  public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
  private boolean isShowing;
  private GuideMaskEvent mDramaHolderBUIDone;
  private ValueCallback2<Boolean> clickLookMoreRunnable;
  private GuideView guideView;
  private LightAnimatorView lightAnimatorView = null;
  private boolean enableLightAnimator = true;

  /**
   * Returns the view's top-left on screen as {x, y}, or null while the view has zero width or
   * height, as before layout; a null result makes addLightAnimatorView add nothing.
   */
  private int[] getTargetViewPosition(View view) {
    int[] target = null;
    if (!(view.getWidth() <= 0 || view.getHeight() <= 0)) {
      target = new int[2];
      view.getLocationOnScreen(target);
    }
    return target;
  }

  public static GuideViewFragment newInstance(ValueCallback2<Boolean> clickLookMoreRunnable) {
    GuideViewFragment fragment = new GuideViewFragment();
    fragment.clickLookMoreRunnable = clickLookMoreRunnable;

    return fragment;
  }

  private void removeMySelf() {
    UserUtil.INSTANCE.setNewUserGuideShown(true);
    stopLightAnimator();
    // Commits synchronously and tolerates an already saved state, so removal also goes through
    // late in the lifecycle.
    getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
  }

  private void showGuideView() {
    // Without an event nothing is shown, and because onStart has already set isShowing, later
    // starts do not show it either.
    if (mDramaHolderBUIDone == null) {
      return;
    }
    guideView.bind(mDramaHolderBUIDone);

    final int[] dramaHolderBUITargetViewPosition;
    if (enableLightAnimator) {
      final View targetView = mDramaHolderBUIDone.targetView;
      if (targetView != null) {
        dramaHolderBUITargetViewPosition =
            getTargetViewPosition(targetView);
        addLightAnimatorView(targetView, dramaHolderBUITargetViewPosition);
        startLightAnimator();
      }
    }
    guideView.show();
    DramaTracker.trackEvent2();
  }

  private void startLightAnimator() {
    if (lightAnimatorView != null) {
      lightAnimatorView.setVisibility(View.VISIBLE);
      lightAnimatorView.startLightAnimation();
    }
  }

  private void stopLightAnimator() {
    if (lightAnimatorView != null) {
      lightAnimatorView.stopLightAnimation();
    }
  }

  public void addLightAnimatorView(@NonNull View targetView, final int[] dramaHolderBUITargetViewPosition) {
    if (dramaHolderBUITargetViewPosition == null) {
      return;
    }
    if (lightAnimatorView == null) {
      lightAnimatorView = new LightAnimatorView(getContext());
    }
    int width = targetView.getWidth();
    int height = targetView.getHeight();
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width,height);
    // Screen coordinates become the top and left margins inside the fragment's root, so the
    // animator takes the target's size and is offset from the root's top-left by the target's
    // screen position; for example, a target at (40, 300) gets leftMargin 40 and topMargin 300.
    params.topMargin = dramaHolderBUITargetViewPosition[1];
    params.leftMargin = dramaHolderBUITargetViewPosition[0];
    //如果旧view存在，新加的时候需要旧从布局中移除,不然无法添加
    ViewParent parent = lightAnimatorView.getParent();
    if (parent instanceof ViewGroup) {
      ViewGroup superView = (ViewGroup) parent;

      superView.removeViewInLayout(lightAnimatorView);
    }
    View view = getView();
    // The animator is attached only when the fragment's root view is a ViewGroup.
    if (view instanceof ViewGroup) {
      ViewGroup container = (ViewGroup) view;
      container.addView(lightAnimatorView, params);
    }
  }

  @Override
  public int layoutResID() {
    return R.layout.gz_drama_layout_guide_container;
  }

  @Override
  public boolean onBackPressed() {
    // Back is consumed in both branches: when disabled it is swallowed, otherwise the callback
    // gets true before removal.
    if (!enableBackPressed) {
      return true;
    }
    if (clickLookMoreRunnable != null) {
      clickLookMoreRunnable.onValue(true);
    }
    removeMySelf();

    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the animation again in case the fragment is destroyed without going through
    // removeMySelf.
    stopLightAnimator();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The flag makes the guide appear only on the first start, not after a stop and restart.
    if (!isShowing) {
      isShowing = true;
      showGuideView();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    guideView = view.findViewById(R.id.guide_view);
    guideView.setOnMaskClickListener(v -> {
      if (clickLookMoreRunnable != null) {
        clickLookMoreRunnable.onValue(v);
      }
      // With mask dismissal disabled, only a false value removes the fragment; a true value leaves
      // the guide showing after the callback runs.
      if (enableDismissByClickTheMask) {
        removeMySelf();
      } else {
        if (!v) {
          removeMySelf();
        }
      }
    });
  }

  public void setDramaHolderBUIDone(GuideMaskEvent holderBuiDone) {
    // Only the first non-null event is kept and later ones are ignored; passing null leaves the
    // slot open for a later call.
    if (this.mDramaHolderBUIDone == null) {
      this.mDramaHolderBUIDone = holderBuiDone;
    }
  }

  public void setEnableBackPressed(boolean b) {
    this.enableBackPressed = b;
  }

  public void setEnableDismissByClickTheMask(boolean b) {
    this.enableDismissByClickTheMask = b;
  }
}
