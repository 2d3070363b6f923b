// Stand-in for razerdp.basepopup.BasePopupWindow 1.x (not served), written from this project's callers.
// An android.widget.PopupWindow around the view of onCreatePopupView(), which the constructor calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final PopupWindow window;
    private final View popupView;
    private final View animaView;
    private final Runnable finishDismiss = this::finishDismiss;
    private int gravity = Gravity.CENTER;
    private boolean exiting;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        popupView = onCreatePopupView();
        animaView = initAnimaView();
        window = new PopupWindow(popupView, width, height, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(v -> dismiss());
            if (animaView != null && animaView != dismissView) {
                animaView.setClickable(true);
            }
        }
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    protected abstract Animation initExitAnimation();

    public Context getContext() {
        return context;
    }

    public View getPopupWindowView() {
        return popupView;
    }

    public void setPopupWindowFullScreen(boolean fullScreen) {
        window.setClippingEnabled(!fullScreen);
    }

    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Shows the popup centred (or at setPopupGravity) in the activity's window. */
    public void showPopupWindow() {
        finishDismiss();
        window.showAtLocation(((Activity) context).getWindow().getDecorView(), gravity, 0, 0);
        startShowAnimation();
    }

    /** Shows the popup below the anchor. */
    public void showPopupWindow(View anchor) {
        finishDismiss();
        window.showAsDropDown(anchor);
        startShowAnimation();
    }

    private void startShowAnimation() {
        Animation show = initShowAnimation();
        if (animaView != null && show != null) {
            animaView.startAnimation(show);
        }
    }

    public boolean isShowing() {
        return window.isShowing() && !exiting;
    }

    /** Plays the exit animation on the anima view, then closes the window. */
    public void dismiss() {
        Animation exit = isShowing() && animaView != null ? initExitAnimation() : null;
        exiting = true;
        if (exit == null) {
            finishDismiss();
            return;
        }
        exit.setFillAfter(true);
        animaView.startAnimation(exit);
        popupView.postDelayed(finishDismiss, exit.getDuration());
    }

    private void finishDismiss() {
        popupView.removeCallbacks(finishDismiss);
        if (exiting) {
            exiting = false;
            if (animaView != null) {
                animaView.clearAnimation();
            }
            window.dismiss();
        }
    }

    protected Animation getDefaultAlphaAnimation() {
        return getDefaultAlphaAnimation(true);
    }

    protected Animation getDefaultAlphaAnimation(boolean in) {
        Animation a = new AlphaAnimation(in ? 0f : 1f, in ? 1f : 0f);
        a.setDuration(300);
        return a;
    }

    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        a.setDuration(duration);
        return a;
    }
}
