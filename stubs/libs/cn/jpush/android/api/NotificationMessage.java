// Stand-in for JPush's cn.jpush.android.api.NotificationMessage (served by no registry): a
// notification; the app reads notificationExtras (a JSON string).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{title='" + notificationTitle + "', content='" + notificationContent
                + "', extras='" + notificationExtras + "'}";
    }
}
