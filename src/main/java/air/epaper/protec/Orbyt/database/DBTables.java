package air.epaper.protec.Orbyt.database;

import android.provider.BaseColumns;

/**
 * Has the different DataBase tables and models
 */
public abstract class DBTables {

    /**
     * Id. <b>String</b> column information
     */
    public static class TPlanillo {

        /** Table name */
        public static final String TABLE_NAME = "TPlanillo";

        /** ID column name. {@code INTEGER NOT NULL}.
         * <br/>Table's autoincremental unique and not null primary key */
        public static final String ID = BaseColumns._ID;

        /** Planillo's ID column name. {@code INTEGER NOT NULL} */
        public static final String ID_PLANILLO = "ID_Planillo";

        /** IMG_Online column name. {@code TEXT NOT NULL} */
        public static final String IMG_ONLINE = "IMG_Online";

        /** Nombre_Planillo column name. {@code TEXT NOT NULL} */
        public static final String NOMBRE = "Nombre_Planillo";

        /** url_XSL column name. {@code TEXT NOT NULL} */
        public static final String URL_XSL = "url_XSL";

        /** Nombre_Publicacion column name. {@code TEXT NOT NULL} */
        public static final String PUBLICACION = "Nombre_Publicacion";

        /** Edicion column name. {@code TEXT NOT NULL} */
        public static final String EDICION = "Edicion";

        /** Usuario column name. {@code TEXT NOT NULL} */
        public static final String USUARIO = "Usuario";

        /** Fecha_Publicacion column name. {@code TEXT NOT NULL} */
        public static final String FECHA_PUBLICACION = "Fecha_Publicacion";

        //Insert here any column name to add to the table.

        /** Fecha_Descarga column name. {@code INTEGER NOT NULL} */
        public static final String FECHA_DESCARGA = "Fecha_Descarga";

        /** DataBase command used to create the TPlanillo table
         * <br/>See {@link DBTables.TPlanillo} to get information about columns
         * <br/>The unique key constraint avoids one user downloading the same
         * {@link #PUBLICACION publication}, {@link #EDICION edition}
         * and {@link #FECHA_PUBLICACION date} more than one time. */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+ TABLE_NAME+
                " ("+ ID + " INTEGER CONSTRAINT pk_planillos PRIMARY KEY AUTOINCREMENT, "+
                ID_PLANILLO + " INTEGER NOT NULL, "+
                IMG_ONLINE + " TEXT NOT NULL, "+
                NOMBRE + " TEXT NOT NULL, "+
                URL_XSL + " TEXT NOT NULL, "+
                PUBLICACION + " TEXT NOT NULL, "+
                EDICION + " TEXT NOT NULL, "+
                USUARIO + " TEXT NOT NULL, "+
                FECHA_PUBLICACION + " TEXT NOT NULL, "+
                FECHA_DESCARGA + " INTEGER NOT NULL, "+
                //Insert here any column to add to the table
                "CONSTRAINT uk_planillo UNIQUE ("+
                PUBLICACION+", "+EDICION+", "+FECHA_PUBLICACION+", "+USUARIO+"))";
        //See last comma after Fecha_Descarga

        /** DataBase command used to drop TPlanillo table */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    /**
     * Number of publications by year information. <b>String</b>  column information
     */
    public static class TNumerosTelva {

        /**
         * Table Name
         */
        public static final String TABLE_NAME = "Numeros_Telva";

        /**
         * Id Column Name
         */
        public static final String ID = BaseColumns._ID;

        /**
         * Mes Column Name {@code TEXT NOT NULL}
         */
        public static final String MES = "Mes";

        /**
         * Year Column Name {@code INTEGER NOT NULL}
         */
        public static final String YEAR = "Year";

        /**
         * Month Position Column Name {@code INTEGER NOT NULL}
         */
        public static final String POSICION_MES = "posicionMes";

        /**
         * Magazine Cover Column Name {@code TEXT NOT NULL}
         */
        public static final String PORTADA = "Portada";

        /** Magazine Kiosk Url Column Name {@code TEXT NOT NULL} */
        public static final String URL_KIOSKO = "UrlKiosko";

        /** {@value #CREATE_TABLE} */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+ TABLE_NAME
                +" ("+ ID +" INTEGER CONSTRAINT pk_numerosTelva PRIMARY KEY AUTOINCREMENT, "+
                MES +" TEXT NOT NULL, "+
                YEAR +" INTEGER NOT NULL, "+
                POSICION_MES + " INTEGER NOT NULL, "+
                PORTADA + " TEXT NOT NULL, "+
                URL_KIOSKO + " TEXT NOT NULL)";

        /**
         * Drop Query
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    /**
     * Id. <b>String</b>  column information
     */
    public static class TCategoriasPublicaciones {

        /**
         * Table's name
         */
        public static final String TABLE_NAME = "TCategoriasPublicaciones";

        /**
         * Id column's Name
         */
        public static final String ID = BaseColumns._ID;

        /**
         * Value column's Name. {@code INTEGER NOT NULL DEFAULT 0}
         */
        public static final String VALUE = "Value";

        /**
         * Group's url column Name. {@code TEXT NOT NULL}
         */
        public static final String URL_GRUPO = "URL_Grupo";

        /**
         * Name column's Name. {@code TEXT NOT NULL}
         */
        public static final String NOMBRE = "Nombre";

        /**
         * {@value #CREATE_TABLE} <br>
         * {@link #ID} is the primary key <br>
         * {@link #NOMBRE} is not null <br>
         * {@link #VALUE} is not null and the default value is "0" <br>
         * {@link #URL_GRUPO} is not null <br>
         * {@link #VALUE} {@link #URL_GRUPO} is a unique key constraint to avoid
         * duplicated values in the same group
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+ TABLE_NAME+
                " (" + ID + " INTEGER CONSTRAINT pk_categorias PRIMARY KEY AUTOINCREMENT, "+
                NOMBRE + " TEXT NOT NULL, "+
                VALUE + " INTEGER NOT NULL DEFAULT 0, "+
                URL_GRUPO + " TEXT NOT NULL, "+
                "CONSTRAINT uk_categoria_value_publicacion UNIQUE ("+ VALUE +
                ","+ URL_GRUPO +"))";

        /**
         * {@value #DROP_TABLE} table
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    /**
     * Id. <b>String</b>  column information
     */
    public static class TCategoriasGrupo {

        /**
         * Table's name
         */
        public static final String TABLE_NAME = "TCategoriasGrupo";

        /**
         * Id Column's name
         */
        public static final String ID = BaseColumns._ID;

        /**
         * Name Column's name. {@code TEXT NOT NULL}
         */
        public static final String NOMBRE = "Nombre";

        /**
         * URL Column's name. {@code TEXT NOT NULL}
         */
        public static final String URL = "url";

        /**
         * Duty Free Vertical Column's Name. {@code TEXT NOT NULL}
         */
        public static final String DUTY_FREE_VERTICAL = "dutyFreeVertical";

        /**
         * Duty Free Horizontal Column's Name. {@code TEXT NOT NULL}
         */
        public static final String DUTY_FREE_HORIZONTAL = "dutyFreeHorizontal";

