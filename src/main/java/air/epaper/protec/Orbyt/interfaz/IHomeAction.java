/*
 * Login callbacks: a request carrying credentials, plus success and failure or session-closed
 * notifications.
 */
package air.epaper.protec.Orbyt.interfaz;

public interface IHomeAction {

    public void loginSuccess(String username);

    public void loginFailureOrSessionClosed();

    public void login(String username, String password);

}
