// Stand-in for the softgarden base library (not served): a refusal from the server, carrying its message.
package com.softgarden.baselibrary.network;

public class ApiException extends Exception {

    public ApiException(int code, String message) {
        super(message);
    }
}