        /**
         * {@value #CREATE_TABLE} <br>
         * {@link #ID} is the primary key <br>
         * {@link #NOMBRE} is not null <br>
         * {@link #URL} is not null <br>
         * {@link #DUTY_FREE_VERTICAL} is not null <br>
         * {@link #DUTY_FREE_HORIZONTAL} is not null <br>
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+
                " ("+ID+" INTEGER CONSTRAINT pk_categorias_grupos PRIMARY KEY AUTOINCREMENT, "+
                NOMBRE+" TEXT NOT NULL, "+
                URL+ " TEXT NOT NULL, "+
                DUTY_FREE_VERTICAL+ " TEXT NOT NULL, "+
                DUTY_FREE_HORIZONTAL + " TEXT NOT NULL, "+
                "CONSTRAINT uk_categorias_grupos UNIQUE ("+NOMBRE+"))";

        /**
         * {@value #DROP_TABLE} table
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    /**
     * Unlike most tables here, this is a non-static member class, so its fields can be read as
     * TKiosko.NAME only because each one is a compile-time constant. Any new field must also be a
     * static final built only from literals and other constants; a field computed at run time
     * would not compile here on older Java levels.
     */
    public class TKiosko {
        /**
         * Six tables point at this one by name or url, so renaming the table or those two columns
         * means changing the foreign keys in THemerotecaPrensa, TBotones, TGaleriasFotos,
         * TEdicionesKiosko, TPublicacionesRevista and TPublicacionesPeriodico.
         */
        public static final String TABLE_NAME = "TKiosko";
        public static final String ID = BaseColumns._ID;
        /**
         * Other tables use this value as their link to a kiosk, so it must stay unique. SQLite
         * only accepts a foreign key parent column that is a primary key or has a unique
         * constraint, and uk_kiosko_nombre provides that.
         */
        public static final String NOMBRE = "Nombre";
        public static final String TPU = "tpu";
        /**
         * THemerotecaPrensa links to a kiosk by this column rather than by name, and uk_kiosko_url
         * is what makes it a valid parent key.
         */
        public static final String URL = "Url";
        public static final String HEMEROTECA = "hemeroteca";
        public static final String URL_FOTOS = "urlFotos";
        public static final String URL_VIDEOS = "urlVideos";
        /**
         * Declared here but created as the last column with DEFAULT 0, so inserts may leave it
         * out. The column order in the table does not follow the order of these constants, so any
         * code that reads by position must use the order in CREATE_TABLE.
         */
        public static final String EPI = "edicionesIndividuales";
        public static final String EDICION_POR_DEFECTO = "defaultEdition";
        /**
         * Stored as INTEGER, like BOTONERA, while the columns around it are TEXT.
         */
        public static final String SELECTOR = "Selector";
        public static final String ITEM_SELECTOR = "itemSelector";
        public static final String BOTONERA = "Botonera";
        public static final String BOTON_DUTY_FREE = "botonDutyFree";
        public static final String OTROS_BOTONES = "otrosBotones";
        public static final String DUTY_FREE_HORIZONTAL = "dutyFreeHorizontal";
        public static final String DUTY_FREE_VERTICAL = "dutyFreeVertical";
        public static final String TIPO = "tipo";
        /**
         * Both unique constraints reject a second kiosk with the same name or the same url. An
         * insert that repeats either value fails unless the caller picks a conflict policy.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER CONSTRAINT pk_kiosko PRIMARY KEY AUTOINCREMENT, "
                +NOMBRE+" TEXT NOT NULL, "
                +TPU+" TEXT NOT NULL, "
                +URL+" TEXT NOT NULL, "
                +HEMEROTECA+" TEXT NOT NULL, "
                +URL_FOTOS+" TEXT NOT NULL, "
                +URL_VIDEOS+" TEXT NOT NULL, "
                +EDICION_POR_DEFECTO+" TEXT NOT NULL, "
                +SELECTOR+" INTEGER NOT NULL, "
                +ITEM_SELECTOR+" TEXT NOT NULL, "
                +BOTONERA+" INTEGER NOT NULL, "
                +BOTON_DUTY_FREE+" TEXT NOT NULL, "
                +OTROS_BOTONES+" TEXT NOT NULL, "
                +DUTY_FREE_HORIZONTAL+" TEXT NOT NULL, "
                +DUTY_FREE_VERTICAL+" TEXT NOT NULL, "
                +TIPO+" TEXT NOT NULL, "
                +EPI+" INTEGER NOT NULL DEFAULT 0, "
                +"CONSTRAINT uk_kiosko_nombre UNIQUE ("+NOMBRE+"), "
                +"CONSTRAINT uk_kiosko_url UNIQUE ("+URL+"))";
        /**
         * When foreign keys are enabled, dropping this table runs an implicit delete that fails
         * while child rows still point at it. Drop the six dependent tables first.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    /**
     * The table name does not match the class name; queries must use TABLE_NAME and not the class
     * name.
     */
    public static class THemerotecaPrensa {
        public static final String TABLE_NAME = "Tabla_Fecha_Inicio_Hemeroteca";
        public static final String ID = BaseColumns._ID;
        /**
         * Holds a kiosk url, not a kiosk name. This is the only table here that joins to TKiosko
         * through TKiosko.URL.
         */
        public static final String KIOSKO = "url_quiosco";
        public static final String FECHA = "Fecha";
        /**
         * The foreign key is only checked when the connection has SQLite foreign key enforcement
         * turned on. Without it, rows with a url that no kiosk has are stored anyway.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+
                " ("+ID+" INTEGER CONSTRAINT pk_hemeroteca PRIMARY KEY AUTOINCREMENT, "+
                KIOSKO+ " TEXT NOT NULL, "+
                FECHA + " TEXT NOT NULL, "+
                "CONSTRAINT fk_hemeroteca_kiosko FOREIGN KEY ("+KIOSKO+
                ") REFERENCES "+TKiosko.TABLE_NAME+"(" +TKiosko.URL+"));";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    public static class TBotones {
        public static final String TABLE_NAME = "TBotones";
        public static final String ID = BaseColumns._ID;
        public static final String TEXTO = "texto";
        public static final String IMAGEN = "Imagen";
        public static final String URL = "url";
        public static final String PANTALLA_COMPLETA = "Pantalla_completa";
        /**
         * Joins to TKiosko.NOMBRE. A kiosk rename leaves these rows pointing at the old name,
         * since no ON UPDATE action is declared.
         */
        public static final String NOMBRE_KIOSKO = "Nombre_kiosko";
        /**
         * PANTALLA_COMPLETA is stored as INTEGER. With enforcement on, every button needs an
         * existing kiosk with the same name.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER CONSTRAINT pk_botones PRIMARY KEY AUTOINCREMENT, "
                +TEXTO+" TEXT NOT NULL, "
                +IMAGEN+" TEXT NOT NULL, "
                +URL+" TEXT NOT NULL, "
                +PANTALLA_COMPLETA+" INTEGER NOT NULL,"
                +NOMBRE_KIOSKO+" TEXT NOT NULL, "
                +"CONSTRAINT fk_botones_kiosko FOREIGN KEY ("+NOMBRE_KIOSKO
                +") REFERENCES "+TKiosko.TABLE_NAME+"("+TKiosko.NOMBRE+"))";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    /**
     * The table name TGalerias differs from the class name. Rows here are parents of TFotos
     * through their _id.
     */
    public static class TGaleriasFotos {
        public static final String TABLE_NAME = "TGalerias";
        public static final String ID = BaseColumns._ID;
        public static final String NOMBRE = "Nombre";
        public static final String CARPETA = "Carpeta";
        public static final String URL = "Url";
        /**
         * Stored as INTEGER, so sorting on this column is numeric, not by text.
         */
        public static final String ORDEN = "Orden";
        /**
         * The column is named Nombre_Kiosko, the same name used by TPublicacionesRevista and
         * TPublicacionesPeriodico, and it likewise holds a TKiosko.NOMBRE value.
         */
        public static final String KIOSKO = "Nombre_Kiosko";
        /**
         * No unique constraint, so the same gallery name can be stored more than once for a kiosk.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER CONSTRAINT pk_galerias "
                +"PRIMARY KEY AUTOINCREMENT, "
                +NOMBRE+" TEXT NOT NULL, "
                +CARPETA+" TEXT NOT NULL, "
                +URL+" TEXT NOT NULL, "
                +ORDEN+" INTEGER NOT NULL, "
                +KIOSKO+" TEXT NOT NULL, "
                +"CONSTRAINT fk_galerias_kiosko "
                +"FOREIGN KEY ("+KIOSKO+") REFERENCES "
                +TKiosko.TABLE_NAME+"("+TKiosko.NOMBRE+"))";
        /**
         * Drop TFotos first when foreign keys are enforced, since its rows reference this table's
         * _id.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "
                +TABLE_NAME;
    }

    public static class TFotos {
        public static final String TABLE_NAME = "TFotos";
        public static final String ID = BaseColumns._ID;
        /**
         * Holds the _id of a TGaleriasFotos row. Because that _id uses AUTOINCREMENT, a deleted
         * gallery's id is never handed out again, so stale photo rows can't attach to a new
         * gallery.
         */
        public static final String GALERIA_ID = "id_galeria";
        public static final String NOMBRE_JPG = "Nombre_jpg";
        public static final String PIE_DE_FOTO = "Pie";
        /**
         * The caption is NOT NULL here, unlike TFotosVisor where it may be null.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER CONSTRAINT pk_fotos PRIMARY KEY AUTOINCREMENT, "
                +GALERIA_ID+" INTEGER NOT NULL, "
                +NOMBRE_JPG+" TEXT NOT NULL, "
                +PIE_DE_FOTO+" TEXT NOT NULL, "
                +"CONSTRAINT fk_fotos_galerias "
                +"FOREIGN KEY ("+GALERIA_ID+") REFERENCES "
                +TGaleriasFotos.TABLE_NAME+"("+TGaleriasFotos.ID+"))";
        public static final String DROP_TABLE = " DROP TABLE IF EXISTS "
                +TABLE_NAME;
    }

    /**
     * Has no foreign key, so ID_REGION is not checked against any region table.
     */
    public static class TGaleriasVisor {
        public static final String TABLE_NAME = "TGaleriasVisor";
        public static final String ID = BaseColumns._ID;
        public static final String ID_REGION = "ID_Region";
        public static final String NOMBRE = "Nombre";
        public static final String CARPETA = "Carpeta";
        public static final String URL = "URL";
        public static final String ORDEN = "Orden";
        /**
         * ORDEN is an INTEGER. This table is the parent of TFotosVisor.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " (" + ID + " INTEGER CONSTRAINT pk_galerias_visor PRIMARY KEY AUTOINCREMENT, "
                + ID_REGION + " INTEGER NOT NULL, "
                + NOMBRE + " TEXT NOT NULL, "
                + CARPETA + " TEXT NOT NULL, "
                + URL + " TEXT NOT NULL, "
                + ORDEN + " INTEGER NOT NULL)";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * The caption column here is named Pie_de_foto, while TFotos uses Pie. The two tables don't
     * share a caption column name.
     */
    public static class TFotosVisor {
        public static final String TABLE_NAME = "TFotosVisor";
        public static final String ID = BaseColumns._ID;
        /**
         * Holds the _id of a TGaleriasVisor row.
         */
        public static final String ID_GALERIA = "ID_Galeria_Visor";
        public static final String NOMBRE_JPG = "Nombre_jpg";
        public static final String PIE_DE_FOTO = "Pie_de_foto";
        /**
         * _id is declared INTEGER PRIMARY KEY without AUTOINCREMENT, so it is the rowid alias. An
         * id given on insert is kept as it is. When no id is given, the row gets one more than the
         * current largest, so after the row with the largest id is deleted, that id can be handed
         * out again.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " (" + ID + " INTEGER CONSTRAINT pk_fotos_visor PRIMARY KEY, "
                + ID_GALERIA + " INTEGER NOT NULL, "
                + NOMBRE_JPG + " TEXT NOT NULL, "
                + PIE_DE_FOTO + " TEXT, "
                + "CONSTRAINT fk_fotos_galerias_visor "
                + "FOREIGN KEY (" + ID_GALERIA + ") REFERENCES "
                + TGaleriasVisor.TABLE_NAME + "(" + TGaleriasVisor.ID + "))";
        /**
         * Drop this before TGaleriasVisor when foreign keys are enforced.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Non-static member class: every field must stay a compile-time constant (see TKiosko).
     */
    public class TEdicionesKiosko {
        public static final String TABLE_NAME = "TEdiciones_kiosko";
        public static final String ID = BaseColumns._ID;
        public static final String NOMBRE_EDICION = "Nombre_edicion";
        public static final String NOMBRE_KIOSKO = "Nombre_kiosko";
        /**
         * No unique constraint, so the same edition name can be listed twice for one kiosk.
         * Duplicates are not rejected here.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER CONSTRAINT pk_ediciones_kiosko PRIMARY KEY AUTOINCREMENT, "
                +NOMBRE_EDICION+" TEXT NOT NULL, "
                +NOMBRE_KIOSKO+" TEXT NOT NULL, "
                +"CONSTRAINT fk_ediciones_kiosko FOREIGN KEY ("+NOMBRE_KIOSKO+") REFERENCES "
                +TKiosko.TABLE_NAME+"("+TKiosko.NOMBRE+"))";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    /**
     * Non-static member class: fields must stay compile-time constants.
     */
    public class TPublicacionGrupoHome {
        public static final String TABLE_NAME = "TPublicaciones_Grupo_Home";
        public static final String ID = BaseColumns._ID;
        public static final String NOMBRE = "Nombre";
        public static final String COLOR = "Color";
        public static final String IMAGEN = "Imagen";
        /**
         * Stored as INTEGER, while most other columns are TEXT.
         */
        public static final String CATEGORIA = "Categoria";
        public static final String TITULO_MENSUAL = "TituloMensual";
        public static final String TITULO_ANUAL = "TituloAnual";
        public static final String CUOTA_MENSUAL = "CuotaMensual";
        public static final String CUOTA_ANUAL = "CuotaAnual";
        public static final String URL_ANDROID = "UrlAndroid";
        public static final String URL_SMARTPHONE = "UrlSmartphone";
        /**
         * ANDROID and SMARTPHONE are INTEGER columns, while URL_ANDROID and URL_SMARTPHONE hold
         * text.
         */
        public static final String ANDROID = "Android";
        public static final String SMARTPHONE = "Smartphone";
        /**
         * Declared before ID_PUBLICACION but created as the last column. The table's column order
         * does not follow these constants.
         */
        public static final String GRUPO = "nombreGrupo";
        /**
         * Stored as TEXT despite the id-like name, so compare it as a string.
         */
        public static final String ID_PUBLICACION = "idPublicacion";
        public static final String URL_COMPRA = "urlCompra";
        /**
         * Uniqueness is on NOMBRE alone, across all groups. Inserting the same name under a
         * different GRUPO still conflicts.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER CONSTRAINT pk_publicacionesGrupoHome PRIMARY KEY AUTOINCREMENT, "
                +NOMBRE+" TEXT NOT NULL, "
                +COLOR+" TEXT NOT NULL, "
                +IMAGEN+" TEXT NOT NULL, "
                +CATEGORIA+" INTEGER NOT NULL, "
                +TITULO_MENSUAL+" TEXT NOT NULL, "
                +TITULO_ANUAL+" TEXT NOT NULL, "
                +CUOTA_MENSUAL+" TEXT NOT NULL, "
                +CUOTA_ANUAL+" TEXT NOT NULL, "
                +URL_ANDROID+" TEXT NOT NULL, "
                +URL_SMARTPHONE+" TEXT NOT NULL, "
                +ANDROID+" INTEGER NOT NULL, "
                +SMARTPHONE+" INTEGER NOT NULL, "
                +ID_PUBLICACION+" TEXT NOT NULL, "
                +URL_COMPRA+" TEXT NOT NULL, "
                +GRUPO+" TEXT NOT NULL, "
                +"CONSTRAINT uk_nombre_publicacionesGrupoHome "
                +"UNIQUE ("+NOMBRE+"))";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }
    
    /**
     * Non-static member class: fields must stay compile-time constants.
     */
    public class TEdicionesDiaKiosko{
        public static final String TABLE_NAME = "TEdicionesDiaKiosko";
        public static final String ID = BaseColumns._ID;
        public static final String NOMBRE = "Nombre";
        public static final String PORTADA = "Portada";
        public static final String CARPETA = "Carpeta";
        public static final String EDI = "Edi";
        /**
         * Same column name as TKiosko.TPU, but stored here as INTEGER where TKiosko stores TEXT.
         */
        public static final String TPU = "tpu";
        public static final String PUB = "pub";
        public static final String DUMMY = "dummy";
        public static final String DESCARGA_OBLIGATORIA = "DescargaObligatoria";
        public static final String KIOSKO = "Kiosko";
        public static final String FECHA = "Fecha";
        /**
         * The composite foreign key needs a TPublicacionesPeriodico row with the same kiosk name
         * and the same date text. SQLite accepts it only because that pair is declared unique
         * there (uk_periodicos). The parent class is declared further down; forward use of its
         * constants is fine because they are compile-time constants.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER CONSTRAINT pk_ediciones_dia_kiosko PRIMARY KEY AUTOINCREMENT, "
                +NOMBRE+" TEXT NOT NULL, "
                +PORTADA+" TEXT NOT NULL, "
                +CARPETA+" TEXT NOT NULL, "
                +EDI+" TEXT NOT NULL, "
                +TPU+" INTEGER NOT NULL, "
                +PUB+" INTEGER NOT NULL, "
                +DUMMY+" INTEGER NOT NULL, "
                +DESCARGA_OBLIGATORIA+" INTEGER NOT NULL, "
                +KIOSKO+" TEXT NOT NULL, "
                +FECHA+" TEXT NOT NULL, "
                +"CONSTRAINT fk_ediciones_dia_kiosko FOREIGN KEY ("+KIOSKO+
                ", "+FECHA+") REFERENCES "+TPublicacionesPeriodico.TABLE_NAME+"("
                +TPublicacionesPeriodico.KIOSKO+", "+TPublicacionesPeriodico.FECHA+"))";
        /**
         * Drop this before TPublicacionesPeriodico when foreign keys are enforced.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }
    
    /**
     * Non-static member class: fields must stay compile-time constants.
     */
    public class TPublicacionesAdjuntasKiosko{
        public static final String TABLE_NAME = "TPublicacionesAdjuntasKiosko";
        public static final String ID = BaseColumns._ID;
        public static final String NOMBRE = "Nombre";
        /**
         * This table has two date columns. FECHA is the row's own date, while FECHA_KIOSKO is the
         * one paired with KIOSKO in the foreign key.
         */
        public static final String FECHA = "Fecha";
        public static final String PORTADA = "Portada";
        public static final String PRINCIPAL = "Principal";
        public static final String EDI = "Edi";
        public static final String TPU = "tpu";
        public static final String PUB = "pub";
        public static final String DUMMY = "dummy";
        public static final String TIPO = "Tipo";
        public static final String KIOSKO = "Kiosko";
        public static final String FECHA_KIOSKO = "Fecha_Kiosko";
        /**
         * The foreign key matches the pair (Kiosko, Fecha_Kiosko) against
         * TPublicacionesPeriodico's unique (Nombre_Kiosko, Fecha). Both values must match an
         * existing row exactly, including the text form of the date.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER CONSTRAINT pk_publicaciones_adjuntas "
                +"PRIMARY KEY AUTOINCREMENT, "
                +NOMBRE+" TEXT NOT NULL, "
                +FECHA+" TEXT NOT NULL, "
                +PORTADA+" TEXT NOT NULL, "
                +PRINCIPAL+" INTEGER NOT NULL, "
                +EDI+" TEXT NOT NULL, "
                +TPU+" INTEGER NOT NULL, "
                +PUB+" INTEGER NOT NULL, "
                +DUMMY+" INTEGER NOT NULL, "
                +TIPO+" TEXT NOT NULL, "
                +KIOSKO+" TEXT NOT NULL, "
                +FECHA_KIOSKO+" TEXT NOT NULL, "
                +"CONSTRAINT fk_adjuntos_kiosko FOREIGN KEY ("+KIOSKO+", "
                +FECHA_KIOSKO+") REFERENCES "+TPublicacionesPeriodico.TABLE_NAME
                +"("+TPublicacionesPeriodico.KIOSKO+", "
                +TPublicacionesPeriodico.FECHA+"))";
        /**
         * Drop TEdicionesPublicacionesAdjuntas first when foreign keys are enforced, since its
         * rows reference this table's _id. This table must itself go before
         * TPublicacionesPeriodico.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }
    
    /**
     * Each row names one edition of an attached publication and points at the _id of a
     * TPublicacionesAdjuntasKiosko row.
     */
    public static class TEdicionesPublicacionesAdjuntas{
        public static final String TABLE_NAME = "TEdicionesPublicacionesAdjuntas";
        public static final String ID = BaseColumns._ID;
        public static final String NOMBRE = "Nombre";
        public static final String ID_PUBLICACION = "idPublicacion";
        /**
         * No unique constraint, so an edition name may repeat for the same publication.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER CONSTRAINT pk_ediciones_adjuntas PRIMARY KEY AUTOINCREMENT, "
                +NOMBRE+" TEXT NOT NULL, "
                +ID_PUBLICACION+" INTEGER NOT NULL, "
                +"CONSTRAINT fk_ediciones_adjuntas FOREIGN KEY ("+ID_PUBLICACION+
                ") REFERENCES "+TPublicacionesAdjuntasKiosko.TABLE_NAME+"("+
                TPublicacionesAdjuntasKiosko.ID+"))";
        /**
         * Nothing references this table, so it can be dropped at any point, as long as it goes
         * before its parent.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }
    
    /**
     * Non-static member class: fields must stay compile-time constants.
     */
    public class TPublicacionesRevista{
        public static final String TABLE_NAME = "TPublicacionesRevista";
        public static final String ID = BaseColumns._ID;
        public static final String KIOSKO = "Nombre_Kiosko";
        public static final String PORTADA_BASE = "portadaBase";
        public static final String NOMBRE = "Nombre";
        /**
         * NOMBRE is unique across all kiosks, not per kiosk, so two kiosks can't each have a
         * magazine with the same name. The constraint is also what lets TNumerosRevista use NOMBRE
         * as a foreign key parent.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER CONSTRAINT pk_revistas PRIMARY KEY AUTOINCREMENT, "
                +KIOSKO+" TEXT NOT NULL, "
                +PORTADA_BASE+" TEXT NOT NULL, "
                +NOMBRE+" TEXT NOT NULL, "
                + "CONSTRAINT uk_revista_nombre UNIQUE ("+NOMBRE+"), "
                +"CONSTRAINT fk_revistas_kioskos FOREIGN KEY ("+KIOSKO+
                ") REFERENCES "+TKiosko.TABLE_NAME+"("+TKiosko.NOMBRE+"))";
        /**
         * Drop TNumerosRevista first when foreign keys are enforced.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }
    
    /**
     * Non-static member class: fields must stay compile-time constants.
     */
    public class TNumerosRevista{
        public static final String TABLE_NAME = "TNumerosRevista";
        public static final String ID = BaseColumns._ID;
        /**
         * The column is named Nombre_Numero. The class-level NOMBRE constant is not the Nombre
         * column that other tables use.
         */
        public static final String NOMBRE = "Nombre_Numero";
        /**
         * Separate from NOMBRE_REVISTA. Only NOMBRE_REVISTA takes part in the foreign key.
         */
        public static final String NOMBRE_PUBLICACION = "Nombre_publicacion";
        public static final String FECHA = "Fecha";
        public static final String PORTADA = "Portada";
        public static final String CARPETA = "Carpeta";
        public static final String ID_PRODUCTO = "IdProducto";
        /**
         * Price and product id are stored as TEXT, so any arithmetic or numeric sorting must
         * convert them first.
         */
        public static final String PRECIO = "Precio";
        public static final String NOMBRE_REVISTA = "Nombre_Revista";
        /**
         * There is no uniqueness on issue name or date, so the same issue can be stored more than
         * once for a magazine.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER CONSTRAINT pk_numeros PRIMARY KEY AUTOINCREMENT, "
                +NOMBRE+" TEXT NOT NULL, "
                +NOMBRE_PUBLICACION+" TEXT NOT NULL, "
                +FECHA+" TEXT NOT NULL, "
                +PORTADA+" TEXT NOT NULL, "
                +CARPETA+" TEXT NOT NULL, "
                +ID_PRODUCTO+" TEXT NOT NULL, "
                +PRECIO+" TEXT NOT NULL, "
                +NOMBRE_REVISTA+" TEXT NOT NULL, "
                +"CONSTRAINT fk_numeros_revistas FOREIGN KEY ("
                +NOMBRE_REVISTA+") REFERENCES "+TPublicacionesRevista.TABLE_NAME
                +"("+TPublicacionesRevista.NOMBRE+"))";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }
    
    /**
     * Non-static member class: fields must stay compile-time constants.
     */
    public class TPublicacionesPeriodico{
        public static final String TABLE_NAME = "TPublicacionesPeriodico";
        public static final String ID = BaseColumns._ID;
        public static final String KIOSKO = "Nombre_Kiosko";
        /**
         * Together with KIOSKO, this is the key that TEdicionesDiaKiosko and
         * TPublicacionesAdjuntasKiosko reference. It is stored as TEXT, so child rows must use
         * exactly the same text.
         */
        public static final String FECHA = "Fecha";
        public static final String PORTADA_BASE_EDICIONES = "portadaBaseEdiciones";
        public static final String PORTADA_BASE_SUPLEMENTOS = "portadaBaseSuplementos";
        public static final String PORTADA_BASE_REVISTAS = "portadaBaseRevistas";
        public static final String PORTADA_BASE_DOCUMENTOS = "portadaBaseDocumentos";
        public static final String NOMBRE_SUPLEMENTOS = "nombreSuplementos";
        public static final String NOMBRE_REVISTAS = "nombreRevistas";
        public static final String NOMBRE_DOCUMENTOS = "nombreDocumentos";
        /**
         * uk_periodicos allows one row per kiosk and date. It must stay in place: without it, the
         * two composite foreign keys that point here would no longer have a unique parent key, and
         * SQLite would report a foreign key mismatch once enforcement is on.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER CONSTRAINT pk_publicaciones_periodico PRIMARY KEY AUTOINCREMENT, "
                +KIOSKO+" TEXT NOT NULL, "
                +FECHA+" TEXT NOT NULL, "
                +PORTADA_BASE_EDICIONES+" TEXT NOT NULL, "
                +PORTADA_BASE_SUPLEMENTOS+" TEXT NOT NULL, "
                +PORTADA_BASE_REVISTAS+" TEXT NOT NULL, "
                +PORTADA_BASE_DOCUMENTOS+" TEXT NOT NULL, "
                +NOMBRE_SUPLEMENTOS+" TEXT NOT NULL, "
                +NOMBRE_REVISTAS+" TEXT NOT NULL, "
                +NOMBRE_DOCUMENTOS+" TEXT NOT NULL, "
                +"CONSTRAINT uk_periodicos UNIQUE ("+KIOSKO+","+FECHA+"),"
                +"CONSTRAINT fk_periodicos_kiosko FOREIGN KEY ("+KIOSKO
                +") REFERENCES "+TKiosko.TABLE_NAME+"("+TKiosko.NOMBRE+"))";
        /**
         * With foreign keys enforced, drop TEdicionesDiaKiosko and TPublicacionesAdjuntasKiosko
         * first. Drop this table before TKiosko.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    /**
     * Id. <b>String</b>  column information
     */
    public static class TArticulosGuardados {

