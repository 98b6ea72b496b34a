package air.epaper.protec.Orbyt.animation;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * Press feedback bounce: the view shrinks to 85% of its size and springs back, 200 ms per phase,
 * 400 ms in all.
 */
public class AnimationAPI {

    private static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    /**
     * Tension 5 makes the grow-back pass scale 1 before settling on it.
     */
    private static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(5f);

    /**
     * Metodo para crear una animacion de rebote sobre una vista
     *
     * @param view La vista sobre la que se aplica la animacion
     */
    public static void startOverShootAnimation(final View view) {
        ViewPropertyAnimator.animate(view).setInterpolator(decelerateInterpolator)
                .setDuration(200).scaleX(0.85f).scaleY(0.85f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // The second phase starts only once the shrink has ended, going from 0.85 back to
                // 1.
                ViewPropertyAnimator.animate(view).setInterpolator(overshootInterpolator).setDuration(200).scaleX(1f).scaleY(1f).setListener(null);
            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Metodo para crear una animacion de rebote con la posibilidad de añadir un listener a su finalizacion
     *
     * @param view La vista sobre la que se aplica la animacion
     * @param animatorListener El listener a añadir a la finalizacion de la animacion de rebote
     */
    public static void startOverShootAnimation(final View view, final Animator.AnimatorListener animatorListener) {
        ViewPropertyAnimator.animate(view).setInterpolator(decelerateInterpolator)
                .setDuration(200).scaleX(0.85f).scaleY(0.85f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // The caller's listener is set on the grow-back phase only, so it hears the end of
                // the whole bounce, not of the shrink.
                ViewPropertyAnimator.animate(view).setInterpolator(overshootInterpolator).setDuration(200).scaleX(1f).scaleY(1f).setListener(animatorListener);
            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
