package air.epaper.protec.Orbyt.modelo.kiosko.api;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.animation.AnimationAPI;
import air.epaper.protec.Orbyt.modelo.kiosko.Boton;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.kiosko.interfaz.IBotonera;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.BitmapUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Clase API para la operacion de BOTONES
 *
 * @see Boton
 */
public class BotonAPI {

    /**
     * Metodo encargado de inicializar e insertar en un array de vistas el boton DUTY FREE.
     *
     * @param context  contexto desde donde se llama al metodo
     * @param iBotonera
     *            - Interfaz correspondiente para los eventos sobre los botones.
     * @param kiosko   objeto del cual obtener los datos necesarios sobre el BOTON DUTY FREE.
     * @param listView array de vistas que representan los botones.
     */
    public static void insertDutyFreeButtonView(final Context context, final IBotonera iBotonera, ArrayList<View> listView, final Kiosko kiosko) {
        // The button is added only when the duty free value is non-null and non-empty. Otherwise
        // listView is left unchanged and no view is inflated.
        if(kiosko.getBotonDutyFree() != null && !kiosko.getBotonDutyFree().isEmpty()) {
            View botonView = getBotonView(context);
            TextView tvNombreBoton = (TextView) botonView.findViewById(R.id.tvNombreBoton);
            ImageView ivImagenBoton = (ImageView) botonView.findViewById(R.id.ivImagenBoton);

            tvNombreBoton.setText(context.getString(R.string.dutyfree));
            ivImagenBoton.setImageResource(R.drawable.ic_boton_dutyfree);
            // This final copy lets the listener below capture the button view, so the overshoot
            // animation runs on the button that was tapped.
            final View view = botonView;
            botonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback fires only in onAnimationEnd. A tap first plays the animation,
                    // and a cancelled animation never reaches the callback.
                    AnimationAPI.startOverShootAnimation(view, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The value is read from kiosko when the animation ends, not when the
                            // button was built, so it reflects any later change to the kiosko.
                            iBotonera.botonClickOpenBrowser(kiosko.getBotonDutyFree());
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                }
            });