        /**
         * Name's Column Name. {@code TEXT NOT NULL}
         */
        public static final String NOMBRE_PUBLICACION = TPlanillo.PUBLICACION;

        /**
         * Date's Column Name. {@code INTEGER NOT NULL}
         */
        public static final String FECHA = "Fecha_Pagina";

        /**
         * Xml's Path Column Name. {@code TEXT NOT NULL}
         */
        public static final String PATH_XML = "Path_Archivo";

        /**
         * Article's Name Column Name. {@code TEXT NOT NULL}
         */
        public static final String NOMBRE_ARTICULO = "Nombre_Articulo";

        /**
         * User's Column Name. {@code TEXT NOT NULL}
         */
        public static final String USUARIO = TPlanillo.USUARIO;

        /**
         * Publication's Class Column Name. {@code TEXT NOT NULL}
         */
        public static final String CLASE_PUBLICACION = "Clase_Publicacion";

        /**
         * Table's Name
         */
        public static final String TABLE_NAME = "TArticulos_Guardados";

        /**
         * Id Column Name
         */
        public static final String ID = "id";


        /**
         * {@value #CREATE_TABLE} <br>
         * {@link #ID} is pkey in the table <br>
         * This is a unique key constraint to avoid saving the same article twice
         */
        public static final String CREATE_TABLE ="CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER CONSTRAINT pk_articulos_guardados PRIMARY KEY AUTOINCREMENT, "
                +NOMBRE_PUBLICACION+" TEXT NOT NULL, "
                +CLASE_PUBLICACION+" TEXT NOT NULL, "
                +FECHA+" INTEGER NOT NULL,"
                +NOMBRE_ARTICULO+" TEXT NOT NULL, "
                +PATH_XML+" TEXT NOT NULL, "
                +USUARIO+" TEXT NOT NULL, "
                +"CONSTRAINT uk_articulos UNIQUE("+PATH_XML+"));";

