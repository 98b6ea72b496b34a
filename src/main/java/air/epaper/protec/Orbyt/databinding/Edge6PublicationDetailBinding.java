/*
 * Inflates the edge6_publication_detail layout and binds twenty views under a RelativeLayout root.
 * These are two empty-state texts, six images, two lists, two progress indicators and seven
 * containers, plus a title text. bind looks up nineteen of them one by one in a fixed order and
 * stops at the first one missing. The twentieth, rlDetailPublication, is the root itself. Only
 * bind calls the private constructor, and it passes the views in positional order, so the order of
 * the parameters and the order of the arguments must stay in step.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;
import air.epaper.protec.Orbyt.view.ProgressBarCircularIndeterminate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The generated VIEWBINDING for the Edge6 Publication Detail XML layout.
 *
 * layout: @layout/edge6_publication_detail
 */
public final class Edge6PublicationDetailBinding implements ViewBinding {

    /**
     * Root of the tree; rlDetailPublication below refers to this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MTextView emptyViewDescargas;

    @NonNull
    public final MTextView emptyViewSuplementos;

    @NonNull
    public final ImageView ivDescargasPublicacionEdge;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivPapelera;

    @NonNull
    public final ImageView ivPortada;

    @NonNull
    public final ImageView ivPublicacionDiaEdge;

    @NonNull
    public final ImageView ivSuplementosEdge;

    @NonNull
    public final ListView lvDescargasPublicacion;

    @NonNull
    public final ListView lvSuplementos;

    /**
     * Declared as the custom circular indeterminate type, while progressPortada is a platform
     * ProgressBar. Each field's type must match its element in the layout.
     */
    @NonNull
    public final ProgressBarCircularIndeterminate progressBar;

    @NonNull
    public final ProgressBar progressPortada;

    @NonNull
    public final RelativeLayout rlBotones;

    /**
     * Resolved from the id rl_cargando; the field name is the camel-case form of that id.
     */
    @NonNull
    public final RelativeLayout rlCargando;

