package air.epaper.protec.Orbyt.dialog;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.animation.AnimationAPI;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.PaginaPlanillo;
import air.epaper.protec.Orbyt.modelo.pdf.Region;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.view.fonts.MButton;
import air.epaper.protec.Orbyt.visor.IAccionesVisor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Dialogo que muestra las acciones de guardar pagina, guardar articulo y enviar articulo
 * Guardar articulo y enviar articulo solo se visualizan si hay algun articulo en al planillo
 */
public class AccionesVisorDialog extends Dialog {

    /**
     * The article fields (infoArticulo and its views) are only used when setInfoArticulo was
     * called; the page fields are needed in every case.
     */
    private Context context;
    private IAccionesVisor iAccionesVisor;

    private RelativeLayout rlPagina;
    private RelativeLayout rlArticulo;
    private RelativeLayout rlEnviarArticulo;

    private ImageView ivPagina;
    private ImageView ivArticulo;
    private ImageView ivEnviarArticulo;

    private ImageView ivTickPagina;
    private ImageView ivTickArticulo;
    private ImageView ivTickEnviarArticulo;

    /**
     * Must be set through setInfoPagina before show(): the tablet layout reads infoPagina.pagina
     * while building, and both Accept handlers pass its fields on.
     */
    private InfoPagina infoPagina;
    /**
     * Null means there is no article: the article rows are hidden on tablet and their checkboxes
     * are not added on smartphone.
     */
    private InfoArticulo infoArticulo;

