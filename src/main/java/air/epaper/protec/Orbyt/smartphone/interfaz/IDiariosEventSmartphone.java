package air.epaper.protec.Orbyt.smartphone.interfaz;

import air.epaper.protec.Orbyt.smartphone.fragment.dialog.SNumerosTelvaDialogFragment;

import java.util.Date;

/**
 * Interfaz que gestiona los eventos de cambio de edición y de fecha de Telva
 */
public interface IDiariosEventSmartphone {

    void changeEdition(String edicion);

    /**
     * modo states how the Telva date was picked in the calendar dialog.
     */
    void changeDateTelva(Date date, SNumerosTelvaDialogFragment.ModoCalendario modo);

}
