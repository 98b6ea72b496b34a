/*
 * Callback invoked with the Grupo that the user tapped.
 */
package air.epaper.protec.Orbyt.smartphone.interfaz;

import air.epaper.protec.Orbyt.modelo.grupo.Grupo;

public interface IGrupoTappable {

    void grupoTap(Grupo grupo);
}