        /**
         * {@value #DROP_TABLE} table
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

    }

    /**
     * Id. <b>String</b> column information
     */
    public static class TPaginasGuardadas {

        /**
         * Table's Name
         */
        public static final String TABLE_NAME = "TPaginas_Guardadas";

        /**
         * Id's column name. {@code INTEGER NOT NULL} <br>
         * {@link #ID} is pkey in the table
         */
        public static final String ID = BaseColumns._ID;

        /**
         * ID page's column name. {@code INTEGER NOT NULL}
         */
        public static final String ID_PAGINA = "id_Pagina";

        /**
         * Height's column Name. {@code INTEGER NOT NULL}
         */
        public static final String ALTO = "alto";

        /**
         * Width's column Name. {@code INTEGER NOT NULL}
         */
        public static final String ANCHO = "ancho";

        /**
         * Background's column Name. {@code TEXT}
         */
        public static final String BACKGROUND_COLOR = "bckColor";

        /**
         * File Reference's column Name. {@code TEXT NOT NULL}
         */
        public static final String FILE_ALTA = "File_alta";

        /**
         * File Reference's column Name. {@code TEXT NOT NULL}
         */
        public static final String FILE_BAJA = "File_baja";

        /**
         * File Reference's column Name. {@code TEXT NOT NULL}
         */
        public static final String FILE_MEDIA = "File_media";

