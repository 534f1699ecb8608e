// Stand-in for SmartTable (com.bin.david.form.core.TableConfig): a table's padding, text offset, grid format and what it shows.
package com.bin.david.form.core;

import com.bin.david.form.data.format.grid.BaseGridFormat;

public class TableConfig {
    private int verticalPadding = 10;
    private int textLeftOffset = 10;
    private BaseGridFormat tableGridFormat = new BaseGridFormat();
    private boolean showTableTitle = true;
    // Row and column sequence headers are not drawn by this stand-in; the flags are only kept.
    private boolean showXSequence = true;
    private boolean showYSequence = true;

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public TableConfig setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
        return this;
    }

    public int getTextLeftOffset() {
        return textLeftOffset;
    }

    public TableConfig setTextLeftOffset(int textLeftOffset) {
        this.textLeftOffset = textLeftOffset;
        return this;
    }

    public BaseGridFormat getTableGridFormat() {
        return tableGridFormat;
    }

    public TableConfig setTableGridFormat(BaseGridFormat tableGridFormat) {
        this.tableGridFormat = tableGridFormat;
        return this;
    }

    public boolean isShowTableTitle() {
        return showTableTitle;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return this;
    }

    public boolean isShowXSequence() {
        return showXSequence;
    }

    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return this;
    }

    public boolean isShowYSequence() {
        return showYSequence;
    }

    public TableConfig setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
        return this;
    }
}
