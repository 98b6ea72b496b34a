/*
 * Gives typed access to the controls_simple_color_picker_dialog_fill layout: a LinearLayout root
 * holding eight ImageView colour buttons, kept in final fields so callers skip repeated view
 * lookups. Both inflate overloads end in bind, which finds every button under the root and only
 * then calls the private constructor, so an instance exists only when all eight were found. A
 * layout lacking any of them makes bind throw rather than return a partly filled binding. getRoot
 * hands back the LinearLayout for placing into a dialog or parent.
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

public final class ControlsSimpleColorPickerDialogFillBinding implements ViewBinding {
    /**
     * Returned by getRoot; its type rests on the cast in bind, which fails with ClassCastException
     * if the layout root is some other view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null holds because bind throws before construction whenever this or any other button is
     * missing; the same goes for every ImageView field below.
     */
    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnBlack;

    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnBlue;

    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnGreen;

    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnNocolor;

    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnOrange;

    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnRed;

    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnViolet;

    @NonNull
    public final ImageView controlsSimpleColorPickerDialogBtnYellow;

    /**
     * Private so that bind is the only caller, which keeps the non-null promise on all fields; it
     * stores the references as given with no checks.
     */
    private ControlsSimpleColorPickerDialogFillBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnBlack,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnBlue,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnGreen,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnNocolor,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnOrange,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnRed,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnViolet,
            @NonNull ImageView controlsSimpleColorPickerDialogBtnYellow) {
        this.rootView = rootView;
        this.controlsSimpleColorPickerDialogBtnBlack = controlsSimpleColorPickerDialogBtnBlack;
        this.controlsSimpleColorPickerDialogBtnBlue = controlsSimpleColorPickerDialogBtnBlue;
        this.controlsSimpleColorPickerDialogBtnGreen = controlsSimpleColorPickerDialogBtnGreen;
        this.controlsSimpleColorPickerDialogBtnNocolor = controlsSimpleColorPickerDialogBtnNocolor;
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
    public static ControlsSimpleColorPickerDialogFillBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes go unused until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlsSimpleColorPickerDialogFillBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so inflate returns the layout's own root, not parent; parent still
        // supplies the root's layout params. Precondition: parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.controls_simple_color_picker_dialog_fill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so a missing button throws while the root is already attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ControlsSimpleColorPickerDialogFillBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        // A break jumps past the return to the code after this block, with id still set to the
        // lookup that failed. Lookup order decides the report: if blue and green are both missing,
        // the search stops at blue and green is never checked.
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

            id = R.id.controls_simple_color_picker_dialog_btn_green;
            ImageView controlsSimpleColorPickerDialogBtnGreen = ViewBindings.findChildViewById(rootView, id);
            if (controlsSimpleColorPickerDialogBtnGreen == null) {
                break missingId;
            }

            id = R.id.controls_simple_color_picker_dialog_btn_nocolor;
            ImageView controlsSimpleColorPickerDialogBtnNocolor = ViewBindings.findChildViewById(rootView, id);
            if (controlsSimpleColorPickerDialogBtnNocolor == null) {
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

            // The cast runs only after all eight lookups succeed, so a root of another type fails
            // here with ClassCastException, not the missing-view error.
            return new ControlsSimpleColorPickerDialogFillBinding((LinearLayout) rootView,
                    controlsSimpleColorPickerDialogBtnBlack, controlsSimpleColorPickerDialogBtnBlue,
                    controlsSimpleColorPickerDialogBtnGreen, controlsSimpleColorPickerDialogBtnNocolor,
                    controlsSimpleColorPickerDialogBtnOrange, controlsSimpleColorPickerDialogBtnRed,
                    controlsSimpleColorPickerDialogBtnViolet, controlsSimpleColorPickerDialogBtnYellow);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message, and throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller guarding against a bad layout must catch
        // that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
