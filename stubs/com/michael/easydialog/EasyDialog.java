/*
 * The layout is shown in a titleless platform dialog at the attached view's left edge. It sits
 * below the view for GRAVITY_BOTTOM and at the view's top otherwise, with no pointing tip as
 * EasyDialog draws.
 */
package com.michael.easydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Small replacement for the EasyDialog tip: shows a layout on a background colour next to the
 * view it is attached to (below it for GRAVITY_BOTTOM), and closes on a touch outside when asked. The
 * animation and margin settings are taken and not played.
 */
public class EasyDialog {

    public static final int GRAVITY_BOTTOM = 1;
    public static final int DIRECTION_Y = 1;

    private final Dialog dialog;
    private View attachedView;
    private int gravity = GRAVITY_BOTTOM;
    private boolean matchParent = true;

    public EasyDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public EasyDialog setLayout(View layout) {
        dialog.setContentView(layout);
        return this;
    }

    public EasyDialog setBackgroundColor(int color) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    public EasyDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public EasyDialog setLocationByAttachedView(View view) {
        attachedView = view;
        return this;
    }

    /**
     * This stub ignores the arguments and animates nothing, unlike EasyDialog. The other animation
     * setters and the margin setter do the same.
     */
    public EasyDialog setAnimationTranslationShow(int direction, int duration, float... values) {
        return this;
    }

    public EasyDialog setAnimationAlphaShow(int duration, float... values) {
        return this;
    }

    public EasyDialog setAnimationTranslationDismiss(int direction, int duration, float... values) {
        return this;
    }

    public EasyDialog setAnimationAlphaDismiss(int duration, float... values) {
        return this;
    }

    public EasyDialog setTouchOutsideDismiss(boolean dismiss) {
        dialog.setCanceledOnTouchOutside(dismiss);
        return this;
    }

    public EasyDialog setMatchParent(boolean matchParent) {
        this.matchParent = matchParent;
        return this;
    }

    public EasyDialog setMarginLeftAndRight(int left, int right) {
        return this;
    }

    public EasyDialog show() {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (attachedView != null) {
            int[] location = new int[2];
            attachedView.getLocationOnScreen(location);
            params.x = location[0];
            params.y = gravity == GRAVITY_BOTTOM ? location[1] + attachedView.getHeight() : location[1];
        }
        dialog.getWindow().setAttributes(params);
        dialog.show();
        return this;
    }
}