        /**
         * File Reference's column Name. {@code TEXT NOT NULL}
         */
        public static final String FILE_PAGE = "File_page";

        /**
         * File Reference's column Name. {@code TEXT NOT NULL}
         */
        public static final String FILE_PDF = "File_PDF";

        /**
         * Page Index's column Name. {@code INTEGER NOT NULL}
         */
        public static final String INDICE = "Indice_pagina";

        /**
         * Page number's column Name. {@code INTEGER NOT NULL}
         */
        public static final String N_PAG_PLA = "N_pag_pla";

        /**
         * Page without description's column Name. {@code INTEGER NOT NULL}
         */
        public static final String N_SIN_DESC = "N_sin_desc";

        /**
         * Section's column Name. {@code TEXT NOT NULL}
         */
        public static final String SECCION = "Seccion";

        /**
         * Page Type's column Name. {@code TEXT NOT NULL}
         */
        public static final String TIPO_PAGINA = "Tipo_pagina";

        /**
         * High resolution's zoom column Name. {@code INTEGER NOT NULL}
         */
        public static final String ZOOM_ALTA = "Zoom_alta";

        /**
         * Low resolution's zoom column Name. {@code INTEGER NOT NULL}
         */
        public static final String ZOOM_BAJA = "Zoom_baja";

        /**
         * Medium resolution's zoom column Name. {@code INTEGER NOT NULL}
         */
        public static final String ZOOM_MEDIA = "Zoom_media";

        /**
         * PDF Page Path's column Name. {@code TEXT NOT NULL}
         */
        public static final String PATH_PDF = "Path_PDF";

        /**
         * Page Thumbnail's column Name. {@code TEXT NOT NULL}
         */
        public static final String PATH_MINIATURA = "Path_thumbnail";

        /**
         * Publication's column Name. {@code TEXT NOT NULL}
         */
        public static final String NOMBRE_PUBLICACION = TPlanillo.PUBLICACION;

        /**
         * Publication date's column Name. {@code INTEGER NOT NULL}
         */
        public static final String FECHA_PUBLICACION = TPlanillo.FECHA_PUBLICACION;

        /**
         * User's column Name. {@code TEXT NOT NULL}
         */
        public static final String USUARIO = TPlanillo.USUARIO;

        /**
         * Publication type's column Name. {@code TEXT NOT NULL}
         */
        public static final String TIPO_PUBLICACION = "Tipo_Publicacion";

        /**
         * Size's column Name. {@code INTEGER}
         */
        public static final String SIZE = "size";

        /**
         * Creates {@value #TABLE_NAME} table. <br>
         * {@link #ID} is pkey in the table.
         */
        public static final String CREATE_TABLE ="CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER NOT NULL CONSTRAINT pk_paginas_guardadas PRIMARY KEY AUTOINCREMENT, "
                +ID_PAGINA+" INTEGER NOT NULL, "
                +ALTO + " INTEGER NOT NULL, "
                +ANCHO + " INTEGER NOT NULL, "
                +BACKGROUND_COLOR+ " TEXT, "
                +FILE_ALTA+" TEXT NOT NULL, "
                +FILE_BAJA+" TEXT NOT NULL, "
                +FILE_MEDIA+" TEXT NOT NULL, "
                +FILE_PAGE+" TEXT NOT NULL, "
                +FILE_PDF+" TEXT NOT NULL, "
                +INDICE+" INTEGER NOT NULL, "
                +N_PAG_PLA+" INTEGER NOT NULL, "
                +N_SIN_DESC+" INTEGER NOT NULL, "
                +SECCION+" TEXT NOT NULL, "
                +TIPO_PAGINA+" TEXT NOT NULL, "
                +ZOOM_ALTA+" INTEGER NOT NULL, "
                +ZOOM_BAJA+" INTEGER NOT NULL, "
                +ZOOM_MEDIA+" INTEGER NOT NULL, "
                +PATH_PDF+" TEXT NOT NULL, "
                +PATH_MINIATURA+" TEXT NOT NULL, "
                +NOMBRE_PUBLICACION+" TEXT NOT NULL, "
                +TIPO_PUBLICACION+" TEXT NOT NULL, "
                +FECHA_PUBLICACION+" INTEGER NOT NULL, "
                +USUARIO+" TEXT NOT NULL, "
                + SIZE+" INTEGER)";

        /**
         * {@value #DROP_TABLE} table
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    /**
     * Id. <b>String</b>  column information
     */
    public static class TRegionesGuardadas {

        /**
         * Table's Name
         */
        public static final String TABLE_NAME = "TRegiones_Guardadas";

        /**
         * Id Column Name. {@code INTEGER CONSTRAINT pk_regiones PRIMARY KEY
         * AUTOINCREMENT}
         */
        public static final String ID = BaseColumns._ID;

        /**
         * File article's Column Name. {@code TEXT}
         */
        public static final String FILE_ART = "File_art";

        /**
         * File article URL's Column Name. {@code TEXT}
         */
        public static final String URL_FILE_ART = "Url_File_art";

        /**
         * Link's Column Name. {@code TEXT}
         */
        public static final String LINK = "Link";

        /**
         * Region's name Column Name. {@code TEXT}
         */
        public static final String NOMBRE = "Nombre";

        /**
         * Article's name Column Name. {@code TEXT}
         */
        public static final String NOM_ART = "NOM_ART";

        /**
         * Resource's Column Name. {@code TEXT}
         */
        public static final String RECURSO = "Recurso";

        /**
         * Region type's Column Name. {@code INTEGER}
         */
        public static final String TIPO_REGION = "Tipo_Region";

        /**
         * Article title's Column Name. {@code TEXT}
         */
        public static final String TIT_ART = "Tit_art";

        /**
         * Internal identificator Column Name. {@code TEXT}
         */
        public static final String SUID = "suID";

        /**
         * MCM type's Column Name. {@code INTEGER}
         */
        public static final String TIPO_MCM = "TipoMCM";

        /**
         * Content type's Column Name. {@code INTEGER}
         */
        public static final String TIPO_CONTENIDO = "TipoContenido";

        /**
         * Order's Column Name. {@code INTEGER}
         */
        public static final String Z_ORDER = "Z_order";

        /**
         * Page link's Column Name. {@code INTEGER}
         */
        public static final String LINK_PAG = "Link_Pag";

        /**
         * Height's Column Name. {@code INTEGER NOT NULL}
         */
        public static final String HEIGHT = "Height";

        /**
         * Width's Column Name. {@code INTEGER NOT NULL}
         */
        public static final String WIDTH = "Width";

        /**
         * Top's Column Name. {@code INTEGER NOT NULL}
         */
        public static final String TOP = "Top";

