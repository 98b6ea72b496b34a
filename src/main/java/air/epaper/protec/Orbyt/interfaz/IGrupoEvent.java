/*
 * Single-method callback that is passed the Grupo that was tapped.
 */
package air.epaper.protec.Orbyt.interfaz;

import air.epaper.protec.Orbyt.modelo.grupo.Grupo;

public interface IGrupoEvent {

    public void grupoTap(Grupo grupo);

}
