/*
 * Empty marker interfaces pairing a presenter type with a view type.
 */
package com.evrarel.base;

public interface BaseContract {

    interface Presenter {

    }

    interface View {

    }

}
