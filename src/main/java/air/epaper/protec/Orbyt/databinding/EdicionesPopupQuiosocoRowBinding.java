/*
 * Inflates the ediciones_popup_quiosoco_row layout and binds a tick ImageView and a TextView under
 * a RelativeLayout root. The inflate overloads create the row, optionally add it to a parent, and
 * pass it to bind. bind resolves iv_tick and then tv_icon_text, and throws on the first one
 * absent, so a binding is never created with a null view.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The generated VIEWBINDING for the Ediciones Popup Quiosoco Row XML layout.
 *
 * layout: @layout/ediciones_popup_quiosoco_row
 */
public final class EdicionesPopupQuiosocoRowBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Resolved from the snake-case id iv_tick, not from ivTick; that is a different id, which the
     * edge item layout uses.
     */
    @NonNull
    public final ImageView ivTick;

    @NonNull
    public final TextView tvIconText;

    private EdicionesPopupQuiosocoRowBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivTick, @NonNull TextView tvIconText) {
        this.rootView = rootView;
        this.ivTick = ivTick;
        this.tvIconText = tvIconText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EdicionesPopupQuiosocoRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation and is attached to only when the flag is
     * true, in which case it must be non-null.
     */
    @NonNull
    public static EdicionesPopupQuiosocoRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ediciones_popup_quiosoco_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EdicionesPopupQuiosocoRowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported below.
        int id;
        missingId: {
            // The tick image is checked first, so if both views are missing only iv_tick appears
            // in the exception message.
            id = R.id.iv_tick;
            ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
            if (ivTick == null) {
                break missingId;
            }

            id = R.id.tv_icon_text;
            TextView tvIconText = ViewBindings.findChildViewById(rootView, id);
            if (tvIconText == null) {
                break missingId;
            }

            // The cast to RelativeLayout assumes the layout's top element is one; any other root
            // type throws ClassCastException here.
            return new EdicionesPopupQuiosocoRowBinding((RelativeLayout) rootView, ivTick, tvIconText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
