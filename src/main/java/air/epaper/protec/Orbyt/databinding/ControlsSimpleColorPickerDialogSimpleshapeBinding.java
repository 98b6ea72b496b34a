/*
 * Maps the controls_simple_color_picker_dialog_simpleshape layout onto a LinearLayout root and
 * eight ImageView colour buttons held in final fields. It looks up the same button IDs as the
 * freetext variant, but only inside this layout's own root, so the shared names do not clash. Both
 * inflate overloads funnel into bind, which verifies every button before the private constructor
 * runs. A missing button stops construction with an exception naming its resource, so any binding
 * a caller holds has all fields filled.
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

public final class ControlsSimpleColorPickerDialogSimpleshapeBinding implements ViewBinding {
    /**
     * Handed out by getRoot; bind casts the inflated root to LinearLayout before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Guaranteed non-null, as is every button field below, because bind gives up with an exception
     * before the constructor when a lookup returns null.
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
     * Reachable only from bind, after all eight lookups have succeeded; no checks happen here, so
     * the guarantee lives entirely in bind.
     */
    private ControlsSimpleColorPickerDialogSimpleshapeBinding(@NonNull LinearLayout rootView,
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
    public static ControlsSimpleColorPickerDialogSimpleshapeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates detached; with no parent there is nothing to build layout params from, so the
        // root's layout_ attributes stay unused until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlsSimpleColorPickerDialogSimpleshapeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false so that the inflater returns this layout's root
        // instead of parent; parent, when given, still shapes the root's layout params.
        View root = inflater.inflate(R.layout.controls_simple_color_picker_dialog_simpleshape, parent, false);
        // Calling with attachToParent true and a null parent throws NullPointerException at
        // addView, so a parent is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a button is missing, bind throws after the root was already added to parent, leaving
        // it attached.
        return bind(root);
    }

    @NonNull
    public static ControlsSimpleColorPickerDialogSimpleshapeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        // Breaking out lands after this block with id set to the ID whose lookup failed. Only the
        // first gap is found: with green and violet both missing, the report names green and
        // violet is never tried.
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

            // The cast happens only after all eight buttons are found, so a root of the wrong type
            // surfaces as ClassCastException instead of the missing-view message.
            return new ControlsSimpleColorPickerDialogSimpleshapeBinding((LinearLayout) rootView,
                    controlsSimpleColorPickerDialogBtnBlack, controlsSimpleColorPickerDialogBtnBlue,
                    controlsSimpleColorPickerDialogBtnBrown, controlsSimpleColorPickerDialogBtnGreen,
                    controlsSimpleColorPickerDialogBtnOrange, controlsSimpleColorPickerDialogBtnRed,
                    controlsSimpleColorPickerDialogBtnViolet, controlsSimpleColorPickerDialogBtnYellow);
        }
        // Converts the numeric ID into its package:type/entry resource name; if the ID is not in
        // these resources, getResourceName throws Resources.NotFoundException before the line
        // below runs.
        String missingId = rootView.getResources().getResourceName(id);
        // The error type is NullPointerException, with the fixed prefix followed by the resource
        // name, so callers catching a bad layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
