/*
 * Wraps the keyboard_right_drawable layout: a LinearLayout root holding four key rows. The rows
 * with ids first, second and third are wrapped by ThreeKeysViewBinding, and the row with id fourth
 * by ThreeKeysViewRightDrawableBinding. Either inflate overload builds the view tree and hands it
 * to bind. bind finds each row, builds its nested binding and stores them all in final fields.
 * bind can also be called directly on a tree inflated elsewhere.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * air/epaper/protec/Orbyt/databinding/KeyboardRightDrawableBinding.java - air/epaper/protec/Orbyt/databinding
 *
 * Auto-generated class for binding on View.
 *
 */
public final class KeyboardRightDrawableBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the passed view, so the layout's top element
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ThreeKeysViewBinding first;

    /**
     * The only row whose wrapper type differs from the other three.
     */
    @NonNull
    public final ThreeKeysViewRightDrawableBinding fourth;

    @NonNull
    public final ThreeKeysViewBinding second;

    @NonNull
    public final ThreeKeysViewBinding third;

    private KeyboardRightDrawableBinding(@NonNull LinearLayout rootView, @NonNull ThreeKeysViewBinding first, @NonNull ThreeKeysViewRightDrawableBinding fourth, @NonNull ThreeKeysViewBinding second, @NonNull ThreeKeysViewBinding third) {
        this.rootView = rootView;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardRightDrawableBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout params from,
        // and the tree is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardRightDrawableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false while still giving the parent lets the inflater build layout params from
        // it without adding the view. The addView below does the attaching, so attachToParent set
        // to true needs a non-null parent.
        View root = inflater.inflate(R.layout.keyboard_right_drawable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardRightDrawableBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so a failed lookup leaves exactly that id for the
        // message after the labeled block.
        int id;
        // Any missing child breaks out of this block; only a complete set of children reaches the
        // return inside it. Lookups run in the order first, fourth, second, third, so if both
        // fourth and second are absent, the message names fourth.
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
            return new KeyboardRightDrawableBinding((LinearLayout) rootView, firstBinding, fourthBinding, secondBinding,
                    thirdBinding);
        }
        // getResourceName turns the numeric id into its package:type/name text for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
