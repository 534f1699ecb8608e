// Stand-in for SmartTable (com.bin.david.form.data.form.IForm): a form cell that spans columns and rows and has a text alignment.
package com.bin.david.form.data.form;

import android.graphics.Paint;

public interface IForm {
    int getSpanWidthSize();

    int getSpanHeightSize();

    Paint.Align getAlign();
}
