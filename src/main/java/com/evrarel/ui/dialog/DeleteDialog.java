/*
 * Wraps a two-button confirmation AlertDialog whose message is the given text. The dialog is built
 * once in the constructor, and button taps go to the DeleteDialogInterface. showDialog and
 * dismissDialog can be called repeatedly on that one instance.
 */
package com.evrarel.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.evrarel.contract.DeleteDialogInterface;

public class DeleteDialog {
    Context context;
    AlertDialog alertDialog;
    DeleteDialogInterface deleteDialogInterface;
    String titleText;
    public DeleteDialog(Context context, String titleText, DeleteDialogInterface deleteDialogInterface) {
        this.context = context;
        this.deleteDialogInterface = deleteDialogInterface;
        this.titleText = titleText;
        initDialog();
    }

    private void initDialog() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setMessage(titleText)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The cancel and confirm callbacks receive the dialog itself, so callers
                        // can act on it. AlertDialog buttons also close the dialog after their
                        // listener returns.
                        deleteDialogInterface.cancel(dialog);
                    }
                })
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        deleteDialogInterface.comfir(dialog);
                    }
                });
        alertDialog = dialog.create();

    }

    public void showDialog() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    public void dismissDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

}
