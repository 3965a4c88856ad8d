// Stand-in for the Mob SMS SDK event handler (not served): told the result of each SMS request.
package cn.smssdk;

public abstract class EventHandler {

    /** data: for a submitted code, a HashMap with "country" and "phone"; on error, the Throwable. */
    public abstract void afterEvent(int event, int result, Object data);
}
