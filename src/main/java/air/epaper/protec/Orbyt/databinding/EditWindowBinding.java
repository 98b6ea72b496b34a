/*
 * Inflates the edit_window layout and binds a text field, a label and two buttons (cancel and ok)
 * under a LinearLayout root. The inflate overloads pass the new tree to bind. bind resolves the
 * four views in the order cancel, edit_text, edit_window, ok, and throws on the first one missing,
 * naming it. Only after every lookup succeeds does the private constructor store the views, which
 * getRoot and the public fields then expose.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The generated VIEWBINDING for the Edit Window XML layout.
 *
 * layout: @layout/edit_window
 */
public final class EditWindowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final EditText editText;

    /**
     * Resolved from R.id.edit_window, which sits in the id namespace and is separate from
     * R.layout.edit_window. Here it names a TextView inside the layout, not the root.
     */
    @NonNull
    public final TextView editWindow;

    @NonNull
    public final Button ok;

    private EditWindowBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
            @NonNull EditText editText, @NonNull TextView editWindow, @NonNull Button ok) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.editText = editText;
        this.editWindow = editWindow;
        this.ok = ok;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent for addView. Otherwise the parent, which may
     * be null, only shapes the layout params while the layout is inflated.
     */
    @NonNull
    public static EditWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditWindowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported below.
        int id;
        // Lookups run in the order cancel, edit_text, edit_window, ok. For example, if cancel is
        // present but edit_text is not, id is R.id.edit_text when the break occurs, and ok is
        // never looked up.
        missingId: {
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.edit_window;
            TextView editWindow = ViewBindings.findChildViewById(rootView, id);
            if (editWindow == null) {
                break missingId;
            }

            id = R.id.ok;
            Button ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            // Reached only when all four views were found. The root must be a LinearLayout, or
            // this cast throws ClassCastException.
            return new EditWindowBinding((LinearLayout) rootView, cancel, editText, editWindow, ok);
        }
        // getResourceName turns the failing id into its full "package:id/name" form, for example
        // ending in id/ok when the ok button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
