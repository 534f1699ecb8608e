// Stand-in for TimePickerDialog (com.jzxiang.pickerview.data.Type): which fields the picker offers.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
