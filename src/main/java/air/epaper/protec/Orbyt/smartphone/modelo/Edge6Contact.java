package air.epaper.protec.Orbyt.smartphone.modelo;

import java.util.ArrayList;

/**
 * Phone contact offered on the edge panel to share an article with: the contacts provider id, the
 * display name, the first phone number and every email address.
 */
public class Edge6Contact {
    private int id;
    private String nombre;
    private String telefono;
    private ArrayList<String> emails;

    public Edge6Contact(int id, String nombre, String telefono, ArrayList<String> emails) {
        this.id = id;
        this.nombre = nombre;
        this.telefono = telefono;
        this.emails = emails;
    }

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public ArrayList<String> getEmails() {
        return emails;
    }

    @Override
    public String toString() {
        return "Edge6Contact{" +
                "id=" + id +
                ", nombre='" + nombre + '\'' +
                ", telefono='" + telefono + '\'' +
                ", emails=" + emails +
                '}';
    }
}
