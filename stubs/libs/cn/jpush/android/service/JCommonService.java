// Stand-in for JCore's cn.jpush.android.service.JCommonService (served by no registry): the service
// the app extends (push.UserService) and declares in its manifest. It binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
