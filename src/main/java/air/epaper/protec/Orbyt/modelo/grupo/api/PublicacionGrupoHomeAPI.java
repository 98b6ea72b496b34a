/*
 * Drives the home screen grid of group publications and what happens when one of them is tapped.
 * The grid side filters a list by category, counts pages of nine slots in portrait or eight in
 * landscape, and fills each slot with an image, a colour and either a view strip or a price strip.
 * A tap plays a press animation and hands the item to the hosting context through
 * IPublicacionGHEvent. publicacionSelected then routes by URL to the browser, a web view, the
 * books viewer or the kiosk path. The kiosk path uses stored data or downloads and parses XML,
 * then shows a DiarioFragment or RevistaFragment; failed newspaper downloads step back one day at
 * a time through the shared static counter.
 */
package air.epaper.protec.Orbyt.modelo.grupo.api;

import air.epaper.protec.Orbyt.HomeActivity;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorContratos;
import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.database.GestorNumerosTelva;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.database.GestorPublicaciones;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.fragment.DiarioFragment;
import air.epaper.protec.Orbyt.fragment.RevistaFragment;
import air.epaper.protec.Orbyt.fragment.dialog.IniciarSesionDialogFragment;
import air.epaper.protec.Orbyt.interfaz.IPublicacionGHEvent;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.grupo.Categoria;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Boton;
import air.epaper.protec.Orbyt.modelo.kiosko.Botones;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.modelo.publicacion.NumeroTelva;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionRevista;
import air.epaper.protec.Orbyt.parser.LeerXMLBotones;
import air.epaper.protec.Orbyt.parser.LeerXMLNumerosTelva;
import air.epaper.protec.Orbyt.parser.LeerXMLPeriodicos;
import air.epaper.protec.Orbyt.parser.LeerXMLPlanillo;
import air.epaper.protec.Orbyt.parser.LeerXMLRevistas;
import air.epaper.protec.Orbyt.services.DescargaPDFIntentService;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.utils.DateUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.utils.ResourcesUtils;
import air.epaper.protec.Orbyt.visor.Visor;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanrelor.utils.logmanager.LogManager;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import cz.msebera.android.httpclient.Header;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;

public class PublicacionGrupoHomeAPI
{
	private static final LogManager logManager = new LogManager(PublicacionGrupoHomeAPI.class.getName());
	/**
	 * Cap on how many earlier days the newspaper fallback tries before giving up, so 365 allows
	 * searching back roughly one year.
	 */
	private static final int MAX_DIAS = 365;
	/**
	 * Shared retry count for the day-by-day fallback in descargarInformacion. It is bumped on each
	 * failed newspaper download and cleared when a download succeeds or the fallback runs out.
	 */
	private static int numeroIntentos = 0;
	/**
	 * A kiosk with this exact name follows the newspaper path everywhere below, even when its type
	 * is not "P".
	 */
	private static final String TELVA = "Telva";

	/**
	 * Returns the input list itself, not a copy, when there is no category or its value is -1.
	 * Otherwise it builds a new list in the original order. Example: a category value of 2 over
	 * items with categories [1, 2, 2] keeps the last two. An empty input gives an empty result.
	 */
	public static ArrayList<PublicacionGrupoHome> getViewPagerFilterPublicacionGH(ArrayList<PublicacionGrupoHome> publicacionesGH, Categoria categoria)
	{
		ArrayList<PublicacionGrupoHome> output = new ArrayList<>();

		if(categoria == null || categoria.getValue() == -1)
		{
			output = publicacionesGH;
		}
		else
		{
			for(PublicacionGrupoHome publicacionGH : publicacionesGH)
			{
				if(publicacionGH.getCategoria() == categoria.getValue())
				{
					output.add(publicacionGH);
				}
			}
		}

		return output;
	}

	/**
	 * Ceiling division of the list size by the page size, which must match the slots per page used
	 * in setPublicacionGrupoHomeData. Example: 20 items in portrait gives 20 / 9 = 2 with
	 * remainder 2, so 3 pages. In landscape it gives 20 / 8 = 2 with remainder 4, also 3 pages. 16
	 * items in landscape gives exactly 2 pages, and an empty list gives 0.
	 */
	public static int getViewPagerCountPublicacionGH(Context context, ArrayList<PublicacionGrupoHome> publicacionesGH)
	{
		int output;

		if(!AppUtils.isLandScape(context))
		{
			if(publicacionesGH.size() % 9 == 0)
			{
				output = publicacionesGH.size() / 9;
			}
			else
			{
				output = (publicacionesGH.size() / 9) + 1;
			}
		}
		else
		{
			if(publicacionesGH.size() % 8 == 0)
			{
				output = publicacionesGH.size() / 8;
			}
			else
			{
				output = (publicacionesGH.size() / 8) + 1;
			}
		}

		return output;
	}

