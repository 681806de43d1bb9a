// Stand-in for JPush's cn.jpush.android.api.CustomMessage (served by no registry): a custom
// (pass-through) message; the app reads message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "', extra='" + extra + "'}";
    }
}
