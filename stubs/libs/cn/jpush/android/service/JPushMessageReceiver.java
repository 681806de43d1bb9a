// Stand-in for JPush's cn.jpush.android.service.JPushMessageReceiver (served by no registry), written
// from the callbacks the app's push.MyPushMessageReceiver overrides. The receiver is declared for the
// SDK's action cn.jpush.android.intent.RECEIVE_MESSAGE; onReceive hands each broadcast to one
// callback by its EXTRA_TYPE, with the extras below.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_TYPE = "cn.jpush.android.TYPE";

    public static final String TYPE_REGISTRATION = "REGISTRATION";
    public static final String TYPE_MESSAGE = "MESSAGE";
    public static final String TYPE_NOTIFICATION_ARRIVED = "NOTIFICATION_ARRIVED";
    public static final String TYPE_NOTIFICATION_OPENED = "NOTIFICATION_OPENED";
    public static final String TYPE_NOTIFICATION_DISMISSED = "NOTIFICATION_DISMISSED";
    public static final String TYPE_MULTI_ACTION_CLICKED = "MULTI_ACTION_CLICKED";
    public static final String TYPE_NOTIFICATION_SETTINGS_CHECK = "NOTIFICATION_SETTINGS_CHECK";
    public static final String TYPE_CONNECTED = "CONNECTED";
    public static final String TYPE_ALIAS_RESULT = "ALIAS_RESULT";
    public static final String TYPE_COMMAND_RESULT = "COMMAND_RESULT";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_IS_ON = "cn.jpush.android.IS_ON";
    public static final String EXTRA_SOURCE = "cn.jpush.android.SOURCE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_CMD = "cn.jpush.android.CMD";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(EXTRA_TYPE);
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction()) || type == null) return;
        switch (type) {
            case TYPE_REGISTRATION:
                onRegister(context, intent.getStringExtra(EXTRA_REGISTRATION_ID));
                break;
            case TYPE_MESSAGE: {
                CustomMessage message = new CustomMessage();
                message.message = intent.getStringExtra(EXTRA_MESSAGE);
                message.extra = intent.getStringExtra(EXTRA_EXTRA);
                onMessage(context, message);
                break;
            }
            case TYPE_NOTIFICATION_ARRIVED:
                onNotifyMessageArrived(context, notification(intent));
                break;
            case TYPE_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notification(intent));
                break;
            case TYPE_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case TYPE_MULTI_ACTION_CLICKED:
                onMultiActionClicked(context, intent);
                break;
            case TYPE_NOTIFICATION_SETTINGS_CHECK:
                onNotificationSettingsCheck(context, intent.getBooleanExtra(EXTRA_IS_ON, false),
                        intent.getIntExtra(EXTRA_SOURCE, 0));
                break;
            case TYPE_CONNECTED:
                onConnected(context, intent.getBooleanExtra(EXTRA_CONNECTION, false));
                break;
            case TYPE_ALIAS_RESULT:
                onAliasOperatorResult(context, new JPushMessage(intent.getStringExtra(EXTRA_ALIAS),
                        intent.getIntExtra(EXTRA_SEQUENCE, 0), intent.getIntExtra(EXTRA_ERROR_CODE, 0)));
                break;
            case TYPE_COMMAND_RESULT:
                onCommandResult(context, new CmdMessage(intent.getIntExtra(EXTRA_CMD, 0),
                        intent.getIntExtra(EXTRA_ERROR_CODE, 0), intent.getStringExtra(EXTRA_MESSAGE)));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
        message.notificationContent = intent.getStringExtra(EXTRA_MESSAGE);
        message.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
        return message;
    }

    public void onRegister(Context context, String registrationId) {}

    public void onMessage(Context context, CustomMessage customMessage) {}

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {}

    public void onMultiActionClicked(Context context, Intent intent) {}

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {}

    public void onConnected(Context context, boolean isConnected) {}

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {}

    public void onCommandResult(Context context, CmdMessage cmdMessage) {}
}
