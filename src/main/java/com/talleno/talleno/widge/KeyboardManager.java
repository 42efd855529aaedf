/*
 * Adds a KeyboardView pinned to the bottom of a given RelativeLayout and removes it again, keeping
 * at most one at a time. A non-null keyboardView field is what marks the keyboard as showing.
 */
package com.talleno.talleno.widge;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * Shows a KeyboardView at the bottom of a RelativeLayout and removes it again.
 */
public class KeyboardManager {

    private RelativeLayout root;
    private KeyboardView keyboardView;

    public KeyboardManager() {
    }

    public boolean isKeyboardShowing() {
        return keyboardView != null;
    }

    public void hideKeyboard() {
        if (keyboardView != null) {
            root.removeView(keyboardView);
            keyboardView = null;
        }
    }

    public void showKeyboard(Activity ctx, RelativeLayout root, EditText edit, int height, KeyboardView.OnClickKeyBoard listener) {
        // Removes any keyboard already shown, which may sit in a different root, before root is
        // replaced.
        hideKeyboard();
        this.root = root;
        keyboardView = new KeyboardView(ctx, null);
        keyboardView.setOnClickKeyBoard(listener);
        // Full width, with the caller's height given in pixels.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(keyboardView, lp);
    }
}
