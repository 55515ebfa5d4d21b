// A stand-in for com.chauthai.swipereveallayout (SwipeRevealLayout), which is not served by the registries here.
// It holds a secondary view (first child) under a main view (last child); only what the app calls is here:
// close(), which slides the main view back over the secondary one.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void close(boolean animation) {
        if (getChildCount() == 0) return;
        View main = getChildAt(getChildCount() - 1);
        if (animation) {
            main.animate().translationX(0f).start();
        } else {
            main.setTranslationX(0f);
        }
    }
}
