// Stand-in for the JPush client SDK (cn.jpush.android), which no registry serves: the service the push
// connection runs in. The app subclasses it and declares it in its manifest; here it does nothing.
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
