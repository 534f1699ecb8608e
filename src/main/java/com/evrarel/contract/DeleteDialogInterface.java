/*
 * Callbacks for a delete dialog's confirm and cancel actions, each passed the dialog.
 */
package com.evrarel.contract;

import android.content.DialogInterface;

public interface DeleteDialogInterface {
    void comfir(DialogInterface dialog);
    void cancel(DialogInterface dialog);
}
