/*
 * Single-method callback that receives the View an overshoot action should run on.
 */
package air.epaper.protec.Orbyt.interfaz;

import android.view.View;

public interface IExecuteOverShootAction {

    public void executeOverShootAction(View view);

}
