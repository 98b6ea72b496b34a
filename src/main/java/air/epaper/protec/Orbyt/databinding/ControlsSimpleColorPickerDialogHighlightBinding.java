/*
 * Gives typed access to the controls_simple_color_picker_dialog_highlight layout, a LinearLayout
 * root with three ImageView colour buttons. inflate loads the layout and hands it to bind, which
 * looks up teal, violet and yellow in that order and builds the binding only if all three are
 * present; otherwise it throws, naming the first missing ID.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ControlsSimpleColorPickerDialogHighlightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never null in a built binding, since bind throws before the constructor runs if any of the
     * three buttons is absent.
     */
    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnTeal;

    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnViolet;

    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnYellow;

    private ControlsSimpleColorPickerDialogHighlightBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnTeal,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnViolet,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnYellow) {
        this.rootView = rootView;
        this.controlsSimpleColorPickerDialogBtnTeal = controlsSimpleColorPickerDialogBtnTeal;
        this.controlsSimpleColorPickerDialogBtnViolet = controlsSimpleColorPickerDialogBtnViolet;
        this.controlsSimpleColorPickerDialogBtnYellow = controlsSimpleColorPickerDialogBtnYellow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlsSimpleColorPickerDialogHighlightBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root comes back detached, and its layout_ attributes are
        // not applied because there is no container to make layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlsSimpleColorPickerDialogHighlightBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is forced to false so the call returns this layout's root; a true
        // attachToParent with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.controls_simple_color_picker_dialog_highlight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlsSimpleColorPickerDialogHighlightBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        // On a break, id holds the ID that was not found; with teal present and violet missing,
        // yellow is never looked up and violet's name is reported.
        missingId: {
            id = R.id.controls_simple_color_picker_dialog_btn_teal;
            ImageView controlsSimpleColorPickerDialogBtnTeal = ViewBindings.findChildViewById(rootView, id);
            if (controlsSimpleColorPickerDialogBtnTeal == null) {
                break missingId;
            }

            id = R.id.controls_simple_color_picker_dialog_btn_violet;
            ImageView controlsSimpleColorPickerDialogBtnViolet = ViewBindings.findChildViewById(rootView, id);
            if (controlsSimpleColorPickerDialogBtnViolet == null) {
                break missingId;
            }

            id = R.id.controls_simple_color_picker_dialog_btn_yellow;
            ImageView controlsSimpleColorPickerDialogBtnYellow = ViewBindings.findChildViewById(rootView, id);
            if (controlsSimpleColorPickerDialogBtnYellow == null) {
                break missingId;
            }

            // The cast comes last, so a root that is not a LinearLayout shows up as
            // ClassCastException only when all three buttons exist.
            return new ControlsSimpleColorPickerDialogHighlightBinding((LinearLayout) rootView,
                    controlsSimpleColorPickerDialogBtnTeal, controlsSimpleColorPickerDialogBtnViolet,
                    controlsSimpleColorPickerDialogBtnYellow);
        }
        // Builds the message from the resource name rather than the raw integer; an ID unknown to
        // these resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
