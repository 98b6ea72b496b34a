/*
 * Receiver for swipe directions and scroll state from MyGestureDetector.
 */
package air.epaper.protec.Orbyt.smartphone.interfaz;

public interface ISwipable {
    void setIsScrolling(boolean mIsScrolling);

    void onLeftSwipe();

    void onRightSwipe();
}
