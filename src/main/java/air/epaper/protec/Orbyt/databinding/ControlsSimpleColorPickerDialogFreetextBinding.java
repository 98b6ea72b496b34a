/*
 * Binds the controls_simple_color_picker_dialog_freetext layout, a LinearLayout root with eight
 * ImageView colour buttons, to final fields. It offers brown where the fill variant has a
 * no-colour button. inflate loads the layout and passes its root to bind, which checks the buttons
 * in a fixed order and calls the private constructor only once every one was found. Any absent
 * button ends in an exception naming it, so a returned binding never holds a null field.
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

public final class ControlsSimpleColorPickerDialogFreetextBinding implements ViewBinding {
    /**
     * The root view the layout was inflated into; bind's cast guarantees it is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set only through the constructor after bind found it, so it is non-null for the binding's
     * whole life, like each button field below.
     */
    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnBlack;

    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnBlue;

    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnBrown;

    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnGreen;

    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnOrange;

    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnRed;

    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnViolet;

    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnYellow;

    /**
     * Only bind calls this, after all eight lookups succeeded; the constructor itself stores the
     * references without checking them.
     */
    private ControlsSimpleColorPickerDialogFreetextBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnBlack,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnBlue,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnBrown,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnGreen,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnOrange,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnRed,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnViolet,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnYellow) {
        this.rootView = rootView;
        this.controlsSimpleColorPickerDialogBtnBlack = controlsSimpleColorPickerDialogBtnBlack;
        this.controlsSimpleColorPickerDialogBtnBlue = controlsSimpleColorPickerDialogBtnBlue;
        this.controlsSimpleColorPickerDialogBtnBrown = controlsSimpleColorPickerDialogBtnBrown;
        this.controlsSimpleColorPickerDialogBtnGreen = controlsSimpleColorPickerDialogBtnGreen;
        this.controlsSimpleColorPickerDialogBtnOrange = controlsSimpleColorPickerDialogBtnOrange;
        this.controlsSimpleColorPickerDialogBtnRed = controlsSimpleColorPickerDialogBtnRed;
        this.controlsSimpleColorPickerDialogBtnViolet = controlsSimpleColorPickerDialogBtnViolet;
        this.controlsSimpleColorPickerDialogBtnYellow = controlsSimpleColorPickerDialogBtnYellow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlsSimpleColorPickerDialogFreetextBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Returns a root with no parent; lacking a container, the inflater builds no layout
        // params, so the root's layout_ attributes have no effect until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlsSimpleColorPickerDialogFreetextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when the caller wants attaching, so the inflater returns this
        // layout's root rather than parent; parent is still used for layout params.
        View root = inflater.inflate(R.layout.controls_simple_color_picker_dialog_freetext, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent fails here
            // with NullPointerException.
            parent.addView(root);
        }
        // Binding happens after attaching, so a layout missing a button is already inside parent
        // when bind throws.
        return bind(root);
    }

    @NonNull
    public static ControlsSimpleColorPickerDialogFreetextBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        // Any break leaves id holding the ID whose lookup returned null, which the code after the
        // block reports. Order matters: if brown and orange are both missing, brown is reported
        // and orange is never searched for.
        missingId: {
            id = R.id.controls_simple_color_picker_dialog_btn_black;
            ImageView controlsSimpleColorPickerDialogBtnBlack = ViewBindings.findChildViewById(rootView, id);
            if (controlsSimpleColorPickerDialogBtnBlack == null) {
                break missingId;
            }

            id = R.id.controls_simple_color_picker_dialog_btn_blue;
            ImageView controlsSimpleColorPickerDialogBtnBlue = ViewBindings.findChildViewById(rootView, id);
            if (controlsSimpleColorPickerDialogBtnBlue == null) {
                break missingId;
            }

            id = R.id.controls_simple_color_picker_dialog_btn_brown;
            ImageView controlsSimpleColorPickerDialogBtnBrown = ViewBindings.findChildViewById(rootView, id);
            if (controlsSimpleColorPickerDialogBtnBrown == null) {
                break missingId;
            }

            id = R.id.controls_simple_color_picker_dialog_btn_green;
            ImageView controlsSimpleColorPickerDialogBtnGreen = ViewBindings.findChildViewById(rootView, id);
            if (controlsSimpleColorPickerDialogBtnGreen == null) {
                break missingId;
            }

            id = R.id.controls_simple_color_picker_dialog_btn_orange;
            ImageView controlsSimpleColorPickerDialogBtnOrange = ViewBindings.findChildViewById(rootView, id);
            if (controlsSimpleColorPickerDialogBtnOrange == null) {
                break missingId;
            }

            id = R.id.controls_simple_color_picker_dialog_btn_red;
            ImageView controlsSimpleColorPickerDialogBtnRed = ViewBindings.findChildViewById(rootView, id);
            if (controlsSimpleColorPickerDialogBtnRed == null) {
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

            // The LinearLayout cast is the last step, so a layout whose root is another type
            // throws ClassCastException only when all eight buttons are present.
            return new ControlsSimpleColorPickerDialogFreetextBinding((LinearLayout) rootView,
                    controlsSimpleColorPickerDialogBtnBlack, controlsSimpleColorPickerDialogBtnBlue,
                    controlsSimpleColorPickerDialogBtnBrown, controlsSimpleColorPickerDialogBtnGreen,
                    controlsSimpleColorPickerDialogBtnOrange, controlsSimpleColorPickerDialogBtnRed,
                    controlsSimpleColorPickerDialogBtnViolet, controlsSimpleColorPickerDialogBtnYellow);
        }
        // Resolves the integer ID to its package:type/entry name so the message is readable; an ID
        // these resources do not know makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view as a NullPointerException carrying the fixed prefix plus the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
