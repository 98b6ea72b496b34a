/*
 * Wraps the keyboard_right_drawable_with_header layout: a LinearLayout root with a header TextView
 * and four key rows. The rows first, second and third get ThreeKeysViewBinding, and fourth gets
 * ThreeKeysViewRightDrawableBinding. inflate builds the tree and passes it to bind. bind finds
 * every child, wraps each row in its nested binding and keeps the header as a plain view. A
 * missing child stops binding with an exception that names its id.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * air/epaper/protec/Orbyt/databinding/KeyboardRightDrawableWithHeaderBinding.java - air/epaper/protec/Orbyt/databinding
 *
 * Auto-generated class for binding on View.
 *
 */
public final class KeyboardRightDrawableWithHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the passed view, so the layout's top element
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ThreeKeysViewBinding first;

    @NonNull
    public final ThreeKeysViewRightDrawableBinding fourth;

    /**
     * Unlike the rows, the header is stored as found, with no nested binding around it.
     */
    @NonNull
    public final TextView header;

    @NonNull
    public final ThreeKeysViewBinding second;

    @NonNull
    public final ThreeKeysViewBinding third;

    private KeyboardRightDrawableWithHeaderBinding(@NonNull LinearLayout rootView, @NonNull ThreeKeysViewBinding first, @NonNull ThreeKeysViewRightDrawableBinding fourth, @NonNull TextView header, @NonNull ThreeKeysViewBinding second, @NonNull ThreeKeysViewBinding third) {
        this.rootView = rootView;
        this.first = first;
        this.fourth = fourth;
        this.header = header;
        this.second = second;
        this.third = third;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardRightDrawableWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardRightDrawableWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater only uses parent for layout params; the addView below
        // attaches instead, which is why attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.keyboard_right_drawable_with_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardRightDrawableWithHeaderBinding bind(@NonNull View rootView) {
        // Tracks the id of the latest lookup, so a failure leaves that id for the message after
        // the block.
        int id;
        // Five lookups run in the order first, fourth, header, second, third, and the first
        // missing one breaks out here. For example, if header and third are both absent, the
        // exception names header.
        missingId: {
            id = R.id.first;
            View first;
            if ((first = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ThreeKeysViewBinding firstBinding = ThreeKeysViewBinding.bind(first);
            id = R.id.fourth;
            View fourth;
            if ((fourth = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ThreeKeysViewRightDrawableBinding fourthBinding = ThreeKeysViewRightDrawableBinding.bind(fourth);
            // The TextView type comes from the declared variable, so a view of another type under
            // this id fails with a ClassCastException rather than the missing-view message.
            id = R.id.header;
            TextView header;
            if ((header = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            id = R.id.second;
            View second;
            if ((second = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ThreeKeysViewBinding secondBinding = ThreeKeysViewBinding.bind(second);
            id = R.id.third;
            View third;
            if ((third = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ThreeKeysViewBinding thirdBinding = ThreeKeysViewBinding.bind(third);
            // Argument order follows the constructor (first, fourth, header, second, third), not
            // the field names; the root cast requires a LinearLayout.
            return new KeyboardRightDrawableWithHeaderBinding((LinearLayout) rootView, firstBinding, fourthBinding, header,
                    secondBinding, thirdBinding);
        }
        // getResourceName gives the id's package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
