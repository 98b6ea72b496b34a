/*
 * Contract for registering download-complete and download-failure receivers with caller-supplied
 * filters, and unregistering them.
 */
package air.epaper.protec.Orbyt.smartphone.interfaz;

import android.content.IntentFilter;

public interface IBroadcastable {

    void registerDescargaCompletaReceiver(IntentFilter mediaFilter);

    void registerFalloDescargaReceiver(IntentFilter failedFilter);

    void unregisterReceiver();

}
