/*
 * Handles binding callbacks for the ID service used by OpenIdClient. On connect it resolves the
 * binder to an OpenIdService, stores it on the client and wakes one thread waiting on the client's
 * lock; on disconnect it clears the stored service.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class OpenIdServiceConnection implements ServiceConnection {
    public final OpenIdClient client;

    public OpenIdServiceConnection(OpenIdClient client) {
        this.client = client;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        OpenIdClient target = this.client;
        int stubCode = OpenIdStub.code;
        OpenIdService service = null;
        if (iBinder != null) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            // An in-process implementation is used directly; otherwise calls go through a proxy
            // holding the remote binder.
            if (queryLocalInterface != null && (queryLocalInterface instanceof OpenIdService)) {
                service = (OpenIdService) queryLocalInterface;
            } else {
                OpenIdServiceProxy proxy = new OpenIdServiceProxy();
                proxy.remote = iBinder;
                service = proxy;
            }
        }
        target.service = service;
        // notify must hold the same monitor, and it runs even when the binder was null so a waiter
        // is not left blocked.
        synchronized (this.client.lock) {
            this.client.lock.notify();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.client.service = null;
    }
}
