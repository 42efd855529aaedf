/*
 * A plain Dialog whose content is the layout resource passed to its constructor.
 */
package com.talleno.talleno.widge;

import android.app.Dialog;
import android.content.Context;

public class DialogShow extends Dialog {

    public DialogShow(Context context, int layoutResId) {
        super(context);
        setContentView(layoutResId);
    }
}
