/*
 * Builder-made wrapper around a PopupWindow sized to its content: the builder takes the view plus
 * outside-touch and animation flags, and create configures the window that the wrapper then shows
 * at a position and dismisses.
 */
package com.base.mclibrary.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopWindow {
    private final PopupWindow popupWindow;

    private CustomPopWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private boolean animal = true;
        private View view;
        private boolean outsideTouchable;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setAnimal(boolean animal) {
            this.animal = animal;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public CustomPopWindow create() {
            // The true argument makes the window focusable, so it takes key input and a back press
            // closes it.
            PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // The transparent background lets only the content show; older Android versions ignore
            // outside touches on a popup without a background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(outsideTouchable);
            // Style 0 turns off the enter and exit animations; with animal true the platform
            // default stays.
            if (!animal) window.setAnimationStyle(0);
            return new CustomPopWindow(window);
        }
    }
}
