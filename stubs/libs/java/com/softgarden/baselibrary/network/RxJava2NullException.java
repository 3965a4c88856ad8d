// Stand-in for the softgarden base library (not served): raised when a successful response carries no data (RxJava 2 streams cannot carry null).
package com.softgarden.baselibrary.network;

public class RxJava2NullException extends Exception {

    public RxJava2NullException() {
        super("response data is null");
    }
}
