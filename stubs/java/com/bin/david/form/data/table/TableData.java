// Stand-in for SmartTable (com.bin.david.form.data.table.TableData): a table's title, its columns, its row count and its cell click listener.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;

import java.util.List;

public class TableData<T> {
    private final String tableName;
    private final List<Column<T>> columns;
    private final int lineSize;
    private OnItemClickListener<T> onItemClickListener;

    public TableData(String tableName, List<Column<T>> columns, int lineSize) {
        this.tableName = tableName;
        this.columns = columns;
        this.lineSize = lineSize;
    }

    public String getTableName() {
        return tableName;
    }

    public List<Column<T>> getColumns() {
        return columns;
    }

    // Number of grid rows.
    public int getLineSize() {
        return lineSize;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onClick(Column<T> column, String value, T t, int col, int row);
    }
}
