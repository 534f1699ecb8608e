/*
 * Callback that delivers a selected date as a single long value.
 */
package com.evrarel.contract;

public interface DateSetInterface {
    void getDateSet(long dateSet);
}
