/*
 * Callbacks a viewer implements to save an article, share an article or save a whole page. For a
 * page, the articles arrive as a map from page index to that page's regions.
 */
package air.epaper.protec.Orbyt.visor;

import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.PaginaPlanillo;
import air.epaper.protec.Orbyt.modelo.pdf.Region;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public interface IAccionesVisor {
    void guardarArticulo(Context context, Region articulo, DatosPDF datosPDF, String nombreSeccion);
    void enviarArticulo(Context context, Region articulo);
    void guardarPagina(Context context, HashMap<Integer, ArrayList<Region>> regionesArticulos, DatosPDF datosPDF,
                       PaginaPlanillo paginaPlanillo, String nombreSeccion);
}
