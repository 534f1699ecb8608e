// Stand-in for SmartTable (com.bin.david.form.data.CellInfo): one placed cell of a table, its data and its grid row and column.
package com.bin.david.form.data;

public class CellInfo<T> {
    public final T data;
    public final int row;
    public final int col;

    public CellInfo(T data, int row, int col) {
        this.data = data;
        this.row = row;
        this.col = col;
    }
}