        /**
         * Left's Column Name. {@code INTEGER NOT NULL}
         */
        public static final String LEFT = "Left";

        /**
         * Icon's height Column Name. {@code INTEGER}
         */
        public static final String ICON_HEIGHT = "Icon_Height";

        /**
         * Icon's width Column Name. {@code INTEGER}
         */
        public static final String ICON_WIDTH = "Icon_Width";

        /**
         * Icon's left Column Name. {@code INTEGER}
         */
        public static final String ICON_LEFT = "Icon_Left";

        /**
         * Icon's top Column Name. {@code INTEGER}
         */
        public static final String ICON_TOP = "Icon_Top";

        /**
         * Resource type's Column Name. {@code INTEGER}
         */
        public static final String TIPO_RECURSO = "Tipo_Recurso";

        /**
         * Extra content type's Column Name. {@code TEXT}
         */
        public static final String TIPO_EXTRA_CONT = "Tipo_Extra_Contenido";

        /**
         * Extra content's Column Name. {@code INTEGER}
         */
        public static final String EXTRA_CONT = "Extra_Contenido";

        /**
         * Article's Column Name. {@code INTEGER}
         */
        public static final String ID_ARTICULO = "Id_Articulo";

        /**
         * Page's Table Reference Column Name. {@code INTEGER NOT NULL}
         */
        public static final String ID_PAGINA = "Id_Pagina";

        /**
         * Region's Column Name. {@code INTEGER NOT NULL}
         */
        public static final String ID_REGION = "ID_Region";

        /**
         * Article region. {@code INTEGER NOT NULL}
         */
        public static final String REGION_ART = "isRegionArt";

        /**
         * User's Column Name. {@code TEXT NOT NULL}
         */
        public static final String USUARIO = TPlanillo.USUARIO;

        //Insert here any column to add to the table

        /**
         * {@value #CREATE_TABLE} <br>
         * {@link #ID_PAGINA} table has FKey to {@link TPaginasGuardadas}
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                + " ("+ID+" INTEGER CONSTRAINT pk_regiones PRIMARY KEY AUTOINCREMENT, "
                +FILE_ART+" TEXT, "
                +URL_FILE_ART+" TEXT, "
                +LINK+" TEXT, "
                +NOMBRE+" TEXT, "
                +NOM_ART+" TEXT, "
                +RECURSO+" TEXT, "
                +TIPO_REGION+" INTEGER, "
                +TIT_ART+" TEXT, "
                +SUID+" TEXT, "
                +TIPO_MCM+" INTEGER, "
                +TIPO_CONTENIDO+" INTEGER, "
                +Z_ORDER+" INTEGER, "
                +LINK_PAG+" INTEGER, "
                +HEIGHT+ " INTEGER NOT NULL, "
                +WIDTH+ " INTEGER NOT NULL, "
                +TOP+ " INTEGER NOT NULL, "
                +LEFT+ " INTEGER NOT NULL, "
                +ICON_HEIGHT+" INTEGER, "
                +ICON_WIDTH+" INTEGER, "
                +ICON_LEFT+" INTEGER, "
                +ICON_TOP+" INTEGER, "
                +TIPO_RECURSO+" INTEGER, "
                +TIPO_EXTRA_CONT+" TEXT, "
                +EXTRA_CONT+" INTEGER, "
                +ID_ARTICULO+" INTEGER, "
                +ID_PAGINA+ " INTEGER NOT NULL, "
                +ID_REGION+ " INTEGER NOT NULL, "
                +REGION_ART+ " INTEGER NOT NULL, "
                +USUARIO +" TEXT NOT NULL, "
//Insert here any column to add to the table
                +"CONSTRAINT fk_regiones_paginas FOREIGN KEY ("+ID_PAGINA+
                ") REFERENCES "+ TPaginasGuardadas.TABLE_NAME+"("
                +TPaginasGuardadas.ID+"))";

        /**
         * {@value #DROP_TABLE} table
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    /**
     * Id. <b>String</b>  column information
     */
    public static class TSecciones {

        /**
         * Table's Name
         */
        public static final String TABLE_NAME = "TSecciones";

        /**
         * Id Column Name
         */
        public static final String ID = BaseColumns._ID;

        /**
         * Section name Column Name. {@code TEXT NOT NULL}
         */
        public static final String NOMBRE = "Nombre";

        /**
         * Declared as its own literal, with the same text as TPlanillo.ID_PLANILLO, so renaming
         * one does not rename the other. The foreign key below makes it hold TPlanillo's _id, not
         * TPlanillo's ID_Planillo value.
         */
        public static final String ID_PLANILLO = "ID_Planillo";

        /**
         * {@value #CREATE_TABLE}<br>
         * {@link #ID_PLANILLO} table has FKey to {@link TPlanillo table}
         */
        public static final String CREATE_TABLE ="CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER CONSTRAINT pk_secciones PRIMARY KEY AUTOINCREMENT, "
                +NOMBRE+" TEXT NOT NULL, "
                +ID_PLANILLO+" INTEGER NOT NULL, "
                +"CONSTRAINT fk_secciones_planillo FOREIGN KEY ("+ID_PLANILLO
                +") REFERENCES "+TPlanillo.TABLE_NAME+"("+TPlanillo.ID+"))";

        /**
         * {@value #DROP_TABLE} table
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    /**
     * Contracts are keyed by the pair (_id, Id_Producto). For example, rows (5, 100) and (5, 200)
     * can both exist, but a second (5, 100) is rejected.
     */
    public static class TContratos{
        public static final String TABLE_NAME = "TContratos";
        public static final String ID = BaseColumns._ID;
        public static final String TIPO = "Tipo";
        public static final String FECHA_FIN = "Fecha_fin";
        public static final String PUBLICACION = "Publicacion";
        public static final String ID_PRODUCTO = "Id_Producto";
        public static final String PERIODICIDAD =  "Periodicidad";
        public static final String DESCRIPCION_BONO = "Desc_bono";
        /**
         * The only nullable column in this table.
         */
        public static final String TIPO_PAGO = "Tipo_pago";
        public static final String RENOVABLE = "Renovable";
        public static final String MENSUALIDAD = "Mensualidad";
        public static final String ID_PROMO_ASOCIADA = "Id_Promo_asociada";
        public static final String PERMANENCIA = "Permanencia";
        /**
         * There is no AUTOINCREMENT and the key spans two columns, so _id is not the rowid alias.
         * Callers must always supply it, since it is NOT NULL.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER NOT NULL, "
                +TIPO+" TEXT NOT NULL, "
                +FECHA_FIN+" INTEGER NOT NULL, "
                +PUBLICACION+" TEXT NOT NULL, "
                +ID_PRODUCTO+" INTEGER NOT NULL,"
                +PERIODICIDAD+" INTEGER NOT NULL, "
                +DESCRIPCION_BONO+" TEXT NOT NULL, "
                +TIPO_PAGO+" INTEGER, "
                +RENOVABLE+" INTEGER NOT NULL, "
                +MENSUALIDAD+" TEXT NOT NULL, "
                +ID_PROMO_ASOCIADA+" INTEGER NOT NULL, "
                +PERMANENCIA+" INTEGER NOT NULL, "
                +"PRIMARY KEY ("+ID+", "+ID_PRODUCTO+"))";
        /**
         * No table references TContratos, so dropping it has no foreign key ordering concerns.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    /**
     * Id. <b>String</b>  column information
     */
    public static class TArticulos {

        /**
         * Table's Name
         */
        public static final String TABLE_NAME = "TArticulos";

        /**
         * Id Column Name
         */
        public static final String ID = BaseColumns._ID;

        /**
         * Index's column Name. {@code INTEGER NOT NULL}
         */
        public static final String INDICE = "Indice";

        /**
         * Planillon & Project column Name. {@code TEXT NOT NULL}
         */
        public static final String NUM_NOM_PLA_PRO = "NumNomPlaPro";

        /**
         * Page's column Name. {@code INTEGER NOT NULL}
         */
        public static final String PAGINA = "Pagina";

        /**
         * Pre-title's column Name. {@code TEXT}
         */
        public static final String ANTETITULO = "Antetitulo";

        /**
         * Title's column Name. {@code TEXT}
         */
        public static final String TITULO = "Titulo";

        /**
         * Subtitle's column Name. {@code TEXT}
         */
        public static final String SUBTITULO = "Subtitulo";

        /**
         * Text's column Name. {@code TEXT}
         */
        public static final String TEXTO = "Texto";

        /**
         * User's Column Name. {@code TEXT NOT NULL}
         */
        public static final String USUARIO = TPlanillo.USUARIO;

        /**
         * Section's Column Name. {@code INTEGER NOT NULL}
         */
        public static final String ID_SECCION = "ID_Seccion";

        //Insert here any column to add to the table

