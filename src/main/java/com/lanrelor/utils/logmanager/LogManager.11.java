package com.lanrelor.utils.logmanager;
import android.util.Log;

/**
 * 
 * Clase para la creación de mensajes de tipo LOG.
 * 
 *
 */
public class LogManager {

	/**
	 * 
	 * Indica si está activado el modo debug.
	 * 
	 */
	private boolean debugEnabled;

	/**
	 * Tag personalizado.
	 */
	private String tag;

	/**
	 * 
	 * Muestra un rango de elementos contenidos en un array
	 * determinado.
	 * 
	 * @param tag			Tag personalizado.
	 * @param elementName	nombre descriptivo de los elementos contenidos en
	 * 						el array (ejemplo: Elemento del array).
	 * @param array			array de elementos.
	 * @param startNumber	número del elemento del array desde el cual se desea
	 * 						mostrar hasta otro número del elemento final.
	 * @param lastNumber	número del elemento del array hasta el cual se desea
	 * 						mostrar desde un número de elemento inicial.
	 */
	public void wtf(String tag,String elementName, Object[] array, int startNumber, int lastNumber){

		// All the work below depends on debugEnabled. While it is false nothing is logged and no
		// argument is looked at, not even a null array. The tag used throughout this method is the
		// parameter, which hides the field of the same name.
		if(debugEnabled){

			// A null array is reported at error level and an empty one at wtf level. Neither case
			// reaches the range checks, so startNumber and lastNumber are ignored in both.
			if (array == null) {
				Log.e(tag, "Error: El array es nulo");
			} else if (array.length==0) {
				Log.wtf(tag, "El array está vacío");
			} else {

				// The order of these checks sets which ranges are accepted. A reversed range, or
				// one that ends before index 0, is rejected first. Only after that is the start
				// compared with the length, and a negative start is treated as 0 later still. For
				// a length of 5, (3, 1) and (-4, -1) are rejected here, while (7, 9) falls through
				// to the next check.
				if (lastNumber < startNumber || lastNumber < 0) {
					Log.w(tag, "El rango indicado es erróneo");
				} else if (startNumber >= array.length) {
					Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
				} else if (startNumber < 0) {

					// The end is capped at the last index so the loop cannot run past the array.
					// For a length of 3, (-1, 9) warns and logs indices 0 to 2.
					if (lastNumber >= array.length) {
						Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
						for (int i = 0; i < array.length; i++) {
							// Labels are 1-based while indices are 0-based, so index 0 with
							// elementName "Item" prints as "Item 1: ...". Each element must be
							// non-null, since toString() is called on it directly. Elements are
							// written at the wtf level, the same as the empty-array notice, not at
							// info.
							Log.wtf(tag,elementName+" "+(i+1)+": "+array[i].toString());   
						}
					} else {
						// Here 0 <= lastNumber < array.length holds, so the inclusive end stays
						// within bounds.
						for (int i = 0; i <= lastNumber; i++) {
							Log.wtf(tag,elementName+" "+(i+1)+": "+array[i].toString());   
						}
					}
				} else {

					// Here 0 <= startNumber < array.length holds. For a length of 5, (2, 10) warns
					// and logs indices 2 to 4, labelled 3 to 5.
					if (lastNumber >= array.length) {
						Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
						for (int i = startNumber; i < array.length; i++) {
							Log.wtf(tag,elementName+" "+(i+1)+": "+array[i].toString());   
						}
					} else {
						// Both ends are inclusive and in bounds: (1, 3) logs indices 1, 2 and 3,
						// labelled 2, 3 and 4.
						for (int i = startNumber; i <= lastNumber; i++) {
							Log.wtf(tag,elementName+" "+(i+1)+": "+array[i].toString());   
						}
					}
				}
			}
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea una 
	 * actividad.
	 * 
	 */
	public void onCreate() {
		// Every method below has this shape: it logs one fixed message, and only while
		// debugEnabled is true. Java sets that field to false by default, so these calls produce
		// no output until it is set to true. The overloads with no arguments log under the tag
		// field.
		if(debugEnabled){
			Log.i(tag, "CREATE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea una 
	 * actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onCreate(String tag) {
		// In this and every other single-String overload except the download ones, the parameter
		// named tag hides the field. The message goes out under the caller's tag, and the field is
		// not read.
		if(debugEnabled){
			Log.i(tag, "CREATE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se inicia una 
	 * actividad.
	 * 
	 */
	public void onStart() {
		if(debugEnabled){
			Log.i(tag, "START");
		}

	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se inicia una 
	 * actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onStart(String tag) {
		if(debugEnabled){
			Log.i(tag, "START");
		}

	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se resume una 
	 * actividad.
	 * 
	 */
	public void onResume() {
		if(debugEnabled){
			Log.i(tag, "RESUME");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se resume una 
	 * actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onResume(String tag) {
		if(debugEnabled){
			Log.i(tag, "RESUME");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se pausa una 
	 * actividad.
	 * 
	 */
	public void onPause() {
		if(debugEnabled){
			Log.i(tag, "PAUSE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se pausa una 
	 * actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onPause(String tag) {
		if(debugEnabled){
			Log.i(tag, "PAUSE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se para una 
	 * actividad.
	 * 
	 */
	public void onStop() {
		if(debugEnabled){
			Log.i(tag, "STOP");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se para una 
	 * actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onStop(String tag) {
		if(debugEnabled){
			Log.i(tag, "STOP");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se reinicia una actividad.
	 * 
	 */
	public void onRestart() {
		if(debugEnabled){
			Log.i(tag, "RESTART");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se reinicia una actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onRestart(String tag) {
		if(debugEnabled){
			Log.i(tag, "RESTART");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se destruye una 
	 * actividad.
	 * 
	 */
	public void onDestroy() {
		if(debugEnabled){
			Log.i(tag, "DESTROY");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se destruye una 
	 * actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onDestroy(String tag) {
		if(debugEnabled){
			Log.i(tag, "DESTROY");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que una actividad guarda 
	 * su estado en un Bundle.
	 * 
	 */
	public void onSavedInstance() {
		if(debugEnabled){
			Log.i(tag, "SAVED INSTANCE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que una actividad guarda 
	 * su estado en un Bundle.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onSavedInstance(String tag) {
		if(debugEnabled){
			Log.i(tag, "SAVED INSTANCE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que una actividad restaura 
	 * su estado desde un Bundle.
	 * 
	 */
	public void onRestoreInstance() {
		if(debugEnabled){
			Log.i(tag, "RESTORED INSTANCE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que una actividad restaura 
	 * su estado desde un Bundle.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onRestoreInstance(String tag) {
		if(debugEnabled){
			Log.i(tag, "RESTORED INSTANCE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que una actividad inicia
	 * otra (o un fragmento) y reciba una respuesta.
	 * 
	 */
	public void onActivityResult() {
		if(debugEnabled){
			Log.i(tag, "ON ACTIVITY RESULT");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que una actividad inicia
	 * otra (o un fragmento) y reciba una respuesta.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onActivityResult(String tag) {
		if(debugEnabled){
			Log.i(tag, "ON ACTIVITY RESULT");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se pulsa
	 * el botón atrás.
	 * 
	 */
	public void onBackPressed() {
		if(debugEnabled){
			Log.i(tag, "BACK BUTTON PRESSED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se pulsa
	 * el botón atrás.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onBackPressed(String tag) {
		if(debugEnabled){
			Log.i(tag, "BACK BUTTON PRESSED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que cambia la
	 * configuración.
	 * 
	 */
	public void onConfigurationChanged() {
		if(debugEnabled){
			Log.i(tag, "CONFIGURATION CHANGED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que cambia la
	 * configuración.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onConfigurationChanged(String tag) {
		if(debugEnabled){
			Log.i(tag, "CONFIGURATION CHANGED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se llama al método
	 * setContentView().
	 * 
	 */
	public void onContentChanged() {
		if(debugEnabled){
			Log.i(tag, "CONTENT CHANGED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se llama al método
	 * setContentView().
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onContentChanged(String tag) {
		if(debugEnabled){
			Log.i(tag, "CONTENT CHANGED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea una actividad
	 * cuando ya hay otra funcionando.
	 * 
	 */
	public void onNewIntent() {
		if(debugEnabled){
			Log.i(tag, "NEW INTENT");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea una actividad
	 * cuando ya hay otra funcionando.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onNewIntent(String tag) {
		if(debugEnabled){
			Log.i(tag, "NEW INTENT");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea un
	 * servicio.
	 * 
	 */
	public void onServiceCreated() {
		if(debugEnabled){
			// Service messages carry the "[SERVICE]" prefix, so that "CREATE" here can be told
			// apart from the activity message "CREATE" logged by onCreate().
			Log.i(tag, "[SERVICE] CREATE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea un
	 * servicio.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceCreated(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] CREATE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se inicia un
	 * servicio.
	 * 
	 */
	public void onServiceStarted() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] START");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se inicia un
	 * servicio.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceStarted(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] START");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se para un
	 * servicio.
	 * 
	 */
	public void onServiceStopped() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] STOP");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se para un
	 * servicio.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceStopped(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] STOP");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se hace binding
	 * de un servicio mediante bindService.
	 * 
	 */
	public void onServiceBound() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] BIND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se hace binding
	 * de un servicio mediante bindService.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceBound(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] BIND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que ocurre 
	 * unbinding de un servicio.
	 * 
	 */
	public void onServiceUnbound() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] UNBIND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que ocurre 
	 * unbinding de un servicio.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceUnbound(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] UNBIND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se destruye 
	 * un servicio.
	 * 
	 */
	public void onServiceDestroyed() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] DESTROY");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se destruye 
	 * un servicio.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceDestroyed(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] DESTROY");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que ocurre 
	 * rebinding de un servicio.
	 * 
	 */
	public void onServiceRebind() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] REBIND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que ocurre 
	 * rebinding de un servicio.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceRebind(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] REBIND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se llama al servicio
	 * mediante startService.
	 * 
	 */
	public void onServiceStartCommand() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] START COMMAND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se llama al servicio
	 * mediante startService.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceStartCommand(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] START COMMAND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que un servicio se
	 * conecta a una actividad (u otro componente).
	 * 
	 */
	public void onServiceConnected() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] CONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que un servicio se
	 * conecta a una actividad (u otro componente).
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceConnected(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] CONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se desconecta un
	 * servicio de una actividad (u otro componente).
	 * 
	 */
	public void onServiceDisconnected() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] DISCONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se desconecta un
	 * servicio de una actividad (u otro componente).
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceDisconnected(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] DISCONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea un fragmento.
	 * 
	 */
	public void onFragmentCreated() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT CREATED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea un fragmento.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentCreated(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT CREATED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea la jerarquía
	 * de la vista del fragmento.
	 * 
	 */
	public void onFragmentCreateView() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT VIEW HIERARCHY CREATED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea la jerarquía
	 * de la vista del fragmento.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentCreateView(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT VIEW HIERARCHY CREATED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se resume un fragmento.
	 * 
	 */
	public void onFragmentResumed() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT RESUMED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se resume un fragmento.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentResumed(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT RESUMED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que la actividad del fragmento
	 * ha sido creada.
	 * 
	 */
	public void onFragmentActivityCreated() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT'S ACTIVITY CREATED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que la actividad del fragmento
	 * ha sido creada.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentActivityCreated(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT'S ACTIVITY CREATED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que un fragmento se asocia 
	 * a una actividad.
	 * 
	 */
	public void onFragmentAttached() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT ATTACHED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que un fragmento se asocia 
	 * a una actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentAttached(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT ATTACHED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando el estado de la vista de 
	 * la jerarquía del fragmento ha sido restaurado.
	 * 
	 */
	public void onFragmentViewStateRestored() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT'S VIEW HIERARCHY STATE RESTORED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando el estado de la vista de 
	 * la jerarquía del fragmento ha sido restaurado.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentViewStateRestored(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT'S VIEW HIERARCHY STATE RESTORED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se inicia el fragmento (es
	 * decir, el método onStart se ejecuta).
	 * 
	 */
	public void onFragmentStarted() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT STARTED");
		}
	}


	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se inicia el fragmento (es
	 * decir, el método onStart se ejecuta).
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentStarted(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT STARTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se pausa el fragmento (es
	 * decir, el método onPause se ejecuta).
	 * 
	 */
	public void onFragmentPaused() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT PAUSED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se pausa el fragmento (es
	 * decir, el método onPause se ejecuta).
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentPaused(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT PAUSED");
		}
	}


	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se para el fragmento (es
	 * decir, el método onStop se ejecuta).
	 * 
	 */
	public void onFragmentStopped() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT STOPPED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se para el fragmento (es
	 * decir, el método onStop se ejecuta).
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentStopped(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT STOPPED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando la vista que contiene la jerarquía
	 * del fragmento ha sido destruida.
	 * 
	 */
	public void onFragmentViewDestroyed() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT'S VIEW DESTROYED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando la vista que contiene la jerarquía
	 * del fragmento ha sido destruida.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentViewDestroyed(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT'S VIEW DESTROYED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando el fragmento ha sido
	 * destruido.
	 * 
	 */
	public void onFragmentDestroyed() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT DESTROYED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando el fragmento ha sido
	 * destruido.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentDestroyed(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT DESTROYED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando el fragmento ha sido
	 * desasociado con una actividad.
	 * 
	 */
	public void onFragmentDetached() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT DETACHED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando el fragmento ha sido
	 * desasociado con una actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentDetached(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT DETACHED");
		}
	}

	/* UTILS CLASSES ***************************************************/ 

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se recibe 
	 * un broadcast.
	 * 
	 */
	public void onBroadcastReceived() {
		if(debugEnabled){
			Log.i(tag, "BROADCAST RECEIVED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se recibe 
	 * un broadcast.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onBroadcastReceived(String tag) {
		if(debugEnabled){
			Log.i(tag, "BROADCAST RECEIVED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se gestiona un
	 * IntentService. Ha de utilizarse en el método onHandleIntent de éste.
	 * 
	 */
	public void onHandleIntent() {
		if(debugEnabled){
			Log.i(tag, "ON HANDLE INTENT");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se gestiona un
	 * IntentService. Ha de utilizarse en el método onHandleIntent de éste.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onHandleIntent(String tag) {
		if(debugEnabled){
			Log.i(tag, "ON HANDLE INTENT");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta 
	 * algún código en el preExecute de una AsyncTask.
	 * 
	 */
	public void onPreExecute() {
		if(debugEnabled){
			// The "[ASYNCTASK]" prefix groups these four messages and the cancel message, so they
			// can be filtered apart from activity and service events.
			Log.i(tag, "[ASYNCTASK] ON PREEXECUTE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta 
	 * algún código en el preExecute de una AsyncTask.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onPreExecute(String tag) {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] ON PREEXECUTE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta 
	 * algún código en el doInBackground de una AsyncTask.
	 * 
	 */
	public void onDoInBackground() {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] WORKING IN BACKGROUND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta 
	 * algún código en el doInBackground de una AsyncTask.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onDoInBackground(String tag) {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] WORKING IN BACKGROUND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta algun
	 * código en el postExecute de una AsyncTask.
	 * 
	 */
	public void onPostExecute() {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] ON POSTEXECUTE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta algun
	 * código en el postExecute de una AsyncTask.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onPostExecute(String tag) {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] ON POSTEXECUTE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta algun
	 * código en el onProgressUpdate de una AsyncTask.
	 * 
	 */
	public void onProgressUpdate() {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] ON PROGRESS UPDATE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta algun
	 * código en el onProgressUpdate de una AsyncTask.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onProgressUpdate(String tag) {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] ON PROGRESS UPDATE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta algun
	 * código en el método onCancelled de una AsyncTask.
	 * 
	 */
	public void onCancelledAsyncTask() {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] ON CANCELLED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta algun
	 * código en el método onCancelled de una AsyncTask.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onCancelledAsyncTask(String tag) {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] ON CANCELLED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se realiza
	 * una conexión.
	 * 
	 */
	public void onConnected() {
		// This message is the bare word "CONNECTED", while onServiceConnected prints "[SERVICE]
		// CONNECTED". A log search for the bare word matches both.
		if(debugEnabled){
			Log.i(tag, "CONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se realiza
	 * una conexión.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onConnected(String tag) {
		if(debugEnabled){
			Log.i(tag, "CONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando finaliza una 
	 * conexión a la red.
	 * 
	 */
	public void onDisconnected() {
		// Likewise, a search for "DISCONNECTED" also matches the "[SERVICE] DISCONNECTED" line
		// from onServiceDisconnected.
		if(debugEnabled){
			Log.i(tag, "DISCONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando finaliza una 
	 * conexión a la red.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onDisconnected(String tag) {
		if(debugEnabled){
			Log.i(tag, "DISCONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando la conexión a la red 
	 * falla.
	 * 
	 */
	public void onConnectionFailed() {
		if(debugEnabled){
			Log.i(tag, "CONNECTION FAILED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando la conexión a la red 
	 * falla.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onConnectionFailed(String tag) {
		if(debugEnabled){
			Log.i(tag, "CONNECTION FAILED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se reconecta
	 * una conexión.
	 * 
	 */
	public void onReconnect() {
		if(debugEnabled){
			Log.i(tag, "RECONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se reconecta
	 * una conexión.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onReconnect(String tag) {
		if(debugEnabled){
			Log.i(tag, "RECONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se inicia una descarga.
	 * 
	 */
	public void onStartDownload() {
		if(debugEnabled){
			Log.i(tag, "DOWNLOAD STARTED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se inicia una descarga,
	 * con el tag por defecto.
	 * 
	 * @param description	Descripción que se concatena tras el mensaje
	 * 						(i.e: DOWNLOAD STARTED: (description)).
	 */
	public void onStartDownload(String description) {
		// Unlike most single-String overloads, the argument here is added to the message and is
		// not a tag; this method always logs under the field tag. A null description prints as the
		// text "null" through string concatenation.
		if(debugEnabled){
			Log.i(tag, "DOWNLOAD STARTED: " + description);
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando una descarga finaliza.
	 * 
	 */
	public void onFinishDownload() {
		if(debugEnabled){
			Log.i(tag, "DOWNLOAD FINISHED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cuando una descarga finaliza, con el
	 * tag por defecto.
	 * 
	 * @param description	Descripción que se concatena tras el mensaje.
	 * 
	 */
	public void onFinishDownload(String description) {
		// As in onStartDownload(String), the argument is message text logged under the field tag,
		// not a tag.
		if(debugEnabled){
			Log.i(tag, "DOWNLOAD FINISHED: " + description);
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo WARN cada vez que se cancela una descarga.
	 * 
	 */
	public void onCancelDownload() {
		// A cancellation is logged at warn level, not info, so it still shows when the log is
		// filtered to warnings and above.
		if(debugEnabled){
			Log.w(tag, "DOWNLOAD CANCELLED");
		}
	}

	/**
	 * Muestra un mensaje de tipo WARN cada vez que se cancela una descarga,
	 * con el tag por defecto.
	 * 
	 * @param description	Descripción que se concatena tras el mensaje.
	 */
	public void onCancelDownload(String description) {
		if(debugEnabled){
			// The description is message text here too, logged at warn level under the field tag.
			Log.w(tag, "DOWNLOAD CANCELLED: " + description);
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo Error cada vez que falla una descarga.
	 * 
	 */
	public void onFailedDownload() {
		// Failed downloads are logged at error level, the highest level among the download
		// messages.
		if(debugEnabled){
			Log.e(tag, "DOWNLOAD FAILED");
		}
	}

	/**
	 * Muestra un mensaje de tipo Error cada vez que falla una descarga,
	 * con el tag por defecto.
	 * 
	 * @param description	Descripción que se concatena tras el mensaje.
	 */
	public void onFailedDownload(String description) {
		if(debugEnabled){
			// The description is message text logged under the field tag, at the same error level
			// as the overload without arguments.
			Log.e(tag, "DOWNLOAD FAILED: " + description);
		}
	}

	/**
	 * Muestra un mensaje de tipo Error cada vez que falla una descarga,
	 * con el tag por defecto.
	 * 
	 * @param description	Descripción que se concatena tras el mensaje.
	 * @param cause			Causa de error.
	 */
	public void onFailedDownload(String description, String cause) {
		// Both arguments are joined into one message under the field tag, and either one prints as
		// "null" when null. For example, ("a.zip", "timeout") gives "DOWNLOAD FAILED: a.zip
		// because of: timeout".
		if(debugEnabled){
			Log.e(tag, "DOWNLOAD FAILED: " + description + " because of: " + cause);
		}
	}

	/* PRERREQUISITOS DE UI *****************************************************/

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se muestra un cuadro de diálogo
	 * en pantalla.
	 */
	public void onDialogShown() {
		if (debugEnabled) {
			Log.i(tag, "DIALOG SHOWN");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se muestra un cuadro de diálogo en pantalla.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onDialogShown(String tag) {
		if (debugEnabled) {
			Log.i(tag, "DIALOG SHOWN");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que el cuadro de diálogo es cancelado.
	 */
	public void onDialogCancelled() {
		if (debugEnabled) {
			Log.i(tag, "DIALOG CANCELLED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que el cuadro de diálogo es cancelado.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onDialogCancelled(String tag) {
		if (debugEnabled) {
			Log.i(tag, "DIALOG CANCELLED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que el cuadro de diálogo se cierra.
	 */
	public void onDialogDismissed() {
		if (debugEnabled) {
			Log.i(tag, "DIALOG DISMISSED");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que el cuadro de diálogo se cierra.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onDialogDisimissed(String tag) {
		// The argument is the tag, as in the other single-String overloads. The message is the
		// same one that onDialogDismissed() prints under the field tag.
		if (debugEnabled) {
			Log.i(tag, "DIALOG DISMISSED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que el cuadro de diálogo es desasociado con una actividad.
	 * 
	 */
	public void onDialogDetached() {
		if (debugEnabled) {
			Log.i(tag, "DIALOG DETACHED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que el cuadro de diálogo es desasociado con una actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onDialogDetached(String tag) {
		if (debugEnabled) {
			Log.i(tag, "DIALOG DETACHED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se crea el menú de opciones.
	 */
	public void onCreateOptionsMenu() {
		if (debugEnabled) {
			Log.i(tag, "ON CREATE OPTIONS MENU");			
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se crea el menú de opciones.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onCreateOptionsMenu(String tag) {
		if (debugEnabled) {
			Log.i(tag, "ON CREATE OPTIONS MENU");			
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se va a mostrar u ocultar
	 * el menú de opciones.
	 */
	public void onPrepareOptionsMenu() {
		if (debugEnabled) {
			Log.i(tag, "ON PREPARE OPTIONS MENU");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se va a mostrar u ocultar
	 * el menú de opciones.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onPrepareOptionsMenu(String tag) {
		if (debugEnabled) {
			Log.i(tag, "ON PREPARE OPTIONS MENU");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se clica
	 * una opción del menú.
	 */
	public void onOptionsItemSelected() {
		if (debugEnabled) {
			Log.i(tag, "ON OPTIONS ITEM SELECTED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se clica
	 * una opción del menú.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onOptionsItemSelected(String tag) {
		if (debugEnabled) {
			Log.i(tag, "ON OPTIONS ITEM SELECTED");
		}
	}
	
	/* GOOGLE SERVICES *******************************************************/
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se registra el
	 * dispositivo en un servidor GCM.
	 */
	public void onGCMRegistered() {
		if(debugEnabled){
			// The "[GCM]" prefix is shared by all the GCM messages, including the warn-level ones,
			// so one text filter catches every level.
			Log.i(tag, "[GCM] REGISTERED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se registra el
	 * dispositivo en un servidor GCM.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onGCMRegistered(String tag) {
		if(debugEnabled){
			Log.i(tag, "[GCM] REGISTERED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se elimina el registro
	 * del dispositivo de un servidor GCM.
	 */
	public void onGCMUnregistered() {
		if(debugEnabled){
			Log.i(tag, "[GCM] UNREGISTERED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se elimina el registro
	 * del dispositivo de un servidor GCM.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onGCMUnregistered(String tag) {
		if(debugEnabled){
			Log.i(tag, "[GCM] UNREGISTERED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se recibe un
	 * mensaje de GCM.
	 */
	public void onGCMMessage() {
		if(debugEnabled){
			Log.i(tag, "[GCM] NEW MESSAGE");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se recibe un
	 * mensaje de GCM.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onGCMMessage(String tag) {
		if(debugEnabled){
			Log.i(tag, "[GCM] NEW MESSAGE");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se detectan
	 * mensajes eliminados desde un servidor GCM.
	 */
	public void onGCMDeletedMessages() {
		if(debugEnabled){
			Log.i(tag, "[GCM] MESSAGES DELETED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se detectan
	 * mensajes eliminados desde un servidor GCM.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onGCMDeletedMessages(String tag) {
		if(debugEnabled){
			Log.i(tag, "[GCM] MESSAGES DELETED");
		}
	}

	/**
	 * Muestra un mensaje de tipo WARN cada vez que se produce un
	 * error a la hora de comunicarse con un servidor GCM.
	 */
	public void onGCMError() {
		// GCM errors use warn level, and so do recoverable ones below, so the two can only be told
		// apart by the message text.
		if(debugEnabled){
			Log.w(tag, "[GCM] ON ERROR");
		}
	}

	/**
	 * Muestra un mensaje de tipo WARN cada vez que se produce un
	 * error a la hora de comunicarse con un servidor GCM.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onGCMError(String tag) {
		if(debugEnabled){
			Log.w(tag, "[GCM] ON ERROR");
		}
	}

	/**
	 * Muestra un mensaje de tipo WARN cada vez que se produce un
	 * error recuperable a la hora de comunicarse con un servidor GCM.
	 */
	public void onGCMRecoverableError() {
		if(debugEnabled){
			Log.w(tag, "[GCM] RECOVERABLE ERROR");
		}
	}

	/**
	 * Muestra un mensaje de tipo WARN cada vez que se produce un
	 * error recuperable a la hora de comunicarse con un servidor GCM.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onGCMRecoverableError(String tag) {
		if(debugEnabled){
			Log.w(tag, "[GCM] RECOVERABLE ERROR");
		}
	}

	/* ANIMACIONES *******************************************************************/
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se inicializa la animación.
	 */
	public void onAnimationInitialized() {
		if (debugEnabled) {
			Log.i(tag, "ANIMATION INITIALIZED");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se inicializa la animación.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onAnimationInitialized(String tag) {
		if (debugEnabled) {
			Log.i(tag, "ANIMATION INITIALIZED");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se inicia la animación.
	 */
	public void onAnimationStarted() {
		if (debugEnabled) {
			Log.i(tag, "ANIMATION STARTED");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se inicia la animación.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onAnimationStarted(String tag) {
		if (debugEnabled) {
			Log.i(tag, "ANIMATION STARTED");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que finaliza la animación.
	 */
	public void onAnimationEnded() {
		if (debugEnabled) {
			Log.i(tag, "ANIMATION ENDED");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que finaliza la animación.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onAnimationEnded(String tag) {
		if (debugEnabled) {
			Log.i(tag, "ANIMATION ENDED");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se vuelve a repetir una animación.
	 */
	public void onAnimationRepeat() {
		if (debugEnabled) {
			Log.i(tag, "ANIMATION REPEATED");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se vuelve a repetir una animación.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onAnimationRepeat(String tag) {
		if (debugEnabled) {
			Log.i(tag, "ANIMATION REPEATED");
		}
	}
}