    /**
     * Constructor del dialogo
     *
     * @param context         Contexto correspondiente
     * @param iAccionesVisor  Interfaz para comunicar con el visor
     */
    public AccionesVisorDialog(Context context, IAccionesVisor iAccionesVisor) {
        super(context);
        this.context = context;
        this.iAccionesVisor = iAccionesVisor;
        // Oculto el titulo. Requested here, before any content, so a second show() does not
        // request it after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent window background so only the inflated layout's own shape is visible.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Guarda la informacion de la pagina que seria guardad o no en el dialogo
     *
     * @param mapaRegiones      Mapa de todas las regiones de la pagina
     * @param infoPagPir        Informacion del pir de la pagina
     * @param pagina            Pagina a guardar
     * @param clasePublicacion  Clase de la publicacion
     */
    public void setInfoPagina(HashMap<Integer, ArrayList<Region>> mapaRegiones, DatosPDF infoPagPir, PaginaPlanillo pagina, String clasePublicacion) {
        // Each call replaces the previous data. It must come before show(), because the page
        // thumbnail is loaded while the views are built.
        infoPagina = new InfoPagina();
        infoPagina.mapaRegiones = mapaRegiones;
        infoPagina.datosPDF = infoPagPir;
        infoPagina.pagina = pagina;
        infoPagina.clasePublicacion = clasePublicacion;
    }

    /**
     * Guarda la informacion del articulos que seria guardado o no en el dialogo
     *
     * @param region            Region que contiene el articulo
     * @param infoPdf           Informacion del Pdf de la region
     * @param clasePublicacion  Clase de la publicacion
     */
    public void setInfoArticulo(Region region, DatosPDF infoPdf, String clasePublicacion) {
        // Optional. If it is never called, both article actions are unavailable, so the Accept
        // handlers never reach the infoArticulo fields.
        infoArticulo = new InfoArticulo();
        infoArticulo.region = region;
        infoArticulo.datosPDF = infoPdf;
        infoArticulo.clasePublicacion = clasePublicacion;
    }

    @Override
    public void show() {
        // Obtiene e inicializa el layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout and its views are rebuilt on every show().
        if (AppUtils.isTabletVersion(context)) {
            showDialogTablet(inflater);
        } else {
            showDialogSmartphone(inflater);
        }

        super.show();
    }

    /**
     * Cargar dialog para tablet.
     *
     * @param inflater the inflater
     */
    private void showDialogTablet(LayoutInflater inflater) {
        View layout = inflater.inflate(R.layout.dialog_acciones_visor, null);

        // Inicializar layouts
        // Pagina
        rlPagina = layout.findViewById(R.id.rlPagina);
        // The tag holds the row's checked state as a Boolean. It starts false, matching the 0.5
        // alpha set on the icon below. The Accept handler reads it.
        rlPagina.setTag(false);
        rlPagina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and tick fields are assigned further down in this method. That is safe
                // because clicks can only arrive after the dialog is shown.
                if ((Boolean) rlPagina.getTag()) {
                    ivTickPagina.setVisibility(View.INVISIBLE);
                    ivPagina.setAlpha(0.5f);
                } else {
                    ivPagina.setAlpha(1f);
                    ivTickPagina.setVisibility(View.VISIBLE);
                    AnimationAPI.startOverShootAnimation(ivTickPagina);
                }

                // The flag is flipped after the visuals, so the branch above sees the state before
                // the click.
                rlPagina.setTag(!(Boolean) rlPagina.getTag());
            }
        });

        // Articulo
        rlArticulo = layout.findViewById(R.id.rlArticulo);
        rlArticulo.setTag(false);
        rlArticulo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Boolean) rlArticulo.getTag()) {
                    ivTickArticulo.setVisibility(View.INVISIBLE);
                    ivArticulo.setAlpha(0.5f);
                } else {
                    ivArticulo.setAlpha(1f);
                    ivTickArticulo.setVisibility(View.VISIBLE);
                    AnimationAPI.startOverShootAnimation(ivTickArticulo);
                }

                rlArticulo.setTag(!(Boolean) rlArticulo.getTag());
            }
        });

        // Enviar articulo
        rlEnviarArticulo = layout.findViewById(R.id.rlEnviarArticulo);
        rlEnviarArticulo.setTag(false);
        rlEnviarArticulo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ((Boolean) rlEnviarArticulo.getTag()) {
                    ivTickEnviarArticulo.setVisibility(View.INVISIBLE);
                    ivEnviarArticulo.setAlpha(0.5f);
                } else {
                    ivEnviarArticulo.setAlpha(1f);
                    ivTickEnviarArticulo.setVisibility(View.VISIBLE);
                    AnimationAPI.startOverShootAnimation(ivTickEnviarArticulo);
                }

                rlEnviarArticulo.setTag(!(Boolean) rlEnviarArticulo.getTag());

            }
        });

        // Miniatura de la pagina
        ivPagina = layout.findViewById(R.id.ivPagina);

        // Cargo la imagen
        BitmapUtils.loadImagen(context, ivPagina, "file://" + infoPagina.pagina.getPathMiniatura(), null);
        // Half alpha marks an action as not selected; selecting it restores full alpha.
        ivPagina.setAlpha(0.5f);

        // Icono guardar articulo
        ivArticulo = layout.findViewById(R.id.ivArticulo);
        ivArticulo.setImageResource(R.drawable.ic_articulo_default);
        ivArticulo.setAlpha(0.5f);

        // Icono enviar articulo
        ivEnviarArticulo = layout.findViewById(R.id.ivEnviarArticulo);
        ivEnviarArticulo.setImageResource(R.drawable.ic_enviar_articulo_default);
        ivEnviarArticulo.setAlpha(0.5f);

        // Ticks
        ivTickPagina = layout.findViewById(R.id.ivTickPagina);
        ivTickArticulo = layout.findViewById(R.id.ivTickArticulo);
        ivTickEnviarArticulo = layout.findViewById(R.id.ivTickEnviarArticulo);

        // Seteo los listener
        layout.findViewById(R.id.btCancelar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccionesVisorDialog.this.dismiss();
            }
        });

        layout.findViewById(R.id.btAceptar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Si el check de la pagina esta activado es por que quiere guardar, sino es por
                // que lo saco
                if ((Boolean) rlPagina.getTag()) {
                    // The actions are independent and run in a fixed order: page, save article,
                    // send article.
                    iAccionesVisor.guardarPagina(context, infoPagina.mapaRegiones, infoPagina.datosPDF, infoPagina.pagina, infoPagina.clasePublicacion);
                }
                if ((Boolean) rlArticulo.getTag()) {
                    // infoArticulo is non-null here, because its row is GONE when there is no
                    // article and so can never be ticked.
                    iAccionesVisor.guardarArticulo(context, infoArticulo.region, infoArticulo.datosPDF, infoArticulo.clasePublicacion);
                }
                if ((Boolean) rlEnviarArticulo.getTag()) {
                    iAccionesVisor.enviarArticulo(context, infoArticulo.region);
                }

                AccionesVisorDialog.this.dismiss();
            }
        });

        // Si no hay articulo, no visualizar las opciones de accion de articulo
        if (infoArticulo == null) {
            rlArticulo.setVisibility(View.GONE);
            rlEnviarArticulo.setVisibility(View.GONE);
        }

        super.setContentView(layout);
    }


    /**
     * Cargar dialog para smartphone.
     *
     * @param inflater the inflater
     */
    private void showDialogSmartphone(LayoutInflater inflater) {

        // The content is set first so the dialog's own findViewById can locate layout_option and
        // the buttons.
        super.setContentView(inflater.inflate(R.layout.dialog_acciones_visor_smartphone, null));
        // Inicializar layouts
        final LinearLayout llOpciones = findViewById(R.id.layout_option);
        // The ids 0, 1 and 2 given to the checkboxes are the values the Accept switch dispatches
        // on.
        llOpciones.addView(generateCheckBox(context.getString(R.string.guardar_pagina), 0));
        if (infoArticulo != null) {
            // The article checkboxes are added only when there is an article, which keeps
            // infoArticulo non-null in cases 1 and 2.
            llOpciones.addView(generateCheckBox(context.getString(R.string.guardar_articulo), 1));
            llOpciones.addView(generateCheckBox(context.getString(R.string.enviar_articulo), 2));
        }

        MButton mbAceptar = findViewById(R.id.bt_aceptar);
        MButton mbCancelar = findViewById(R.id.bt_cancelar);

        mbAceptar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cast assumes every child of layout_option is one of the generated
                // checkboxes.
                for (int i = 0; i < llOpciones.getChildCount(); i++) {
                    CheckBox cb = (CheckBox) llOpciones.getChildAt(i);
                    if (cb.isChecked()) {
                        switch (cb.getId()) {
                            case 0: //Guardar pagina
                                iAccionesVisor.guardarPagina(context, infoPagina.mapaRegiones, infoPagina.datosPDF, infoPagina.pagina, infoPagina.clasePublicacion);
                                break;
                            case 1: //Guardar articulo
                                iAccionesVisor.guardarArticulo(context, infoArticulo.region, infoArticulo.datosPDF, infoArticulo.clasePublicacion);
                                break;
                            case 2://enviar articulo
                                iAccionesVisor.enviarArticulo(context, infoArticulo.region);
                                break;
                        }
                    }
                }
                dismiss();
            }
        });

        mbCancelar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private CheckBox generateCheckBox(String texto, int id) {
        CheckBox cb = new CheckBox(context);
        // Converts 10dp of extra left padding to pixels, rounding to nearest. For example, density
        // 2.0 gives 10 * 2 + 0.5 = 20.5, which becomes 20 px.
        float scale = context.getResources().getDisplayMetrics().density;
        cb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        cb.setGravity(Gravity.CENTER_VERTICAL);
        cb.setPadding(cb.getPaddingLeft() + (int) (10.0f * scale + 0.5f), cb.getPaddingTop(), cb.getPaddingRight(), cb.getPaddingBottom());
        cb.setTextColor(Color.BLACK);
        cb.setText(texto);
        cb.setId(id);
        cb.setButtonDrawable(R.drawable.checkbox_smartphone_selector);
        // The font is loaded from assets again for each checkbox.
        cb.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/InterstateRegularCompressed.ttf"));
        return cb;
    }

    /**
     * The back key is ignored, so only Cancel or Accept closes this dialog.
     */
    @Override
    public void onBackPressed() {
        // We dont allow this for the dialog
        // to be dismiss
    }

    /**
     * Holds the arguments for guardarPagina until Accept is pressed.
     */
    private class InfoPagina {
        public HashMap<Integer, ArrayList<Region>> mapaRegiones;
        public DatosPDF datosPDF;
        public PaginaPlanillo pagina;
        public String clasePublicacion;
    }

    /**
     * Holds the arguments for guardarArticulo and enviarArticulo. Send uses only the region.
     */
    private class InfoArticulo {
        public Region region;
        public DatosPDF datosPDF;
        public String clasePublicacion;
    }
}
