// Stand-in for SmartTable (com.bin.david.form.data.table.FormTableData): lays form cells out on a grid of spanSize columns, honouring each cell's column and row span.
package com.bin.david.form.data.table;

import android.content.Context;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.form.IForm;
import com.bin.david.form.data.format.IFormat;

import java.util.ArrayList;
import java.util.List;

public class FormTableData<T extends IForm> extends TableData<T> {
    private final int spanSize;
    private final List<CellInfo<T>> cells;
    private IFormat<T> format;

    private FormTableData(String tableName, List<Column<T>> columns, int lineSize, int spanSize, List<CellInfo<T>> cells) {
        super(tableName, columns, lineSize);
        this.spanSize = spanSize;
        this.cells = cells;
    }

    // Each data row's cells go left to right into the next grid places not yet covered by a
    // row span from above. context and table are not needed for the layout.
    public static <T extends IForm> FormTableData<T> create(Context context, SmartTable<T> table, String tableName,
                                                           int spanSize, T[][] data) {
        List<boolean[]> taken = new ArrayList<>();
        List<CellInfo<T>> cells = new ArrayList<>();
        for (int row = 0; row < data.length; row++) {
            int col = 0;
            for (T form : data[row]) {
                while (isTaken(taken, row, col)) {
                    col++;
                }
                cells.add(new CellInfo<>(form, row, col));
                for (int r = row; r < row + form.getSpanHeightSize(); r++) {
                    while (taken.size() <= r) {
                        taken.add(new boolean[spanSize]);
                    }
                    for (int c = col; c < col + form.getSpanWidthSize() && c < spanSize; c++) {
                        taken.get(r)[c] = true;
                    }
                }
                col += form.getSpanWidthSize();
            }
        }
        int lineSize = Math.max(data.length, taken.size());
        List<Column<T>> columns = new ArrayList<>();
        for (int c = 0; c < spanSize; c++) {
            List<T> values = new ArrayList<>();
            for (int r = 0; r < lineSize; r++) {
                values.add(null);
            }
            columns.add(new Column<>(String.valueOf(c), values));
        }
        for (CellInfo<T> cell : cells) {
            if (cell.col < spanSize) {
                columns.get(cell.col).getDatas().set(cell.row, cell.data);
            }
        }
        return new FormTableData<>(tableName, columns, lineSize, spanSize, cells);
    }

    private static boolean isTaken(List<boolean[]> taken, int row, int col) {
        return row < taken.size() && col < taken.get(row).length && taken.get(row)[col];
    }

    public int getSpanSize() {
        return spanSize;
    }

    public List<CellInfo<T>> getCells() {
        return cells;
    }

    public void setFormat(IFormat<T> format) {
        this.format = format;
    }

    // The text shown for a cell.
    public String format(T t) {
        return format != null ? format.format(t) : String.valueOf(t);
    }
}
