/*
 * Receives a request's result text on success or failure.
 */
package com.evrarel.http;

public interface NetWorkInterface {
    void onSuccess(String data);

    void onFailure(String data);
}