    /**
     * Not looked up: bind assigns the root view here, so this field and getRoot return the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlDetailPublication;

    @NonNull
    public final RelativeLayout rlMiCarpetaEdge;

    @NonNull
    public final RelativeLayout rlPortadaEdge;

    @NonNull
    public final RelativeLayout rlSuplementosEdge;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final MTextView tvNombrePublicacion;

    /**
     * Many parameters share a type (seven RelativeLayouts, six ImageViews, two ListViews), so
     * swapping two arguments in bind would still compile but would bind the wrong views.
     */
    private Edge6PublicationDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull MTextView emptyViewDescargas, @NonNull MTextView emptyViewSuplementos,
            @NonNull ImageView ivDescargasPublicacionEdge, @NonNull ImageView ivLogo,
            @NonNull ImageView ivPapelera, @NonNull ImageView ivPortada,
            @NonNull ImageView ivPublicacionDiaEdge, @NonNull ImageView ivSuplementosEdge,
            @NonNull ListView lvDescargasPublicacion, @NonNull ListView lvSuplementos,
            @NonNull ProgressBarCircularIndeterminate progressBar,
            @NonNull ProgressBar progressPortada, @NonNull RelativeLayout rlBotones,
            @NonNull RelativeLayout rlCargando, @NonNull RelativeLayout rlDetailPublication,
            @NonNull RelativeLayout rlMiCarpetaEdge, @NonNull RelativeLayout rlPortadaEdge,
            @NonNull RelativeLayout rlSuplementosEdge, @NonNull RelativeLayout rlTitle,
            @NonNull MTextView tvNombrePublicacion) {
        this.rootView = rootView;
        this.emptyViewDescargas = emptyViewDescargas;
        this.emptyViewSuplementos = emptyViewSuplementos;
        this.ivDescargasPublicacionEdge = ivDescargasPublicacionEdge;
        this.ivLogo = ivLogo;
        this.ivPapelera = ivPapelera;
        this.ivPortada = ivPortada;
        this.ivPublicacionDiaEdge = ivPublicacionDiaEdge;
        this.ivSuplementosEdge = ivSuplementosEdge;
        this.lvDescargasPublicacion = lvDescargasPublicacion;
        this.lvSuplementos = lvSuplementos;
        this.progressBar = progressBar;
        this.progressPortada = progressPortada;
        this.rlBotones = rlBotones;
        this.rlCargando = rlCargando;
        this.rlDetailPublication = rlDetailPublication;
        this.rlMiCarpetaEdge = rlMiCarpetaEdge;
        this.rlPortadaEdge = rlPortadaEdge;
        this.rlSuplementosEdge = rlSuplementosEdge;
        this.rlTitle = rlTitle;
        this.tvNombrePublicacion = tvNombrePublicacion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Edge6PublicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation. When attachToParent is true it must
     * be non-null, because addView is then called on it.
     */
    @NonNull
    public static Edge6PublicationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edge6_publication_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Edge6PublicationDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported below.
        int id;
        // The nineteen lookups run in declaration order, and each null result breaks to the error
        // path with id set to the failing view. If ivLogo and rlTitle are both missing, only
        // ivLogo is reported, because the lookups stop at the first gap.
        missingId: {
            id = R.id.emptyViewDescargas;
            MTextView emptyViewDescargas = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewDescargas == null) {
                break missingId;
            }

            id = R.id.emptyViewSuplementos;
            MTextView emptyViewSuplementos = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewSuplementos == null) {
                break missingId;
            }

            id = R.id.ivDescargasPublicacionEdge;
            ImageView ivDescargasPublicacionEdge = ViewBindings.findChildViewById(rootView, id);
            if (ivDescargasPublicacionEdge == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivPapelera;
            ImageView ivPapelera = ViewBindings.findChildViewById(rootView, id);
            if (ivPapelera == null) {
                break missingId;
            }

            id = R.id.ivPortada;
            ImageView ivPortada = ViewBindings.findChildViewById(rootView, id);
            if (ivPortada == null) {
                break missingId;
            }

            id = R.id.ivPublicacionDiaEdge;
            ImageView ivPublicacionDiaEdge = ViewBindings.findChildViewById(rootView, id);
            if (ivPublicacionDiaEdge == null) {
                break missingId;
            }

            id = R.id.ivSuplementosEdge;
            ImageView ivSuplementosEdge = ViewBindings.findChildViewById(rootView, id);
            if (ivSuplementosEdge == null) {
                break missingId;
            }

            id = R.id.lvDescargasPublicacion;
            ListView lvDescargasPublicacion = ViewBindings.findChildViewById(rootView, id);
            if (lvDescargasPublicacion == null) {
                break missingId;
            }

            id = R.id.lvSuplementos;
            ListView lvSuplementos = ViewBindings.findChildViewById(rootView, id);
            if (lvSuplementos == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBarCircularIndeterminate progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // findChildViewById is generic, so if the layout's element had a different class, a
            // ClassCastException would be thrown at this assignment rather than a null being
            // returned.
            id = R.id.progressPortada;
            ProgressBar progressPortada = ViewBindings.findChildViewById(rootView, id);
            if (progressPortada == null) {
                break missingId;
            }

            id = R.id.rlBotones;
            RelativeLayout rlBotones = ViewBindings.findChildViewById(rootView, id);
            if (rlBotones == null) {
                break missingId;
            }

            id = R.id.rl_cargando;
            RelativeLayout rlCargando = ViewBindings.findChildViewById(rootView, id);
            if (rlCargando == null) {
                break missingId;
            }

            // The root is taken directly because findChildViewById searches only below the root; a
            // lookup for the root's own id would not find it. This step has no null check and
            // cannot lead to the missing-id report.
            RelativeLayout rlDetailPublication = (RelativeLayout) rootView;

            id = R.id.rlMiCarpetaEdge;
            RelativeLayout rlMiCarpetaEdge = ViewBindings.findChildViewById(rootView, id);
            if (rlMiCarpetaEdge == null) {
                break missingId;
            }

            id = R.id.rlPortadaEdge;
            RelativeLayout rlPortadaEdge = ViewBindings.findChildViewById(rootView, id);
            if (rlPortadaEdge == null) {
                break missingId;
            }

            id = R.id.rlSuplementosEdge;
            RelativeLayout rlSuplementosEdge = ViewBindings.findChildViewById(rootView, id);
            if (rlSuplementosEdge == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tvNombrePublicacion;
            MTextView tvNombrePublicacion = ViewBindings.findChildViewById(rootView, id);
            if (tvNombrePublicacion == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly, and the root appears
            // twice: once as rootView and once as rlDetailPublication.
            return new Edge6PublicationDetailBinding((RelativeLayout) rootView, emptyViewDescargas,
                    emptyViewSuplementos, ivDescargasPublicacionEdge, ivLogo, ivPapelera, ivPortada,
                    ivPublicacionDiaEdge, ivSuplementosEdge, lvDescargasPublicacion, lvSuplementos, progressBar,
                    progressPortada, rlBotones, rlCargando, rlDetailPublication, rlMiCarpetaEdge, rlPortadaEdge,
                    rlSuplementosEdge, rlTitle, tvNombrePublicacion);
        }
        // id is the last value assigned before the break, so the message names the first view in
        // the lookup order that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
