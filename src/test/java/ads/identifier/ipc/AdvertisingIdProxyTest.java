/*
 * Tests AdvertisingIdProxy against an in-process Binder stub under Robolectric. The stub answers
 * code 1 with "id-" plus the int read from the request, and replies to any other code with an
 * IllegalStateException. One test checks a normal reply; the other checks that transact rethrows
 * the service's exception.
 */
package ads.identifier.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {
    private static final String DESCRIPTOR = "test.IService";

    private final AdvertisingIdProxy proxy = new AdvertisingIdProxy(new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The request is accepted only if it begins with the DESCRIPTOR interface token.
            data.enforceInterface(DESCRIPTOR);
            if (code == 1) {
                reply.writeNoException();
                reply.writeString("id-" + data.readInt());
            } else {
                reply.writeException(new IllegalStateException("refused"));
            }
            return true;
        }
    }, DESCRIPTOR);

    @Test
    public void requestGetsReply() throws Exception {
        Parcel request = proxy.newRequestParcel();
        request.writeInt(7);
        // The request carries 7, which the stub reads and answers with "id-7".
        assertEquals("id-7", proxy.transact(1, request).readString());
    }

    @Test
    public void serviceErrorIsRethrown() {
        assertThrows(IllegalStateException.class, () -> proxy.transact(2, proxy.newRequestParcel()));
    }
}
