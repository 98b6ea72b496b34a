package air.epaper.protec.Orbyt.modelo.grupo.utils;

import air.epaper.protec.Orbyt.modelo.grupo.Grupo;

import com.lanrelor.utils.logmanager.LogManager;

import java.util.ArrayList;

public class GrupoUtils {

    private static LogManager logManager = new LogManager(GrupoUtils.class.getName());


    /**
     * Analizar la lista de grupos para crear la estructura de paginas del HomeFragment
     */
    public static ArrayList<ArrayList<Grupo>> getPageHomeFragmentElement(ArrayList<Grupo> listaGrupos){
        // Analizar estructura de paginas del HomeFragment según GRUPOS
        ArrayList<ArrayList<Grupo>> paginasHome = new ArrayList<ArrayList<Grupo>>();
        ArrayList<Grupo> listaGruposPorPagina = new ArrayList<Grupo>();

        // Splits the groups, in order, into home pages. A group flagged isNuevoAndroid starts a
        // new page. For example, flags [false, true, false, true] give [[g0], [g1, g2], [g3]]. A
        // flagged first group leaves the first page empty, and an empty input gives one empty
        // page.
        for(Grupo grupo: listaGrupos){

            if(!grupo.isNuevoAndroid()){
                listaGruposPorPagina.add(grupo);
            }else{
                //Guardamos los anteriores antes de continuar
                paginasHome.add(listaGruposPorPagina);
                listaGruposPorPagina = new ArrayList<Grupo>();
                listaGruposPorPagina.add(grupo);
            }
        }
        //Guardar los restantes
        paginasHome.add(listaGruposPorPagina);

        logManager.debug("Paginas en HomeFragment: " + paginasHome.size());

        return paginasHome;
    }
}
