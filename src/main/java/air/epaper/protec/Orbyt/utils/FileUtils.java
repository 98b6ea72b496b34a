package air.epaper.protec.Orbyt.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Permite realizar todas las operaciones sobre ficheros
 */
public class FileUtils {
	private static final LogManager logManager = new LogManager(FileUtils.class.getName());

	/**
	 * Copia un fichero de una ruta a otra
	 *
	 * @param sourcePath Ruta origen
	 * @param destPath Ruta destino
	 * @throws IOException Excepcion
	 */
	public static void copyFile(String sourcePath, String destPath) throws IOException {
		// A missing source makes readFile return null, so nothing is copied. An existing
		// destination is left as it is.
		byte[] data = readFile(sourcePath);
		if(data != null) {
			writeFile(destPath, data);
		}
	}

	/**
	 * Crea un fichero en la ruta
	 *
	 * @param path la ruta
	 * @param data el contenido en formato String
	 * @throws FileNotFoundException la excepcion
	 * @throws IOException Excepcion
	 */
	public static void createFile(String path, String data) throws FileNotFoundException, IOException {
		// A null path does nothing and null data throws. Unlike writeFile, this replaces an
		// existing file.
		if(path != null) {
			File newFile = new File(path);
			byte[] datos = data.getBytes("UTF-8");
			BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(newFile));
			try {
				os.write(datos);
				os.flush();
			} finally {
				os.close();
			}
		}
	}

    /**
     * Lee un fichero desde una ruta
     *
     * @param path Ruta del fichero
     * @return Contenido del fichero
     * @throws IOException Excepcion
     */
    public static byte[] readFile(String path) throws IOException {
        byte[] data = null;

        if(path != null) {
            File file = new File(path);
            if(file.exists()) {
                FileInputStream is = new FileInputStream(file);
                // The buffer is sized to the whole file, with the length cast to int.
                try {
                    data = new byte[(int) file.length()];
                    is.read(data);
                } finally {
                    is.close();
                }
            }
        }

        return data;
    }

	/**
	 * Escribe en un fichero de la ruta
	 *
    @param path el nombre del fichero con la extension correspondiente
    @param data los datos del fichero en bytes 
	 * @throws IOException  la excepcion
	 */
	public static void writeFile(String path, byte[] data) throws IOException {
		if(path != null) {
			// Nos aseguramos que el path es UTF-8, por si hubiera algún carácter especial.
			String utf8Path = new String(path.getBytes("UTF-8"));
			
			// Extraemos el nombre del directorio
			String [] pathExplode = utf8Path.split("/");
			String folderName = "";
			// Joins everything before the last "/" and keeps the trailing slash, so "/a/b/c.pdf"
			// gives "/a/b/". A path without "/" gives "".
			for(int i = 0; i < pathExplode.length - 1; i++) {
				folderName += pathExplode[i] + "/";
			}
			
			// Creamos el directorio por si no existe.
			createDirectory(folderName);
			
			File f = new File(path);
	    	// Solo se escribe si el fichero no existe
            if(!f.exists() && data != null) {
		    	BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(f));
		    	try {
		    		os.write(data);
		    		os.flush();
		    	} finally {
		    		os.close();
		    	}
	    	} else  {
	    		logManager.error("No se pudo escribir el fichero porque " + (f.exists() ? "el fichero ya existía." : "no se pudo leer"));
	    	}
		}
	}
	

	/**
	 * Obtiene el directorio general de la aplicacion
	 *
	 * @return El directorio
	 */
	public static String getMyDirectory(Context c) {
		
		// Generamos la ruta donde se guardan los .xml del kiosco descargados, contratos, ...
		// Se encuentran en el almacenamiento externo, bajo el nombre del package
        return getPath(c, c.getApplicationInfo().packageName + "/").getAbsolutePath();
	}

	/**
	 * Crea el directorio general de la aplicacion
	 *
	 * @return Si se ha creado el directorio o no
	 */
	public static boolean createMyDirectory(Context c) {
		// True if the directory already existed or was created.
		String path = getMyDirectory(c);
		File plannerFolder = new File(path);
		
		if(plannerFolder.exists()){
			return true;
		}else{
			return(plannerFolder.mkdirs());
		}
	}
	
	/**
	 * Crea un directorio
     *
	 * @param path Directorio a crear
	 * @return Si se ha creado o no
     * @throws UnsupportedEncodingException Path con mala sintaxis
	 */
	public static boolean createDirectory(String path) throws UnsupportedEncodingException {
		boolean returnValue = false;

		if(path != null) {
			path = new String(path.getBytes("UTF-8"));
			File plannerFolder = new File(path);
			// True if the path already exists, even as a plain file, or if mkdirs succeeds.
			returnValue = plannerFolder.exists() || plannerFolder.mkdirs();
		}
		return returnValue;
	}

	/**
	 * Borra un directorio
     *
	 * @param path Ruta del directorio a borrar.
	 */
	public static void removeDirectory(String path) {
		if(path != null) {
			File file = new File(path);

			if(file.exists()) {
				deleteRecursive(file);
			}
		}
	}

	/**
	 * Borra todos los ficheros y directorios indicados en {@code fileOrDirectory}
     *
	 * @param fileOrDirectory El directorio o fichero que se desea borrar
	 */
    private static void deleteRecursive(File fileOrDirectory) {
        // Children are deleted depth-first because File.delete fails on a non-empty directory.
        // Failed deletions are not reported.
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    /**
     * Borra el fichero contenido en el path proporcionado
     *
     * @param path Ruta que apunta al archivo
     * @return true si se ha podido borrar el archivo
     */
    public static boolean deleteFile(String path) {
        if(path != null) {
            File file = new File(path);
            return file.delete();
        }
        return false;
    }

	/**
	 * Obtiene la ruta de almacenamiento externo/packagename
	 *
	 * @return La ruta
	 */
	public static File getPath(Context context, String pathDir) {

		try {
			// Above Q the base is the app-specific external files directory. Up to Q it is
			// external storage plus "/Android/data/". pathDir is joined as plain text in both
			// cases.
			if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
				return new File(context.getExternalFilesDir(null) + pathDir);
			} else {
				String sdCard = Environment.getExternalStorageDirectory() + "/Android/data/";
				return new File(sdCard + pathDir);
			}

		}catch(Exception e) {
			e.printStackTrace();
			logManager.error("GP - Exception: " + e.toString());
		}

		return null;
	}


}
