/*
 * Holds a login validation result and turns it into app behaviour. The five fields are set once,
 * either by the public constructor or rebuilt from a Parcel through CREATOR, so the object can be
 * passed between Android components. lanzaComportamiento reads a result and, unless the user is
 * validated, may start a logout service, then shows the message as a long toast, and may open the
 * link in WebViewActivity or through an external ACTION_VIEW intent, depending on abrir.
 */
package air.epaper.protec.Orbyt.modelo;

import air.epaper.protec.Orbyt.WebViewActivity;
import air.epaper.protec.Orbyt.services.LogoutIntentService;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

public class ValidacionLogin implements Parcelable {

    private int usuarioValidado;        //1 si el usuario esta validado
    private String mensaje;             //mensaje a mostrar
    private String comportamiento;      //"cerrar_sesion" -> logout
    private String enlace;           // url a abrir
    private String abrir;   // safari o webview



    /**
     * Stores the values as given with no checks, so null strings are passed on unchanged to the
     * toast and Intent code in lanzaComportamiento.
     */
    public ValidacionLogin(int usuarioValidado, String mensaje, String comportamiento, String enlace, String abrir) {
        this.usuarioValidado = usuarioValidado;
        this.mensaje = mensaje;
        this.comportamiento = comportamiento;
        this.enlace = enlace;
        this.abrir = abrir;
    }


    @Override
    public String toString() {
        return "ValidacionLogin{" +
                "usuarioValidado=" + usuarioValidado +
                ", mensaje='" + mensaje + '\'' +
                ", comportamiento='" + comportamiento + '\'' +
                ", enlace='" + enlace + '\'' +
                ", abrir='" + abrir + '\'' +
                '}';
    }

    public int getUsuarioValidado() {
        return usuarioValidado;
    }

    public String getMensaje() {
        return mensaje;
    }

    public String getComportamiento() {
        return comportamiento;
    }

    public String getEnlace() {
        return enlace;
    }

    public String getAbrir() {
        return abrir;
    }



    /**
     *
     *
     * Parcelable methods
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor must read back in the
        // same order; swapping either side would misassign the strings, for example mensaje would
        // be read as comportamiento.
        dest.writeInt(usuarioValidado);
        dest.writeString(mensaje);
        dest.writeString(comportamiento);
        dest.writeString(enlace);
        dest.writeString(abrir);
    }

    /**
     * Used by CREATOR.createFromParcel, and reads one int and then four strings in exactly the
     * order writeToParcel wrote them.
     */
    protected ValidacionLogin(Parcel in) {
        this.usuarioValidado = in.readInt();
        this.mensaje = in.readString();
        this.comportamiento = in.readString();
        this.enlace = in.readString();
        this.abrir = in.readString();
    }

    public static final Creator<ValidacionLogin> CREATOR = new Creator<ValidacionLogin>() {
        @Override
        public ValidacionLogin createFromParcel(Parcel in) {
            return new ValidacionLogin(in);
        }

        @Override
        public ValidacionLogin[] newArray(int size) {
            return new ValidacionLogin[size];
        }
    };

    /**
     * Takes a result and a Context and runs the side effects for a user who is not validated. The
     * checks are separate ifs, so several can fire: comportamiento "cerrar_sesion" with abrir
     * "webview" starts LogoutIntentService, shows the toast, then launches WebViewActivity.
     */
    public static void lanzaComportamiento(ValidacionLogin validacionLogin, Context context) {
        //validado
        if (validacionLogin.getUsuarioValidado() == 1) {
            // Only usuarioValidado equal to exactly 1 counts as validated; 0, 2 or any other value
            // falls through to the handling below.
            return;
        }
        //comportamiento necesario -> logout
        if ("cerrar_sesion".equals(validacionLogin.getComportamiento())) {
            // Logout is started as a service from the given Context before the toast appears.
            Intent intent = new Intent(context, LogoutIntentService.class);
            context.startService(intent);
        }
        //toast mensaje
        Toast.makeText(context, validacionLogin.mensaje, Toast.LENGTH_LONG).show();
        //webview
        if ("webview".equals(validacionLogin.abrir)) {
            // The string literal is the receiver of equals, so a null abrir or comportamiento
            // skips its branch instead of throwing.
            Intent webview = new Intent(context, WebViewActivity.class);
            // WebViewActivity gets the link under the extra key "url".
            webview.putExtra("url", validacionLogin.enlace);
            context.startActivity(webview);
        }
        //safari
        if ("safari".equals(validacionLogin.abrir)) {
            // ACTION_VIEW hands the parsed link to whatever app the system resolves; abrir can
            // equal only one of the two literals, so at most one link branch runs.
            Intent safari = new Intent(Intent.ACTION_VIEW, Uri.parse(validacionLogin.enlace));
            context.startActivity(safari);
        }
    }
}
