// Stand-in for SmartTable (com.bin.david.form.data.column.Column): one grid column, its name and its value per row (null where a spanning cell covers it).
package com.bin.david.form.data.column;

import java.util.List;

public class Column<T> {
    private final String columnName;
    private final List<T> datas;

    public Column(String columnName, List<T> datas) {
        this.columnName = columnName;
        this.datas = datas;
    }

    public String getColumnName() {
        return columnName;
    }

    public List<T> getDatas() {
        return datas;
    }
}
