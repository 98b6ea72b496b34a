/*
 * Callbacks for the edit toolbar: accept, cancel, four markup tools and one extra action.
 */
package air.epaper.protec.Orbyt.visor;

public interface IEditActions {

    void OnAcceptButtonClick();

    void OnCancelAcceptButtonClick();

    void OnHighlightButtonClick();

    void OnUnderlineButtonClick();

    void OnStrikeOutButtonClick();

    void OnInkButtonClick();

    void OnOrbytActions();

}