	/**
	 * Fills one page of the grid. j walks the global indices of that page and i is the slot within
	 * the page. Example: landscape, page 1, 11 items gives j = 8..10 and i = 0..2, all in the
	 * first row. Slots past the end of a partial last page are not touched.
	 */
	public static void setPublicacionGrupoHomeData(final Context context, final Grupo grupo, final View contenedor, ArrayList<PublicacionGrupoHome> listPublicacionGH, int pageNumber)
	{
		if(AppUtils.isLandScape(context))
		{
			int i = 0;

			// Landscape rows are looked up with the ll_fila_N ids, while portrait uses ll_filaN;
			// the two layouts must define their own id set.
			LinearLayout fila1 = (LinearLayout) contenedor.findViewById(R.id.ll_fila_1);
			LinearLayout fila2 = (LinearLayout) contenedor.findViewById(R.id.ll_fila_2);

			for(int j = pageNumber * 8; j < listPublicacionGH.size() && j < (pageNumber + 1) * 8; j++)
			{
				// Slots 0-3 go to the first row and 4-7 to the second, four per row.
				if(i < 4)
				{
					insertInFilaLand(context, grupo, fila1, i, j, listPublicacionGH);
				}
				else
				{
					insertInFilaLand(context, grupo, fila2, i, j, listPublicacionGH);
				}

				i++;
			}
		}
		else
		{
			int i = 0;

			LinearLayout fila1 = (LinearLayout) contenedor.findViewById(R.id.ll_fila1);
			LinearLayout fila2 = (LinearLayout) contenedor.findViewById(R.id.ll_fila2);
			LinearLayout fila3 = (LinearLayout) contenedor.findViewById(R.id.ll_fila3);

			for(int j = pageNumber * 9; j < listPublicacionGH.size() && j < (pageNumber + 1) * 9; j++)
			{
				// Three slots per row: 0-2, 3-5 and 6-8.
				if(i < 3)
				{
					insertInFilaPort(context, grupo, fila1, i, j, listPublicacionGH);
				}
				else if(i < 6)
				{
					insertInFilaPort(context, grupo, fila2, i, j, listPublicacionGH);
				}
				else
				{
					insertInFilaPort(context, grupo, fila3, i, j, listPublicacionGH);
				}

				i++;
			}
		}
	}

	/**
	 * Maps a landscape slot index to its element id, looked up inside the row passed in. An index
	 * outside 0-7 matches no case and leaves the slot empty.
	 */
	private static void insertInFilaLand(Context context, Grupo grupo, LinearLayout fila, int ind, int numero, ArrayList<PublicacionGrupoHome> listPublicacionGH)
	{
		switch (ind)
		{
			case 0:
				insertNFila(context, grupo, R.id.ll_fila1_elemento1, fila, numero, listPublicacionGH);
				break;
			case 1:
				insertNFila(context, grupo, R.id.ll_fila1_elemento2, fila, numero, listPublicacionGH);
				break;
			case 2:
				insertNFila(context, grupo, R.id.ll_fila1_elemento3, fila, numero, listPublicacionGH);
				break;
			case 3:
				insertNFila(context, grupo, R.id.ll_fila1_elemento4, fila, numero, listPublicacionGH);
				break;
			case 4:
				insertNFila(context, grupo, R.id.ll_fila2_elemento1, fila, numero, listPublicacionGH);
				break;
			case 5:
				insertNFila(context, grupo, R.id.ll_fila2_elemento2, fila, numero, listPublicacionGH);
				break;
			case 6:
				insertNFila(context, grupo, R.id.ll_fila2_elemento3, fila, numero, listPublicacionGH);
				break;
			case 7:
				insertNFila(context, grupo, R.id.ll_fila2_elemento4, fila, numero, listPublicacionGH);
				break;
		}
	}

	/**
	 * Portrait counterpart of insertInFilaLand for indices 0-8; any other index does nothing.
	 */
	private static void insertInFilaPort(Context context, Grupo grupo, LinearLayout fila, int ind, int numero, ArrayList<PublicacionGrupoHome> listPublicacionGH)
	{
		switch (ind)
		{
			case 0:
				insertNFila(context, grupo, R.id.ll_fila1_elemento1, fila, numero, listPublicacionGH);
				break;
			case 1:
				insertNFila(context, grupo, R.id.ll_fila1_elemento2, fila, numero, listPublicacionGH);
				break;
			case 2:
				insertNFila(context, grupo, R.id.ll_fila1_elemento3, fila, numero, listPublicacionGH);
				break;
			case 3:
				insertNFila(context, grupo, R.id.ll_fila2_elemento1, fila, numero, listPublicacionGH);
				break;
			case 4:
				insertNFila(context, grupo, R.id.ll_fila2_elemento2, fila, numero, listPublicacionGH);
				break;
			case 5:
				insertNFila(context, grupo, R.id.ll_fila2_elemento3, fila, numero, listPublicacionGH);
				break;
			case 6:
				insertNFila(context, grupo, R.id.ll_fila3_elemento1, fila, numero, listPublicacionGH);
				break;
			case 7:
				insertNFila(context, grupo, R.id.ll_fila3_elemento2, fila, numero, listPublicacionGH);
				break;
			case 8:
				insertNFila(context, grupo, R.id.ll_fila3_elemento3, fila, numero, listPublicacionGH);
				break;
		}
	}

	/**
	 * Assumes each element id holds a RelativeLayout whose first child is another RelativeLayout,
	 * with the progress view at child 0 and the content view at child 1. The progress is made
	 * visible here and hidden again by the image listener in getImageView.
	 */
	private static void insertNFila(Context context, Grupo grupo, int ind, LinearLayout fila, int numero, ArrayList<PublicacionGrupoHome> listPublicacionGH)
	{
		final RelativeLayout nFila;
		final View progress;

		nFila = (RelativeLayout)((RelativeLayout) fila.findViewById(ind)).getChildAt(0);
		progress = nFila.getChildAt(0);
		progress.setVisibility(View.VISIBLE);

		getImageView(context, grupo, listPublicacionGH.get(numero), nFila.getChildAt(1), progress);
	}

