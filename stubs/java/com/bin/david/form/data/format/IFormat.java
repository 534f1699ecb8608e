// Stand-in for SmartTable (com.bin.david.form.data.format.IFormat): turns a cell's data into the text shown.
package com.bin.david.form.data.format;

public interface IFormat<T> {
    String format(T t);
}
