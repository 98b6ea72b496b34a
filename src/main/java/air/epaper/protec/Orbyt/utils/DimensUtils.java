package air.epaper.protec.Orbyt.utils;

import android.content.Context;
import android.util.TypedValue;

public class DimensUtils {

	/**
	 * Convierte una medida en dp a píxeles según la densidad de la pantalla.
	 *
	 * @param dp      medida en dp
	 * @param context contexto para obtener las métricas de la pantalla
	 * @return la medida en píxeles
	 */
	public static float convertDpToPixel(float dp, Context context) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
}
