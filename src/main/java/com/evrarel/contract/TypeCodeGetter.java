/*
 * Callback that reports a selected type as a numeric code plus its name.
 */
package com.evrarel.contract;

public interface TypeCodeGetter {
    void getTypeCode(int typeCode, String typeName);
}