            listView.add(botonView);
        }
    }

    /**
     * Metodo encargado de inicializar e insertar en un array de vistas el boton FOTOS.
     *
     * @param context  contexto desde donde se llama al metodo
     * @param iBotonera
     *            - Interfaz correspondiente para los eventos sobre los botones.
     * @param kiosko   objeto del cual obtener los datos necesarios sobre el BOTON FOTOS.
     * @param listView array de vistas que representan los botones.
     */
    public static void insertFotosButtonView(final Context context, final IBotonera iBotonera, ArrayList<View> listView, final Kiosko kiosko) {
        // The button is added only when the photo folder is non-null and non-empty. It uses the
        // same multimedia icon as the videos button, and only the label tells them apart.
        if(kiosko.getFotos() != null && !kiosko.getFotos().isEmpty()) {
            View botonView = getBotonView(context);
            TextView tvNombreBoton = (TextView) botonView.findViewById(R.id.tvNombreBoton);
            ImageView ivImagenBoton = (ImageView) botonView.findViewById(R.id.ivImagenBoton);

            tvNombreBoton.setText(context.getString(R.string.fotos));
            ivImagenBoton.setImageResource(R.drawable.ic_boton_multimedia);
            final View view = botonView;
            botonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimationAPI.startOverShootAnimation(view, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The folder is read from kiosko at animation end, as with the duty
                            // free button.
                            iBotonera.botonClickFotos(kiosko.getFotos());
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                }
            });

            listView.add(botonView);
        }
    }

    /**
     * Metodo encargado de inicializar e insertar en un array de vistas el boton VIDEOS.
     *
     * @param context  contexto desde donde se llama al metodo
     * @param iBotonera
     *            - Interfaz correspondiente para los eventos sobre los botones.
     * @param kiosko   objeto del cual obtener los datos necesarios sobre el BOTON VIDEOS.
     * @param listView array de vistas que representan los botones.
     */
    public static void insertVideosButtonView(final Context context, final IBotonera iBotonera, ArrayList<View> listView, final Kiosko kiosko) {
        // The button is added only when the video folder is non-null and non-empty. Otherwise
        // listView is left unchanged.
        if(kiosko.getVideos() != null && !kiosko.getVideos().isEmpty()) {
            View botonView = getBotonView(context);
            TextView tvNombreBoton = (TextView) botonView.findViewById(R.id.tvNombreBoton);
            ImageView ivImagenBoton = (ImageView) botonView.findViewById(R.id.ivImagenBoton);

            tvNombreBoton.setText(context.getString(R.string.videos));
            ivImagenBoton.setImageResource(R.drawable.ic_boton_multimedia);
            final View view = botonView;
            botonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimationAPI.startOverShootAnimation(view, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            iBotonera.botonClickVideos(kiosko.getVideos());
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                }
            });


            listView.add(botonView);
        }
    }

    /**
     * Metodo encargado de crear una vista para cada uno de los BOTONES que aparecen en el KIOSKO.
     *
     * @param context  contexto desde donde se llama al metodo
     * @param iBotonera
     *            - Interfaz correspondiente para los eventos sobre los botones.
     * @param boton
     *            - objeto del cual obtener los datos necesarios.
     * @param listView array de vistas que representan los botones.
     * @see Boton
     */
    public static void insertBoton(Context context, final IBotonera iBotonera, ArrayList<View> listView, final Boton boton) {
        // A null boton adds nothing and inflates nothing.
        if(boton == null) return;

        View botonView = getBotonView(context);
        TextView tvNombreBoton = (TextView) botonView.findViewById(R.id.tvNombreBoton);
        ImageView ivImagenBoton = (ImageView) botonView.findViewById(R.id.ivImagenBoton);

        // getTexto must not be null here. toUpperCase uses the device default locale.
        tvNombreBoton.setText(boton.getTexto().toUpperCase());
        // The image loads asynchronously, so the button is added to listView before its image is
        // shown.
        BitmapUtils.loadImagen(context, ivImagenBoton, boton.getImagen(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // On a failed load the default button image is shown in place of the missing one.
                // The other loading outcomes leave the view untouched.
                ImageView ivImagenBoton = (ImageView) view.findViewById(R.id.ivImagenBoton);
                ivImagenBoton.setImageResource(R.drawable.boton_defecto);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
        final View view = botonView;
        botonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationAPI.startOverShootAnimation(view, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The whole Boton goes to the callback so the receiver decides the action.
                        // It runs only after the animation ends.
                        iBotonera.botonClick(boton);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }
        });

        listView.add(botonView);
    }

    /**
     * Metodo encargado de devolver la vista correspondiente al BOTON.
     *
     * @param context contexto desde donde se llama al metodo
     * @return vista que representa al BOTON.
     * @see Boton
     */
    private static View getBotonView(Context context) {
        // Inflating with a null parent drops the layout parameters of the root in the layout file.
        // The parameters set in insertBotonListView are the ones that apply.
        return LayoutInflater.from(context).inflate(R.layout.boton_kiosko, null);
    }

    /**
     * Metodo encargado de ubicar las vistas del array de vistas en la disposicion del main layout. Además dependerá de la orientación
     * en la que pibote la aplicación.
     *
     * @param context   contexto desde donde se llama al metodo
     * @param listViews array de vistas que representan los botones.
     * @param mainLayout   layout principal donde añadir las vistas.
     */
    public static void insertBotonListView(Context context, ArrayList<View> listViews, LinearLayout mainLayout) {
        // Each view in listViews must not already have a parent, so a list can be laid out only
        // once.
        if(AppUtils.isLandScape(context)) {
            // Zero width with weight 1 lets the buttons in a row share its width equally.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            int i = 0;
            LinearLayout fila = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.botones_distribution, null);
            for(View view : listViews) {
                fila.addView(view, params);
                ++i;
                // Every third button closes the row and a new row is started. For example, 7
                // buttons give rows of 3, 3 and 1.
                if(i == 3) {
                    mainLayout.addView(fila);
                    i = 0;
                    fila = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.botones_distribution, null);
                }
            }

            // Only a partly filled row is added here. When the count is a multiple of 3, the
            // freshly inflated empty row is dropped, and an empty list adds no rows.
            if(i > 0) mainLayout.addView(fila);
        } else {
            // In portrait no rows are built, and every button goes straight into mainLayout with
            // these same parameters.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

            for(View view : listViews) {
                mainLayout.addView(view, params);
            }
        }
    }
}
