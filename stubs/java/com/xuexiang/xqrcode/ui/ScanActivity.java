// Stand-in for XQRCode (com.xuexiang.xqrcode.ui.ScanActivity): no camera scanner here; it finishes at once with RESULT_CANCELED.
package com.xuexiang.xqrcode.ui;

import android.app.Activity;
import android.os.Bundle;

public class ScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
