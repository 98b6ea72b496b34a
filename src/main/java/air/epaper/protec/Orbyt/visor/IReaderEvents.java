/*
 * Reader touch callbacks: taps report the page index with user and raw coordinates, long taps add
 * the MotionEvent, and errorTap takes a string.
 */
package air.epaper.protec.Orbyt.visor;

import android.view.MotionEvent;

public interface IReaderEvents {

    void onSingleTap(int pageIndex, float userX, float userY, float rawX, float rawY);

    void errorTap(String testo);

    void onDoubleTap(int pageIndex, float userX, float userY, float rawX, float rawY);

    void onLongTap(MotionEvent e,int pageIndex, float userX, float userY, float rawX, float rawY);
}
