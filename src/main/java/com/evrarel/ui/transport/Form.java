/*
 * Immutable cell for the table library's IForm interface; the library reads span sizes and
 * alignment through the overridden getters, and getName returns the cell's text.
 */
package com.evrarel.ui.transport;

import android.graphics.Paint;

import com.bin.david.form.data.form.IForm;

/**
 * One cell of the waybill form: column span, row span, text and alignment.
 */
public class Form implements IForm {
    private int spanWidthSize;
    private int spanHeightSize;
    private String name;
    private Paint.Align align;

    /**
     * Spans count grid cells, so Form(2, 1, ...) covers two columns of one row.
     */
    public Form(int spanWidthSize, int spanHeightSize, String name, Paint.Align align) {
        this.spanWidthSize = spanWidthSize;
        this.spanHeightSize = spanHeightSize;
        this.name = name;
        this.align = align;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getSpanWidthSize() {
        return spanWidthSize;
    }

    @Override
    public int getSpanHeightSize() {
        return spanHeightSize;
    }

    @Override
    public Paint.Align getAlign() {
        return align;
    }
}
