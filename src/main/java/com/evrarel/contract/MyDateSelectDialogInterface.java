/*
 * Callbacks for a date dialog: the chosen date as a string, or a clear action with its dialog.
 */
package com.evrarel.contract;

import android.content.DialogInterface;

public interface MyDateSelectDialogInterface {
    void onDateSet(String data);

    void onClear(DialogInterface dialog);
}