        /**
         * {@value #CREATE_TABLE} <br>
         * {@link #ID_SECCION} table has FKey to {@link TSecciones table}
         */
        public static final String CREATE_TABLE ="CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER, "
                +INDICE+" INTEGER NOT NULL, "
                +NUM_NOM_PLA_PRO+" TEXT NOT NULL, "
                +PAGINA+ " INTEGER NOT NULL, "
                +ANTETITULO+ " TEXT, "
                +TITULO+ " TEXT, "
                +SUBTITULO+" TEXT, "
                +TEXTO+" TEXT, "
                +ID_SECCION+" INTEGER NOT NULL, "
                +USUARIO + " TEXT NOT NULL, "
//Insert here any column to add to the table
                +"CONSTRAINT pk_articulos PRIMARY KEY ("+ ID+","+USUARIO+"), "
                +"CONSTRAINT fk_articulos_seccion FOREIGN KEY ("+ID_SECCION
                +") REFERENCES "+TSecciones.TABLE_NAME+"("+TSecciones.ID+"))";

        /**
         * TArticulos rows point into TSecciones, so with foreign keys enforced, drop this before
         * TSecciones. TSecciones in turn goes before TPlanillo.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    /**
     * Id. <b>String</b>  column information
     */
    public static class TRegiones {

        /**
         * Table's Name
         */
        public static final String TABLE_NAME = "TRegiones";

        /**
         * Id Column Name. {@code INTEGER CONSTRAINT pk_regiones PRIMARY KEY
         * AUTOINCREMENT}
         */
        public static final String ID = BaseColumns._ID;

        /**
         * File article's Column Name. {@code TEXT}
         */
        public static final String FILE_ART = "File_art";

        /**
         * File article URL's Column Name. {@code TEXT}
         */
        public static final String URL_FILE_ART = "Url_File_art";

        /**
         * Link's Column Name. {@code TEXT}
         */
        public static final String LINK = "Link";

        /**
         * Region's name Column Name. {@code TEXT}
         */
        public static final String NOMBRE = "Nombre";

        /**
         * Article's name Column Name. {@code TEXT}
         */
        public static final String NOM_ART = "NOM_ART";

        /**
         * Resource's Column Name. {@code TEXT}
         */
        public static final String RECURSO = "Recurso";

        /**
         * Region type's Column Name. {@code INTEGER}
         */
        public static final String TIPO_REGION = "Tipo_Region";

        /**
         * Article title's Column Name. {@code TEXT}
         */
        public static final String TIT_ART = "Tit_art";

        /**
         * Internal identificator Column Name. {@code TEXT}
         */
        public static final String SUID = "suID";

        /**
         * MCM type's Column Name. {@code INTEGER}
         */
        public static final String TIPO_MCM = "TipoMCM";

        /**
         * Content type's Column Name. {@code INTEGER}
         */
        public static final String TIPO_CONTENIDO = "TipoContenido";

        /**
         * Order's Column Name. {@code INTEGER}
         */
        public static final String Z_ORDER = "Z_order";

        /**
         * Page link's Column Name. {@code INTEGER}
         */
        public static final String LINK_PAG = "Link_Pag";

        /**
         * Height's Column Name. {@code INTEGER NOT NULL}
         */
        public static final String HEIGHT = "Height";

        /**
         * Width's Column Name. {@code INTEGER NOT NULL}
         */
        public static final String WIDTH = "Width";

        /**
         * Top's Column Name. {@code INTEGER NOT NULL}
         */
        public static final String TOP = "Top";

        /**
         * Left's Column Name. {@code INTEGER NOT NULL}
         */
        public static final String LEFT = "Left";

        /**
         * Icon's height Column Name. {@code INTEGER}
         */
        public static final String ICON_HEIGHT = "Icon_Height";

        /**
         * Icon's width Column Name. {@code INTEGER}
         */
        public static final String ICON_WIDTH = "Icon_Width";

        /**
         * Icon's left Column Name. {@code INTEGER}
         */
        public static final String ICON_LEFT = "Icon_Left";

        /**
         * Icon's top Column Name. {@code INTEGER}
         */
        public static final String ICON_TOP = "Icon_Top";

        /**
         * Resource type's Column Name. {@code INTEGER}
         */
        public static final String TIPO_RECURSO = "Tipo_Recurso";

        /**
         * Extra content type's Column Name. {@code TEXT}
         */
        public static final String TIPO_EXTRA_CONT = "Tipo_Extra_Contenido";

        /**
         * Extra content's Column Name. {@code INTEGER}
         */
        public static final String EXTRA_CONT = "Extra_Contenido";

        /**
         * Article's Column Name. {@code INTEGER}
         */
        public static final String ID_ARTICULO = "Id_Articulo";

        /**
         * Page's Table Reference Column Name. {@code INTEGER NOT NULL}
         */
        public static final String ID_PAGINA = "Id_Pagina";

        /**
         * Region's Column Name. {@code INTEGER NOT NULL}
         */
        public static final String ID_REGION = "ID_Region";

        /**
         * Article region. {@code INTEGER NOT NULL}
         */
        public static final String REGION_ART = "isRegionArt";

        /**
         * User's Column Name. {@code TEXT NOT NULL}
         */
        public static final String USUARIO = TPlanillo.USUARIO;

        /**
         * Planillo's Column Name. {@code INTEGER NOT NULL}
         */
        public static final String ID_PLANILLO = TPlanillo.ID_PLANILLO;

        //Insert here any column to add to the table

        /**
         * {@value #CREATE_TABLE} <br>
         * {@link #ID_PAGINA}, {@link #USUARIO}, {@link #ID_PLANILLO} and {@link #LINK_PAG}
         * table has FKey to {@link TPaginas table}
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER CONSTRAINT pk_regiones PRIMARY KEY AUTOINCREMENT, "
                +FILE_ART+" TEXT, "
                +URL_FILE_ART+" TEXT, "
                +LINK+" TEXT, "
                +NOMBRE+" TEXT, "
                +NOM_ART+" TEXT, "
                +RECURSO+" TEXT, "
                +TIPO_REGION+" INTEGER, "
                +TIT_ART+" TEXT, "
                +SUID+" TEXT, "
                +TIPO_MCM+" INTEGER, "
                +TIPO_CONTENIDO+" INTEGER, "
                +Z_ORDER+" INTEGER, "
                +LINK_PAG+" INTEGER, "
                +HEIGHT+ " INTEGER NOT NULL, "
                +WIDTH+ " INTEGER NOT NULL, "
                +TOP+ " INTEGER NOT NULL, "
                +LEFT+ " INTEGER NOT NULL, "
                +ICON_HEIGHT+" INTEGER, "
                +ICON_WIDTH+" INTEGER, "
                +ICON_LEFT+" INTEGER, "
                +ICON_TOP+" INTEGER, "
                +TIPO_RECURSO+" INTEGER, "
                +TIPO_EXTRA_CONT+" TEXT, "
                +EXTRA_CONT+" INTEGER, "
                +ID_ARTICULO+" INTEGER, "
                +ID_PAGINA+ " INTEGER NOT NULL, "
                +ID_REGION+ " INTEGER NOT NULL, "
                +REGION_ART+ " INTEGER NOT NULL, "
                +USUARIO +" TEXT NOT NULL, "
                +ID_PLANILLO+" INTEGER NOT NULL, "
//Insert here any column to add to the table
                +"CONSTRAINT fk_regiones_paginas FOREIGN KEY ("+ID_PAGINA
                +","+USUARIO+","+ID_PLANILLO+") REFERENCES "+ TPaginas.TABLE_NAME
                +"("+TPaginas.ID+","+TPaginas.USUARIO+","
                +TPaginas.ID_PLANILLO+"), "
                +"CONSTRAINT fk_regiones_link_paginas FOREIGN KEY ("+LINK_PAG
                +","+USUARIO+","+ID_PLANILLO+") REFERENCES "+ TPaginas.TABLE_NAME
                +"("+TPaginas.ID+","+TPaginas.USUARIO+","
                +TPaginas.ID_PLANILLO+"))";

        /**
         * {@value #DROP_TABLE} table
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    /**
     * Id. <b>String</b> column information
     */
    public static class TPaginas {

        /**
         * Table's Name
         */
        public static final String TABLE_NAME = "TPaginas";

        /**
         * Id's column name. {@code INTEGER NOT NULL}
         */
        public static final String ID = BaseColumns._ID;

        /**
         * Planillo's ID reference column name. {@code INTEGER NOT NULL} <br>
         * {@link #ID_PLANILLO} table has FKey to {@link TPlanillo table}
         */
        public static final String ID_PLANILLO = TPlanillo.ID_PLANILLO;

        /**
         * Height's column Name. {@code INTEGER NOT NULL}
         */
        public static final String ALTO = "alto";

        /**
         * Width's column Name. {@code INTEGER NOT NULL}
         */
        public static final String ANCHO = "ancho";

        /**
         * Background's column Name. {@code TEXT}
         */
        public static final String BACKGROUND_COLOR = "bckColor";

        /**
         * File Reference's column Name. {@code TEXT NOT NULL}
         */
        public static final String FILE_ALTA = "File_alta";

        /**
         * File Reference's column Name. {@code TEXT NOT NULL}
         */
        public static final String FILE_BAJA = "File_baja";

