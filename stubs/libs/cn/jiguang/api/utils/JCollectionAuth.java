// Stand-in for JCore's cn.jiguang.api.utils.JCollectionAuth (served by no registry), written from
// the app's calls: setAuth(context, allowed) records whether the user allowed the SDK to collect data.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("auth", auth).apply();
    }
}