	/**
	 * Styles one slot: background colour from the publication, image from the group's base URL
	 * plus "/" plus the image name, a tap handler, and a choice between the view strip and the
	 * price strip. The content view becomes visible only when the image finishes loading. A failed
	 * or cancelled load just hides the progress.
	 */
	private static void getImageView(final Context context, final Grupo grupo, final PublicacionGrupoHome publicacionGrupoHome, final View contenedor, final View progress)
	{
		int color = ResourcesUtils.getColor(context, publicacionGrupoHome.getColor());
		contenedor.findViewById(R.id.ll_principal).setBackgroundColor(color);

		BitmapUtils.loadImagen(context, ((ImageView) contenedor.findViewById(R.id.iv_element_publicacion)), grupo.getUrlAndroid() + "/" + publicacionGrupoHome.getImagen(), new ImageLoadingListener()
		{
			@Override
			public void onLoadingStarted(String imageUri, View view)
			{}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason)
			{
				progress.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
			{
				// Fades from alpha 0 to 1 over 400 ms; fillAfter keeps the final alpha once the
				// animation ends.
				AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
				alphaAnimation.setDuration(400);
				alphaAnimation.setFillAfter(true);

				contenedor.setVisibility(View.VISIBLE);
				contenedor.startAnimation(alphaAnimation);

				progress.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view)
			{
				progress.setVisibility(View.GONE);
			}
		});

		// Both interpolators are built once per slot and reused by every tap on it; the overshoot
		// tension of 5 makes the release bounce past full size.
		final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
		final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(5);

		contenedor.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View view)
			{
				// Press feedback: shrink to 85% in 100 ms, then spring back to full size in 200
				// ms. The tap event is sent only from the end of the second animation, so it fires
				// after the bounce.
				ViewPropertyAnimator
						.animate(view)
						.setInterpolator(decelerateInterpolator)
						.setDuration(100)
						.scaleX(0.85f)
						.scaleY(0.85f)
						.setListener(new Animator.AnimatorListener()
						{
							@Override
							public void onAnimationStart(Animator animation)
							{
							}

							@Override
							public void onAnimationEnd(final Animator animation)
							{
								ViewPropertyAnimator
										.animate(view)
										.setInterpolator(overshootInterpolator)
										.setDuration(200)
										.scaleX(1f)
										.scaleY(1f)
										.setListener(new Animator.AnimatorListener()
										{
											@Override
											public void onAnimationStart(Animator animation)
											{
											}

											// The context must implement IPublicacionGHEvent, or
											// this cast throws ClassCastException when the
											// animation ends.
											@Override
											public void onAnimationEnd(Animator animation)
											{
												// Fecha actual más una hora
												Date date = new Date(new Date(System.currentTimeMillis()).getTime() + 3600000L);

												((IPublicacionGHEvent)context).publicacionGHTap(grupo, publicacionGrupoHome, date);
											}

											@Override
											public void onAnimationCancel(Animator animation)
											{
											}

											@Override
											public void onAnimationRepeat(Animator animation)
											{
											}
										});
							}

							@Override
							public void onAnimationCancel(Animator animation)
							{
							}

							@Override
							public void onAnimationRepeat(Animator animation)
							{
							}
						});
			}
		});

		// The view strip is tagged with its publication, so the item can be read back from the
		// view.
		LinearLayout llVer = (LinearLayout) contenedor.findViewById(R.id.llcontenedorVer);
		llVer.setBackgroundDrawable(ResourcesUtils.getPublicacionLineBackground(context, publicacionGrupoHome.getColor()));
		llVer.setTag(publicacionGrupoHome);

		LinearLayout llCuotas = (LinearLayout) contenedor.findViewById(R.id.llcontenedorCuotas);

		// The purchase lookup runs only for a logged-in user because of the short-circuit &&. An
		// anonymous user always sees the price strip.
		if(GeneralAPI.isUserLogged(context) && GestorContratos.getInstance(context).isPublicacionPurchased(publicacionGrupoHome))
		{
			llCuotas.setVisibility(View.GONE);
			llVer.setVisibility(View.VISIBLE);
		}
		else
		{
			llCuotas.setVisibility(View.VISIBLE);
			// bringToFront raises the price strip above its siblings in the same parent, so the
			// strip is not hidden behind them.
			llCuotas.bringToFront();
			llVer.setVisibility(View.GONE);

			LinearLayout llCuotaAnual = (LinearLayout) contenedor.findViewById(R.id.ll_cuota_anual);

			TextView tvTituloCuotaMensual = (TextView) contenedor.findViewById(R.id.tv_cuota_mensual);
			TextView tvTituloCuotaAnual = (TextView) contenedor.findViewById(R.id.tv_cuota_anual);

			// Titles are upper-cased with the default locale.
			tvTituloCuotaMensual.setText(publicacionGrupoHome.getTituloMensual().toUpperCase());
			tvTituloCuotaAnual.setText(publicacionGrupoHome.getTituloAnual().toUpperCase());

			TextView tvPrecioCuotaMensual = (TextView) contenedor.findViewById(R.id.tv_precio_cuota_mensual);
			TextView tvPrecioCuotaAnual = (TextView) contenedor.findViewById(R.id.tv_precio_cuota_anual);

			tvPrecioCuotaMensual.setText(publicacionGrupoHome.getCuotaMensual());
			tvPrecioCuotaAnual.setText(publicacionGrupoHome.getCuotaAnual());

			// Both prices must be non-empty to show the full background with two rows. Otherwise
			// the annual row is hidden whichever price is missing. Example: monthly "9,99" with
			// annual "" hides the annual row, and so does monthly "" with annual "99".
			if(publicacionGrupoHome.getCuotaMensual().length() > 0 && publicacionGrupoHome.getCuotaAnual().length() > 0)
			{
				llCuotas.setBackgroundDrawable(ResourcesUtils.getPublicacionBackground(context, publicacionGrupoHome.getColor()));
			}
			else
			{
				llCuotas.setBackgroundDrawable(ResourcesUtils.getPublicacionLineBackground(context, publicacionGrupoHome.getColor()));
				llCuotaAnual.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Routing order matters: the WEB_TAG_NO and WEB_TAG_SI markers are checked before the .xml
	 * suffix. A URL carrying a marker never reaches the books path even if it ends in .xml. When
	 * offline, only a message dialog is shown.
	 */
	public static void publicacionSelected(final HomeActivity context, final Grupo grupo, final PublicacionGrupoHome publicacionGrupoHome, Date date)
	{
		logManager.debug("Publicacion Selected: " + publicacionGrupoHome.getUrlAndroid());

		if(AppUtils.isConnected(context))
		{
			if(publicacionGrupoHome.getUrlAndroid().contains("WEB_TAG_NO"))
			{
				logManager.debug("LANZAMOS NAVEGADOR NATIVO : " + publicacionGrupoHome.getUrlAndroid());


				// The marker is removed wherever it occurs in the URL before the rest is parsed
				// into a Uri for the external browser.
				String url = publicacionGrupoHome.getUrlAndroid().replace("WEB_TAG_NO", "");

				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

				context.startActivity(browserIntent);
			}
			else if(publicacionGrupoHome.getUrlAndroid().contains("WEB_TAG_SI"))
			{
				logManager.debug("LANZAMOS WEBVIEW: " + publicacionGrupoHome.getUrlAndroid());

				AppUtils.lanzarWeb(context, publicacionGrupoHome.getUrlAndroid().replace("WEB_TAG_SI", ""), null, 0);
			}
			else if(publicacionGrupoHome.getUrlAndroid().endsWith(".xml"))
			{
				elementoLibros(context, publicacionGrupoHome);
			}
			else
			{
				// Progress is turned on before the kiosk path; each exit of that path either hides
				// it or replaces the fragment.
				context.mostrarProgress(true);
				elementoQuiosco(context, publicacionGrupoHome, grupo, date);
			}
		}
		else
		{
			// The dialog is skipped when the activity is finishing, and a BadTokenException from a
			// window that is already gone is caught and only logged.
			if(!context.isFinishing())
			{
				try
				{
					DialogMensaje1Button dialog = new DialogMensaje1Button(context, context.getString(R.string.no_conexion), null);
					dialog.show();
				}
				catch(WindowManager.BadTokenException ex)
				{
					logManager.debug("No internet connection");
				}
			}
		}
	}

	/**
	 * Resolves the Kiosko for the tapped item and sends newspapers by date and magazines without a
	 * date to stored data or a download. When no kiosk is found, an error dialog hides the
	 * progress on dismiss. A kiosk type that is neither "P" nor "R" (and not named TELVA) gets a
	 * toast.
	 */
	private static void elementoQuiosco(final HomeActivity context, final PublicacionGrupoHome publicacionGrupoHome, final Grupo grupo, Date date)
	{
		final Kiosko kiosko = GestorKioskos.getInstance(context).getKioskoByPublicacionGrupoHome(publicacionGrupoHome);

		if(kiosko == null)
		{
			logManager.warn("Kiosco null Publicacion: " + publicacionGrupoHome);

			DialogMensaje1Button dialog = new DialogMensaje1Button(context, context.getString(R.string.error_conseguir_informacion), null);

			dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
			{
				@Override
				public void onDismiss(DialogInterface dialog)
				{
					context.mostrarProgress(false);
				}
			});

			dialog.show();
		}
		else
		{
			final Bundle bundle = new Bundle();

			if(kiosko.getTipo().equals("P") || kiosko.getNombre().equals(TELVA)) // DIARIO //
			{
				// Stored newspapers are keyed by kiosk and exact date. On a hit, the bundle
				// carries the newspaper, the date in milliseconds, the group and the item; the
				// Kiosko itself reaches DiarioFragment through newInstance.
				final PublicacionPeriodico publicacionPeriodico = GestorPublicaciones.getInstance(context).getPeriodicoByKioskoYFecha(kiosko, date);

				if(publicacionPeriodico != null)
				{
					logManager.debug("Peridico recuperado de la base de datos");
					// A stored day also ends a fallback chain.
					numeroIntentos = 0;

					bundle.putParcelable(PublicacionPeriodico.class.getName(), publicacionPeriodico);
					bundle.putLong(Date.class.getName(), date.getTime());
					bundle.putParcelable(Grupo.class.getName(), grupo);
					bundle.putParcelable(PublicacionGrupoHome.class.getName(), publicacionGrupoHome);

					// For TELVA, the calendar list is fetched first only when no years are stored.
					// Whatever the outcome, navigation goes on; the numbers are added to the
					// bundle only on a 200 response with a body.
					if(kiosko.getNombre().equals(TELVA) && GestorNumerosTelva.getInstance(context).getYears().size() == 0)
					{
						ClientProvider.getInstance(context).get("http://quiosco.example/epaper/xml_epaper/revista/calendario.xml", new AsyncHttpResponseHandler()
						{
							@Override
							public void onStart()
							{
								logManager.onStartDownload("http://quiosco.example/epaper/xml_epaper/revista/calendario.xml");
							}

							@Override
							public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
							{
								if(statusCode == 200 && responseBody != null)
								{
									String contenido = new String(responseBody);

									ArrayList<NumeroTelva> numerosTelva = LeerXMLNumerosTelva.parsearNumerosTelva(contenido);

									GestorNumerosTelva.getInstance(context).insertNumeros(numerosTelva);

									bundle.putParcelableArrayList(NumeroTelva.class.getName(), numerosTelva);

									if(kiosko.hasBotonera())
									{
										comprobarBotonesAndGoToKioskoFragment(context, kiosko, bundle);
									}
									else
									{
										goToKioscoFragment(context, kiosko, bundle);
									}
								}
								else
								{
									if(kiosko.hasBotonera())
									{
										comprobarBotonesAndGoToKioskoFragment(context, kiosko, bundle);
									}
									else
									{
										goToKioscoFragment(context, kiosko, bundle);
									}
								}
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
							{
								if(kiosko.hasBotonera())
								{
									comprobarBotonesAndGoToKioskoFragment(context, kiosko, bundle);
								}
								else
								{
									goToKioscoFragment(context, kiosko, bundle);
								}
							}
						});
					}
					else
					{
						if(kiosko.hasBotonera())
						{
							comprobarBotonesAndGoToKioskoFragment(context, kiosko, bundle);
						}
						else
						{
							goToKioscoFragment(context, kiosko, bundle);
						}
					}
				}
				else
				{
					logManager.debug("Peridico descargado desde internet");

					// The newspaper URL puts the date string from DateUtils.getFecha into the
					// path, so each retried day requests a different file.
					String urlKiosko = publicacionGrupoHome.getUrlAndroid() + "/includes/quiosco/" + DateUtils.getFecha(date) + "/quiosco.xml";

					logManager.info("Url Kiosko: " + urlKiosko);

					descargarInformacion(context, kiosko, urlKiosko, date, publicacionGrupoHome, grupo);
				}
			}
			else if(kiosko.getTipo().equals("R"))
			{
				// Magazines are looked up by kiosk only, with no date. A magazine that is not
				// stored falls through to a download of the kiosk-wide XML.
				PublicacionRevista publicacionRevista = GestorPublicaciones.getInstance(context).getRevistaByKiosko(kiosko);

				if(publicacionRevista != null)
				{
					logManager.debug("Revista recuperada desde la base de datos");

					bundle.putParcelable(PublicacionRevista.class.getName(), publicacionRevista);
					bundle.putParcelable(Kiosko.class.getName(), kiosko);
					bundle.putParcelable(Grupo.class.getName(), grupo);
					bundle.putParcelable(PublicacionGrupoHome.class.getName(), publicacionGrupoHome);

					if(kiosko.hasBotonera())
					{
						comprobarBotonesAndGoToKioskoFragment(context, kiosko, bundle);
					}
					else
					{
						goToKioscoFragment(context, kiosko, bundle);
					}
				}
				else
				{
					logManager.debug("Revista descargada de internet");

					String urlKiosko = publicacionGrupoHome.getUrlAndroid() + "/includes/quioscosR_w8.xml";

					logManager.info("Url Kiosko: " + urlKiosko);

					descargarInformacion(context, kiosko, urlKiosko, date, publicacionGrupoHome, grupo);
				}
			}
			else
			{
				// Reached only when the kiosk type is neither "P" nor "R" and the name is not
				// TELVA; progress is hidden before the toast.
				context.mostrarProgress(false);
				Toast.makeText(context, context.getString(R.string.error_lamentable), Toast.LENGTH_LONG).show();
				logManager.wtf("Cmo es posible tener una publicacin que no es ni revista ni peridico?");
			}
		}
	}

	/**
	 * Buttons stored in GestorKioskos take priority. Otherwise their URL comes from
	 * getOtrosBotones with every "w8" removed, for example "botones_w8.xml" becomes
	 * "botones_.xml". An empty URL goes straight to the fragment without buttons.
	 */
	private static void comprobarBotonesAndGoToKioskoFragment(HomeActivity context, final Kiosko kiosko, final Bundle bundle)
	{
		if(GestorKioskos.getInstance(context).kioskoHasBotones(kiosko))
		{
			logManager.debug("Botones sacados desde la BD");

			ArrayList<Boton> botones = GestorKioskos.getInstance(context).getBotonesByKiosko(kiosko);

			Botones botonesFinal = new Botones(botones);

			bundle.putParcelable(Botones.class.getName(), botonesFinal);

			goToKioscoFragment(context, kiosko, bundle);
		}
		else
		{
			String urlDescargarBotones = kiosko.getOtrosBotones().replace("w8", "");

			if(urlDescargarBotones != null && urlDescargarBotones.length() != 0)
			{
				logManager.debug("Botones descargados desde internet");

				downloadBotonesAndGoToKioskoFragment(context, urlDescargarBotones, kiosko, bundle);
			}
			else
			{
				goToKioscoFragment(context, kiosko, bundle);
			}
		}
	}

	/**
	 * Downloads the kiosk XML, stores the parsed newspaper or magazine, and continues to the
	 * fragment. A failed newspaper request retries the previous day by calling publicacionSelected
	 * again, which repeats the connectivity check and the stored-data lookup for that day. A
	 * failed magazine request shows an error at once.
	 */
	private static void descargarInformacion(final HomeActivity context, final Kiosko kiosko, String urlDescargarInformacionKiosko, final Date date, final PublicacionGrupoHome publicacionGrupoHome, final Grupo grupo)
	{
		ClientProvider.getInstance(context).get(urlDescargarInformacionKiosko, new AsyncHttpResponseHandler()
		{
			@Override
			public void onStart()
			{}

			@Override
			public void onFinish()
			{}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error)
			{
				if (kiosko.getTipo().equals("P") || kiosko.getNombre().equals(TELVA))
				{
					// Si falla, se reintenta con el día anterior
					if (numeroIntentos < MAX_DIAS)
					{
						logManager.warn("Error al conseguir: " + kiosko.getNombre() + " en fecha " + DateUtils.getFecha(date));

						// The counter is raised before the retry. Example: after 365 consecutive
						// failures the else branch resets it to 0 and shows the error, so the next
						// tap starts fresh.
						numeroIntentos++;
						publicacionSelected(context, grupo, publicacionGrupoHome, DateUtils.getDiaAntes(date));
					}
					else
					{
						numeroIntentos = 0;
						context.mostrarProgress(false);
						String mensaje = context.getString(R.string.ocurrio_error_accediendo_publicacion);
						DialogMensaje1Button dialog = new DialogMensaje1Button(context, mensaje, null);
						dialog.show();
					}
				}
				else
				{
					context.mostrarProgress(false);
					String mensaje = context.getString(R.string.error_descargando_informacion);
					DialogMensaje1Button dialog = new DialogMensaje1Button(context, mensaje, null);
					dialog.show();
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response)
			{
				// Only status 200 with a body is accepted. Any other status that reaches onSuccess
				// shows the download error and hides the progress.
				if (statusCode == 200 && response != null)
				{
					String xml = new String(response);
					final Bundle b = new Bundle();

					// A successful download clears the retry counter, ending any fallback chain.
					numeroIntentos = 0;

					if (kiosko.getTipo().equals("P") || kiosko.getNombre().equals(TELVA))
					{
						// The newspaper is parsed for the date actually requested, which after
						// fallbacks may be several days before the tapped date, and the bundle
						// records that same date.
						PublicacionPeriodico publicacionPeriodico = LeerXMLPeriodicos.parsearPeriodico(xml, kiosko, date);

						GestorPublicaciones.getInstance(context).insertarPeriodico(publicacionPeriodico);

						b.putParcelable(PublicacionPeriodico.class.getName(), publicacionPeriodico);
						b.putLong(Date.class.getName(), date.getTime());

						// Here, unlike the stored-newspaper branch, a failed calendar download
						// stops navigation and shows an error instead of continuing without the
						// numbers.
						if(kiosko.getNombre().equals(TELVA))
						{
							boolean hasDownloadedTelvaNumbers = GestorNumerosTelva.getInstance(context).areTelvaNumbersDownloaded();

							if(!hasDownloadedTelvaNumbers)
							{
								ClientProvider.getInstance(context).get("http://quiosco.example/epaper/xml_epaper/revista/calendario.xml", new AsyncHttpResponseHandler()
								{
									@Override
									public void onStart()
									{
										logManager.onStartDownload("http://quiosco.example/epaper/xml_epaper/revista/calendario.xml");
									}

									@Override
									public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
									{
										if(statusCode == 200 && responseBody != null)
										{
											String contenido = new String(responseBody);

											ArrayList<NumeroTelva> numerosTelva = LeerXMLNumerosTelva.parsearNumerosTelva(contenido);

											GestorNumerosTelva.getInstance(context).insertNumeros(numerosTelva);

											b.putParcelableArrayList(NumeroTelva.class.getName(), numerosTelva);

											continueToKioskoFragment(b, kiosko, grupo, publicacionGrupoHome);
										}
										else
										{
											context.mostrarProgress(false);
											String mensaje = context.getString(R.string.ocurrio_error_accediendo_publicacion);
											DialogMensaje1Button dialog = new DialogMensaje1Button(context, mensaje, null);
											dialog.show();
										}
									}

									@Override
									public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
									{
										context.mostrarProgress(false);
										String mensaje = context.getString(R.string.ocurrio_error_accediendo_publicacion);
										DialogMensaje1Button dialog = new DialogMensaje1Button(context, mensaje, null);
										dialog.show();
									}
								});
							}
							else
							{
								continueToKioskoFragment(b, kiosko, grupo, publicacionGrupoHome);
							}
						}
						else
						{
							continueToKioskoFragment(b, kiosko, grupo, publicacionGrupoHome);
						}
					}
					else
					{
						PublicacionRevista publicacionRevista = LeerXMLRevistas.parsearRevista(xml, kiosko);

						GestorPublicaciones.getInstance(context).insertRevista(publicacionRevista);

						b.putParcelable(PublicacionRevista.class.getName(), publicacionRevista);

						continueToKioskoFragment(b, kiosko, grupo, publicacionGrupoHome);
					}
				}
				else
				{
					context.mostrarProgress(false);
					String mensaje = context.getString(R.string.error_descargando_informacion);
					DialogMensaje1Button dialog = new DialogMensaje1Button(context, mensaje, null);
					dialog.show();
				}
			}

			// Adds the kiosk, group and item to the bundle. When the kiosk has a button bar, the
			// buttons are always downloaded here without checking stored ones, unlike
			// comprobarBotonesAndGoToKioskoFragment.
			private void continueToKioskoFragment(final Bundle b, final Kiosko kiosko, final Grupo grupo, final PublicacionGrupoHome publicacionGrupoHome)
			{
				b.putParcelable(Kiosko.class.getName(), kiosko);
				b.putParcelable(Grupo.class.getName(), grupo);
				b.putParcelable(PublicacionGrupoHome.class.getName(), publicacionGrupoHome);

				if(kiosko.hasBotonera())
				{
					String urlDescargarBotones = kiosko.getOtrosBotones().replace("w8", "");

					if(urlDescargarBotones != null && urlDescargarBotones.length() != 0)
					{
						downloadBotonesAndGoToKioskoFragment(context, urlDescargarBotones, kiosko, b);
					}
					else
					{
						goToKioscoFragment(context, kiosko, b);
					}
				}
				else
				{
					goToKioscoFragment(context, kiosko, b);
				}
			}
		});
	}

	/**
	 * Fetches and parses the button bar, stores it for the kiosk, and navigates. A 200 response
	 * with no body still navigates, only without buttons. A request failure is logged and
	 * navigation goes on without buttons, so missing buttons never block opening the kiosk.
	 */
	private static void downloadBotonesAndGoToKioskoFragment(final HomeActivity context, final String urlDescargarBotones, final Kiosko kiosko, final Bundle b)
	{
		ClientProvider.getInstance(context).get(urlDescargarBotones, new AsyncHttpResponseHandler()
		{
			@Override
			public void onStart()
			{
				logManager.info("Start Downloading Botonera: " + urlDescargarBotones);
			}

			@Override
			public void onFinish()
			{
				logManager.info("Finish Downloading Botones");
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response)
			{
				if(statusCode == 200)
				{
					if (response != null)
					{
						String xml = new String(response);

						Botones botones = LeerXMLBotones.parsearBotones(xml);

						GestorKioskos.getInstance(context).insertarBotones(botones, kiosko);

						b.putParcelable(Botones.class.getName(), botones);
					}

					goToKioscoFragment(context, kiosko, b);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error)
			{
				logManager.error("Error Downloading Botonera: " + error.getMessage());
				goToKioscoFragment(context, kiosko, b);
			}
		});
	}

	private static void goToKioscoFragment(final HomeActivity context, final Kiosko kiosko, final Bundle b)
	{
		// Uses the same newspaper test as elementoQuiosco, so a kiosk named TELVA opens a
		// DiarioFragment.
		if (kiosko.getTipo().equals("P") || kiosko.getNombre().equals(TELVA)) // DIARIO //
		{
			DiarioFragment diarioFragment = DiarioFragment.newInstance(kiosko);
			diarioFragment.setArguments(b);

			// When isStateLoss reports true, no transaction is committed and only the progress is
			// hidden. The user stays on the grid.
			if (!context.isStateLoss())
			{
				// The fragment replaces the frame container and goes on the back stack under its
				// class name, so Back returns to the grid.
				context.getFragmentManager().beginTransaction().replace(R.id.frame_container, diarioFragment, DiarioFragment.class.getName()).addToBackStack(DiarioFragment.class.getName()).commit();
			}
			else
			{
				context.mostrarProgress(false);
			}
		}
		else // REVISTA //
		{
			RevistaFragment revistaFragment = RevistaFragment.newInstance(kiosko);
			revistaFragment.setArguments(b);

			if (!context.isStateLoss())
			{
				context.getFragmentManager().beginTransaction().replace(R.id.frame_container, revistaFragment, RevistaFragment.class.getName()).addToBackStack(RevistaFragment.class.getName()).commit();
			}
			else
			{
				context.mostrarProgress(false);
			}
		}
	}

	/**
	 * Static so the click listener below can dismiss it. It keeps the most recent error dialog,
	 * and the activity it was built with, after it is shown.
	 */
	private static DialogMensaje1Button dialogError;

	/**
	 * Opens a book-style publication whose URL ends in .xml. It needs a connection and a logged-in
	 * user, otherwise it shows the no-internet dialog or the login dialog. A stored planillo opens
	 * the viewer directly, while a missing one is downloaded, parsed and stored first.
	 */
	private static void elementoLibros(final HomeActivity context, final PublicacionGrupoHome publicacionGrupoHome)
	{
		logManager.info("--------------------------------------------------------------");
		logManager.info("CASO ESPECIAL ACCESO DIRECTO XML: " + publicacionGrupoHome.getUrlAndroid());

		if(AppUtils.isConnected(context))
		{
			if(GeneralAPI.getUsuario(context) != null)
			{
				final String usuario = GeneralAPI.getUserName(context);

				// The DatosPDF key is built from the item name, an empty second field, the current
				// time and the user name.
				final DatosPDF datosPDF = new DatosPDF(publicacionGrupoHome.getNombre(), "", new Date(), usuario);

				final String baseUrl = publicacionGrupoHome.getUrlAndroid().substring(0, publicacionGrupoHome.getUrlAndroid().indexOf("orbyt.es")) + "orbyt.es";

				String[] separado = publicacionGrupoHome.getUrlAndroid().split("/");
				// Takes the third segment from the end of the URL. Example:
				// ".../libros/NOMBRE/xml/planillo.xml" splits into [..., "NOMBRE", "xml",
				// "planillo.xml"], giving "NOMBRE".
				final String nombrePublicacion = separado[separado.length - 3];

				// A local Kiosko named "Libros" is built here rather than loaded from
				// GestorKioskos; it serves as the parsing context and is passed to the viewer.
				final Kiosko kiosko = new Kiosko("Libros", "Libros", new ArrayList<>(), baseUrl, "", "", "", "", false, "", false, "", "", "", "", "Libros", false);

				Planillo planillo = GestorPDF.getInstance(context).getPlanillo(datosPDF);

				if(planillo == null)
				{
					logManager.debug("sin planillo");

					try
					{
						// Only spaces are percent-encoded before the request; other characters go
						// through unchanged.
						ClientProvider.getInstance(context).get(publicacionGrupoHome.getUrlAndroid().replace(" ", "%20"), new AsyncHttpResponseHandler()
						{
							// Held as a handler field so the click listeners built below can
							// dismiss the dialog; it is assigned before show, so it is set by the
							// time a click arrives.
							private DialogMensaje1Button dialog;

							@Override
							public void onStart()
							{
								context.mostrarProgress(true);
							}

							@Override
							public void onFinish()
							{
								// onFinish runs after the success or failure callback, so progress
								// is hidden even on paths that open the viewer.
								context.mostrarProgress(false);
							}

							@Override
							public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
							{
								if(statusCode == 200)
								{
									if(responseBody != null)
									{
										String contenido = new String(responseBody);

										try
										{
											// A null planillo, a parse exception, a null body and
											// a non-200 status all lead to the same no_contrato
											// dialog, whose button opens the payments page with
											// request code 501.
											Planillo objPlanilloNew = LeerXMLPlanillo.parsearPlanillo(contenido, kiosko, nombrePublicacion);

											if (objPlanilloNew != null)
											{
												// The new planillo is stored with the current time,
												// and the viewer opens as not downloaded with id 0.
												GestorPDF.getInstance(context).insertarPlanillo(objPlanilloNew, datosPDF, System.currentTimeMillis());

												startVisorLibros(context, 0, Visor.EstadoPublicacion.NO_DESCARGADA, datosPDF, kiosko);
											}
											else
											{
												context.mostrarProgress(false);

												String mensaje = context.getString(R.string.no_contrato);

												View.OnClickListener listener = new View.OnClickListener()
												{
													@Override
													public void onClick(View view)
													{
														dialog.dismiss();

														AppUtils.lanzarWeb(context, "http://pagos.example/redireccionseguro.aspx", "", 501);
													}
												};

												dialog = new DialogMensaje1Button(context, mensaje, listener);

												dialog.show();
											}
										}
										catch(Exception ex)
										{
											context.mostrarProgress(false);

											String mensaje = context.getString(R.string.no_contrato);

											View.OnClickListener listener = new View.OnClickListener()
											{
												@Override
												public void onClick(View view)
												{
													dialog.dismiss();

													AppUtils.lanzarWeb(context, "http://pagos.example/redireccionseguro.aspx", "", 501);
												}
											};

											dialog = new DialogMensaje1Button(context, mensaje, listener);

											dialog.show();
										}
									}
									else
									{
										context.mostrarProgress(false);

										String mensaje = context.getString(R.string.no_contrato);

										View.OnClickListener listener = new View.OnClickListener()
										{
											@Override
											public void onClick(View view)
											{
												dialog.dismiss();

												AppUtils.lanzarWeb(context, "http://pagos.example/redireccionseguro.aspx", "", 501);
											}
										};

										dialog = new DialogMensaje1Button(context, mensaje, listener);

										dialog.show();
									}
								}
								else
								{
									context.mostrarProgress(false);

									String mensaje = context.getString(R.string.no_contrato);

									View.OnClickListener listener = new View.OnClickListener()
									{
										@Override
										public void onClick(View view)
										{
											dialog.dismiss();

											AppUtils.lanzarWeb(context, "http://pagos.example/redireccionseguro.aspx", "", 501);
										}
									};

									dialog = new DialogMensaje1Button(context, mensaje, listener);

									dialog.show();
								}
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, byte[] responseBody, final Throwable error)
							{
								// The button of the failure dialog opens the payments page unless
								// the error's class name is exactly SocketTimeoutException. A
								// subclass of it does not match and still opens the page.
								logManager.debug(error.getClass().getName());

								context.mostrarProgress(false);

								String mensaje = context.getString(R.string.ocurrio_error_accediendo_publicacion);

								View.OnClickListener listener = new View.OnClickListener()
								{
									@Override
									public void onClick(View view)
									{
										dialog.dismiss();

										if(!error.getClass().getName().equals(SocketTimeoutException.class.getName()))
										{
											AppUtils.lanzarWeb(context, "http://pagos.example/redireccionseguro.aspx", "", 501);
										}
									}
								};

								dialog = new DialogMensaje1Button(context, mensaje, listener);

								dialog.show();
							}
						});
					}
					catch(Exception e)
					{
						// Catches exceptions thrown while issuing the request itself, not those
						// raised inside the response callbacks.
						logManager.error("Exception: " + e.getMessage());
						e.printStackTrace();

						context.mostrarProgress(false);

						dialogError = new DialogMensaje1Button(context, context.getString(R.string.error_conseguir_informacion), new View.OnClickListener()
						{
							@Override
							public void onClick(View view)
							{
								dialogError.dismiss();
							}
						});

						dialogError.show();
					}
				}
				else
				{
					// Passed to the viewer as its id argument, and always 0 here.
					int idPublicacion = 0;

					// 1: descarga completa, 2: descarga en curso, 0: sin descargar
					int estado = GestorPDF.getInstance(context).isPublicationFullyDownloaded(planillo) ? Visor.EstadoPublicacion.DESCARGADA : OrbytUtils.isServiceRunning(context, DescargaPDFIntentService.class.getName()) ? Visor.EstadoPublicacion.DESCARGANDO : Visor.EstadoPublicacion.NO_DESCARGADA;

					// The stored planillo skips the network: the state comes from whether its
					// download is complete and whether DescargaPDFIntentService is running.
					startVisorLibros(context, idPublicacion, estado, datosPDF, kiosko);
				}
			}
			else
			{
				// Only the login dialog is shown; after logging in, the user must tap the item
				// again to open it.
				new IniciarSesionDialogFragment().show(context.getFragmentManager(), IniciarSesionDialogFragment.class.getName());
			}
		}
		else
		{
			DialogMensaje1Button dialog = new DialogMensaje1Button(context, context.getString(R.string.no_internet), null);

			dialog.show();
		}
	}

	/**
	 * Opens the viewer with a fixed publication type "type3" and class "Libro". The kiosk type
	 * comes from the Kiosko passed in, and the rest is forwarded to GeneralAPI.openVisor.
	 */
	private static void startVisorLibros(Context context, int idPublicacion, int descarga, DatosPDF datosPDF, Kiosko kiosko)
	{
		String tipoPublicacion = "type3";
		String clasePublicacion = "Libro";
		String tipoKiosko = kiosko.getTipo();

		GeneralAPI.openVisor(context, datosPDF, tipoPublicacion, kiosko, descarga, clasePublicacion, tipoKiosko, idPublicacion);
	}
}
