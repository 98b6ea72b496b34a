/*
 * Drives an editing toolbar in two states. activateToolbarActions shows the toolbar with the tool
 * row visible and the save control hidden, and wires every control to an IEditActions callback.
 * desactivateToolbarActions hides the toolbar. Choosing a tool swaps the tool row for the save
 * control; save, close and the first action run their callback and then hide the toolbar.
 */
package air.epaper.protec.Orbyt.visor;

import air.epaper.protec.Orbyt.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

public class DrawUtils {

    /**
     * The view must be a Toolbar that contains every child id looked up below, because the cast
     * and the listener calls rely on both. Each call replaces the earlier listeners, so only the
     * latest iEditActions receives clicks.
     */
    public static void activateToolbarActions(final View view, final IEditActions iEditActions){
        // The view passed in is the toolbar itself
        Toolbar vToolbarAction = (Toolbar) view;
        vToolbarAction.setVisibility(View.VISIBLE);
        RelativeLayout rlOrbytActions = view.findViewById(R.id.rlOrbytActions);
        RelativeLayout rlMarcar = view.findViewById(R.id.rlMarcar);
        RelativeLayout rlSubrayar = view.findViewById(R.id.rlSubrayar);
        RelativeLayout rlTachar = view.findViewById(R.id.rlTachar);
        RelativeLayout rlDibujar = view.findViewById(R.id.rlDibujar);
        final View vAccept = view.findViewById(R.id.rlSave);
        View vCancel = view.findViewById(R.id.rlClose);
        final LinearLayout llActions = view.findViewById(R.id.llActions);

        // Resets to the starting state on every call. This is needed because a previous session
        // may have ended with the tool row hidden and save shown.
        vAccept.setVisibility(View.GONE);
        llActions.setVisibility(View.VISIBLE);

        // The callback fires first and the toolbar is hidden afterwards; close and save follow the
        // same order.
        rlOrbytActions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iEditActions.OnOrbytActions();
                desactivateToolbarActions(view);
            }
        });

        vCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iEditActions.OnCancelAcceptButtonClick();
                desactivateToolbarActions(view);
            }
        });

        vAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iEditActions.OnAcceptButtonClick();
                desactivateToolbarActions(view);
            }
        });

        // For example, tapping mark calls OnHighlightButtonClick, hides the tool row and shows
        // save. The toolbar stays up until save or close is tapped, and the next three handlers
        // work the same way.
        rlMarcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iEditActions.OnHighlightButtonClick();
                llActions.setVisibility(View.GONE);
                vAccept.setVisibility(View.VISIBLE);
            }
        });
        rlSubrayar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iEditActions.OnUnderlineButtonClick();
                llActions.setVisibility(View.GONE);
                vAccept.setVisibility(View.VISIBLE);
            }
        });
        rlTachar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iEditActions.OnStrikeOutButtonClick();
                llActions.setVisibility(View.GONE);
                vAccept.setVisibility(View.VISIBLE);
            }
        });
        rlDibujar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iEditActions.OnInkButtonClick();
                llActions.setVisibility(View.GONE);
                vAccept.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Only the toolbar itself is hidden. Child visibility is left as it is until the next
     * activateToolbarActions call resets it.
     */
    public static void desactivateToolbarActions(View view){
        Toolbar vToolbarAction = (Toolbar) view;
        vToolbarAction.setVisibility(View.GONE);

    }

}