        /**
         * File Reference's column Name. {@code TEXT NOT NULL}
         */
        public static final String FILE_MEDIA = "File_media";

        /**
         * File Reference's column Name. {@code TEXT NOT NULL}
         */
        public static final String FILE_PAGE = "File_page";

        /**
         * File Reference's column Name. {@code TEXT NOT NULL}
         */
        public static final String FILE_PDF = "File_PDF";

        /**
         * Page Index's column Name. {@code INTEGER NOT NULL}
         */
        public static final String INDICE = "Indice_pagina";

        /**
         * Page number's column Name. {@code INTEGER NOT NULL}
         */
        public static final String N_PAG_PLA = "N_pag_pla";

        /**
         * Page without description's column Name. {@code INTEGER NOT NULL}
         */
        public static final String N_SIN_DESC = "N_sin_desc";

        /**
         * Section's column Name. {@code TEXT NOT NULL}
         */
        public static final String SECCION = "Seccion";

        /**
         * Page Type's column Name. {@code TEXT NOT NULL}
         */
        public static final String TIPO_PAGINA = "Tipo_pagina";

        /**
         * High resolution's zoom column Name. {@code INTEGER NOT NULL}
         */
        public static final String ZOOM_ALTA = "Zoom_alta";

        /**
         * Low resolution's zoom column Name. {@code INTEGER NOT NULL}
         */
        public static final String ZOOM_BAJA = "Zoom_baja";

        /**
         * Medium resolution's zoom column Name. {@code INTEGER NOT NULL}
         */
        public static final String ZOOM_MEDIA = "Zoom_media";

        /**
         * PDF Page Path's column Name. {@code TEXT}
         */
        public static final String PATH_PDF = "Path_PDF";

        /**
         * Page Thumbnail's column Name. {@code TEXT}
         */
        public static final String PATH_MINIATURA = "Path_thumbnail";

        /**
         * User's Column Name. {@code TEXT NOT NULL}
         */
        public static final String USUARIO = TPlanillo.USUARIO;

        /**
         * Page's size column Name. {@code INTEGER}
         */
        public static final String SIZE = "Size";

        /**
         * Creates {@value #TABLE_NAME} table. <br>
         * {@link #ID_PLANILLO} table has FKey to {@link TPlanillo table}
         */
        public static final String CREATE_TABLE ="CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER NOT NULL, "
                +ID_PLANILLO+" INTEGER NOT NULL, "
                +ALTO + " INTEGER NOT NULL, "
                +ANCHO + " INTEGER NOT NULL, "
                +BACKGROUND_COLOR+ " TEXT, "
                +FILE_ALTA+" TEXT NOT NULL, "
                +FILE_BAJA+" TEXT NOT NULL, "
                +FILE_MEDIA+" TEXT NOT NULL, "
                +FILE_PAGE+" TEXT NOT NULL, "
                +FILE_PDF+" TEXT NOT NULL, "
                +INDICE+" INTEGER NOT NULL, "
                +N_PAG_PLA+" INTEGER NOT NULL, "
                +N_SIN_DESC+" INTEGER NOT NULL, "
                +SECCION+" TEXT NOT NULL, "
                +TIPO_PAGINA+" TEXT NOT NULL, "
                +ZOOM_ALTA+" INTEGER NOT NULL, "
                +ZOOM_BAJA+" INTEGER NOT NULL, "
                +ZOOM_MEDIA+" INTEGER NOT NULL, "
                +PATH_PDF+" TEXT, "
                +PATH_MINIATURA+" TEXT, "
                +USUARIO+" TEXT NOT NULL, "
                +SIZE+" INTEGER, "
                +"CONSTRAINT pk_paginas PRIMARY KEY ("+ID+","+USUARIO+","
                +ID_PLANILLO+"), "
                +"CONSTRAINT fk_paginas_planillo FOREIGN KEY ("
                +ID_PLANILLO+") REFERENCES "+TPlanillo.TABLE_NAME
                +"("+TPlanillo.ID+"))";

        /**
         * {@value #DROP_TABLE} table
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    /**
     * Id. <b>String</b> column information
     */
    public static class TNoticiasWidget {

        /**
         * Table's Name
         */
        public static final String TABLE_NAME = "TNoticiasWidget";

        /**
         * Id's Column Name
         */
        public static final String ID = BaseColumns._ID;

        /**
         * Title's Column Name. {@code TEXT NOT NULL}
         */
        public static final String TITULO = "Titulo";

        /**
         * Description's Column Name. {@code TEXT NOT NULL}
         */
        public static final String DESCRIPCION = "Descripcion";

        /**
         * Should open the application when the user clicks the notice
         */
        public static final String ABRIR_APLICACION = "Abrir_Aplicacion";

        /**
         * The URL's Column Name. {@code TEXT}
         */
        public static final String URL_WEB = "Url_Web";

        /**
         * Icon's Column Name. {@code TEXT NOT NULL}
         */
        public static final String ICONO = "Icono";

        /**
         * Image's Column Name. {@code TEXT NOT NULL}
         */
        public static final String IMAGEN = "Imagen";

        /**
         * {@value #CREATE_TABLE}
         */
        public static final String CREATE_TABLE ="CREATE TABLE IF NOT EXISTS "+TABLE_NAME
                +" ("+ID+" INTEGER CONSTRAINT pk_noticias_widget PRIMARY KEY AUTOINCREMENT, "
                +TITULO+" TEXT NOT NULL, "
                +DESCRIPCION+" TEXT NOT NULL, "
                +ABRIR_APLICACION+" INTEGER NOT NULL, "
                +URL_WEB+" TEXT, "
                +ICONO+" TEXT NOT NULL, "
                +IMAGEN+" TEXT NOT NULL)";

        /**
         * {@value #DROP_TABLE} table
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    }

    /**
     * Publications content. <b>String</b> column information
     */
    public static class VPublicacionesGuardadas {

        /**
         * Name of the view
         */
        public static final String VIEW_NAME = "PublicacionesDescargadas";

        /**
         * Id's column name. {@code INTEGER}
         */
        public static final String ID = BaseColumns._ID;

        /**
         * Issue's column name. {@code TEXT}
         */
        public static final String EDICION = "Edicion";

        /**
         * Publication's column name. {@code TEXT}
         */
        public static final String PUBLICACION = "Nombre_Publicacion";

        /**
         * Date's column name. {@code TEXT}
         */
        public static final String FECHA_PUBLICACION = "Fecha_Publicacion";

        /**
         * Thumbnail column's name. {@code TEXT}
         */
        public static final String MINIATURA = "Path_thumbnail";

        /**
         * Downloaded publications size column's name. {@code INTEGER}
         */
        public static final String SIZE = "size";

        /**
         * User's column name. {@code TEXT}
         */
        public static final String USUARIO= "Usuario";

        /**
         * Columns of {@value #VIEW_NAME}
         */
        private static final String COLUMNS = "pl."+ID+", "
                +EDICION+","+PUBLICACION+", "+FECHA_PUBLICACION+", "
                +"p."+MINIATURA+", "
                +"s."+SIZE+", pl."+TPlanillo.USUARIO;

        /**
         * {@value #ORDER_BY}
         * <br>Orders by publication date, newest first
         */
        private static final String ORDER_BY = "date(substr("+FECHA_PUBLICACION
                +", 7) || '-' || substr("+FECHA_PUBLICACION+",4,2) || '-' || substr(" +
                FECHA_PUBLICACION + ",1, 2)) DESC";

        /**
         * {@value #QUERY} query,
         * to get the downloaded publication from {@link TPlanillo} and
         * {@link TPaginas}
         */
        private static final String QUERY =
                "SELECT "+COLUMNS
                        +" FROM "+TPlanillo.TABLE_NAME+" pl"
                        +", "+TPaginas.TABLE_NAME+" p, ("
                        +"SELECT "+TPaginas.ID_PLANILLO
                        +", count("+TPaginas.PATH_PDF+") paginas,  "
                        +"count(*) total, sum("+TPaginas.SIZE+") size"
                        +" FROM "+TPaginas.TABLE_NAME
                        +" GROUP BY "+TPaginas.ID_PLANILLO
                        +" HAVING paginas=total) s"
                        +" WHERE pl."+TPlanillo.ID+"=s."
                        +TPaginas.ID_PLANILLO
                        +" AND p."+TPaginas.ID_PLANILLO
                        +"=pl."+TPlanillo.ID
                        +" AND p."+TPaginas.ID_PLANILLO
                        +"=s."+TPaginas.ID_PLANILLO
                        +" AND p."+TPaginas.INDICE+"=0"
                        +" ORDER BY "+ORDER_BY;

        /**
         * {@value #CREATE_VIEW} view
         */
        public static final String CREATE_VIEW = "CREATE VIEW IF NOT EXISTS "+VIEW_NAME
                +" AS "+QUERY;

        /**
         * {@value #DROP_VIEW} view
         */
        public static final String DROP_VIEW = "DROP VIEW IF EXISTS "+VIEW_NAME;
    }
}
